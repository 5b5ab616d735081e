/*
 * Loads one page of trade news for the parameters it was given and hands it to the UI through
 * sendResult. handler may start CacheLoadThread2 to show cached articles. When online, it then
 * posts the request, parses each row into an InfoListEntity in the shared articles field, and
 * starts ArticleSaveThread3, which stores the list and calls saveArticles for the full content of
 * each id. The cache thread and the network path each call sendResult, with category 0 and 1
 * respectively, and their results can reach the UI in either order.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.Article;
import app.articledb.ArticleDao;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TradeListLoader implements CallBack.SchedulerCallBack {
	private String url;
	/**
	 * Written both by handler and by saveArticles, which runs on the save thread, so each can
	 * overwrite the response the other stored.
	 */
	private byte[] responseBytes;
	private String responseText;
	private String errorMessage;
	private int pageNo;
	private int refreshMode;
	/**
	 * Read and assigned by handler, CacheLoadThread2 and ArticleSaveThread3 on different threads.
	 * sendResult sends whatever list this holds at call time, which may be null.
	 */
	public ArrayList articles;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();
	Parameter parameter = null;
	private Context context;
	private NetManager networkStatus = NetManager.getInstance();
	
	public TradeListLoader(Parameter param, Context context){
		this.parameter = param;
		this.context = context;
	}
	
	/**
	 * refreshMode 1 skips the cached-article thread. The two-argument constructor leaves it at 0,
	 * so that thread always starts.
	 */
	public TradeListLoader(Parameter param, Context context, int refreshMode){
		this.parameter = param;
		this.context = context;
		this.refreshMode = refreshMode;
	}
	
	@Override
	public void handler(MessageAction action) {
		this.url = ConfigStore.getInfoUrl();
		// The same Parameter object is later posted as the request body and also read by
		// CacheLoadThread2 for its category.
		UserSession.getInstance().addUserParameters(this.parameter);
		DebugLog.log("shareTrade","shareTrade1");
		new ArrayList();
		if(refreshMode != 1){
			CacheLoadThread2 thread = new CacheLoadThread2(this, action);
			thread.start();
        }
		// Offline, only category 1 is sent here, carrying whatever articles holds at that moment:
		// the cached list, or null.
		if (!this.networkStatus.isNetworkConnected()) {
        	sendResult(action, 1);
        } else {
        	try {
        		DebugLog.log("shareTrade","shareTrade3");
        		List<Integer> articleIds = new ArrayList<Integer>();
        		this.responseBytes = new HttpRequest().post(this.url, this.parameter);
        		this.memberCache.getIntegerCacheItem("pageCache_trade");
        		// A null response body skips parsing and still falls through to sendResult below.
        		if (null != this.responseBytes) {
        			this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
        			DefaultResults defaultResults = new DefaultResults(this.responseText);
        			int errorCode = defaultResults.errorCode();
        			this.errorMessage = defaultResults.errorMessage();
        			DebugLog.log("shareTrade","shareTrade4");
        			// articles gets a fresh list before the rows are read, so an error-free empty
        			// reply replaces the cached list with an empty one.
        			if (errorCode == 0) {
        				articles = new ArrayList();
        				if (null != defaultResults && defaultResults.size() > 0) {
        					do {
        						InfoListEntity entity = new InfoListEntity();
        						entity.setTitle(defaultResults.getString("title"));
        						entity.setCategory(defaultResults.getInteger("category"));
        						entity.setArticle_id(defaultResults.getInteger("article_id"));
        						entity.setCur_page(defaultResults.getInteger("cur_page"));
        						entity.setTotal_page(defaultResults.getInteger("total_page"));
        						entity.setStock_codes(defaultResults.getString("stock_codes"));
        						entity.setTime(defaultResults.getString("publish_date"));
        						entity.setProduct_id(defaultResults.getInteger("product_id"));
        						entity.setDirection(defaultResults.getInteger("direction"));
        						entity.setKeyword(defaultResults.getString("keyword"));
        						entity.setIndex_ids(defaultResults.getString("index_ids"));
        						articles.add(entity);
        						articleIds.add(Integer.valueOf(entity.getArticle_id()));
        					} while (defaultResults.next());
        				}
        				DebugLog.log("trade..data....",articles.toString());
        				// Saving starts only for error code 0. The thread reads loader.articles
        				// when it runs, not this local list.
        				ArticleSaveThread3 articleSaveThread = new ArticleSaveThread3(this, articleIds);
        				articleSaveThread.start();
        				DebugLog.log("shareTrade","shareTrade5");
        			} else if (-2 == errorCode) {
        				action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
        			}
        		}
        	} catch (UnsupportedEncodingException e) {
        	} catch (Exception e) {
        	}
        	// Runs after every online outcome, including error codes and caught exceptions; the
        	// exceptions are swallowed without logging.
        	sendResult(action, 1);
        }
	}
	
	/**
	 * Sends message type 1 to the TradeCallBackFactory callback. The bundle holds key "true", the
	 * category under the key "cateroy", and a one-element list holding articles, so receivers read
	 * the entities at index 0 of "list".
	 */
	public void sendResult(MessageAction action, int category) {
		DebugLog.log("shareTrade","shareTrade6");
		Bundle bundle = new Bundle();
		bundle.putString("key", "true");
		bundle.putInt("cateroy", category);
		ArrayList wrapper = new ArrayList();
		wrapper.add(articles);
		bundle.putParcelableArrayList("list", wrapper);
		action.transferAction(1, bundle,new TradeCallBackFactory().createCallBack());
	}
	
	/**
	 * Sends one request per id with funcid 205001. A failing id is logged and skipped, and the
	 * remaining ids are still fetched. It reuses the responseBytes and responseText fields that
	 * handler also writes.
	 */
	public void saveArticles(List<Integer> articleIds) {
		try {
			Iterator<Integer> iterator = articleIds.iterator();
			while (iterator.hasNext()) {
				Integer articleId = iterator.next();
				try {
				Parameter articleParameter = new Parameter();
				articleParameter.addParameter("funcid", "205001");
				articleParameter.addParameter("article_id",String.valueOf(articleId));
				UserSession.getInstance().addUserParameters(articleParameter);
				// Uses the url field set by handler, so this must run after handler; the save
				// thread is only started from handler.
				this.responseBytes = new HttpRequest().post(this.url, articleParameter);
				this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults defaultResults = new DefaultResults(this.responseText);
				int errorCode = defaultResults.errorCode();
				this.errorMessage = defaultResults.errorMessage();
				// Only error code 0 writes to ArticleDao. The two known detail errors are logged,
				// and any other code is ignored silently.
				if (errorCode == 0) {
					Article article = new Article();
					article.setTitle(defaultResults.getString("title"));
					article.setCategory(defaultResults.getInteger("category").intValue());
					article.setContent(defaultResults.getString("content"));
					article.setArticleId(defaultResults.getInteger("article_id").intValue());
					article.setCurPage(defaultResults.getInteger("cur_page").intValue());
					article.setTotalPage(defaultResults.getInteger("total_page").intValue());
					article.setStockCodes(defaultResults.getString("stock_codes"));
					article.setPublishDate(defaultResults.getString("publish_date"));
					article.setProductId(defaultResults.getInteger("product_id").intValue());
					article.setDirection(defaultResults.getInteger("direction").intValue());
					article.setKeyword(defaultResults.getString("keyword"));
					article.setIndexIds(defaultResults.getString("index_ids"));
					ArticleDao dao = ArticleDao.getInstance();
					// Each article is written in its own transaction under the ArticleDao lock,
					// and the DAO is closed after every write.
					synchronized (dao) {
						dao.beginTransaction();
						dao.insertOrUpdateArticle(article, true);
						dao.endTransaction();
						dao.close();
					}
				} else if (errorCode == -20500201) {
					DebugLog.log("获取文章异常", "无对应的资讯信息");
				} else if (errorCode == -20500202) {
					DebugLog.log("获取文章异常", "资讯详情调用异常");
				}
				} catch (Exception e) {
					// Catching per id keeps one bad response, for example a null response body,
					// from stopping the rest of the loop.
					DebugLog.log("获取文章异常", articleId + ": " + String.valueOf(e));
				}
			}
		} catch (Exception e) {
		}
	}
}
