/*
 * Stores stock entries in an SQLite table named optional and maps each row to and from a
 * PriceInfo. Every method gets its database from the one helper made in the constructor. Most
 * methods wrap their single statement in a transaction that is marked successful only after the
 * statement runs, so an SQLException is printed and the work is rolled back rather than thrown.
 * The single-row lookups return null when nothing matches, the list methods page by a row offset
 * and count, and recreateTable empties the table by rebuilding it.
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
 * 操作自选股数据库的类
 */
public class OptionalStockDao {

	/**
	 * Created once per DAO. Every call below reaches the database through it, and no method here
	 * closes the database afterwards.
	 */
	private OptionalDbHelper helper;
	public OptionalStockDao(Context context) {
		helper = new OptionalDbHelper(context);
	}
	/**
	 * 删除表,重建一个数据库表
	 */
	public void recreateTable() {
		// The drop and the create run in one transaction, so if the create fails, the rollback
		// leaves the old table and its rows in place.
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.execSQL("DROP TABLE IF EXISTS optional");
			// Columns declared as String get numeric affinity in SQLite, so text that looks like a
			// number, such as "12.50", is kept as the number 12.5 and read back by getString as
			// "12.5"; other text is kept as text.
			db.execSQL("create table optional(id integer primary key autoincrement,name varchar(20),market varchar(20),code varchar(20),now String,uppercent String,sort integer,type String,open String,up String,zsz String)");
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	/**
	 * 向表中插入自选股信息
	 * @param stock
	 */
	public void insertStock(PriceInfo stock) {
		SQLiteDatabase db = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try{
			// now and uppercent become text by appending an empty string, so 3.2 is bound as
			// "3.2", and id is left for the table to assign. Nothing looks for an existing row
			// with the same market and code, so inserting the same stock twice stores two rows.
			db.execSQL("insert into optional(name,market,code,now,uppercent,sort,type,open,up,zsz) values(?,?,?,?,?,?,?,?,?,?)", new Object[]{stock.getName() ,stock.getMarket(),stock.getCode() ,stock.getNow() + "",stock.getUppercent() + "",stock.getSort(),stock.getType(),stock.getOpen(),stock.getUp(),stock.getZsz()}) ;
			
			// 设置事务标志  success
			db.setTransactionSuccessful() ;
		}catch(SQLException e) {
			e.printStackTrace() ;
		}
		finally{
			// 结束事务
			db.endTransaction() ;
		}
	}
	/**
	 * 更新表中自选股信息
	 * @param stock
	 */
	public void updateStock(PriceInfo stock) {
		SQLiteDatabase db = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try{
			// Every column is overwritten from the bean, and the row is chosen only by
			// stock.getId(). An id that matches no row changes nothing and raises no error.
			db.execSQL("update optional set name=?,market=?,code=?,now=?,uppercent=?,sort=?,type=?,open=?,up=?,zsz=? where id=?", new Object[]{stock.getName() ,stock.getMarket(),stock.getCode() ,stock.getNow() + "",stock.getUppercent() + "",stock.getSort(),stock.getType(),stock.getOpen(),stock.getUp(),stock.getZsz(),stock.getId()}) ;
			
			// 设置事务标志  success
			db.setTransactionSuccessful() ;
		}catch(SQLException e){
			e.printStackTrace() ;
		}
		finally{
			// 结束事务
			db.endTransaction() ;
		}
	}
	/**
	 * 根据id删除自选股
	 * @param id
	 */
	public void deleteById(Integer id) {
		SQLiteDatabase db = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try {
			// The id is bound as decimal text, e.g. 7 as "7", which the integer key column's
			// affinity turns back into 7 for the comparison. A null id throws NullPointerException
			// before the transaction is marked successful.
			db.execSQL("delete from optional where id=?", new Object[]{id.toString()});
			// 设置事务标志 success
			db.setTransactionSuccessful() ;
		} catch (SQLException e) {
			e.printStackTrace() ;
		}
		finally {
			// 结束事务
			db.endTransaction() ;
		}
	}
	/**
	 * 根据名称,市场,股票代码删除自选股
	 * @param name
	 * @param market
	 * @param code
	 */
	public void deleteByNameMarketCode(String name,String market,String code){
		SQLiteDatabase db = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try{
			// A row is removed only when all three values match, and every such row goes, so
			// duplicates from repeated inserts disappear together. A null argument throws
			// NullPointerException from toString.
			db.execSQL("delete from optional where name=? and market=? and code=?" , new Object[]{name.toString(),market.toString(),code.toString()}) ;

			// 设置事务标志 success
			db.setTransactionSuccessful() ;
		}catch(SQLException e){
			e.printStackTrace() ;
		}
		finally{
			// 结束事务
			db.endTransaction() ;
		}
	}
	/**
	 * 根据市场,股票代码删除自选股
	 * @param market
	 * @param code
	 */
	public void deleteByMarketCode(String market,String code){
		// Unlike the other writes, this runs without an explicit transaction, so it commits on its
		// own, and an SQLException reaches the caller instead of being printed.
		helper.getWritableDatabase().execSQL("delete from optional where market=? and code=?" , new Object[]{market.toString(),code.toString()}) ;
	}
	
	/**
	 * 根据id查询自选股票信息
	 * @param id
	 * @return
	 */
	public PriceInfo getStockById(Integer id){
		PriceInfo stock = new PriceInfo() ;
		SQLiteDatabase db = null ;
		Cursor cursor = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try{
			cursor = db.rawQuery("select * from optional where id=?", new String[]{id.toString()}) ;
			if (cursor.moveToFirst()) {
				stock.setMarket(cursor.getString(cursor.getColumnIndex("market"))) ;
				stock.setName(cursor.getString(cursor.getColumnIndex("name"))) ;
				stock.setCode(cursor.getString(cursor.getColumnIndex("code"))) ;
				// now, uppercent, open, id and sort are parsed from text with Double.valueOf or
				// Integer.valueOf. A null or non-numeric value throws an unchecked exception that
				// the SQLException handler does not catch, but the finally block still closes the
				// cursor and ends the transaction.
				stock.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now")))) ;
				stock.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent")))) ;
				stock.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id")))) ;	
				stock.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				stock.setType(cursor.getString(cursor.getColumnIndex("type")));
				stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				stock.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				stock.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful() ;
		}catch(SQLException e){
			e.printStackTrace() ;
		}
		finally{
			if (cursor != null) {
				cursor.close() ; // 关闭游标
			}
			// 结束事务
			db.endTransaction() ;
		}
		// 如果code为空，则默认PriceInfo为空
		if (stock == null || stock.getCode() == null) {
			return null ;
		}
		return stock ;
	}
	
	/**
	 * 根据名字,市场,代码查询自选股票信息
	 * @param name
	 * @param market
	 * @param code
	 * @return
	 */
	public PriceInfo getStockByNameMarketCode(String name , String market , String code){
		PriceInfo stock = new PriceInfo() ;
		SQLiteDatabase db = null ;
		Cursor cursor = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try{
			// When several rows share the same name, market and code, such as after a repeated
			// insert, only the first one the cursor yields is read.
			cursor = db.rawQuery("select * from optional where name=? and market=? and code=?", new String[]{name.toString() , market.toString() ,code.toString()}) ;
			if (cursor.moveToFirst()) {
				stock.setMarket(cursor.getString(cursor.getColumnIndex("market"))) ;
				stock.setName(cursor.getString(cursor.getColumnIndex("name"))) ;
				stock.setCode(cursor.getString(cursor.getColumnIndex("code"))) ;
				stock.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now")))) ;
				stock.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent")))) ;
				stock.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id")))) ;			
				stock.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				stock.setType(cursor.getString(cursor.getColumnIndex("type")));
				stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				stock.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				stock.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful() ;
		}catch(SQLException e){
			e.printStackTrace() ;
		}
		finally{
			if (cursor!= null) {
				cursor.close() ;	// 关闭游标
			}
			// 结束事务
			db.endTransaction() ;
		}
		// 如果code为空，则默认PriceInfo为空
		if (stock == null || stock.getCode() == null) {
			return null ;
		}
		return stock ;
	}
	
	/**
	 * 根据名字查询自选股票信息
	 * @param name
	 * @return
	 */
	public PriceInfo getStockByName(String name){
		PriceInfo stock = new PriceInfo() ;
		SQLiteDatabase db = null ;
		Cursor cursor = null ;
		db = helper.getReadableDatabase() ;
		// 开启事务 
		db.beginTransaction() ;
		try{
			// A null column list selects every column, like select *. Since no order is given, a
			// name shared by several stocks returns whichever row comes first.
			cursor =db.query("optional", null,"name=?", new String[]{name.toString()}, null, null, null) ;              
			if (cursor.moveToFirst()) {
				stock.setMarket(cursor.getString(cursor.getColumnIndex("market"))) ;
				stock.setName(cursor.getString(cursor.getColumnIndex("name"))) ;
				stock.setCode(cursor.getString(cursor.getColumnIndex("code"))) ;
				stock.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now")))) ;
				stock.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent")))) ;
				stock.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id")))) ;
				stock.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				stock.setType(cursor.getString(cursor.getColumnIndex("type")));
				stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				stock.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				stock.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
			}
			db.setTransactionSuccessful() ;
		}catch(SQLException e){
			e.printStackTrace() ;
		}
		finally{
			if (cursor != null) {
				cursor.close() ;
			}
			// 结束事务
			db.endTransaction() ;

		}
		// 如果code为空，则默认PriceInfo为空
		if (stock == null || stock.getCode() == null) {
			return null ;
		}
		return stock ;
	}

	/**
	 * 查询自选股列表信息
	 * @param curpage
	 * @param pagesize
	 * @return	
	 */
	public List listStocks(int curpage, int pagesize) {
		List stocks = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = helper.getReadableDatabase();
		// 开启事务
		db.beginTransaction();
		try {
			// SQLite's LIMIT a,b skips a rows and returns at most b, so curpage is a row offset,
			// not a page number. For example, curpage 20 with pagesize 10 yields rows 21 to 30.
			cursor = db.rawQuery("select * from optional limit?,?",
							new String[] { String.valueOf(curpage),
									String.valueOf(pagesize) });
			while (cursor.moveToNext()) {
				PriceInfo stock = new PriceInfo();
				stock.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				stock.setName(cursor.getString(cursor.getColumnIndex("name")));
				stock.setCode(cursor.getString(cursor.getColumnIndex("code")));
				stock.setNow(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("now"))));
				stock.setUppercent(Double.valueOf(cursor.getString(cursor
						.getColumnIndex("uppercent"))));
				stock.setId(Integer.valueOf(cursor.getString(cursor
						.getColumnIndex("id"))));
				stock.setSort(Integer.valueOf(cursor.getString(cursor
						.getColumnIndex("sort"))));
				stock.setType(cursor.getString(cursor.getColumnIndex("type")));
				stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				// The bean is added before up and zsz are set. The list holds the same object, so
				// those later setters still show in the returned entry.
				stocks.add(stock);
				stock.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				stock.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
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
		}
		return stocks;
	}
	
	
	/**
	 * 获取自选股的总数目
	 * @return
	 */
	public Long countStocks() {
		// Stays null only if the query throws. count(*) always yields one row, so an empty table
		// gives 0.
		Long num = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = helper.getReadableDatabase();
		// 开启事务
		db.beginTransaction();
		try {

			cursor = db.rawQuery("select count(*) from optional", null);
			if (cursor.moveToFirst()) {
				num = cursor.getLong(0);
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
		}
		return num;
	}
	/**
	 * 按sort字段升序查询自选股列表信息
	 * @param curpage
	 * @param pagesize
	 * @return
	 */
	public List listStocksSortedBySort(int curpage, int pagesize) {
		List stocks = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = helper.getReadableDatabase();
		// 开启事务
		db.beginTransaction();
		try {
			// Rows come back by ascending sort value and are then paged by the same offset and
			// count as listStocks. SQLite sets no order among rows with equal sort values.
			cursor = db.rawQuery("SELECT * FROM optional ORDER BY sort ASC limit?,?",
							new String[] { String.valueOf(curpage),
									String.valueOf(pagesize) });
			while (cursor.moveToNext()) {
				PriceInfo stock = new PriceInfo();
				stock.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				stock.setName(cursor.getString(cursor.getColumnIndex("name")));
				stock.setCode(cursor.getString(cursor.getColumnIndex("code")));
				stock.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				stock.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
				stock.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				stock.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				stock.setType(cursor.getString(cursor.getColumnIndex("type")));
				stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				stock.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				stock.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
				stocks.add(stock);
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
		}
		return stocks;
	}
	
	/**
	 * 根据指定字段排序查询自选股信息
	 * @param curpage
	 * @param pagesize
	 * @return	
	 */
	public List listStocksSorted(int curpage, int pagesize,String field,String order) {
		List stocks = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = helper.getReadableDatabase();
		// 开启事务
		db.beginTransaction();
		try {
			// field and order are pasted into the SQL text, not bound, so they must be a column of
			// this table and ASC or DESC. For example, ("uppercent", "DESC") gives ORDER BY
			// uppercent DESC limit?,?. An unknown column raises SQLException, which is printed,
			// and an empty list is returned.
			cursor = db.rawQuery("SELECT * FROM optional ORDER BY " + field + " " + order + " limit?,?",
							new String[] { String.valueOf(curpage),
									String.valueOf(pagesize) });
			while (cursor.moveToNext()) {
				PriceInfo stock = new PriceInfo();
				stock.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				stock.setName(cursor.getString(cursor.getColumnIndex("name")));
				stock.setCode(cursor.getString(cursor.getColumnIndex("code")));
				stock.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				stock.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("uppercent"))));
				stock.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				stock.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				stock.setType(cursor.getString(cursor.getColumnIndex("type")));
				stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("open"))));
				stock.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
				stock.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
				stocks.add(stock);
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
		}
		return stocks;
	}
}
