/*
 * Loads the user's attention article list. Online, it posts the list request, keeps the rows in
 * entities and starts ArticleSaveThread, which stores them and then calls fetchArticleDetails to
 * store each article in full. Offline, AttentionLoadThread fills entities from the local store
 * instead. Both paths end in notifyResult, which sends message code 1 with key "true" through an
 * AttentionCallBackFactory2 callback.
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

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class AttentionListRequest implements CallBack.SchedulerCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	Parameter params = null;
	private String url;
	private String responseText;
	private byte[] responseBytes;
	private int page;
	private String errorMessage;
	Context parentContext;
	private NetManager networkState = NetManager.getInstance();
	/**
	 * Shared with AttentionLoadThread and ArticleSaveThread. It is replaced by a new list on each
	 * successful online response and stays null until the first such response or the first offline
	 * load.
	 */
	ArrayList<InfoListEntity> entities;

	public AttentionListRequest(Parameter params, Context context) {
		this.params = params;
		this.parentContext = context;
	}

	@Override
	public void handler(MessageAction messageAction) {
		// Offline, the stored copy is loaded on a separate thread and this method returns at once.
		if (networkState.isNetworkConnected() == false) {
			new AttentionLoadThread(this, messageAction).start();
		} else {
			url = ConfigStore.getInfoUrl();
			UserSession.getInstance().addUserParameters(params);
			List<InfoListEntity> attentionList = new ArrayList<InfoListEntity>();
			new ArrayList<InfoListEntity>();
			List<Integer> attentionArticleIds = new ArrayList<Integer>();
			try {
				HttpRequest httpRequest = new HttpRequest();
				responseBytes = httpRequest.post(url, params);
				if (responseBytes != null) {
					responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
					com.jalvirex.garlalin.v3.uitl.DebugLog.debug("关注", responseText.length() + "-----");
					DefaultResults results = new DefaultResults(responseText);
					int errorNo = results.errorCode();
					errorMessage = results.errorMessage();
					if (errorNo == 0) {
						// A fresh list per response means notifyResult sends only this response's
						// rows, not earlier pages.
						entities = new ArrayList<InfoListEntity>();
						if (results.size() > 0) {
							// The current row is read before next() is called, so the first row
							// needs no preceding next(); the loop stops when next() returns false.
							do {
								InfoListEntity infoEntity = new InfoListEntity();
								infoEntity.setTitle(results.getString("title"));
								infoEntity.setCategory(results.getInteger("category"));
								infoEntity.setArticle_id(results.getInteger("article_id"));
								infoEntity.setCur_page(results.getInteger("cur_page"));
								infoEntity.setTotal_page(results.getInteger("total_page"));
								infoEntity.setStock_codes(results.getString("stock_codes"));
								infoEntity.setTime(results.getString("publish_date"));
								infoEntity.setProduct_id(results.getInteger("product_id"));
								infoEntity.setDirection(results.getInteger("direction"));
								infoEntity.setKeyword(results.getString("keyword"));
								infoEntity.setIndex_ids(results.getString("index_ids"));
								attentionList.add(infoEntity);
								attentionArticleIds.add(results.getInteger("article_id"));
								entities.add(infoEntity);
							} while (results.next());
							// start() returns at once, so notifyResult below does not wait for the
							// save or the detail fetches.
							new ArticleSaveThread(this, attentionList, attentionArticleIds).start();
						} else {
							// An empty result sends "false", and notifyResult below then also
							// sends "true" with the new empty entities list, so the receiver gets
							// both messages.
							Bundle data = new Bundle();
							data.putString("key", "false");
							messageAction.transferAction(
									1, data, new AttentionCallBackFactory2().createCallBack());
						}

					} else if (-2 == errorNo) {
						// Error code -2 goes to the login callback as message code 4 with no data;
						// entities keeps its previous value.
						messageAction.transferAction(
								4, null, new LoginCallBackProvider().getCallBack());
					}
				}
			} catch (UnsupportedEncodingException e1) {
			} catch (Exception e) {
			}
			// Reached after every online pass, including errors and swallowed exceptions, so a
			// "true" message always follows, carrying whatever entities holds then, possibly null.
			notifyResult(messageAction);
		}
	}

	/**
	 * Runs on ArticleSaveThread and makes one funcid 205001 request per entity to the url set by
	 * handler. On error code 0 it stores an ArticleDetails built from the response, keeping the
	 * title from the list entity. It writes the same responseBytes, responseText and errorMessage
	 * fields that handler uses.
	 */
	public void fetchArticleDetails(List<?> attentionList) {
		// A failing request or parse is logged, and the remaining articles are still fetched.
		try {
			for (Object o : attentionList) {
				InfoListEntity entity = (InfoListEntity) o;
				try {
				Parameter detailParams = new Parameter();
				detailParams.addParameter("funcid", "205001");
				detailParams.addParameter("article_id", String.valueOf(entity.getArticle_id()));
				UserSession.getInstance().addUserParameters(detailParams);
				HttpRequest httpRequest = new HttpRequest();
				responseBytes = httpRequest.post(url, detailParams);
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

				DefaultResults results = new DefaultResults(responseText);
				int errorNo = results.errorCode();
				errorMessage = results.errorMessage();
				if (errorNo == 0) {
					ArticleDetails article = new ArticleDetails();
					article.setTitle(entity.getTitle());
					article.setCategory(results.getInteger("category"));
					article.setContent(results.getString("content"));
					article.setArticleId(results.getInteger("article_id"));
					article.setCurPage(results.getInteger("cur_page"));
					article.setTotalPage(results.getInteger("total_page"));
					article.setStockCodes(results.getString("stock_codes"));
					article.setPublishDate(results.getString("publish_date"));
					article.setProductId(results.getInteger("product_id"));
					article.setDirection(results.getInteger("direction"));
					article.setKeyword(results.getString("keyword"));
					article.setIndexIds(results.getString("index_ids"));
					ArticleDao articleDao = ArticleDao.getInstance();
					// Locked on the DAO singleton for the whole transaction, as ArticleSaveThread
					// does with its DAOs.
					synchronized (articleDao) {
						articleDao.beginTransaction();
						articleDao.insertOrUpdateArticle(article, true);
						com.jalvirex.garlalin.v3.uitl.DebugLog.debug("成功保存离线..", "成功保存离线关注文章..");
						articleDao.endTransaction();
						articleDao.close();
					}
				} else if (errorNo == -20500201) {// 无对应的资讯信息
					com.jalvirex.garlalin.v3.uitl.DebugLog.debug("获取文章异常", "无对应的资讯信息");
				} else if (errorNo == -20500202) {// 资讯详情调用异常
					com.jalvirex.garlalin.v3.uitl.DebugLog.debug("获取文章异常", "资讯详情调用异常");
				}
				} catch (Exception e) {
					com.jalvirex.garlalin.v3.uitl.DebugLog.debug("获取文章异常", entity.getArticle_id() + ": " + String.valueOf(e));
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Wraps entities as the single element of a raw list so that it fits putParcelableArrayList;
	 * AttentionRefreshCallBack takes it back with get(0) and treats null as no data.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void notifyResult(MessageAction messageAction) {
		Bundle data = new Bundle();
		data.putString("key", "true");
		ArrayList arraylist = new ArrayList();
		arraylist.add(entities);
		data.putParcelableArrayList("list", arraylist);
		messageAction.transferAction(1, data,
				new AttentionCallBackFactory2().createCallBack());
	}
}
