/*
 * Opens the SQLite file zxinfo.db through SQLiteOpenHelper and, on first creation, builds the
 * ZXinfo table, which holds only an id and an article id.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZxDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zxinfo.db";// 数据库文件名，将存储在/data
    // /data/<package name>/databases/
    // 目录中
    private static final int DB_VERSION = 1;// 数据库版本号

    private static final String TABLE_NAME = "ZXinfo";

    /** 字段 */
    private static final String COL_ID = "_id";
    private static final String COL_ARTICLE_ID = "article_id";

    /**
     * article_id is not UNIQUE; duplicates are kept out only by the lookups ZxInfoDao runs before
     * inserting.
     */
    private static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COL_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_ARTICLE_ID + " INTEGER)";

    public ZxDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    /**
     * Empty, so a higher DB_VERSION would leave the table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
