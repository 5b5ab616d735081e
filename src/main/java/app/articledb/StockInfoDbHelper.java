/*
 * Creates the stock information table and a key/value system property table in a database whose
 * name and version come from configuration. The static block replaces the field defaults when the
 * class loads, so every instance uses the configured values. Both tables are created only in
 * onCreate, which runs when the file is first made.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class StockInfoDbHelper extends SQLiteOpenHelper
{

	/** 股票信息表的表名  */
	public static final String STOCK_INFO_TABLE 		 = "t_stock_info";
	/** 股票信息表中的字段：股票代码  */
	public static final String COL_STOCK_CODE 			 = "_stock_code";
	/** 股票信息表中的字段：股票名称 */
	public static final String COL_STOCK_NAME 			 = "_stock_name";
	/** 股票信息表中的字段：市场代码 */
	public static final String COL_MARKET_CODE 			 = "_market_code";
	/** 股票信息表中的字段：产品类型  */
	public static final String COL_TYPE 				 = "_type";
	/** 股票信息表中的字段：助记符  */
	public static final String COL_ABBREVIATION 		 = "_abbreviation";

	/** 数据库名  */
	private static String DB_NAME ="garlalin.db";
	/** 数据库版本号  */
	private static int DB_VERSION =1;

	/**
	 * The stock code is the primary key, so a plain insert of a code already present fails with a
	 * constraint error.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ STOCK_INFO_TABLE
			+ " ( "
			+ COL_STOCK_CODE + " varchar(10)  primary key ,"
			+ COL_STOCK_NAME + " varchar(50) ,"
			+ COL_MARKET_CODE + " varchar(50) ,"
			+ COL_TYPE + " varchar(20), "
			+ COL_ABBREVIATION + " varchar(20)"
			+ " )";


	static{
		// Runs once at class load, before any constructor, and overrides both initial values with
		// the configured ones.
		DB_VERSION =ConfigStore.getIntConfigValue("database", "VERSION");
		DB_NAME = ConfigStore.getConfigValue("database", "DATABASE_NAME");
	}


	public StockInfoDbHelper(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_TABLE_SQL);
		// Keys are unique and value is NOT NULL. category is optional.
		db.execSQL("CREATE TABLE IF NOT EXISTS t_system_property(key varchar(100) primary key,value varchar(1000) not null,category varchar(10))");
		DebugLog.log("stock_name_sql", "---表创建成功---ok");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

}
