/*
 * Keeps the in-memory list of information product entities. loadProducts first reads the list from
 * the local product store inside a transaction. If that gives nothing and the network is
 * connected, it posts a request to the configured info URL and builds one entity per result row.
 * It then stores the list, writes it back through the same store and caches it under
 * "PRODUCT_CONFIG". findProductById searches whatever list is currently held.
 */
package app.info2;

import android.content.Context;

import news.NewsSortTask;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.ProductDao;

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

public class InfoProductManager
{
	private ProductDao infoDao;
	
	private Context context;
	
	private NetManager session;
	
	/**
	 * Null until loadProducts or setProducts runs. findProductById iterates it without a null
	 * check.
	 */
	private ArrayList products;
	
	static InfoProductManager instance;
	
	private InfoProductManager(){
		session = NetManager.getInstance();
	}
	
	public ArrayList getProducts()
	{
		return products;
	}
	
	public void setProducts(ArrayList products)
	{
		this.products = products;
	}
	
	public void init(Context ctx){
		context = ctx;
		
		infoDao = ProductDao.getInstance();
	}
	public Context getContext(){
		return context;
	}
	
	/**
	 * Synchronized lazy creation; the constructor fetches the network manager.
	 */
	public static synchronized InfoProductManager getInstance(){
		if(instance == null){
			instance = new InfoProductManager();
		}
		return instance;
	}
	
	/**
	 * <P>方法名: findProductById</p>
	 * <p>描述: 根据产品id来查找产品信息实体</p>
	 * <p>参数: @param productId
	 * <p>参数: @return</p>
	 * <p>返回类型: InformationProductEntity</p>
	 */
	public InformationProductEntity findProductById(int productId){
		Iterator it = products.iterator();
		InformationProductEntity product = null;
		while(it.hasNext()){
			InformationProductEntity prod = (InformationProductEntity) it.next();
			if(productId == prod.getProductId()){
				product = prod;
				break;
			}
		}
		return product;
	}

	/**
	 * <P>方法名: loadProducts</p>
	 * <p>描述: 加载产品信息</p>
	 * <p> 注意：调用此方法之前，需先在配置文件中设置产品地址</p>
	 */
	public void loadProducts()
	{
		infoDao = ProductDao.getInstance();
		// Locking the store instance serializes this transaction with other code that locks the
		// same object.
		synchronized(infoDao){
			infoDao.beginTransaction();
			products = infoDao.queryAll();
			infoDao.commitAndClose();
			infoDao.closeDatabase();
		}
		// The server is asked only when the local store returned no products.
		if(products == null || products.size() <= 0)
		{
			if(session.isNetworkConnected()){
				ConfigStore.getInfoUrl();
				HttpRequest request = new HttpRequest();
				Parameter params = new Parameter();
				ArrayList plist = new ArrayList();

				// 从接口读取产品配置数据
				MemberCache cache = DataCache.getInstance().getCache();
				// 获取URL
				String getRealTimeUrl = ConfigStore.getInfoUrl();

				params.addParameter("funcid", "205002");
				UserSession.getInstance().addUserParameters(params);
				byte[] bt = null;
				try
				{
					bt = request.post(getRealTimeUrl, params);
					if(bt != null)
					{
						// The charset name comes from configuration. An unknown name raises
						// UnsupportedEncodingException, which is handled below by returning early.
						String json = new String(bt, ConfigStore.getConfigValue("system", "CHARSET"));
						DefaultResults result = new DefaultResults(json);
						int errno = result.errorCode();
						result.errorMessage();
						Logger.info(NewsSortTask.class, "资讯产品配置信息："+json);

						// Requires error code 0 and at least one row. The do-while reads the
						// current row before calling next, so the first row is not skipped.
						if(errno == 0 && result.size() > 0)
						{
							do{
								//产品信息正常返回数据
								InformationProductEntity product = new InformationProductEntity();
								product.setProductId(result.getInteger("product_id"));
								product.setCreateDate(result.getString("create_date"));
								product.setFreePostpone(result.getInteger("free_postpone"));
								// Only the first character of each unit field is kept, so "day"
								// becomes 'd'. An empty string leaves the unit unset.
								if(result.getString("free_postpone_unit").length()>0){
									product.setFreePostponeUnit(result.getString("free_postpone_unit").charAt(0));
								}
								if(result.getString("full_read").length()>0){
									// The full-read flag is stored as a single char, which is the
									// form the '1' checks compare against.
									product.setFullRead(result.getString("full_read").charAt(0));
								}
								product.setGiftPostpone(result.getInteger("give_postpone"));
								if(result.getString("give_postpone_unit").length()>0){
									product.setGiftPostponeUnit(result.getString("give_postpone_unit").charAt(0));
								}
								product.setProductName(result.getString("product_name"));
								product.setTrialTimeLimit(result.getInteger("probation_term"));
								if(result.getString("probation_term_unit").length()>0){
									product.setTrialTimeLimitUnit(result.getString("probation_term_unit").charAt(0));
								}
								product.setVipPostpone(result.getInteger("vip_postpone"));
								if(result.getString("vip_postpone_unit").length()>0){
									product.setVipPostponeUnit(result.getString("vip_postpone_unit").charAt(0));
								}

								product.setTestPostpone(result.getInteger("test_postpone"));
								if(result.getString("test_postpone_unit").length()>0){
									product.setTestPostponeUnit(result.getString("test_postpone_unit").charAt(0));
								}

								product.setTrialPostpone(result.getInteger("probation_postpone"));
								if(result.getString("probation_postpone_unit").length()>0){
									product.setTrialPostponeUnit(result.getString("probation_postpone_unit").charAt(0));
								}
								plist.add(product);
							}while(result.next());
						}
					}else{
						Logger.info(NewsSortTask.class, "获取数据失败");
					}
				}
				catch(UnsupportedEncodingException e1)
				{
					// Returning here leaves products as the local read left it, and nothing is
					// saved or cached.
					Logger.info(NewsSortTask.class, "将JSON字符编码转换成gbk格式时出现异常", e1);
					return;
				}catch(Exception e){
					Logger.info(NewsSortTask.class, "获取资讯要闻信息时出现异常", e);
					return;
				}
				// This runs even when the server gave no rows, so products becomes an empty list rather
				// than null. That empty list is still passed to the DAO and cached.
				products = plist;
				// The server result is written back inside its own transaction, with existing
				// entries updated.
				synchronized(infoDao){
					infoDao.beginTransaction();
					infoDao.insertOrUpdateAll(products, true);
					infoDao.commitAndClose();
					infoDao.closeDatabase();
				}
				// The cache receives the same list object that products now refers to.
				cache.addCacheItem("PRODUCT_CONFIG", plist);
			}
		}
	}
}
