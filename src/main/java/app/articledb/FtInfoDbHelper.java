/*
 * Opens info.db at version 1 and creates the FTinfo table on first creation. The table has an
 * autoincrement _id plus eleven data columns, which are the same ones FtInfoDao writes and reads
 * back by name. article_id has no unique constraint; repeated ids are avoided only by FtInfoDao
 * looking each one up before inserting. onUpgrade is empty, so a version change alters nothing.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * <P>类名: FtInfoDbHelper.java</p>
 * <p>描述: 资讯内容存储数据库的帮助类</p>
 */
public class FtInfoDbHelper extends SQLiteOpenHelper
{

	
	private static final String DB_NAME = "info.db";
	private static final String TABLE_NAME = "FTinfo";
	
	private static final String COL_ID = "_id";
	private static final String COL_ARTICLE_ID = "article_id";
	private static final String COL_TITLE = "title";
	private static final String COL_CATEGORY = "category";
	private static final String COL_CUR_PAGE = "cur_page";
	private static final String COL_STOCK_CODES = "stock_codes";
	private static final String COL_TOTAL_PAGE = "total_page";
	private static final String COL_PUBLISH_DATE = "publish_date";
	private static final String COL_PRODUCT_ID = "product_id";
	private static final String COL_DIRECTION = "direction";
	private static final String COL_KEYWORD = "keyword";
	private static final String COL_INDEX_IDS = "index_ids";
	
	private static final int DB_VERSION = 1;

	/**
	 * The column names here must match the literal names in FtInfoDao's SQL and cursor reads.
	 * Renaming one here alone breaks those statements.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " 
			+ TABLE_NAME 
			+ " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_ARTICLE_ID + "  INTEGER, "
			+ COL_TITLE + " VARCHAR, "
			+ COL_CATEGORY + " INTEGER, " 
			+ COL_CUR_PAGE + " INTEGER, " 
			+ COL_STOCK_CODES + " VARCHAR, " 
			+ COL_TOTAL_PAGE + " INTEGER, " 
			+ COL_PUBLISH_DATE + " VARCHAR, "
			+ COL_PRODUCT_ID +" INTEGER, " 
			+ COL_DIRECTION + " INTEGER, "
			+ COL_KEYWORD + " VARCHAR, "
			+ COL_INDEX_IDS + " VARCHAR);";
	
	
	public FtInfoDbHelper(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_TABLE_SQL);
	}

	/**
	 * Empty, so opening an older file at a higher version only records the new number.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

}
