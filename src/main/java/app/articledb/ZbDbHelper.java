/*
 * Opens the SQLite file zbinfo.db through SQLiteOpenHelper and, the first time the file is
 * created, builds the ZBinfo table that ZbInfoDao reads and writes.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZbDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zbinfo.db";// 数据库文件名，将存储在/data
    // /data/<package name>/databases/
    // 目录中
    private static final int DB_VERSION = 1;// 数据库版本号

    private static final String TABLE_NAME = "ZBinfo";

    /** 字段 */
    private static final String COL_ID = "_id";
    private static final String COL_PUBLISH_DATE = "publish_date";
    private static final String COL_INTRODUCTION = "introduction";
    private static final String COL_PRODUCT_ID = "product_id";
    private static final String COL_ARTICLE_ID = "article_id";

    /**
     * article_id has no UNIQUE constraint, so one row per article holds only through the lookup
     * ZbInfoDao runs before each insert. product_id is declared VARCHAR, while the DAO writes it
     * from an int.
     */
    private static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COL_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_PUBLISH_DATE + " VARCHAR, " + COL_INTRODUCTION
            + " VARCHAR, " + COL_PRODUCT_ID + " VARCHAR, " + COL_ARTICLE_ID + " INTEGER)";

    /**
     * Nothing is opened here; the file is opened, and onCreate runs, on the first
     * getWritableDatabase call.
     */
    public ZbDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    /**
     * Empty, so raising DB_VERSION alone changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
