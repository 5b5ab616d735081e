/*
 * Creates the t_stock_info table in gpcx.db the first time the database is opened and logs a
 * message once it exists. The table and column names are public constants.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class StockInfoDbHelper extends SQLiteOpenHelper{

	// 表名、字段名及建表语句
	public static final String TABLE_NAME = "t_stock_info";
	public static final String COLUMN_STOCK_CODE = "_stock_code";
	public static final String COLUMN_STOCK_NAME = "_stock_name";
	public static final String COLUMN_MARKET_CODE = "_market_code";
	public static final String COLUMN_TYPE = "_type";
	public static final String COLUMN_ABBREVIATION = "_abbreviation";
	public static final String COLUMN_OPEN = "_open";
	/**
	 * Built from the column constants, so renaming one also renames the created column. Only id is
	 * written literally.
	 */
	public static final String CREATE_TABLE_SQL = "create table t_stock_info"
		+"(id integer primary key autoincrement,"	// id
		+COLUMN_STOCK_CODE+" varchar(10),"	// 股票代码
		+COLUMN_STOCK_NAME+" varchar(50)," // 股票名称
		+COLUMN_MARKET_CODE+" varchar(50)," // 市场代码
		+COLUMN_TYPE+" varchar(20)," // 股票类型
		+COLUMN_ABBREVIATION+" varchar(20),"	// 缩写
		+COLUMN_OPEN+" varchar(20)"	// 开盘
		+")";
	private static int DB_VERSION = 1;
	private static String DB_NAME = "gpcx.db";
	
	public StockInfoDbHelper( Context context, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public StockInfoDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
		DebugLog.log("stock_name_sql", "---表创建成功---ok");
	}

	/**
	 * Empty, so raising DB_VERSION leaves an existing table as it is. A change to CREATE_TABLE_SQL
	 * takes effect only when the database file is created fresh.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		
	}

}
