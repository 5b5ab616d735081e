package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库helper 自选
 */
public class OptionalDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "touzitong.db";
    private static final int DATABASE_VERSION = 2;

    public OptionalDbHelper(Context context, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public OptionalDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns typed String get numeric affinity, so numeric text is converted on storage:
        // "12.50" reads back as "12.5".
        db.execSQL(
                "create table optional(id integer primary key autoincrement,name varchar(20),market varchar(20),code varchar(20),now String,uppercent String,sort integer,type " +
                        "String,open String,up String,zsz String)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The saved entries are kept: the old table (an empty one if there was none) is renamed,
        // the new one created, and the columns both have are copied across before the old one goes.
        db.execSQL("create table if not exists optional(id integer primary key autoincrement)");
        db.execSQL("alter table optional rename to optional_old");
        onCreate(db);
        Cursor shared = db.rawQuery("select group_concat(name) from pragma_table_info('optional_old')"
                + " where name in (select name from pragma_table_info('optional'))", null);
        String columns = shared.moveToFirst() ? shared.getString(0) : "id";
        shared.close();
        db.execSQL("insert into optional(" + columns + ") select " + columns + " from optional_old");
        db.execSQL("drop table optional_old");
    }

}
