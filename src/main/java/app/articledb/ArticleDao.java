/*
 * Stores and reads article records in the WZinfo table of the database that ArticleDbHelper
 * manages, through one lazily created instance. init must run first to set the static helper. The
 * shared database field is then opened by beginTransaction, openDatabase or the public getters,
 * and later calls reuse it, so the write methods need it already open. A typical batch is
 * beginTransaction, then insertArticle or an insertOrUpdate call, then endTransaction, which
 * commits and closes. Each write first selects by article_id and then inserts, updates or skips.
 */
package app.articledb;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

public class ArticleDao {
	/**
	 * Null until init runs; every method that opens the database dereferences it, so init must
	 * come before any of them.
	 */
	static ArticleDbHelper dbHelper;

	/**
	 * Connection shared by all methods of the instance; whichever method last opened it decides
	 * the connection the next write uses, and close or endTransaction leave it closed but not
	 * null.
	 */
	SQLiteDatabase database;

	static ArticleDao instance;

	static Context context;

	public static Context getContext() {
		return context;
	}

	public static void init(Context context) {
		ArticleDao.context = context;
		dbHelper = new ArticleDbHelper(context);
	}

	private ArticleDao() {
	}

	private static void createInstance() {
		instance = new ArticleDao();
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance; it does not call init.
	 */
	public synchronized static ArticleDao getInstance() {
		if (instance == null)
			createInstance();
		return instance;
	}

	public void beginTransaction() {
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		Logger.info(getClass(), "启动事务");
	}

	/**
	 * With true this does the same as beginTransaction; with false it only opens the writable
	 * connection, for writes outside a transaction.
	 */
	public void openDatabase(boolean beginTransaction) {
		if (beginTransaction) {
			database = dbHelper.getWritableDatabase();
			database.beginTransaction();
			Logger.info(getClass(), "启动事务");
		} else
			database = dbHelper.getWritableDatabase();
	}

	/**
	 * Always marks the transaction successful, so SQL errors that the write methods caught and
	 * printed do not roll it back; the connection is closed afterwards.
	 */
	public void endTransaction() {
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
		Logger.info(getClass(), "数据库已关闭");
	}

	/**
	 * The flag should match the one given to openDatabase, since true commits and ends a
	 * transaction before closing.
	 */
	public void closeDatabase(boolean transaction) {
		if (transaction) {
			database.setTransactionSuccessful();
			database.endTransaction();
			database.close();
			Logger.info(getClass(), "数据库已关闭");
		} else
			database.close();
	}

	/**
	 * 添加或更新资讯
	 */
	public void insertOrUpdateArticles(ArrayList list, boolean update) {
		// Only SQLException is caught, and outside the loop, so the first failing item stops the
		// rest of the batch; an element that is not ArticleDetails throws ClassCastException to
		// the caller.
		try {
			String SQL = "select * from WZinfo where article_id=?";
			String sql = "insert into WZinfo(article_id,title,category,stock_codes,publish_date,product_id,index_ids,content) values(?,?,?,?,?,?,?,?);";
			String sql2 = "update WZinfo set article_id=?,title=?,category=?,stock_codes=?,publish_date=?,product_id=?,index_ids=?,content=? where article_id=?";
			for (int i = 0; i < list.size(); i++) {
				ArticleDetails ad = (ArticleDetails) list.get(i);
				// Passes false so the lookup runs on the connection already opened by
				// beginTransaction or openDatabase.
				ArrayList ul = queryArticles(SQL, new String[] {
						String.valueOf(ad.getArticleId()) }, false);
				// No row with this article_id yet, so insert; numeric fields are bound as text,
				// e.g. article id 42 becomes "42", which SQLite's INTEGER affinity stores as the
				// number 42.
				if (ul.isEmpty()) {
					database.execSQL(sql, new String[] { String.valueOf((ad.getArticleId())),
							ad.getTitle(), String.valueOf(ad.getCategory()),
							ad.getStockCodes(), ad.getPublishDate(),
							String.valueOf((ad.getProductId())), ad.getIndexIds(),
							ad.getContent() });
				} else {
					// An existing row is rewritten only when update is true, otherwise the item is
					// skipped; the ninth argument repeats the id for the WHERE clause.
					if (update) {
						database.execSQL(sql2, new String[] {
								String.valueOf(ad.getArticleId()), ad.getTitle(),
								String.valueOf(ad.getCategory()), ad.getStockCodes(), ad.getPublishDate(),
								String.valueOf((ad.getProductId())), ad.getIndexIds(), ad.getContent(),
								String.valueOf(ad.getArticleId()) });
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		Logger.info(SystemPropertyDao.class, "insertOrUpdate: " + list);
	}

	/**
	 * 添加或更新数据
	 */
	public void insertOrUpdateArticle(ArticleDetails ad, boolean update) {

		String SQL = "select * from WZinfo where article_id=?";
		String sql = "insert into WZinfo(article_id,title,category,stock_codes,publish_date,product_id,index_ids,content) values(?,?,?,?,?,?,?,?);";
		String sql2 = "update WZinfo set article_id=?,title=?,category=?,stock_codes=?,publish_date=?,product_id=?,index_ids=?,content=? where article_id=?;";

		// Same lookup-then-write rule as insertOrUpdateArticles for a single item; the connection
		// must already be open.
		ArrayList ul = queryArticles(SQL,
				new String[] { String.valueOf(ad.getArticleId()) }, false);
		try {
			if (ul.isEmpty()) {
				database.execSQL(sql, new String[] { String.valueOf((ad.getArticleId())),
						ad.getTitle(), String.valueOf(ad.getCategory()), ad.getStockCodes(),
						ad.getPublishDate(), String.valueOf((ad.getProductId())),
						ad.getIndexIds(), ad.getContent() });
			} else {
				if (update) {
					database.execSQL(sql2, new String[] {
							String.valueOf(ad.getArticleId()), ad.getTitle(),
							String.valueOf(ad.getCategory()), ad.getStockCodes(), ad.getPublishDate(),
							String.valueOf((ad.getProductId())), ad.getIndexIds(), ad.getContent(),
							String.valueOf(ad.getArticleId()) });
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 添加资讯
	 */
	public void insertArticle(ArticleDetails ad) {
		String SQL = "select * from WZinfo where article_id=?";
		String sql = "insert into WZinfo(article_id,title,category,stock_codes,publish_date,product_id,index_ids,content) values(?,?,?,?,?,?,?,?);";

		ArrayList ul = queryArticles(SQL,
				new String[] { String.valueOf(ad.getArticleId()) }, false);
		try {
			// Never updates: an article already stored under this id is left unchanged.
			if (ul.isEmpty())
				database.execSQL(sql, new String[] { String.valueOf((ad.getArticleId())),
						ad.getTitle(), String.valueOf(ad.getCategory()), ad.getStockCodes(),
						ad.getPublishDate(), String.valueOf((ad.getProductId())),
						ad.getIndexIds(), ad.getContent() });
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据article_id删除数据
	 */
	public void deleteByArticleId(String article_id) {
		// Opens the connection itself, so it works without openDatabase; the helper hands back its
		// cached connection while that is open, so a transaction begun earlier also covers this
		// delete.
		database = dbHelper.getWritableDatabase();
		try {
			database.execSQL("DELETE FROM WZinfo WHERE article_id=?", new Object[] { article_id });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有资讯
	 */
	public void deleteAll() {
		DebugLog.log("deleteAll", "deleteAll");
		database = dbHelper.getWritableDatabase();
		try {
			database.execSQL("DELETE FROM WZinfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps every result row to an ArticleDetails; beginTran true opens the writable connection
	 * first, false reuses the current one. Any exception is printed and the rows read so far are
	 * returned, so an empty list can mean no match or a failure.
	 */
	private ArrayList queryArticles(String sql, String[] selectionArgs, boolean beginTran) {
		ArrayList list = new ArrayList();

		try {
			if (beginTran)
				database = dbHelper.getWritableDatabase();
			Cursor cursor = database.rawQuery(sql, selectionArgs);

			ArticleDetails ad = null;
			while (cursor.moveToNext()) {
				ad = new ArticleDetails();
				ad.setRowId((cursor.getInt(cursor.getColumnIndex("_id"))));
				ad.setArticleId((cursor.getInt(cursor.getColumnIndex("article_id"))));
				ad.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				ad.setCategory(cursor.getInt(cursor.getColumnIndex("category")));
				ad.setPublishDate(cursor.getString(cursor.getColumnIndex("publish_date")));
				ad.setStockCodes(cursor.getString(cursor.getColumnIndex("stock_codes")));
				ad.setProductId(cursor.getInt(cursor.getColumnIndex("product_id")));
				ad.setIndexIds(cursor.getString(cursor.getColumnIndex("index_ids")));
				ad.setContent(cursor.getString(cursor.getColumnIndex("content")));
				list.add(ad);
			}
			if (cursor != null)
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public void close() {
		try {
			if (database != null)
				database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the connection and leaves it open; call close afterwards.
	 */
	public ArrayList getByArticleId(String article_id) {
		String SQL = "select * from WZinfo where article_id=?";
		return queryArticles(SQL, new String[] { article_id }, true);
	}

	/**
	 * publish_date is compared as exact text, so beginDate must use the same format as the stored
	 * dates.
	 */
	public ArrayList getByProductIdAndDate(String product_id, String beginDate) {
		String SQL = "select * from WZinfo where product_id=? and publish_date=?";
		return queryArticles(SQL, new String[] { product_id, beginDate }, true);
	}
}
