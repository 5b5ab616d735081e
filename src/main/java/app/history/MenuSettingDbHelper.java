/*
 * Creates and versions the quickmenu table in menusetting.db, where each row holds a name and a
 * check flag under an auto-increment id.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MenuSettingDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "menusetting.db";
	private static final int DB_VERSION = 1;
	
	public MenuSettingDbHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public MenuSettingDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table quickmenu(id integer primary key autoincrement,name varchar(20),ischeck varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DB_VERSION discards every saved menu row, because the table is dropped and
		// onCreate rebuilds it empty.
		db.execSQL("drop table if exists quickmenu");
		onCreate(db);
	}
}
