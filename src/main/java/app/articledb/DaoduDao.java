/*
 * Stores one guide entry per product in the SQLite table daodulist and reads those entries back as
 * plain lists. The static init must run first, because it creates the shared helper that every
 * database call goes through. Writes use the instance field database, so a caller runs beginWrite,
 * then any insert or delete calls, then endWrite to commit and close. A product's full-read flag
 * decides what is written and read. If the flag is '1', only the introduction column is used;
 * otherwise the titles are joined into the title column. queryAll gathers the entries for every
 * known product into a map keyed by product id.
 */
package app.articledb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.account.InfoProductManager;

import com.jalvirex.garlalin.entitys.InformationProductEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DaoduDao
{
	/**
	 * Handle shared by the insert and delete methods. It is null until beginWrite sets it, and
	 * endWrite closes it, so those methods only work between the two calls.
	 */
	SQLiteDatabase database;

	static DaoduDao instance;

	/**
	 * Static and set only by init; getInstance does not touch it, so init must run before
	 * beginWrite or any query.
	 */
	static DaoduDbHelper dbHelper;

	static Context context;
	
	public static Context getContext()
	{
		return context;
	}

	/**
	 * Each call builds a new helper on the given context and replaces the previous one for every
	 * caller.
	 */
	public static void init(Context ctx)
	{
		context = ctx;
		dbHelper = new DaoduDbHelper(context);
	}

	private DaoduDao()
	{
	}

	/**
	 * Any exception from close is printed and swallowed. A null handle, meaning beginWrite was
	 * never called, is skipped.
	 */
	public void closeDatabase() {
		try {
			if (database != null)
				database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static synchronized void createInstance()
	{
		instance = new DaoduDao();
	}

	public static DaoduDao getInstance()
	{
		if(instance == null)
		{
			createInstance();
		}
		return instance;
	}

	/**
	 * Opens the writable database and starts a transaction that stays open until endWrite.
	 */
	public void beginWrite()
	{
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
	}

	/**
	 * Always marks the transaction successful, so every insert and delete since beginWrite is
	 * committed. Calling it without beginWrite fails on the null or closed handle.
	 */
	public void endWrite()
	{
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	/**
	 * Fills either the introduction column or the title column, never both, and leaves the other
	 * NULL. For example, titles ["- A", "- B"] are stored as title "- A- B".
	 */
	public void insertItem(DaoduItem item)
	{
		/**
		 * 判断导读是否显示全文
		 * 全文 为1， 不全文为0
		 */
		boolean fullRead = false;
		int product_id = item.getProductId();
		InformationProductEntity pe = InfoProductManager.getInstance().getProductById(product_id);
		// The flag is a char, so only the character '1' selects the introduction; any other value
		// stores the titles.
		if(pe.getFullRead() == '1'){
			fullRead = true;
		}
		ContentValues cv = new ContentValues();
		cv.put("product_id", item.getProductId());
		cv.put("publish_date", item.getPublishDate());
		if(fullRead){
			/**
			 * 说明是全文
			 */
			cv.put("introduction", item.getIntroduction());
		}else{
			ArrayList titles = item.getTitles();
			String ts = "";
			// Titles are joined with no separator. This relies on each title already starting with
			// its "- " prefix, which queryByProductId later splits on.
			for(int i=0;i<titles.size();i++){
				//获取到的titles中title项前已经加过"- "或"1."，在此无需关心其目录序号
				ts += (String) titles.get(i);
			}
			cv.put("title", ts);
		}
		// SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, and that
		// result is not checked here.
		database.insert("daodulist", null, cv);
	}

	public void insertItems(ArrayList items)
	{
		Iterator it = items.iterator();
		while(it.hasNext())
		{
			DaoduItem item = (DaoduItem) it.next();
			insertItem(item);
		}
	}

	/**
	 * Removes only the rows whose publish_date text matches exactly. It needs the handle opened by
	 * beginWrite.
	 */
	public void deleteByPublishDate(String publishDate)
	{
		String where = "publish_date=?";
		database.delete("daodulist", where, new String[] { publishDate });
	}
	/**
	 * A null where clause makes delete remove every row in the table.
	 */
	public void deleteAll(){
		String where = null;
		database.delete("daodulist", where, null);	
	}

	/**
	 * <P>方法名: saveAll</p>
	 * <p>描述: 保存所有的导读信息到数据库</p>
	 * <p>参数: @param daodulist</p>
	 * <p>返回类型: void</p>
	 */
	public void saveAll(HashMap daodulist)
	{
		// Each key is a product id as text, for example "12". Each value is a list in the form
		// [publishDate, introduction] or [publishDate, title1, title2, ...]. A key that is not
		// numeric makes Integer.parseInt throw NumberFormatException.
		Set entrySet = daodulist.entrySet();
		Iterator it = entrySet.iterator();
		//获取产品管理器
		InfoProductManager manager = InfoProductManager.getInstance();
		
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry) it.next();
			DaoduItem dd  = new DaoduItem();
			dd.setProductId(Integer.parseInt((String) entry.getKey()));
			
			// The product is looked up before the empty-list check, so the lookup runs even for
			// entries that are then skipped.
			InformationProductEntity product = manager.getProductById(dd.getProductId());
			
			ArrayList alist = (ArrayList) entry.getValue();
			if(alist == null || alist.isEmpty()){
				//如果list 为空，则跳过该产品
				continue;
			}
			
			dd.setPublishDate((String) alist.get(0));			
			/**
			 *为了统一读取和保存，将在alist的1的位置
			 * 为导读简介和目录（若为目录，则在数据库中
			 * 存储为连续的字符串(包含序号)，因此在此，只需保存其连续字符串即可）
			 */
			if(product.getFullRead() == '1'){
				// For full-read products only element 1 is kept, and any later elements are
				// ignored.
				dd.setIntroduction((String) alist.get(1));
			}else{
				ArrayList titles = new ArrayList();
				// Starts at index 1 because index 0 holds the publish date.
				for(int i=1;i<alist.size();i++){
					//此处获取到的字符已经包含目录序号
					titles.add(alist.get(i));
				}
				dd.setTitles(titles);
			}
			//插入导读信息
			insertItem(dd);
		}
	}

	/**
	 * <P>方法名: queryByProductId</p>
	 * <p>描述: 根据productId来查询其导读信息（只取查询结果的第一项）</p>
	 * <p>参数: @param productId
	 * <p>参数: @return</p>
	 * <p>返回类型: ArrayList</p>
	 */
	public ArrayList queryByProductId(int productId)
	{
		// Uses its own readable handle from the helper rather than the database field, so it also
		// works outside beginWrite and endWrite.
		ArrayList queryList = new ArrayList();
		String selection = "product_id=?";
		String sortOrder = "product_id";
		Cursor cursor = dbHelper.getReadableDatabase().query("daodulist", null, selection, new String[] { String.valueOf(productId) }, null, null, sortOrder);
		// Only the first matching row is read. The result is [publishDate, introduction] or
		// [publishDate, "- title1", "- title2", ...], and it is empty when the product has no row.
		if(cursor.moveToNext()){
			//添加时间
			String date = cursor.getString(cursor.getColumnIndex("publish_date"));
			queryList.add(date);
			int product = productId;
			InfoProductManager pm = InfoProductManager.getInstance();
			InformationProductEntity pe = pm.getProductById(product);
			//判断导读是否显示全文
			boolean fullRead = false;
			if(pe.getFullRead() == '1'){
				fullRead = true;
			}
			if(fullRead){
				String dao = cursor.getString(cursor.getColumnIndex("introduction"));
				queryList.add(dao);
			}else{
				String daoColumn = cursor.getString(cursor.getColumnIndex("title"));
				// For example, "- A- B" splits into ["", "A", "B"]. Index 0 is skipped and the
				// prefix is added back, giving "- A" and "- B". A stored string without "- " gives
				// only index 0, so just the date is returned.
				String[] column = daoColumn.split("- ");
				for(int i=1;i<column.length;i++){
					queryList.add("- "+column[i]);
				}
			}
		}
		// Only the cursor is closed; the readable database handle stays open.
		closeCursor(cursor);
		return queryList;
	}

	/**
	 * <P>方法名: closeCursor</p>
	 * <p>描述: 关闭Cursor</p>
	 * <p>参数: @param cursor</p>
	 * <p>返回类型: void</p>
	 */
	public void closeCursor(Cursor cursor){
		if(cursor != null && !cursor.isClosed()){
			cursor.close();
		}
	}
	/**
	 * <P>方法名: queryAll</p>
	 * <p>描述: 从数据库中读取所有的导读栏目中数据</p>
	 * <p>参数: @return</p>
	 * <p>返回类型: HashMap</p>
	 */
	public HashMap queryAll()
	{
		// The map is empty when the product list is null or empty.
		HashMap queryList = new HashMap();
		ArrayList products = InfoProductManager.getInstance().getProducts();
		//表示资讯产品尚未就绪
		if(products == null || products.isEmpty()){
			return queryList;
		}
		Iterator productIt = products.iterator();
		while(productIt.hasNext()){
			InformationProductEntity product = (InformationProductEntity) productIt.next();
			// Products with no stored row return an empty list and are left out of the map, so
			// every key has a date and its content.
			ArrayList al = queryByProductId(product.getProductId());
			if(al == null || al.isEmpty()){
				continue;
			}
			queryList.put(String.valueOf(product.getProductId()), al);
		}
		
		return queryList;
	}
}
