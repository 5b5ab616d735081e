/*
 * Reads and writes the quickmenu table through a MenuSettingDbHelper made in the constructor. Each
 * method gets the database, runs one statement in a transaction and closes the database in its
 * finally block, so every call opens it again through the helper. Writes print an SQLException,
 * roll back and rethrow it, while reads print it and return what they have.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.QuickMenuInFo;

import java.util.ArrayList;
import java.util.List;

public class QuickMenuDao {
	private MenuSettingDbHelper helper;

	public QuickMenuDao(Context context) {
		helper = new MenuSettingDbHelper(context);
	}

	public void insertMenu(QuickMenuInFo menu) {
		SQLiteDatabase db = null;
		db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.execSQL("insert into quickmenu(name,ischeck) values(?,?)",
					new Object[] { menu.getMenuName(), menu.getIscheck() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			// Rethrown so the caller learns the insert failed; the finally block still rolls back
			// and closes the database before the exception leaves.
			throw e;
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	public void updateMenu(QuickMenuInFo menu) {
		SQLiteDatabase db = null;
		db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			// Only the row whose id equals menu.getId() changes, so the id must be one that
			// listMenus read back.
			db.execSQL("update quickmenu set name=?,ischeck=? where id=?",
					new Object[] { menu.getMenuName(), menu.getIscheck(),menu.getId() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public List listMenus(int curpage, int pagesize) {
		List menus = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = helper.getReadableDatabase();
		// 开启事务
		db.beginTransaction();
		try {
			// Rows come in id order, and curpage is used as a row offset: curpage 5 with pagesize
			// 5 gives the sixth to tenth rows.
			cursor = db.rawQuery("SELECT * FROM quickmenu ORDER BY id ASC limit?,?",
							new String[] { String.valueOf(curpage),
									String.valueOf(pagesize) });
			while (cursor.moveToNext()) {
				QuickMenuInFo info = new QuickMenuInFo();
				info.setMenuName(cursor.getString(cursor.getColumnIndex("name")));
				info.setIscheck(cursor.getString(cursor.getColumnIndex("ischeck")));
				info.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				menus.add(info);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// 关闭游标
			if (cursor != null) {
				cursor.close();
			}
			// 结束事务
			db.endTransaction();
			db.close();
		}
		return menus;
	}

	public Long countMenus() {
		Long num = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = helper.getReadableDatabase();
		// 开启事务
		db.beginTransaction();
		try {

			cursor = db.rawQuery("select count(*) from quickmenu", null);
			// The result of moveToFirst goes unchecked because count(*) always returns exactly one
			// row, with 0 for an empty table.
			cursor.moveToFirst();
			num = cursor.getLong(0);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// 关闭游标
			if (cursor != null) {
				cursor.close();
			}
			// 结束事务
			db.endTransaction();
			db.close();
		}
		if (cursor != null) {
			cursor.close();
		}
		return num;
	}
}
