/*
 * Caches article list entries in the FTinfo table of info.db. Before each insert it looks the
 * entry up by article_id and either inserts a new row or updates the existing one. The singleton's
 * static helper is set by init. Every method shares the instance field database: beginWrite,
 * openReadable, deleteAll, deleteByArticleId and each public query assign it. insertOrUpdate,
 * insertOrUpdateAll and commitAndClose use whatever handle the field holds. A batch write runs
 * beginWrite, then insertOrUpdateAll, then commitAndClose, which rolls back if the batch reported
 * a failure.
 */
package app.articledb;

import app.log.InfoLogTag;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;
import java.util.List;

public class FtInfoDao
{

	static FtInfoDao instance;

	static FtInfoDbHelper dbHelper;

	static Context context;
	
	/**
	 * Shared handle. The insert and update methods never open one themselves, so beginWrite or
	 * another assigning method must have run first.
	 */
	SQLiteDatabase database;

	/**
	 * Set when a batch insert fails, so commitAndClose rolls back instead of committing.
	 */
	boolean batchFailed;

	public static Context getContext()
	{
		return context;
	}

	public static void init(Context ctx)
	{
		context = ctx;
		dbHelper = new FtInfoDbHelper(context);
	}

	private FtInfoDao()
	{
	}

	private static void createInstance()
	{
		instance = new FtInfoDao();
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized FtInfoDao getInstance()
	{
		if(instance == null)
		{
			createInstance();
		}
		return instance;
	}

	/**
	 * <P>方法名: beginWrite</p>
	 * <p>描述: 获得可写数据库实例并启动事务</p>
	 * <p>返回类型: void</p>
	 */
	public void beginWrite()
	{
		database = dbHelper.getWritableDatabase();
		// Resetting the flag here keeps a failure in an earlier batch from rolling back this one.
		batchFailed = false;
		database.beginTransaction();
		Logger.info(getClass(), "启动事务");
	}
	
	/**
	 * Pairs with closeIfOpen for read-only use of the shared field.
	 */
	public void openReadable()
	{
		database = dbHelper.getReadableDatabase();
	}	
	
	/**
	 * Skips the close when the field is null or the handle has already been closed.
	 */
	public void closeIfOpen()
	{
		if(database != null && database.isOpen())
		{
			database.close();
		}
	}

	/**
	 * <P>方法名: commitAndClose</p>
	 * <p>描述: 结束事务</p>
	 * <p>返回类型: void</p>
	 */
	public void commitAndClose()
	{
		// Success is marked unless insertOrUpdateAll failed since beginWrite.
		if(!batchFailed) database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
		Logger.info(getClass(), "数据库已关闭");
	}

	/**
	 * <P>方法名: insertOrUpdateAll</p>
	 * <p>描述: 向数据库写入或者更新list中的每一项</p>
	 * <p>参数: @param list</p>
	 * <p>返回类型: void</p>
	 */
	public void insertOrUpdateAll(List list,boolean update)
	{
		try {
			for (int i=0;i<list.size();i++) {
				InfoListEntity ile = (InfoListEntity) list.get(i);
				//根据article_id来查询insertOrUpdate
				String sql = "select * from FTinfo where article_id=?";
				String[] where = new String[] { String.valueOf(ile.getArticle_id()) };
				ArrayList finds = queryList(sql, where,false);
				if(finds.isEmpty()){
					//表示该文章在之前未存储过
					//执行插入操作
					database.execSQL("insert into FTinfo(article_id,title,category,cur_page,stock_codes,"+
							"total_page,publish_date,product_id,direction,keyword,index_ids) " +
							"values (?,?,?,?,?,?,?,?,?,?,?)", new String[] { 
							String.valueOf(ile.getArticle_id()), ile.getTitle(), String.valueOf(ile.getCategory()), String.valueOf(ile.getCur_page()),
							ile.getStock_codes(), String.valueOf(ile.getTotal_page()), ile.getTime(), String.valueOf(ile.getProduct_id()),
							String.valueOf(ile.getDirection()), ile.getKeyword(), ile.getIndex_ids()
						});
				}else{
					//判断是否更新
					if(update){
						//执行更新操作
						String sqlUpdate = "update FTinfo set article_id=?,title=?,category=?,cur_page=?,stock_codes=?,total_page=?,publish_date=?,"
								+ "product_id=?,direction=?,keyword=?,index_ids=? where article_id=?";
						database.execSQL(sqlUpdate, new String[] { 
								String.valueOf(ile.getArticle_id()), ile.getTitle(), String.valueOf(ile.getCategory()), String.valueOf(ile.getCur_page()),
								ile.getStock_codes(), String.valueOf(ile.getTotal_page()), ile.getTime(), String.valueOf(ile.getProduct_id()),
								String.valueOf(ile.getDirection()), ile.getKeyword(), ile.getIndex_ids(),String.valueOf(ile.getArticle_id())
							});
					}
				}
			}
		} catch (SQLException e) {
			// An SQLException ends the loop, and commitAndClose rolls back the entities before it.
			batchFailed = true;
			e.printStackTrace();
		}
		// Logs the whole list through its toString, even after a failure.
		Logger.info(InfoLogTag.class, "insertOrUpdate: "+list);
	}
	/**
	 * Gets its own writable handle and stores it in the shared field. Errors are printed and not
	 * rethrown, and the handle is left open.
	 */
	public void deleteAll(){
		database = dbHelper.getWritableDatabase();
		try {
			try {
				String sql = "DELETE FROM FTinfo";
				database.execSQL(sql);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}		
	}
	
	/**
	 * <P>方法名: insertOrUpdate</p>
	 * <p>描述: 向数据库写入或者更新实体</p>
	 * <p>参数: @param ile
	 * <p>返回类型: void</p>
	 */
	public void insertOrUpdate(InfoListEntity ile,boolean update)
	{
		//根据article_id来查询insertOrUpdate
		String sql = "select * from FTinfo where article_id=?";
		String[] where = new String[] { String.valueOf(ile.getArticle_id()) };
		ArrayList finds = queryList(sql, where,false);
		try {
			if(finds.isEmpty()){
				//表示该文章在之前未存储过
				//执行插入操作
				database.execSQL("insert into FTinfo(article_id,title,category,cur_page,stock_codes,"+
						"total_page,publish_date,product_id,direction,keyword,index_ids) " +
						"values (?,?,?,?,?,?,?,?,?,?,?)", new String[] { 
						String.valueOf(ile.getArticle_id()), ile.getTitle(), String.valueOf(ile.getCategory()), String.valueOf(ile.getCur_page()),
						ile.getStock_codes(), String.valueOf(ile.getTotal_page()), ile.getTime(), String.valueOf(ile.getProduct_id()),
						String.valueOf(ile.getDirection()), ile.getKeyword(), ile.getIndex_ids()
					});
			}else{
				//判断是否更新
				if(update){
					//执行更新操作
					String sqlUpdate = "update FTinfo set article_id=?,title=?,category=?,cur_page=?,stock_codes=?,total_page=?,publish_date=?,"
							+ "product_id=?,direction=?,keyword=?,index_ids=? where article_id=?"; 
					database.execSQL(sqlUpdate, new String[] { 
							String.valueOf(ile.getArticle_id()), ile.getTitle(), String.valueOf(ile.getCategory()), String.valueOf(ile.getCur_page()),
							ile.getStock_codes(), String.valueOf(ile.getTotal_page()), ile.getTime(), String.valueOf(ile.getProduct_id()),
							String.valueOf(ile.getDirection()), ile.getKeyword(), ile.getIndex_ids(),String.valueOf(ile.getArticle_id())
						});
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * The id is bound as text. Like deleteAll, it replaces the shared handle and leaves it open.
	 */
	public void deleteByArticleId(String articleId)
	{
		database = dbHelper.getWritableDatabase();
		try {
			try {
				String sql = "DELETE FROM FTinfo WHERE article_id=?";
				database.execSQL(sql, new Object[] { articleId });
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
	}

	/**
	 * <P>方法名: queryList</p>
	 * <p>描述: 根据传入的sql语句来进行查询</p>
	 * <p>参数: @param query 查询语句，包含"?"的字符串
	 * <p>参数: @param where 与"?"相对应的限定内容数组
	 * <p>参数: @return</p>
	 * <p>返回类型: ArrayList</p>
	 */
	private ArrayList queryList(String query,String[] where,boolean readDB)
	{
		ArrayList queryList = new ArrayList();
		try
		{
			
			if(readDB){
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				database = db;
			}
			// where may be null when the query has no placeholders, as in queryAll.
			Cursor cursor = database.rawQuery(query, where);
			while(cursor.moveToNext())
			{
				InfoListEntity group = new InfoListEntity();
				group.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				group.setArticle_id(cursor.getInt(cursor.getColumnIndex("article_id")));
				group.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				group.setCategory(cursor.getInt(cursor.getColumnIndex("category")));
				group.setCur_page(cursor.getInt(cursor.getColumnIndex("cur_page")));
				group.setStock_codes(cursor.getString(cursor.getColumnIndex("stock_codes")));
				group.setTotal_page(cursor.getInt(cursor.getColumnIndex("total_page")));
				group.setTime(cursor.getString(cursor.getColumnIndex("publish_date")));
				group.setProduct_id(cursor.getInt(cursor.getColumnIndex("product_id")));
				group.setDirection(cursor.getInt(cursor.getColumnIndex("direction")));
				group.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")));
				group.setIndex_ids(cursor.getString(cursor.getColumnIndex("index_ids")));
				queryList.add(group);
			}
			if(cursor != null){
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return queryList;
	}
	/**
	 * Close errors are printed and swallowed; a null field is skipped.
	 */
	public void closeDatabase() {
		try {
			if (database != null)
				database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <P>方法名: queryByArticleId</p>
	 * <p>描述: 根据文章ID来进行查询</p>
	 * <p>参数: @param articleId
	 * <p>参数: @return</p>
	 * <p>返回类型: ArrayList</p>
	 */
	public ArrayList queryByArticleId(String articleId)
	{
		String query = "select * from FTinfo where article_id=?";
		String[] where = new String[]{articleId};
		return queryList(query, where,true);
	}
	public ArrayList queryByProductId(String productId){
		String query = "select * from FTinfo where product_id=?";
		String[] where = new String[]{productId};
		return queryList(query, where,true);	
	}
	
	public ArrayList queryAll(){
		String query = "select * from FTinfo";
		String[] where = null;
		return queryList(query, where,true);
	}
	
	public ArrayList queryByCategory(String category)
	{
		String query = "select * from FTinfo where category=?";
		String[] where = new String[]{category};
		return queryList(query, where,true);
	}
	
	/**
	 * For example, productId 3, ascending false and count 10 give "... where product_id=? order by
	 * publish_date desc limit 0,?" with arguments ["3", "10"]. A count of zero or less adds no
	 * limit. publish_date is text, so it sorts as a string.
	 */
	public ArrayList queryByProductPaged(int productId,boolean ascending,int count){
		String query = "select * from FTinfo where product_id=? order by publish_date";
		if(!ascending){
			query += " desc";
		}
		ArrayList alist = null ;
		if(count>0){
			query += " limit 0,?";
			alist = queryList(query, new String[]{String.valueOf(productId),String.valueOf(count)},true);
		}else{
			alist = queryList(query, new String[]{String.valueOf(productId)},true);
		}
		return alist;
	}
	
	/**
	 * Builds the query the same way as queryByProductPaged, filtering on category instead of
	 * product_id.
	 */
	public ArrayList queryByCategoryPaged(int category,boolean ascending,int count){
		String query = "select * from FTinfo where category=? order by publish_date";
		if(!ascending){
			query += " desc";
		}
		ArrayList alist = null ;
		if(count>0){
			query += " limit 0,?";
			alist = queryList(query, new String[]{String.valueOf(category),String.valueOf(count)},true);
		}else{
			alist = queryList(query, new String[]{String.valueOf(category)},true);
		}
		return alist;
	}
}
