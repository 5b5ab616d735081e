/*
 * Keeps a stock list in the t_stock_info table of the database opened by StockInfoDbHelper and
 * searches it. Loading follows a fixed order: recreateTable drops and recreates the table and
 * closes the connection, beginTransaction reopens it, insert or insertAll add rows on that
 * connection, and endTransaction commits and closes. Each query opens the connection, reads every
 * row into StockInfoEntity objects and closes it again, so queries need no prior setup.
 */
package app.articledb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.garlalin.entitys.StockInfoEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class StockInfoDao {

	private SQLiteDatabase database;

	private StockInfoDbHelper dbHelper;

	public StockInfoDao(Context context) {
		dbHelper = new StockInfoDbHelper(context);
	}

	public void close() {
		try {
			if (database != null)
				database.close();
			if (dbHelper != null)
				dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void beginTransaction() {
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
	}

	public void endTransaction() {
		DebugLog.log("关闭数据库", "-----ok----");
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	/**
	 * Binds values in the table's column order (code, name, market, type, abbreviation);
	 * _stock_code is the primary key, so a duplicate code makes execSQL throw, and nothing here
	 * catches it.
	 */
	public void insert(StockInfoEntity info) {
		String sql = "insert into t_stock_info values (?,?,?,?,?)";
		database.execSQL(sql, new Object[] { info.getStockcode(), info.getStockname(),
				info.getStockmarket(), info.getType(), info.getAbbreviation() });
	}

	/**
	 * An exception from insert leaves the loop at that item and propagates, so the rest of the
	 * list is not added and endTransaction is not reached unless the caller handles it.
	 */
	public void insertAll(List<StockInfoEntity> stockInfos) {
		for (StockInfoEntity stockInfo : stockInfos) {
			insert(stockInfo);
		}
	}

	public void recreateTable() {
		database = dbHelper.getWritableDatabase();
		database.execSQL("DROP TABLE IF EXISTS t_stock_info");
		database.execSQL("CREATE TABLE IF NOT EXISTS t_stock_info ( _stock_code varchar(10)  primary key ,_stock_name varchar(50) ,_market_code varchar(50) ,_type varchar(20), _abbreviation varchar(20) )");
		database.close();
	}

	/**
	 * Opens its own connection and closes it together with the cursor; columns are read by name,
	 * so their order in the table does not matter here.
	 */
	private ArrayList queryStocks(String sql, String[] selectionArgs) {
		database = dbHelper.getWritableDatabase();
		ArrayList list = new ArrayList();
		Cursor cursor = database.rawQuery(sql, selectionArgs);
		while (cursor.moveToNext()) {
			StockInfoEntity entity = new StockInfoEntity();
			String code = cursor.getString(cursor.getColumnIndex("_stock_code"));
			String name = cursor.getString(cursor.getColumnIndex("_stock_name"));
			String marketCode = cursor.getString(cursor.getColumnIndex("_market_code"));
			String abb = cursor.getString(cursor.getColumnIndex("_abbreviation"));
			String type = cursor.getString(cursor.getColumnIndex("_type"));

			entity.setStockcode(code);
			entity.setStockname(name);
			entity.setStockmarket(marketCode);
			entity.setAbbreviation(abb);
			entity.setType(type);
			list.add(entity);
		}
		cursor.close();
		database.close();
		return list;
	}

	public ArrayList getStocksByCodes(String[] stockCodes) {
		StringBuilder stringBuilder = new StringBuilder(256);
		// A null element becomes the quoted text 'null' through String.valueOf, and a code such as
		// AB'C is quoted as 'AB''C'.
		for (int i = 0; i < stockCodes.length; i++) {
			// 单引号转义，防止拼接的SQL被篡改
			String code = String.valueOf(stockCodes[i]).replace("'", "''");
			if (i == 0) {
				stringBuilder.append("'" + code + "'");
			}
			stringBuilder.append(",'" + code + "'");
		}
		String	sql = "select * from t_stock_info where " +
				"_stock_code" + " in (" + stringBuilder.toString() + ")";
		DebugLog.log("sql",sql);
		return queryStocks(sql, null);
	}

	public ArrayList getAllStocks() {
		String sql = "select * from  t_stock_info";
		return queryStocks(sql, null);
	}

	/**
	 * Matches the key as a substring of code, name or abbreviation: key 60 is bound as %60% in all
	 * three places, and at most 10 rows come back; a % or _ inside key acts as a LIKE wildcard.
	 */
	public ArrayList searchStocks(String key) {
		String sql = "select * from t_stock_info where "
				+ "_stock_code" + "   like ?"
				+ "   or " + "_stock_name" + " like ?"
				+ " or " + "_abbreviation" + "  like ?"
				+ " limit 10";
		return queryStocks(sql, new String[] { "%" + key + "%",
				"%" + key + "%", "%" + key + "%" });
	}

	/**
	 * Returns 0 when the query yields no row; opens and closes its own connection.
	 */
	public int count() {
		database = dbHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery("select count(*) from "
				+ "t_stock_info", null);
		int result = 0;
		if (cursor.moveToFirst()) {
			result = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return result;
	}
}
