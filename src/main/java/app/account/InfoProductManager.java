/*
 * Keeps the list of information products in memory. It fills the list from the local product table
 * and, only when that yields nothing, from a server request with function id 205002 plus the
 * user's session parameters. Downloaded rows become InformationProductEntity objects, which are
 * stored as the current list, written back to the table on a CacheSaveThread and put in the shared
 * member cache under PRODUCT_CONFIG. The DAO object is the lock shared by the table read and the
 * background write.
 */
package app.account;

import android.content.Context;

import app.articledb.ProductDao;

import news.NewsSortTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InformationProductEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class InfoProductManager {
	/**
	 * Raw list of InformationProductEntity. It stays null until loadProducts finds or downloads
	 * rows, so the lookups below need loadProducts to have filled it.
	 */
	ArrayList products;
	static InfoProductManager instance;
	private NetManager netManager=NetManager.getInstance();
	private Context context;
	ProductDao cacheStore;
	public ArrayList getProducts() {
		return products;
	}

	public void setProducts(ArrayList products) {
		this.products = products;
	}

	private InfoProductManager(){
		
	}
	
	public void setContext(Context context) {
		this.context = context;
		cacheStore=ProductDao.getInstance();
	}

	public Context getContext() {
		return context;
	}
	
	public synchronized static InfoProductManager getInstance(){
		if(instance==null){
			instance=new InfoProductManager();
		}
		return instance;
	}
	
	/**
	 * Scans the list in order and returns the first entity with a matching id, or null when none
	 * matches.
	 */
	public InformationProductEntity getProductById(int id){
		InformationProductEntity entity=null;
		Iterator<InformationProductEntity> iterator = products.iterator();
		while(iterator.hasNext()){
			entity=iterator.next();
			if(id==entity.getProductId())
				return entity;
		}
		return null;
	}
	public String getProductNameById(int id){
		Iterator<InformationProductEntity> iterator = products.iterator();
		while(iterator.hasNext()){
			InformationProductEntity entity=iterator.next();
			if(id==entity.getProductId())
				return entity.getProductName();
		}
		return null;
	}
	
	
	/**
	 * A null argument means read the table first. A non-null list skips the table and is used if
	 * it is non-empty; otherwise the method falls back to the network.
	 */
	public void loadProducts(ArrayList productList){
		if(productList==null){
			cacheStore=ProductDao.getInstance();
			// Locking on the DAO singleton keeps this read from interleaving with a
			// CacheSaveThread write.
			synchronized(cacheStore)
			{
				
				cacheStore.beginTransaction();
				productList=	cacheStore.queryAll();
				cacheStore.commitAndClose();
				cacheStore.closeDatabase();
			}
		}

		if(productList!=null&&productList.size()>0){
			this.products=productList;
		}
		// The download happens only when both the table and the argument gave nothing. With no
		// connection the method returns and leaves products unchanged.
		if(productList==null||productList.size()<=0){
			if(netManager.isNetworkConnected()){
				String url=ConfigStore.getInfoUrl();
				HttpRequest request=new HttpRequest();
				Parameter par=new Parameter();
				ArrayList productArrayList=new ArrayList();
				DataCache dataCache = DataCache.getInstance();
				MemberCache cache = dataCache.getCache();
				par.addParameter("funcid","205002");
				UserSession.getInstance().addUserParameters(par);
				
				try {
					byte[] bytes=request.post(url,par);
					if(bytes!=null){
						// The charset name comes from the system config; an unsupported name lands
						// in the UnsupportedEncodingException branch below.
						String jsonStr = new String(bytes, ConfigStore.getConfigValue("system",
								"CHARSET"));
						DefaultResults results =new DefaultResults(jsonStr);
						int error_code=results.errorCode();
						results.errorMessage();
						Logger.info(NewsSortTask.class, "资讯产品配置信息："+jsonStr);
						// A nonzero error code skips parsing, so productArrayList stays empty.
						if(error_code==0){
							int total=results.size();
							if(total>0){
								// The result set is already positioned on its first row, so that
								// row is read before next() is called, and total>0 keeps an empty
								// result from being read. For example, a total of 3 reads three
								// rows, with next() returning false after the third.
								do{
									InformationProductEntity entity=new InformationProductEntity();
									entity.setProductId(results.getInteger("product_id"));
									entity.setCreateDate(results.getString("create_date"));
									entity.setFreePostpone(results.getInteger("free_postpone"));
									// Each unit field keeps only its first character; an empty
									// string leaves the entity's unit at its default.
									if(results.getString("free_postpone_unit").length()>0){
										entity.setFreePostponeUnit(results.getString("free_postpone_unit").charAt(0));
									}
									if(results.getString("full_read").length()>0){
										entity.setFullRead(results.getString("full_read").charAt(0));
									}
									entity.setGiftPostpone(results.getInteger("give_postpone"));
									if(results.getString("give_postpone_unit").length()>0){
									entity.setGiftPostponeUnit(results.getString("give_postpone_unit").charAt(0));
									}
									entity.setProductName(results.getString("product_name"));
									entity.setTrialTimeLimit(results.getInteger("probation_term"));
									if(results.getString("probation_term_unit").length()>0){
										entity.setTrialTimeLimitUnit(results.getString("probation_term_unit").charAt(0));
									}
									entity.setVipPostpone(results.getInteger("vip_postpone"));
									if(results.getString("vip_postpone_unit").length()>0){
										entity.setVipPostponeUnit(results.getString("vip_postpone_unit").charAt(0));
									}
									entity.setTestPostpone(results.getInteger("test_postpone"));
									if(results.getString("test_postpone_unit").length()>0){
										entity.setTestPostponeUnit(results.getString("test_postpone_unit").charAt(0));
									}
									entity.setTrialPostpone(results.getInteger("probation_postpone"));
									if(results.getString("probation_postpone_unit").length()>0){
										entity.setTrialPostponeUnit(results.getString("probation_postpone_unit").charAt(0));
									}

									productArrayList.add(entity);
								}while(results.next());
								
							}
						}
						
					}else{
						Logger.info(NewsSortTask.class, "获取数据失败");
					}
				} catch (UnsupportedEncodingException e) {
					Logger.info(NewsSortTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
					// On failure, products becomes the null or empty value from the table or
					// argument, and both the table save and the cache entry are skipped.
					this.products=productList;
					return;
				}catch(Exception e){
					Logger.info(NewsSortTask.class, "获取资讯要闻信息时出现异常", e);
					this.products=productList;
					return;
				}
				// Runs even after an error code, so products, the saved rows and the cache may
				// become an empty list.
				this.products=productArrayList;
				// The save thread reads manager.products, which was just assigned, so it saves
				// this download.
				new CacheSaveThread(this).start();
				cache.addCacheItem("PRODUCT_CONFIG", productArrayList);				
			}
		}
	}
}
