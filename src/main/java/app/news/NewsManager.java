/*
 * Loads summary lists for a fixed set of news products, keyed by product id string, and keeps them
 * in a singleton. With a network connection it posts one request per product. Each list is built
 * as the publish date followed by the item texts, and unread items are counted against cached
 * last-read times. The result is merged over the lists stored by DaoduDao and saved back, then the
 * newest full article is fetched and stored for each product that allows full reading. Offline it
 * reads the stored lists instead. init must be called first to set the context and create the
 * adapter that refreshList uses.
 */
package app.news;

import android.content.Context;
import android.view.View;

import app.account.InfoProductManager;
import app.account.NetManager;
import app.account.UserSession;
import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;
import app.articledb.DaoduDao;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.adapters.LatestNewsAdapter;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.SubscriptionHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NewsManager {
    private static NewsManager instance;

	private Context context;
	
    private View view;
    
    private NetManager settings = NetManager.getInstance();
        
	private LatestNewsAdapter adapter;

	/**
	 * Maps a product id string to an ArrayList whose first element is a publish date and whose
	 * remaining elements are item texts; a product whose reply was too short maps to an empty
	 * list.
	 */
	private HashMap productLists;
	
	private DaoduDao readStateStore;
	
	private UserSession userManager;

	private NewsManager() { 
		productLists = new HashMap();
	}
	
	public Context getContext() {
		return context;
	}
	
	/**
	 * Must run before refreshList because it creates the adapter; loadNewsLists only prints a
	 * stack trace when it was skipped.
	 */
	public void init(Context context) {
		this.context = context;
        view = new View(context);  
        readStateStore = DaoduDao.getInstance();  
        adapter = new LatestNewsAdapter(context);
	}
	public static NewsManager getInstance() {
		if (instance == null) {      
			instance = new NewsManager();    
		}
		return instance;
	}

	public HashMap loadNewsLists(boolean reload) {
		// Only records a stack trace when init was not called; execution carries on regardless.
		if (context == null) {
			try {
				throw new Exception();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns the held map unless reload is set or nothing is loaded yet; e.g. a second call
		// with reload false after a successful load makes no requests.
		if (productLists != null	&& !productLists.isEmpty() && !reload) {
			return productLists;
		}
		readStateStore = DaoduDao.getInstance();  
		// Last-read times per product id, looked up for every row below to decide whether it
		// counts as unread.
		HashMap lastReadIds = (HashMap) DataCache.getInstance().getCache().getCacheItem("LAST_READ_TIME");
		if (settings.isNetworkConnected()) {
			productLists = new HashMap();
			try {
				String strUrl = ConfigStore.getInfoUrl();
				byte[][] result = null;
				// Products queried in this order; result keeps one raw reply per id at the same
				// index.
				short[] ids = new short[] { 2, 3, 4, 13, 14 }; 
				result = new byte[ids.length][];
				HashMap unreadCount = new HashMap(ids.length);
				HttpRequest httpRequest = new HttpRequest();
				for (int m = 0; m < result.length; m++) {
					short id = ids[m];
					String period = SubscriptionHelper.getCurrentEndDateText(id);
					Parameter urlParams = new Parameter();
					// Ids 2, 3 and 14 are requested without paging and later show their
					// introduction text; the others ask for page 1 with 5 items and show titles
					// prefixed with a dash.
					if (id == 2 || id == 3 || id == 14) {
						urlParams.addParameter("funcid", "");
					} else {
						urlParams.addParameter("funcid", "");
						urlParams.addParameter("cur_num", "1");
						urlParams.addParameter("page_num", "5"); 
					}
					urlParams.addParameter("product_id", String.valueOf(id)); 
					urlParams.addParameter("end_date", period);                  
					UserSession.getInstance().addUserParameters(urlParams);       
					// A null reply skips the product, so it gets neither an entry nor an unread
					// count here, and the merge below keeps its stored list.
					result[m] = httpRequest.post(strUrl, urlParams);
					if (result[m] == null) {
						continue;
					}
					ArrayList nlist = new ArrayList();
					String resultText = new String(result[m], ConfigStore.getConfigValue("system", "CHARSET"));
					// The empty list put here still replaces any stored list for this id in the
					// merge below.
					if (resultText.length() < 50) {
						// 返回内容过短时按空数据处理
						productLists.put(String.valueOf(id), nlist);
						continue;
					}
					DefaultResults results;
					results = new DefaultResults(resultText);
					int errorCOde = results.errorCode();
					short unreadItems = 0; 
					if (errorCOde == 0) {
						// The first element is the publish date of the first row; the offline
						// branch and the article request read it back as get(0).
						nlist.add(results.getString("publish_date"));
						if (results != null) {
							if (results.size() > 0) {
								// Walks every row; each row for which compareDateTime(publishDate,
								// lastReadTime) is zero or more adds one, e.g. three rows with one
								// negative comparison give 2.
								do {
									String text = null;
									if (id == 2 || id == 3 || id == 14) {
										text = results.getString("introduction");
									} else {
										text = "- " + results.getString("title");
									}
									nlist.add(text);
									String publishDate = results.getString("publish_date");
									String lastReadTime = (String)lastReadIds.get(id);
									int compareDate = CommonUtils.compareDateTime(publishDate, lastReadTime);
									if (compareDate >= 0) {
										unreadItems ++;
									}
								} while (results.next());
								// Count and list are stored only when the error code is 0 and at
								// least one row came back; otherwise this product is left out of
								// productLists.
								unreadCount.put(id, unreadItems);
								productLists.put(String.valueOf(id), nlist);
							}
						}
					}
				}
				// Reached only when the loop finishes without an exception, and holds counts just
				// for products that loaded.
				DataCache.getInstance().getCache().addCacheItem("UNREAD_COUNT",unreadCount);
			} catch (UnsupportedEncodingException e) {
				com.jalvirex.garlalin.v3.uitl.DebugLog.logError("","");
				e.printStackTrace();
			} catch (Exception e) {
				com.jalvirex.garlalin.v3.uitl.DebugLog.logError("","获取资讯要闻信息时出现异常");
				e.printStackTrace();
			}
			// Fresh lists are put over the queried map, so they override stored lists with the
			// same id; the table is then cleared so the next block can rewrite it with the merged
			// map.
			synchronized(readStateStore) {
				readStateStore.beginWrite();
				// A product that failed to load keeps its stored list.
				HashMap stored = readStateStore.queryAll();
				stored.putAll(productLists);
				productLists = stored;
				readStateStore.deleteAll();
				readStateStore.endWrite();
				readStateStore.closeDatabase();
			}
			//这里进行最新一条数据入库
			synchronized(readStateStore) {
				readStateStore.beginWrite();
				readStateStore.saveAll(productLists);
				readStateStore.endWrite();
				readStateStore.closeDatabase();
			} 
			// For each product allowing full reading, requests the article published at the list's
			// first date and upserts it into ArticleDao.
			Iterator iterator = productLists.entrySet().iterator();
			ArticleDao.getInstance();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				InformationProductEntity product = InfoProductManager.getInstance().getProductById(Integer.parseInt((String)entry.getKey()));
				// A short reply left an empty list, with no publish date to ask for.
				if (product.getFullRead() == '0' || ((ArrayList)entry.getValue()).isEmpty()) {
					continue;
				}
				Parameter urlParams = new Parameter();
				urlParams.addParameter("funcid", ""); 		//获取文章内容
				urlParams.addParameter("product_id",entry.getKey());
				// The list's first element, the publish date, identifies which article to fetch.
				urlParams.addParameter("publish_date",((ArrayList)entry.getValue()).get(0));
				String strUrl = ConfigStore.getInfoUrl();
				byte [] content = new HttpRequest().post(strUrl,urlParams);
				if (content == null) {
					continue;
				}
				try {
					String text = new String(content,ConfigStore.getConfigValue("system", "CHARSET"));
					DefaultResults results = new DefaultResults(text);
					int errorCode =results.errorCode();
					// Only a zero error code stores the article; other codes and encoding failures
					// leave the article table unchanged for this product.
					if (errorCode == 0) {
						
						ArticleDetails article = new ArticleDetails();
						article.setTitle(results.getString("title"));
						article.setCategory(results.getInteger("category"));
						article.setContent(results.getString("content"));
						article.setArticleId(results.getInteger("article_id"));
						article.setCurPage(results.getInteger("cur_page"));
						article.setTotalPage(results.getInteger("total_page"));
						article.setStockCodes(results.getString("stock_codes"));
						article.setPublishDate(results.getString("publish_date"));
						article.setProductId(Integer.parseInt((String)entry.getKey()));
						article.setDirection(results.getInteger("direction")); // 复用
						article.setKeyword(results.getString("keyword"));
						article.setIndexIds(results.getString("index_ids")); 
						
						ArticleDao articleDao = ArticleDao.getInstance();
						// Each article gets its own transaction and the DAO is closed afterwards,
						// all while holding the DAO's lock.
						synchronized(articleDao) {
							articleDao.beginTransaction();
							articleDao.insertOrUpdateArticle(article, true);
							articleDao.endTransaction();
							articleDao.close();
						}
						
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
			}
		} else {
			// Offline, the stored lists are merged into whatever productLists already holds, then
			// unread counts are recomputed from each product's own last-read time.
			synchronized(readStateStore) {
				readStateStore.beginWrite();
				productLists.putAll(readStateStore.queryAll());
				readStateStore.endWrite();
				readStateStore.closeDatabase();
			}
			Iterator iter = productLists.entrySet().iterator();
			HashMap unReadCount = new HashMap(productLists.size());
			ArrayList products = app.info2.InfoProductManager.getInstance().getProducts();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry)iter.next();
				String productId = (String)entry.getKey();
				ArrayList items = (ArrayList)entry.getValue();
				InformationProductEntity product = null;
				// Scans every product and keeps the last one whose id string matches the key, so
				// with duplicate ids the later entry wins.
				for (int i = 0; i < products.size(); i++) {
					product = productId.equals(String.valueOf(((InformationProductEntity)products.get(i)).getProductId())) ? (InformationProductEntity)products.get(i) : product;
				}
				int unreadItems = 0;
				String publishDate = (String)items.get(0);
				int compareDate = CommonUtils.compareDateTime(publishDate,product.getLastreadtime());
				// The whole list after the date element counts as unread when the comparison is
				// zero or more; e.g. a date plus 5 items gives 5, otherwise 0.
				if (compareDate >= 0) {
					unreadItems = items.size() - 1 + unreadItems;
				}
				unReadCount.put(Short.parseShort(productId), (short)unreadItems);
			}
		}
		return productLists;
	}

	/**
	 * Notifies the adapter only when it already has rows; an empty adapter is left untouched.
	 */
	public void refreshList() {
			if (adapter.getCount() > 0) {
				adapter.notifyDataSetChanged();
			}
	}
}
