/*
 * Creates and opens history.db with its searchhistory table; an upgrade drops the table and
 * recreates it, so stored rows are lost.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库helper 历史查询
 */
public class HistoryDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "history.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Ignores the factory and version arguments; the fixed name, a null factory and
     * DATABASE_VERSION are always used.
     */
    public HistoryDbHelper(Context context, SQLiteDatabase.CursorFactory factory,
                           int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public HistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns declared String match none of SQLite's type-name keywords and so get numeric
        // affinity, while the varchar columns get text affinity.
        db.execSQL(
                "create table searchhistory(id integer primary key autoincrement,name varchar(20),market varchar(20),code varchar(20),now String,uppercent String,sort integer,type String,open String)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists searchhistory ");
        onCreate(db);
    }

}
