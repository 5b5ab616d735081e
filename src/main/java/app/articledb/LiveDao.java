/*
 * Keeps one shared data-access object for the live table. initialize wires the static context and
 * LiveDbHelper, getInstance hands out the lazily built object, and its methods read and write rows
 * as Live entities. Writes follow a fixed order: beginTransaction opens the writable database and
 * starts a transaction, insertOrUpdateAll runs on that same connection, and commitAndClose commits
 * and closes it. The db field is the one connection every method shares, so a method that reopens
 * it replaces the handle the others use.
 */
package app.articledb;

import app.log.InfoLogTag;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.entitys.Live;

import java.util.ArrayList;
import java.util.List;

public class LiveDao {

    static LiveDao instance;
    static LiveDbHelper helper;
    SQLiteDatabase db;
    static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Static fields reached through instance never dereference it, so this works even before
     * getInstance has run. It must run before any database method, because helper stays null until
     * then.
     */
    public static void initialize(Context context) {
        instance.context = context;
        instance.helper = new LiveDbHelper(context);
    }

    private LiveDao() {

    }

    private static void createInstance() {
        instance = new LiveDao();
    }

    public static synchronized LiveDao getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    /**
     * Must come before insertOrUpdateAll, which uses db without opening it.
     */
    public void beginTransaction() {
        db = helper.getWritableDatabase();
        db.beginTransaction();
        Logger.info(getClass(), "启动事务");
    }

    public void openReadableDatabase() {
        db = helper.getReadableDatabase();
    }

    public void closeDatabase() {
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * Marking the transaction successful before endTransaction is what commits the work; this
     * assumes beginTransaction ran on this same db.
     */
    public void commitAndClose() {
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        Logger.info(getClass(), "数据库已关闭");
    }

    public void insertOrUpdateAll(List list, boolean byId) {
        try {
            for (int i = 0; i < list.size(); i++) {
                Live vb = (Live) list.get(i);
                // Passing false reuses the transaction's connection, so a row inserted earlier in
                // this loop is seen. A list holding the same id twice inserts it once, then
                // updates it only when byId is true.
                List exists = queryLives("select * from live where article_id=?", new String[]{String.valueOf(vb.getId())}, false);
                if (exists.isEmpty())
                    db.execSQL("insert into live(article_id ,  title ,content, comefrom, bold ,date, hour,recomm) " +
                            "values (?,?,?,?,?,?,?,?)", new String[]{vb.getId(), vb.getTitle(), vb.getContent(), vb.getFrom(), vb.getBold(), vb.getDate(), vb.getHour(), vb.getRecommend()});
                else if (byId)
                    db.execSQL("update live set article_id =?,  title=? ,content=?, comefrom=?, bold=? ,date=?, hour=?,recomm=? where article_id=?", new String[]{vb.getId(), vb.getTitle(), vb.getContent(), vb.getFrom(), vb.getBold(), vb.getDate(), vb.getHour(), vb.getRecommend(), vb.getId()});

            }

        } catch (SQLException e) {
            // An SQLException stops the loop, but commitAndClose still marks the transaction
            // successful, so items before the failing one are kept.
            e.printStackTrace();
        }
        Logger.info(InfoLogTag.class, "insertOrUpdate: " + list);
    }

    public void deleteAll() {
        db = helper.getWritableDatabase();
        try {
            db.execSQL("DELETE FROM live");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByArticleId(String id) {
        db = helper.getWritableDatabase();
        try {
            db.execSQL("DELETE FROM live WHERE article_id=?", new Object[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When open is false, the current db must already be open. Each row becomes a Live read by
     * column name; an exception while reading returns the rows collected so far.
     */
    public ArrayList queryLives(String sql, String[] args, boolean open) {
        ArrayList results = new ArrayList();
        Cursor cursor = null;
        try {
            if (open)
                db = helper.getWritableDatabase();

            cursor = db.rawQuery(sql, args);

            while (cursor.moveToNext()) {
                Live value = new Live();
                value.setId(cursor.getString(cursor.getColumnIndex("article_id")));
                value.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                value.setContent(cursor.getString(cursor.getColumnIndex("content")));
                value.setFrom(cursor.getString(cursor.getColumnIndex("comefrom")));
                value.setBold(cursor.getString(cursor.getColumnIndex("bold")));
                value.setDate(cursor.getString(cursor.getColumnIndex("date")));
                value.setHour(cursor.getString(cursor.getColumnIndex("hour")));
                value.setRecommend(cursor.getString(cursor.getColumnIndex("recomm")));
                results.add(value);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    public void closeQuietly() {
        try {
            if (db != null) db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens its own writable handle and leaves it open for the caller to close.
     */
    public ArrayList queryByArticleId(String id) {
        return queryLives("select * from live where article_id=?", new String[]{id}, true);
    }

}
