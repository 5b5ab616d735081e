/*
 * Stores and reads industry entries in the popular_business table that BusinessDbHelper creates:
 * insert, update by id, deletion by id or by industry name and code, a single lookup by that pair,
 * a row count, and paged listing in a fixed or caller-chosen order. Every method asks the one
 * shared helper for the database and wraps its statement in a transaction. It catches SQLException
 * by printing it, and in finally ends the transaction and closes the database, so no connection
 * stays open between calls. The read methods copy row columns into PriceInfo objects, parsing
 * uppercent and sort back from the text they are stored as.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库Dao 所属行业
 */
public class BusinessDao {

    /**
     * Column names a caller may sort by in queryPageSorted; sortColumn returns the entry itself
     * rather than the caller's text, so only these spellings reach the ORDER BY clause.
     */
    private static final String[] SORT_COLUMNS = {"id", "industryName", "industryCode", "name", "code", "uppercent", "sort"};

    /**
     * Shared by every method; each call fetches a database from it and closes that database before
     * returning.
     */
    private BusinessDbHelper dbHelper;

    public BusinessDao(Context context) {
        dbHelper = new BusinessDbHelper(context);
    }

    /**
     * Adds one row from info; id is left out so the table's autoincrement key assigns it. If the
     * statement throws SQLException, setTransactionSuccessful is skipped and endTransaction rolls
     * the insert back.
     */
    public void insert(PriceInfo info) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 数据库事务
        db.beginTransaction();
        try {
            db.execSQL(
                    "insert into popular_business(industryName ,industryCode , name ,code ,uppercent,sort) values(?,?,?,?,?,?)",
                    new Object[]{info.getIndustryName(), info.getIndustryCode(), info.getName(),
                            info.getCode(), info.getUppercent(), info.getSort()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Overwrites every stored column except id on the row whose id equals info.getId(); when no
     * row has that id nothing changes and no error is raised.
     */
    public void update(PriceInfo info) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            String CREATE_TABLE = "update popular_business set industryName=?,industryCode=?,name=?,code=?,uppercent=?,sort=? where id=?";
            db.execSQL(CREATE_TABLE, new Object[]{info.getIndustryName(), info.getIndustryCode(), info.getName(),
                    info.getCode(), info.getUppercent(), info.getSort(), info.getId()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Removes the row with this id; id must be non-null because toString is called on it before
     * binding.
     */
    public void deleteById(Integer id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            String sql = "delete from popular_business where id=?";
            db.execSQL(sql, new Object[]{id.toString()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Removes every row matching both industryName and industryCode; both arguments must be
     * non-null since toString is called on them.
     */
    public void deleteByIndustry(String industryName, String industryCode) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            String sql = "delete from popular_business where industryName=? and industryCode=?";
            db.execSQL(sql, new Object[]{industryName.toString(), industryCode.toString()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Reads only the first row matching the name and code pair. info starts empty, so when nothing
     * matches its code stays null and the method returns null instead of an empty object; a
     * matched row whose code column is null also yields null.
     */
    public PriceInfo queryByIndustry(String industryName, String industryCode) {
        PriceInfo info = new PriceInfo();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select * from popular_business where industryName=? and industryCode=?",
                    new String[]{industryName.toString(), industryCode.toString()});
            if (cursor.moveToFirst()) {
                info.setIndustryName(cursor.getString(cursor.getColumnIndex("industryName")));
                info.setIndustryCode(cursor.getString(cursor.getColumnIndex("industryCode")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setCode(cursor.getString(cursor.getColumnIndex("code")));
                // uppercent and sort are kept as text, so they are read as strings and parsed; a
                // stored "2.5", for example, becomes 2.5.
                info.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setSort((Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort")))));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            db.endTransaction();
            db.close();
        }
        return (info == null || info.getCode() == null) ? null : info;
    }

    /**
     * Returns the number of rows; count(*) always yields exactly one row, but the result stays
     * null if the query throws SQLException.
     */
    public Long count() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        Long count = null;
        try {
            cursor = db.rawQuery(
                    "select count(*) from popular_business", null);
            cursor.moveToFirst();
            count = cursor.getLong(0);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            db.endTransaction();
            db.close();
        }
        return count;
    }

    /**
     * 分页查询数据
     *
     * @param page  起始行偏移
     * @param limit 每页显示的数量
     */
    public List queryPage(int page, int limit) {
        List list = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            // page is a row offset, not a page number: page 20 and limit 10 bind LIMIT 20,10 and
            // return the 21st to 30th rows in ascending sort order.
            cursor = db.rawQuery("SELECT * FROM popular_business ORDER BY sort ASC limit?,?",
                    new String[]{String.valueOf(page), String.valueOf(limit)});
            // Each row becomes a new PriceInfo; an offset past the last row leaves the list empty.
            while (cursor.moveToNext()) {
                PriceInfo info = new PriceInfo();

                info.setIndustryName(cursor.getString(cursor.getColumnIndex("industryName")));
                info.setIndustryCode(cursor.getString(cursor.getColumnIndex("industryCode")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setCode(cursor.getString(cursor.getColumnIndex("code")));
                info.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setSort((Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort")))));

                list.add(info);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.endTransaction();
            db.close();
        }
        return list;
    }
    /**
     * Same paging as queryPage but with caller-chosen ordering. Column names and directions cannot
     * be bound as SQL parameters, so they are spliced into the SQL text after sortColumn and
     * sortOrder reduce them to fixed values: sort " Name " with order "desc" gives ORDER BY name
     * DESC.
     */
    public List queryPageSorted(int page, int limit, String sort, String order) {
        List list = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            cursor = db.rawQuery("SELECT * FROM popular_business ORDER BY " + sortColumn(sort) + " " + sortOrder(order) + " limit?,?",
                    new String[]{String.valueOf(page), String.valueOf(limit)});
            while (cursor.moveToNext()) {
                PriceInfo info = new PriceInfo();

                info.setIndustryName(cursor.getString(cursor.getColumnIndex("industryName")));
                info.setIndustryCode(cursor.getString(cursor.getColumnIndex("industryCode")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setCode(cursor.getString(cursor.getColumnIndex("code")));
                info.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setSort((Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort")))));

                list.add(info);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.endTransaction();
            db.close();
        }
        return list;
    }

    /**
     * Matches the trimmed name case-insensitively against SORT_COLUMNS and returns the listed
     * spelling; null, blank or unknown names fall back to sort, so "price" orders by sort.
     */
    private static String sortColumn(String sort) {
        String name = sort == null ? "" : sort.trim();
        for (String column : SORT_COLUMNS) {
            if (column.equalsIgnoreCase(name)) {
                return column;
            }
        }
        return "sort";
    }

    /**
     * Yields DESC only for a trimmed, case-insensitive "desc"; null and every other value give
     * ASC.
     */
    private static String sortOrder(String order) {
        return order != null && "DESC".equalsIgnoreCase(order.trim()) ? "DESC" : "ASC";
    }
}
