/*
 * Opens daodulist.db at version 1 and creates its only table on first creation. The table has an
 * autoincrement _id, an integer product_id, and text columns publish_date, introduction and title.
 * onUpgrade does nothing, so raising DB_VERSION records the new number but leaves the schema
 * unchanged.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoduDbHelper extends SQLiteOpenHelper
{

	private static final String DB_NAME = "daodulist.db";
	private static final String TABLE_NAME = "daodulist";
	private static final String COL_ID = "_id";
	private static final String COL_PRODUCT_ID = "product_id";
	//导读发布日期
	private static final String COL_PUBLISH_DATE = "publish_date";
	//导读简介
	private static final String COL_INTRODUCTION = "introduction";
	//导读标题(存储时为连续的字符串，取出时已分开)
	private static final String COL_TITLE = "title";
	
	private static final int DB_VERSION = 1;

	/**
	 * IF NOT EXISTS keeps the statement harmless if the table is already present.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " 
			+ TABLE_NAME 
			+ " ( " + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
			+ COL_PRODUCT_ID + " INTEGER,"
			+ COL_PUBLISH_DATE + " VARCHAR, "
			+ COL_INTRODUCTION + " VARCHAR, "
			+ COL_TITLE + " VARCHAR" 
			+ ");";

	public DaoduDbHelper(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

}
