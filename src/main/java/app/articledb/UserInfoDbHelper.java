/*
 * Creates the Userinfo table in userinfo.db the first time the database is opened, for
 * UserInfoDao.
 */
package app.articledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserInfoDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "userinfo.db";

	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_NAME = "Userinfo";

	private static final String COLUMN_ID = "_id";

	private static final String COLUMN_USERNAME = "username";

	private static final String COLUMN_PASSWORD = "password";

	private static final String COLUMN_USERID = "userid";

	private static final String COLUMN_LOGINID = "loginid";

	private static final String COLUMN_UNIQUE_KEY = "unique_key";

	private static final String COLUMN_SENT_SMS_STATE = "sent_sms_state";

	private static final String COLUMN_HEAD_NOTICE = "head_notice";

	private static final String COLUMN_MOBILE = "mobile";

	private static final String COLUMN_EMAIL = "email";

	private static final String COLUMN_SUBSCRIPTIONS = "subscriptions";

	/**
	 * userid has no unique constraint, so UserInfoDao's lookup before each insert is what keeps
	 * one row per user. sent_sms_state and head_notice are declared VARCHAR but read back with
	 * getInt, and subscriptions holds the comma and space separated text built by
	 * serializeSubscriptions.
	 */
	private static final String CREATE_TABLE_SQL = 
				"CREATE TABLE IF NOT EXISTS "  + TABLE_NAME +" (" +
						COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
						COLUMN_USERNAME + " VARCHAR, " +
						COLUMN_PASSWORD + " VARCHAR, " +
						COLUMN_USERID + " VARCHAR, " +
						COLUMN_LOGINID + " VARCHAR, " + 
						COLUMN_UNIQUE_KEY + " VARCHAR, " +
						COLUMN_SENT_SMS_STATE + " VARCHAR, " +
						COLUMN_HEAD_NOTICE + " VARCHAR, " +
						COLUMN_MOBILE + " VARCHAR, " +
						COLUMN_EMAIL + " VARCHAR, " +
						COLUMN_SUBSCRIPTIONS + " VARCHAR)";

	public UserInfoDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

	/**
	 * Empty, so a higher DATABASE_VERSION leaves the existing table and its rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
