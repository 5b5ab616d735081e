/*
 * Stores user accounts in the Userinfo table of userinfo.db through one lazily created instance,
 * after init has set the static helper. Writes run between beginTransaction and endTransaction on
 * the shared database field, and each looks the user up by userid before inserting, updating,
 * replacing or skipping the row. transactionFailed lets a failed batch or replace roll the
 * transaction back instead of committing it. Each user's subscription list lives in one text
 * column, built by serializeSubscriptions and turned back into MySubscriptionEntity objects by
 * parseSubscriptions when rows are read.
 */
package app.articledb;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.util.ArrayList;

public class UserInfoDao {
	static UserInfoDbHelper dbHelper;

	SQLiteDatabase database;

	/**
	 * Cleared by beginTransaction and set when insertOrUpdateUsers or replaceUser hits an error;
	 * endTransaction then skips setTransactionSuccessful, so every write in the transaction rolls
	 * back.
	 */
	private boolean transactionFailed;

	static UserInfoDao instance;

	static Context context;

	public static Context getContext() {
		return context;
	}

	/**
	 * Must run before any database method, since they all reach dbHelper.
	 */
	public static void init(Context context) {
		UserInfoDao.context = context;
		dbHelper = new UserInfoDbHelper(context);
	}

	private UserInfoDao() {
	}

	private synchronized static void createInstance() {
		instance = new UserInfoDao();
	}

	public static UserInfoDao getInstance() {
		if (instance == null)
			createInstance();
		return instance;
	}

	public void beginTransaction() {
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		transactionFailed = false;
	}

