/*
 * Creates the WZinfo article table in wzinfo.db on first open, through SQLiteOpenHelper, for
 * ArticleDao to read and write.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ArticleDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "wzinfo.db";

	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_NAME = "WZinfo";

	private static final String COLUMN_ID = "_id";

	private static final String COLUMN_ARTICLE_ID = "article_id";

	private static final String COLUMN_TITLE = "title";

	private static final String COLUMN_CATEGORY = "category";

	private static final String COLUMN_PUBLISH_DATE = "publish_date";

	private static final String COLUMN_STOCK_CODES = "stock_codes";

	private static final String COLUMN_PRODUCT_ID = "product_id";

	private static final String COLUMN_INDEX_IDS = "index_ids";

	private static final String COLUMN_CONTENT = "content";

	/**
	 * _id is the autoincrement row key; article_id has no unique constraint, so one row per
	 * article is kept only by ArticleDao looking it up before inserting. index_ids has INTEGER
	 * affinity, yet ArticleDao binds text to it, which SQLite keeps as text unless it reads as a
	 * number.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
			+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_ARTICLE_ID
			+ " INTEGER, " + COLUMN_TITLE + " VARCHAR, " + COLUMN_CATEGORY + " INTEGER, "
			+ COLUMN_PUBLISH_DATE + " VARCHAR, " + COLUMN_STOCK_CODES + " VARCHAR, "
			+ COLUMN_PRODUCT_ID + " INTEGER, " + COLUMN_INDEX_IDS + " INTEGER, " + COLUMN_CONTENT
			+ " VARCHAR);";

	public ArticleDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

	/**
	 * Does nothing, so raising DATABASE_VERSION keeps the existing table and its rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
