/*
 * Keeps a set of article ids in ZXinfo, with the same singleton and shared-connection pattern as
 * the ZBinfo access object: initialize first, then beginTransaction, any inserts on that db, and
 * endTransaction. Unlike it, the batch path records a failure in batchFailed so endTransaction
 * rolls back. Existing rows are never updated; the isUpdate flags are accepted but not read.
 */
package app.articledb;

import app.log.InfoLogTag;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;

import java.util.ArrayList;

/**
 * ZXinfo数据库操作类,单例模式。
 */

public class ZxInfoDao {
    static ZxDbHelper dbHelper;
    static ZxInfoDao instance;
    static Context appContext;

    /**
     * Shared connection; beginTransaction, the delete methods and the public queries replace it.
     */
    SQLiteDatabase db;

    /**
     * Set when a batch insert fails, so endTransaction rolls back instead of committing.
     */
    boolean batchFailed;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initialize(Context context) {
        appContext = context;
        dbHelper = new ZxDbHelper(appContext);
    }

    private ZxInfoDao() {
    }

    private static void createInstance() {
        instance = new ZxInfoDao();
    }

    public synchronized static ZxInfoDao getInstance() {
        if (null == instance) {
            createInstance();
        }
        return instance;
    }

    public void beginTransaction() {
        db = dbHelper.getWritableDatabase();
        // Reset here so a failure in an earlier batch does not roll back this transaction.
        batchFailed = false;
        db.beginTransaction();
        Logger.info(this.getClass(), "启动事务");
    }

    /**
     * Marks the transaction successful unless a batch insert failed, so every statement since
     * beginTransaction is committed, or all are rolled back.
     */
    public void endTransaction() {
        if (!batchFailed) db.setTransactionSuccessful();
        db.endTransaction();
        // Closed after every transaction, so the next write needs beginTransaction again.
        db.close();
        Logger.info(this.getClass(), "数据库已关闭");
    }

    /**
     * 将list中表里还没有的对象插入表
     *
     * @param list
     * @param isUpdate
     */
    public void insertOrUpdateAll(ArrayList list, boolean isUpdate) {
        // Only article ids not yet in the table are inserted; existing rows are never changed.
        // Elements must be ZxInfo, or the cast throws. The first SQLException stops the loop
        // and makes endTransaction roll back the transaction.
        try {
            for (int i = 0; i < list.size(); i++) {
                ZxInfo articleInfo = (ZxInfo) list.get(i);
                ArrayList query = query("select * from ZXinfo where article_id=?", new String[]{String.valueOf(articleInfo.getArticleId())}, false);
                if (query.isEmpty()) {
                    // 插入
                    db.execSQL(
                            "insert into ZXinfo(article_id) values (?)",
                            new String[]{
                                    String.valueOf(articleInfo.getArticleId())
                            });
                }
            }

        } catch (SQLException e) {
            batchFailed = true;
            e.printStackTrace();
        }

        Logger.info(InfoLogTag.class, "insertOrUpdate: " + list);
    }

    /**
     * An SQLException here is printed but does not set batchFailed, so endTransaction still
     * commits.
     */
    public void insertOrUpdate(ZxInfo articleInfo, boolean isUpdate) {
        ArrayList query = query("select * from ZXinfo where article_id=?", new String[]{String.valueOf(articleInfo.getArticleId())}, false);
        if (query.isEmpty()) {
            // 插入
            try {
                db.execSQL("insert into ZXinfo(article_id) values (?)",
                        new String[]{
                                String.valueOf(articleInfo.getArticleId())
                        });
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as insertOrUpdate but takes the article id as a plain int; db must already be open.
     */
    public void insertIfAbsent(int data) {
        ArrayList query = query("select * from ZXinfo where article_id=?", new String[]{String.valueOf(data)}, false);
        if (query.isEmpty()) {
            try {
                // 插入
                db.execSQL(
                        "insert into ZXinfo(article_id) values (?)",
                        new String[]{
                                String.valueOf(data)
                        });
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }


    public void deleteByArticleId(String id) {
        // 打开数据库
        db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("DELETE FROM ZXinfo WHERE article_id=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row; with AUTOINCREMENT, later inserts do not reuse earlier _id values.
     */
    public void deleteAll() {
        db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("DELETE FROM ZXinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isClose true opens a fresh db first, false reuses the current one; on any exception the rows
     * read so far are returned.
     */
    private ArrayList query(String sql, String[] selectionArgs, boolean isClose) {
        ArrayList list = new ArrayList();

        try {
            if (isClose) db = dbHelper.getWritableDatabase();

            Cursor cursor = db.rawQuery(sql, selectionArgs);

            while (cursor.moveToNext()) {
                ZxInfo info = new ZxInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                info.setArticleId(cursor.getInt(cursor.getColumnIndex("article_id")));
                list.add(info);
            }

            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public void close() {
        try {
            if (db != null)
                db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These queries open db and leave it open until close is called.
     */
    public ArrayList queryByArticleId(String article_id) {
        return query("select * from ZXinfo where article_id=?", new String[]{article_id}, true);
    }


    public ArrayList queryAll() {
        return query("select * from ZXinfo", null, true);
    }

}
