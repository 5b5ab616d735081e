/*
 * Creates and opens the business.db SQLite file holding the popular_business table used by
 * BusinessDao; on a version increase the table is dropped and rebuilt, discarding its rows.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库helper 关于数据
 */
public class BusinessDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "business.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * The factory and version arguments are ignored; this behaves exactly like the one-argument
     * constructor.
     */
    public BusinessDbHelper(Context context, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public BusinessDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id is declared varchar, giving it text affinity, so numbers bound for
        // uppercent and sort are stored as text.
        db.execSQL(
                "create table popular_business(id integer primary key autoincrement,industryName varchar(20),industryCode varchar(20), name varchar(20),code varchar(20),uppercent varchar(20),sort varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists popular_business ");
        onCreate(db);
    }

}
