/*
 * Stores product records in the productlist table of ProductListDbHelper's database and reads them
 * back as InformationProductEntity objects. One lazily created instance holds a single db handle
 * shared by all methods, and initialize must run first to set the helper. Batch writes go
 * beginTransaction, then insertOrUpdateAll or insertOrUpdate on that same handle, then
 * commitAndClose, which commits or rolls back depending on batchFailed. Each write first looks the
 * product up by product_id to choose insert or update. Every read maps a row field by field,
 * turning the unit and flag text columns into their first character.
 */
package app.articledb;

import app.log.InfoLogTag;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.entitys.InformationProductEntity;

import java.util.ArrayList;

public class ProductDao {

    static ProductDao instance;
    static ProductListDbHelper helper;
    SQLiteDatabase db;
    static Context context;

    /**
     * Set when a batch insert fails, so commitAndClose rolls back instead of committing.
     */
    boolean batchFailed;

    public static Context getContext() {
        return context;
    }

    /**
     * Assigning statics through instance does not dereference it, so this works before getInstance
     * has been called. Without it, helper stays null and every database method fails.
     */
    public static void initialize(Context context) {
        instance.context = context;
        instance.helper = new ProductListDbHelper(context);
    }

    private ProductDao() {

    }

    private static void createInstance() {
        instance = new ProductDao();
    }

    public static synchronized ProductDao getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    /**
     * Clearing batchFailed here keeps a failure in an earlier batch from rolling back this one.
     */
    public void beginTransaction() {
        db = helper.getWritableDatabase();
        batchFailed = false;
        db.beginTransaction();
        Logger.info(getClass(), "启动事务");
    }

    /**
     * Skipping setTransactionSuccessful makes endTransaction roll back every statement since
     * beginTransaction. The handle is closed either way, so the next batch must call
     * beginTransaction again.
     */
    public void commitAndClose() {
        if (!batchFailed) db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        Logger.info(getClass(), "数据库已关闭");
    }


