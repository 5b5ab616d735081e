/*
 * Singleton access object for the ZBinfo table. initialize must run before any call that opens the
 * database, because the static helper is null until then. Writes expect this order:
 * beginTransaction opens the shared db field and starts a transaction, insertOrUpdate or
 * insertOrUpdateAll run against that same db without opening it, and endTransaction commits and
 * closes it. The public queries and deleteByArticleId instead open db themselves and leave it open
 * until close.
 */
package app.articledb;

import app.log.InfoLogTag;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;

import java.util.ArrayList;

public class ZbInfoDao {
    /**
     * Set only by initialize; while null, every method that opens the database throws
     * NullPointerException.
     */
    static ZbDbHelper dbHelper;
    static ZbInfoDao instance;
    static Context appContext;

    /**
     * Shared by every method; beginTransaction, deleteByArticleId and the public queries replace
     * it, and the insert methods use whatever it holds at the time.
     */
    SQLiteDatabase db;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initialize(Context context) {
        appContext = context;
        dbHelper = new ZbDbHelper(appContext);
    }

    private ZbInfoDao() {
    }

    private static void createInstance() {
        instance = new ZbInfoDao();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the instance holds no
     * connection until a method opens db.
     */
    public synchronized static ZbInfoDao getInstance() {
        if (null == instance) {
            createInstance();
        }

        return instance;
    }

    public void beginTransaction() {
        db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        Logger.info(this.getClass(), "启动事务");
    }

    /**
     * The transaction is always marked successful, so statements that ran before a caught
     * SQLException are committed too.
     */
    public void endTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        Logger.info(this.getClass(), "数据库已关闭");
    }

    /**
     * 用list中的对象批量更新表
     *
     * @param list
     * @param isUpdate
     */
    public void insertOrUpdateAll(ArrayList list, boolean isUpdate) {
        // Each element is looked up by article_id, then inserted if absent or updated only when
        // isUpdate is true. Elements must be ZbInfo, or the cast throws uncaught. The first
        // SQLException ends the loop: with three elements where the second fails, the first is
        // written and the third is never tried.
        try {
            for (int i = 0; i < list.size(); i++) {
                ZbInfo articleInfo = (ZbInfo) list.get(i);
                // isClose false makes query reuse the transaction's db instead of opening a new
                // one.
                ArrayList query = query("select * from ZBinfo where article_id=?", new String[]{String.valueOf(articleInfo.getArticleId())}, false);
                if (query.isEmpty()) {
                    // 插入
                    db.execSQL(
                            "insert into ZBinfo(publish_date,product_id,introduction,article_id) values (?,?,?,?)",
                            new String[]{
                                    articleInfo.getPublishDate(),
                                    String.valueOf(articleInfo.getProductId()),
                                    articleInfo.getIntroduction(),
                                    String.valueOf(articleInfo.getArticleId())
                            });
                } else {
                    // 只有在需要更新的时候才做
                    if (isUpdate) {
                        // 更新
                        db.execSQL(
                                "update ZBinfo set article_id=?,publish_date=?,product_id=?,introduction=? where article_id=?",
                                new String[]{
                                        String.valueOf(articleInfo.getArticleId()),
                                        articleInfo.getPublishDate(),
                                        String.valueOf(articleInfo.getProductId()),
                                        articleInfo.getIntroduction(),
                                        String.valueOf(articleInfo.getArticleId())
                                });
                    }
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Logged after the loop whether or not an element failed.
        Logger.info(InfoLogTag.class, "insertOrUpdate: " + list);
    }

    /**
     * Single-element form of insertOrUpdateAll; the lookup runs outside the try, and an insert
     * writes columns in a different order with the same values.
     */
    public void insertOrUpdate(ZbInfo articleInfo, boolean isUpdate) {
        ArrayList query = query("select * from ZBinfo where article_id=?", new String[]{String.valueOf(articleInfo.getArticleId())}, false);
        try {
            if (query.isEmpty()) {
                // 插入
                db.execSQL("insert into ZBinfo(article_id,publish_date,product_id,introduction) values (?,?,?,?)",
                        new String[]{
                                String.valueOf(articleInfo.getArticleId()),
                                articleInfo.getPublishDate(),
                                String.valueOf(articleInfo.getProductId()),
                                articleInfo.getIntroduction(),
                        });
            } else {
                // 只有在需要更新的时候才做
                if (isUpdate) {
                    // 更新
                    db.execSQL(
                            "update ZBinfo set article_id=?,publish_date=?,product_id=?,introduction=? where article_id=?",
                            new String[]{
                                    String.valueOf(articleInfo.getArticleId()),
                                    articleInfo.getPublishDate(),
                                    String.valueOf(articleInfo.getProductId()),
                                    articleInfo.getIntroduction(),
                                    String.valueOf(articleInfo.getArticleId())
                            });
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens db itself and does not close it; outside a transaction the delete is committed at
     * once, removing every row with that article_id.
     */
    public void deleteByArticleId(String article_id) {
        // 打开数据库
        db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("DELETE FROM ZBinfo WHERE article_id=?", new String[]{article_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isClose true a fresh writable db is opened first; with false the current db must
     * already be open. Any exception is printed and the rows read so far are returned, so an empty
     * list can mean either no match or a failure.
     */
    private ArrayList query(String sql, String[] selectionArgs, boolean isClose) {
        ArrayList list = new ArrayList();

        try {
            if (isClose) db = dbHelper.getWritableDatabase();

            Cursor cursor = db.rawQuery(sql, selectionArgs);

            while (cursor.moveToNext()) {
                ZbInfo info = new ZbInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                info.setArticleId(cursor.getInt(cursor.getColumnIndex("article_id")));
                info.setPublishDate(cursor.getString(cursor.getColumnIndex("publish_date")));
                // product_id is stored as text, for example "42", and read back with getInt as 42.
                info.setProductId(cursor.getInt(cursor.getColumnIndex("product_id")));
                info.setIntroduction(cursor.getString(cursor.getColumnIndex("introduction")));
                list.add(info);
            }

            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Closes only the connection currently held in db, which may be the one a query left open.
     */
    public void close() {
        try {
            if (db != null)
                db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These three queries open db and leave it open until close is called.
     */
    public ArrayList queryByArticleId(String article_id) {
        return query("select * from ZBinfo where article_id=?", new String[]{article_id}, true);
    }

    public ArrayList queryByProductId(String product_id) {
        return query("select * from ZBinfo where product_id=?", new String[]{product_id}, true);
    }

    public ArrayList queryAll() {
        return query("select * from ZBinfo", null, true);
    }

}
