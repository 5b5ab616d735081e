/*
 * Reads and writes the local t_stock_info table through a StockInfoDbHelper. Each public operation
 * fetches the writable database from the helper and closes it in a finally block. recreateTable
 * drops and recreates the schema, and insert and insertAll fill it row by row. findByCodes,
 * findAll and search share queryStocks to map rows to PriceInfo, and count returns the row total.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * StockDao
 * 本地sqlite股票表 t_stock_info 的读写
 */
public class StockDao {
    private StockInfoDbHelper helper;
    private SQLiteDatabase database;
    /**
     * Guards insert's single retry. It is set before the recursive call, so a second failure only
     * logs, and it is reset in finally.
     */
    private boolean retrying = false;

    //Constructor
    public StockDao(Context context) {
        helper = new StockInfoDbHelper(context);
        database = helper.getWritableDatabase();
    }

    public void insert(PriceInfo info) {
        database = helper.getWritableDatabase();
        try {
            // open is stored as text by appending an empty string, matching the varchar _open
            // column; queryStocks parses it back with Double.valueOf.
            database
                    .execSQL(
                            "insert into t_stock_info(_stock_code,_stock_name,_market_code,_type,_abbreviation,_open)"
                                    + " values(?,?,?,?,?,?)",
                            new Object[]{info.getCode(),
                                    info.getName(),
                                    info.getMarket(),
                                    info.getType(),
                                    info.getPyname(),
                                    info.getOpen() + ""});
        } catch (SQLException e) {
            DebugLog.error("", "插入股票失败：" + info.getName()
                    + info.getCode());
            // Retries once: the nested call sees retrying true, so its own failure only logs, and
            // its finally resets the flag before control returns here.
            if(!retrying){
                retrying = true;
                insert(info);
            }
        }catch (Exception e) {
            DebugLog.error("", "插入股票失败：" + info.getName()
                    + info.getCode());
            if(!retrying){
                retrying = true;
                insert(info);
            }
        }finally {
            retrying = false;
            database.close();
        }
    }

    //Insert Many
    public void insertAll(List infos) {
        // The raw list is cast per element to PriceInfo. Each row is inserted on its own, so a
        // failure partway leaves the earlier rows in the table.
        for (PriceInfo info : (List<PriceInfo>) infos) {
            insert(info);
        }
    }

    //Drop and Add Table
    public void recreateTable() {
        database = helper.getWritableDatabase();
        // Drop and create run in one transaction; if either fails, endTransaction runs without the
        // success mark and the transaction is rolled back.
        database.beginTransaction();
        try {
            database.execSQL("DROP TABLE IF EXISTS t_stock_info");
            // These column names must match the ones insert writes and queryStocks reads by name.
            database.execSQL("create table t_stock_info(id integer primary key autoincrement,_stock_code varchar(10),_stock_name varchar(50),_market_code varchar(50),_type varchar(20),_abbreviation varchar(20),_open varchar(20))");
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    //Runs a query and maps each row to a PriceInfo
    private ArrayList queryStocks(String sql, String[] selectionArgs) {
        database = helper.getWritableDatabase();
        // setTransactionSuccessful is reached only if every row maps. If mapping throws, the rows
        // mapped before the exception are still returned.
        database.beginTransaction();
        ArrayList infos = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                PriceInfo info = new PriceInfo();
                info.setCode(cursor.getString(cursor
                        .getColumnIndex("_stock_code")));
                info.setName(cursor.getString(cursor
                        .getColumnIndex("_stock_name")));
                info.setMarket(cursor.getString(cursor
                        .getColumnIndex("_market_code")));
                info.setPyname(cursor.getString(cursor
                        .getColumnIndex("_abbreviation")));
                info.setType(cursor.getString(cursor.getColumnIndex("_type")));
                // A null or non-numeric _open throws here and stops the loop.
                info.setOpen(Double.valueOf(cursor.getString(cursor
                        .getColumnIndex("_open"))));
                infos.add(info);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        return infos;
    }

    public ArrayList findByCodes(String[] code) {
        StringBuilder sb = new StringBuilder(256);
        // Builds one placeholder per code and binds the codes as arguments. Example:
        // {"600000","000001"} gives "in (?,?)" with the args in the same order.
        String[] args = new String[code.length];
        for (int i = 0; i < code.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
            args[i] = String.valueOf(code[i]);
        }
        return queryStocks("select * from t_stock_info where _stock_code in ("
                + sb.toString() + ")", args);

    }

    public ArrayList findAll() {
        return queryStocks("select * from  t_stock_info", null);
    }

    //Searching for Matchings
    public ArrayList search(String key) {
        // The key is wrapped as %key% in all four LIKE arguments, so "60" matches any code, name,
        // abbreviation or open value that contains "60"; at most 1000 rows are returned. A null
        // key becomes the text "null".
        return queryStocks(
                "select * from t_stock_info where _stock_code   like ?   or _stock_name like ? or _abbreviation like ? or _open  like ? limit 1000",
                new String[]{"%" + key + "%", "%" + key + "%",
                        "%" + key + "%", "%" + key + "%"});
    }

    /**
     * Returns 0 when the table is empty or the query throws.
     */
    public int count() {
        database = helper.getWritableDatabase();
        database.beginTransaction();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = database.rawQuery(" select count(*) from t_stock_info", null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            database.close();
        }
        return count;
    }
}