	public void endTransaction() {
		if (!transactionFailed)
			database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	/**
	 * 添加或更新数据
	 */
	public void insertOrUpdateUsers(ArrayList list, boolean update) {
		// The catch is outside the loop, so the first SQLException ends the batch and marks the
		// transaction failed; rows written before it roll back with the rest.
		try {
			for (int i = 0; i < list.size(); i++) {
				UserEntity entity = (UserEntity) list.get(i);

				// false reuses the connection opened by beginTransaction, which must already be
				// open.
				ArrayList ul = queryUsers("select * from Userinfo where userid=?",
								new String[] { String.valueOf(entity.getUserid()) }, false);
				if (ul.isEmpty()) {
					String sql = "insert into Userinfo(username,password,userid,loginid,unique_key,sent_sms_state,"
							+ "head_notice,mobile,email,Subscriptions) values (?,?,?,?,?,?,?,?,?,?);";
					// String.valueOf turns a null username into the text null, and sent_sms_state
					// and head_notice are bound as text, e.g. 1 becomes "1".
					database.execSQL(sql, new String[] { String.valueOf(entity.getUsername()),
							entity.getPassword(), entity.getUserid(), entity.getLoginid(),
							entity.getUnique_key(), String.valueOf((entity.getSent_sms_state())),
							String.valueOf(entity.getHead_notice()), entity.getMobile(),
							entity.getEmail(), serializeSubscriptions(entity.getSubscriptions()), });
				} else {
					// Existing users are overwritten only when update is true; the last argument
					// binds userid again for the WHERE clause.
					if (update) {
						String sql = "update Userinfo set username=?,password=?,userid=?,loginid=?,unique_key=?,sent_sms_state=?,head_notice=?,mobile=?,email=?,Subscriptions=? where userid=?;";
						database.execSQL(sql, new String[] { String.valueOf(entity.getUsername()),
								entity.getPassword(), entity.getUserid(), entity.getLoginid(),
								entity.getUnique_key(), String.valueOf((entity.getSent_sms_state())),
								String.valueOf(entity.getHead_notice()), entity.getMobile(),
								entity.getEmail(), serializeSubscriptions(entity.getSubscriptions()),
								entity.getUserid() });
					}
				}
			}
		} catch (SQLException e) {
			transactionFailed = true;
			e.printStackTrace();
		}
	}

	/**
	 * 添加或更新数据
	 */
	public void replaceUser(UserEntity entity, boolean update) {

		// Always ends in a fresh insert: any row with this userid is deleted first, the update
		// argument is not read, and the new row gets a new _id.
		ArrayList ul = queryUsers("select * from Userinfo where userid=?",
				new String[] { String.valueOf(entity.getUserid()) }, false);
		if (!ul.isEmpty())
			deleteByUserId(entity.getUserid());
		String sql = "insert into Userinfo(username,password,userid,loginid,unique_key,sent_sms_state,"
				+ "head_notice,mobile,email,Subscriptions) values (?,?,?,?,?,?,?,?,?,?);";
		try {
			database.execSQL(sql, new String[] { String.valueOf(entity.getUsername()),
					entity.getPassword(), entity.getUserid(), entity.getLoginid(), entity.getUnique_key(),
					String.valueOf((entity.getSent_sms_state())),
					String.valueOf(entity.getHead_notice()), entity.getMobile(), entity.getEmail(),
					serializeSubscriptions(entity.getSubscriptions()), });
		} catch (RuntimeException e) {
			// The transaction then rolls back, and the delete above with it.
			transactionFailed = true;
			throw e;
		}
	}

	/**
	 * 根据userid删除数据
	 */
	public void deleteByUserId(String userid) {
		database = dbHelper.getWritableDatabase();
		try {
			database.execSQL("DELETE FROM Userinfo WHERE userid=?", new Object[] { userid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有数据
	 */
	public void deleteAll() {
		database = dbHelper.getWritableDatabase();
		try {
			database.execSQL("DELETE FROM Userinfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reverses serializeSubscriptions: entries split on commas and fields on single spaces as
	 * productId, type, endDate, startDate, subscribeDate, so "7 A e1 s1 d1" gives product 7, type
	 * 'A', end e1, start s1, subscribe d1. Null or empty text gives null, not an empty list.
	 * Fields must hold no spaces or commas, and an entry with fewer than five fields throws, which
	 * queryUsers catches.
	 */
	private ArrayList parseSubscriptions(String subscriptions) {
		if (subscriptions == null || subscriptions.equals("")) {
			return null;
		}
		ArrayList subscriptionsArrayList = new ArrayList();
		String[] subscriptionsStr = subscriptions.split(",");
		for (int i = 0; i < subscriptionsStr.length; i++) {
			String[] subscription = subscriptionsStr[i].split(" ");
			MySubscriptionEntity mse = new MySubscriptionEntity();
			mse.setEndDate(subscription[2]);
			if (subscription[0] != null)
				mse.setProductId(Integer.parseInt(subscription[0]));
			mse.setStartDate(subscription[3]);
			mse.setSubscribeDate(subscription[4]);
			if (subscription[1] != null)
				mse.setType(subscription[1].charAt(0));
			subscriptionsArrayList.add(mse);
		}

		return subscriptionsArrayList;
	}

	/**
	 * Writes each subscription as five space-separated fields in the order parseSubscriptions
	 * reads them, with a comma before every entry but the first. A null list gives null and an
	 * empty list gives the empty string, and parseSubscriptions turns both back into null.
	 */
	private String serializeSubscriptions(ArrayList al) {
		if (al == null)
			return null;
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < al.size(); i++) {
			MySubscriptionEntity mse = (MySubscriptionEntity) al.get(i);
			if (!stringBuilder.toString().equals(""))
				stringBuilder.append(",");
			stringBuilder.append(mse.getProductId());
			stringBuilder.append(" ");
			stringBuilder.append(mse.getType());
			stringBuilder.append(" ");
			stringBuilder.append(mse.getEndDate());
			stringBuilder.append(" ");
			stringBuilder.append(mse.getStartDate());
			stringBuilder.append(" ");
			stringBuilder.append(mse.getSubscribeDate());
		}
		return stringBuilder.toString();
	}

	/**
	 * Reads rows into UserEntity objects, and the finally block closes the cursor on every path.
	 * An exception, including one thrown by parseSubscriptions, is printed and the users read so
	 * far are returned.
	 */
	private ArrayList queryUsers(String sql, String[] selectionArgs, boolean beginTran) {
		ArrayList list = new ArrayList();
		Cursor cursor = null;

		try {
			if (beginTran)
				database = dbHelper.getWritableDatabase();
			cursor = database.rawQuery(sql, selectionArgs);

			UserEntity ue = null;
			while (cursor.moveToNext()) {
				ue = new UserEntity();
				ue.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				ue.setUsername(cursor.getString(cursor.getColumnIndex("username")));
				ue.setPassword(cursor.getString(cursor.getColumnIndex("password")));
				ue.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
				ue.setLoginid(cursor.getString(cursor.getColumnIndex("loginid")));
				ue.setUnique_key(cursor.getString(cursor.getColumnIndex("unique_key")));
				ue.setSent_sms_state(cursor.getInt(cursor.getColumnIndex("sent_sms_state")));
				ue.setHead_notice(cursor.getInt(cursor.getColumnIndex("head_notice")));
				ue.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
				ue.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				ue.setSubscriptions(parseSubscriptions(cursor.getString(cursor
						.getColumnIndex("subscriptions"))));
				list.add(ue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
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
	 * Opens the connection and leaves it open until close or endTransaction.
	 */
	public ArrayList getUsersByUserId(String userid) {
		String sql = "select * from Userinfo where userid=?";
		return queryUsers(sql, new String[] { userid }, true);
	}

	/**
	 * 获取所有用户
	 */
	public ArrayList getAllUsers() {
		String sql = "select * from Userinfo";
		return queryUsers(sql, null, true);
	}

}
