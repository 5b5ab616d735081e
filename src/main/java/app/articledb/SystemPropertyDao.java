/*
 * Stores key, value and category properties in the t_system_property table, using the same
 * StockInfoDbHelper class as StockInfoDao. Batch writes run between beginTransaction and
 * endTransaction, where the insertOrUpdate methods look each key up on the connection
 * beginTransaction opened and then insert or update it. transactionFailed records an SQL error
 * from the batch method so endTransaction rolls back instead of committing. The getters open the
 * connection themselves and return only key to value pairs.
 */
package app.articledb;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.Map;

public class SystemPropertyDao {

	private SQLiteDatabase database;

	private StockInfoDbHelper dbHelper;

	/**
	 * Reset by beginTransaction and set by insertOrUpdateProperties on an SQLException; when set,
	 * endTransaction skips setTransactionSuccessful, so the whole transaction rolls back.
	 */
	private boolean transactionFailed;

	public SystemPropertyDao(Context context) {
		dbHelper = new StockInfoDbHelper(context);
	}

	public void beginTransaction() {
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		transactionFailed = false;
		Logger.info(getClass(), "启动事务");
	}

	public void endTransaction() {
		if (!transactionFailed)
			database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
		Logger.info(getClass(), "数据库已关闭");
	}

	/**
	 * 添加或更新数据
	 */
	public void insertOrUpdateProperties(Map<String, String> properties,
			String category, boolean update) {
		// A category that Utilities.isEmptyAsString judges empty is stored as the empty string.
		if (Utilities.isEmptyAsString(category))
			category = "";
		try {
			// The catch sits outside the loop, so the first failing key stops the remaining ones;
			// the positional insert binds key, value, category, so the table must have exactly
			// three columns in that order.
			for (String key : properties.keySet()) {
				Map map = queryProperties("select * from t_system_property where key=?",
						new String[] { key }, false);
				if (map.isEmpty()) {
					database.execSQL("insert into t_system_property values (?,?,?)",
							new String[] { key, properties.get(key), category });
				} else {
					// Existing keys are rewritten only when update is true; otherwise the stored
					// value stays.
					if (update)
						database.execSQL("update t_system_property set value=?,category=? where key=?",
								new String[] { properties.get(key), category, key });
				}
			}
		} catch (SQLException e) {
			transactionFailed = true;
			e.printStackTrace();
		}
		Logger.info(SystemPropertyDao.class, "insertOrUpdate: " + properties);
	}

	/**
	 * 添加或更新数据
	 */
	public void insertOrUpdateProperty(String key, String value, String category,
			boolean update) {
		if (Utilities.isEmptyAsString(category))
			category = "";
		// Needs the connection from beginTransaction; errors from the write below are only printed
		// and leave transactionFailed unchanged, so endTransaction still commits.
		Map properties = queryProperties("select * from t_system_property where key=?",
				new String[] { key }, false);
		try {
			if (properties.isEmpty()) {
				database.execSQL("insert into t_system_property values (?,?,?)",
						new String[] { key, value, category });
			} else {
				if (update)
					database.execSQL("update t_system_property set value=?,category=? where key=?",
							new String[] { value, category, key });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据key删除数据
	 */
	public void deleteByKey(String key) {
		database = dbHelper.getWritableDatabase();
		try {
			database.execSQL("DELETE FROM t_system_property WHERE key=?", new Object[] { key });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据category删除
	 */
	public void deleteByCategory(String category) {
		try {
			database = dbHelper.getWritableDatabase();
			if (database != null)
				database.execSQL("DELETE FROM t_system_property WHERE category=?",
						new String[]{category});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a map from key to value and drops the category column; if several rows share a key,
	 * the last row read wins. Exceptions are printed and the map read so far is returned.
	 */
	private Map queryProperties(String sql, String[] selectionArgs, boolean openDatabase) {
		Map map = new HashMap();

		try {
			if (openDatabase)
				database = dbHelper.getWritableDatabase();

			Cursor cursor = database.rawQuery(sql, selectionArgs);

			while (cursor.moveToNext()) {
				String key = cursor.getString(cursor.getColumnIndex("key"));
				String value = cursor.getString(cursor.getColumnIndex("value"));
				map.put(key, value);
			}
			if (cursor != null)
				cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	public void close() {
		try {
			if (database != null)
				database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Map getByKey(String key) {
		String sql = "select * from t_system_property where key=?";
		return queryProperties(sql, new String[] { key }, true);
	}

	/**
	 * Returns every key in the category with its value and leaves the connection open.
	 */
	public Map getByCategory(String category) {
		String sql = "select * from t_system_property where category=?";
		return queryProperties(sql, new String[] { category }, true);
	}

}
