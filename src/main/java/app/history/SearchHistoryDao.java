/*
 * Stores and reads price search entries in the searchhistory SQLite table, mapping each row to and
 * from a PriceInfo. Each method asks the shared helper for a database and runs one statement or
 * query. Every method except addHistory closes that database before returning, so no connection is
 * held between calls. Most methods wrap their work in a transaction that commits only when
 * setTransactionSuccessful is reached; an SQLException is printed and swallowed, leaving the
 * caller with a default result. addHistory writes now, uppercent and open as text, and the readers
 * parse every column back with Double.valueOf or Integer.valueOf.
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
 * Holds no state beyond the helper, so one instance can serve repeated calls, each opening its own
 * database handle.
 */
public class SearchHistoryDao {

    /**
     * Created once per DAO from the Context; it supplies every database handle the methods open.
     */
    private HistoryDbHelper dbHelper;

    public SearchHistoryDao(Context context) {
        dbHelper = new HistoryDbHelper(context);
    }

    /**
     * 新增一条记录
     *
     * @param priceInfo
     */
    public void addHistory(PriceInfo priceInfo) {
        // The insert runs outside any transaction. No id is supplied, so that column's value comes
        // from the table definition. now, uppercent and open are turned into text by string
        // concatenation, so 12.5 is stored as 12.5 and later read back through Double.valueOf.
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        writableDatabase.execSQL("insert into searchhistory(name,market,code,now,uppercent,sort,type,open) values(?,?,?,?,?,?,?,?)", new Object[]{priceInfo.getName(), priceInfo.getMarket(), priceInfo.getCode(), priceInfo.getNow() + "", priceInfo.getUppercent() + "", priceInfo.getSort(), priceInfo.getType(), priceInfo.getOpen() + ""});

    }

    /**
     * 更新一条记录
     *
     * @param priceInfo
     */
    public void updateHistory(PriceInfo priceInfo) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the update back.
        database.beginTransaction();
        try {
            // Rewrites the stored columns of the row whose id equals priceInfo.getId(); the id is
            // bound last to match the final placeholder.
            database.execSQL("update searchhistory set name=?,market=?,code=?,now=?,uppercent=?,sort=?,type=?,open=?"
                            + "where id=?",
                    new Object[]{priceInfo.getName(), priceInfo.getMarket(), priceInfo.getCode(), priceInfo.getNow() + "", priceInfo.getUppercent() + "", priceInfo.getSort(), priceInfo.getType(), priceInfo.getOpen(), priceInfo.getId()});
            database.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // endTransaction must run before close; a failed statement leaves the transaction
            // unmarked, so it is rolled back and the exception only reaches the stack trace.
            database.endTransaction();
            database.close();
        }

    }

    /**
     * 删除一条记录
     *
     * @param id
     */
    public void deleteById(Integer id) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            // A null id throws NullPointerException here, which the SQLException handler does not
            // catch; the finally block still ends the transaction and closes the database. An id
            // with no row deletes nothing and still commits.
            database.execSQL("delete from searchhistory where id=?", new Object[]{id.toString()});
            database.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }

    }

    /**
     * 删除一条记录
     *
     * @param name
     * @param market
     * @param code
     */
    public void deleteByKey(String name, String market, String code) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            // All three values must match, and every matching row is removed, so duplicates of the
            // same name, market and code disappear together. Any null argument throws
            // NullPointerException from toString.
            database.execSQL("delete from searchhistory where name=? and market=? and code=?", new Object[]{name.toString(), market.toString(), code.toString()});
            database.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }

    }

    /**
     * 根据id查询一条数据
     *
     * @param id
     */
    public PriceInfo findById(Integer id) {
        // Acts as the return placeholder; it is filled only if the query yields a row.
        PriceInfo priceInfo = new PriceInfo();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // The transaction only wraps a read, so committing or rolling it back changes no data.
        database.beginTransaction();
        try {
            cursor = database.rawQuery("select * from searchhistory where id=?",
                    new String[]{id.toString()});
            // Only the first matching row is used. Each numeric column is read as text and parsed,
            // so a stored value that does not parse throws NumberFormatException, which the
            // SQLException handler does not catch.
            if (cursor.moveToFirst()) {
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
                priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
                priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
            }
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        // Callers get null instead of the placeholder whenever its code is null, which covers an
        // id with no row when a new PriceInfo starts without a code.
        if (priceInfo == null || priceInfo.getCode() == null) {
            return null;
        } else {
            return priceInfo;
        }

    }

    /**
     * 根据key查找
     * name market code
     *
     * @param name, market ,code
     */
    public PriceInfo findByKey(String name, String market, String code) {
        PriceInfo priceInfo = new PriceInfo();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        database.beginTransaction();
        try {
            // Duplicate rows for the same key can exist because addHistory inserts without
            // checking; only the first one returned is mapped.
            cursor = database.rawQuery("select * from searchhistory where name=? and market=? and code=?",
                    new String[]{name.toString(), market.toString(), code.toString()});
            if (cursor.moveToFirst()) {
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
                priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
                priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
            }
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        // Same null rule as findById: a null code means no result.
        if (priceInfo == null || priceInfo.getCode() == null) {
            return null;
        } else {
            return priceInfo;
        }

    }

    /**
     * 根据name查找
     *
     * @param name
     */
    public PriceInfo findByName(String name) {
        PriceInfo priceInfo = new PriceInfo();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        database.beginTransaction();
        try {
            // A null column list selects all columns, like the select * used by the other finders.
            // Only name is matched, so entries sharing a name in different markets cannot be told
            // apart and the first returned wins.
            cursor = database.query("searchhistory", null, "name=?",
                    new String[]{name.toString()}, null, null, null);

            if (cursor.moveToFirst()) {
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
                priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
                priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
            }
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        if (priceInfo == null || priceInfo.getCode() == null) {
            return null;
        } else {
            return priceInfo;
        }

    }

    /**
     * 分页查询
     *
     * @param startRow
     * @param pageSize
     */
    public List listRange(int startRow, int pageSize) {
        // Raw list whose elements are the PriceInfo objects built below.
        List data = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        database.beginTransaction();
        try {
            // startRow is the number of rows skipped and pageSize the most returned: startRow 20
            // with pageSize 10 gives rows 21 to 30. With no order by clause, page boundaries are
            // not tied to any declared ordering.
            cursor = database.rawQuery("select * from searchhistory limit?,?",
                    new String[]{String.valueOf(startRow), String.valueOf(pageSize)});
            // moveToNext from the initial position before the first row visits each row once; an
            // empty page leaves the list empty.
            while (cursor.moveToNext()) {
                PriceInfo priceInfo = new PriceInfo();
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
                priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
                priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
                priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
                data.add(priceInfo);
            }
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        // After an SQLException, the rows mapped before the failure are still returned.
        return data;
    }

    /**
     * 统计总数
     */
    public Long countHistory() {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        database.beginTransaction();
        Long totalNum = null;
        try {

            // count(*) always yields exactly one row, so moveToFirst needs no check.
            cursor = database.rawQuery("select count(*) from searchhistory", null);
            cursor.moveToFirst();
            totalNum = cursor.getLong(0);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        // Stays null if the query threw SQLException, so callers must handle null rather than
        // assume zero.
        return totalNum;
    }

}