    /**
     * For each item, a row is inserted when no row has that product_id and is updated when byId is
     * true; otherwise the item is skipped. Numbers and chars are bound as strings. INTEGER
     * affinity turns "42" back into 42, and a char 'x' is stored as the one-character string "x".
     * An SQLException ends the loop, and commitAndClose then rolls back the earlier items.
     */
    public void insertOrUpdateAll(ArrayList infoProductEntityArrayList, boolean byId) {
        try {
            for (int i = 0; i < infoProductEntityArrayList.size(); i++) {
                InformationProductEntity entity = (InformationProductEntity) infoProductEntityArrayList.get(i);
                // Passing false runs the lookup on the transaction's own handle, so rows inserted
                // earlier in this loop count. A list with product 5 twice inserts it once and, if
                // byId is true, then overwrites it with the second entry.
                ArrayList exists = queryProducts("select * from productlist where product_id=?", new String[]{String.valueOf(entity.getProductId())}, false);
                if (exists.isEmpty())
                    db.execSQL("insert into productlist(product_id,product_name,create_date,trial_time_limit,trial_time_limit_unit,"
                                    + "full_read,free_post_pone,free_post_pone_unit,test_post_pone,test_post_pone_unit,gift_post_pone,"
                                    + "gift_post_pone_unit,trial_post_pone,trial_post_pone_unit,vip_post_pone,vip_post_pone_unit) " +
                                    "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new String[]{String.valueOf(entity.getProductId()), entity.getProductName(), entity.getCreateDate(), String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit())
                                    , String.valueOf(entity.getFullRead()), String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()), String.valueOf(entity.getTestPostpone()), String.valueOf(entity.getTestPostponeUnit())
                                    , String.valueOf(entity.getGiftPostpone()), String.valueOf(entity.getGiftPostponeUnit()), String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()), String.valueOf(entity.getVipPostpone())
                                    , String.valueOf(entity.getVipPostponeUnit())});
                else if (byId)
                    db.execSQL("update productlist set product_id=?,product_name=?,create_date=?"
                                    + ",trial_time_limit=?,trial_time_limit_unit=?"
                                    + ",full_read=?,free_post_pone=?,free_post_pone_unit=?,test_post_pone=?,test_post_pone_unit=?"
                                    + ",gift_post_pone=?,gift_post_pone_unit=?,trial_post_pone=?,trial_post_pone_unit=?"
                                    + ",vip_post_pone=?,vip_post_pone_unit=? where product_id=?",
                            new String[]{String.valueOf(entity.getProductId()), entity.getProductName(), entity.getCreateDate()
                                    , String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit()), String.valueOf(entity.getFullRead())
                                    , String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()), String.valueOf(entity.getTestPostpone())
                                    , String.valueOf(entity.getTestPostponeUnit()), String.valueOf(entity.getGiftPostpone()), String.valueOf(entity.getGiftPostponeUnit())
                                    , String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()), String.valueOf(entity.getVipPostpone())
                                    , String.valueOf(entity.getVipPostponeUnit()), String.valueOf(entity.getProductId())});
            }

        } catch (SQLException e) {
            // This flag is the only signal commitAndClose sees; the exception itself is printed
            // and swallowed.
            batchFailed = true;
            e.printStackTrace();
        }
        Logger.info(InfoLogTag.class, "insertOrUpdate: " + infoProductEntityArrayList);
    }

    /**
     * Single-item form of the batch write. It uses db without opening it, so beginTransaction must
     * come first. Unlike the batch method it never sets batchFailed, so a failed statement is
     * printed and the rest of the transaction still commits.
     */
    public void insertOrUpdate(InformationProductEntity entity, boolean updateIfExists) {
        // The lookup runs outside the try. queryProducts catches its own errors and then returns
        // an empty list, which leads to an insert.
        ArrayList exists = queryProducts("select * from productlist where product_id=?", new String[]{String.valueOf(entity.getProductId())}, false);
        try {
            if (exists.isEmpty())
                db.execSQL("insert into productlist(product_id,product_name,create_date,trial_time_limit,trial_time_limit_unit,"
                                + "full_read,free_post_pone,free_post_pone_unit,test_post_pone,test_post_pone_unit,gift_post_pone,"
                                + "gift_post_pone_unit,trial_post_pone,trial_post_pone_unit,vip_post_pone,vip_post_pone_unit) " +
                                "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new String[]{String.valueOf(entity.getProductId()), entity.getProductName(), entity.getCreateDate(), String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit())
                                , String.valueOf(entity.getFullRead()), String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()), String.valueOf(entity.getTestPostpone()), String.valueOf(entity.getTestPostponeUnit())
                                , String.valueOf(entity.getGiftPostpone()), String.valueOf(entity.getGiftPostponeUnit()), String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()), String.valueOf(entity.getVipPostpone())
                                , String.valueOf(entity.getVipPostponeUnit())});
            else if (updateIfExists)
                db.execSQL("update productlist set product_id=?,product_name=?,create_date=?"
                                + ",trial_time_limit=?,trial_time_limit_unit=?"
                                + ",full_read=?,free_post_pone=?,free_post_pone_unit=?,test_post_pone=?,test_post_pone_unit=?"
                                + ",gift_post_pone=?,gift_post_pone_unit=?,trial_post_pone=?,trial_post_pone_unit=?"
                                + ",vip_post_pone=?,vip_post_pone_unit=? where product_id=?",
                        new String[]{String.valueOf(entity.getProductId()), entity.getProductName(), entity.getCreateDate()
                                , String.valueOf(entity.getTrialTimeLimit()), String.valueOf(entity.getTrialTimeLimitUnit()), String.valueOf(entity.getFullRead())
                                , String.valueOf(entity.getFreePostpone()), String.valueOf(entity.getFreePostponeUnit()), String.valueOf(entity.getTestPostpone())
                                , String.valueOf(entity.getTestPostponeUnit()), String.valueOf(entity.getGiftPostpone()), String.valueOf(entity.getGiftPostponeUnit())
                                , String.valueOf(entity.getTrialPostpone()), String.valueOf(entity.getTrialPostponeUnit()), String.valueOf(entity.getVipPostpone())
                                , String.valueOf(entity.getVipPostponeUnit()), String.valueOf(entity.getProductId())});

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces db with a writable handle and leaves it open; an id with no row deletes nothing.
     */
    public void deleteByProductId(String id) {
        db = helper.getWritableDatabase();
        try {
            db.execSQL("DELETE FROM productlist WHERE product_id=?", new Object[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With open false, the caller's db must already be open. product_id and the counts are read
     * with getInt, and the unit and flag columns keep only their first character, so a stored "d"
     * becomes 'd'. A null or empty text in those columns throws, and the catch then returns the
     * rows read before it.
     */
    private ArrayList queryProducts(String sql, String[] args, boolean open) {
        ArrayList results = new ArrayList();
        Cursor cursor = null;
        try {
            if (open)
                db = helper.getWritableDatabase();
            cursor = db.rawQuery(sql, args);

            while (cursor.moveToNext()) {
                InformationProductEntity value = new InformationProductEntity();

                value.setProductId(cursor.getInt(cursor.getColumnIndex("product_id")));
                value.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                value.setCreateDate(cursor.getString(cursor.getColumnIndex("create_date")));
                value.setTrialTimeLimit(cursor.getInt(cursor.getColumnIndex("trial_time_limit")));
                value.setTrialTimeLimitUnit(cursor.getString(cursor.getColumnIndex("trial_time_limit_unit")).charAt(0));
                value.setFullRead(cursor.getString(cursor.getColumnIndex("full_read")).charAt(0));
                value.setFreePostpone(cursor.getInt(cursor.getColumnIndex("free_post_pone")));
                value.setFreePostponeUnit(cursor.getString(cursor.getColumnIndex("free_post_pone_unit")).charAt(0));
                value.setTestPostpone(cursor.getInt(cursor.getColumnIndex("test_post_pone")));
                value.setTestPostponeUnit(cursor.getString(cursor.getColumnIndex("test_post_pone_unit")).charAt(0));
                value.setGiftPostpone(cursor.getInt(cursor.getColumnIndex("gift_post_pone")));
                value.setGiftPostponeUnit(cursor.getString(cursor.getColumnIndex("gift_post_pone_unit")).charAt(0));
                value.setTrialPostpone(cursor.getInt(cursor.getColumnIndex("trial_post_pone")));
                value.setTrialPostponeUnit(cursor.getString(cursor.getColumnIndex("trial_post_pone_unit")).charAt(0));
                value.setVipPostpone(cursor.getInt(cursor.getColumnIndex("vip_post_pone")));
                value.setVipPostponeUnit(cursor.getString(cursor.getColumnIndex("vip_post_pone_unit")).charAt(0));

                results.add(value);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Closes the shared handle and swallows any error; db still refers to the closed object
     * afterwards.
     */
    public void closeDatabase() {
        try {
            if (db != null) db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens its own handle and returns every row whose product_id matches, which can be more than
     * one because the column is not unique.
     */
    public ArrayList queryByProductId(String id) {
        return queryProducts("select * from productlist where product_id=?", new String[]{id}, true);
    }


    /**
     * Null args is accepted by rawQuery here since the SQL has no placeholders.
     */
    public ArrayList queryAll() {
        return queryProducts("select * from productlist", null, true);
    }

    /**
     * Builds the SQL from the flags and binds each value as a string. For example, krIndex 7, sort
     * "create_date", asc false and limit 10 give "select * from productlist where product_id=?
     * order by ? desc limit ?" with args "7", "create_date", "10". A limit of 0 or below omits the
     * limit clause and its argument.
     */
    public ArrayList querySorted(int krIndex, String sort, boolean asc, int limit) {
        String query = "select * from productlist where product_id=? order by ?";

        if (!asc)
            query += " desc";

        ArrayList entities;

        if (limit > 0) {
            query += " limit ?";
            entities = queryProducts(query, new String[]{String.valueOf(krIndex), sort, String.valueOf(limit)}, true);
        } else {
            entities = queryProducts(query, new String[]{String.valueOf(krIndex), sort}, true);
        }

        return entities;
    }
}
