/*
 * Loads an info list in two paths. Unless mode is 1, a CategoryLoadThread reads the stored list
 * and sends it with category 0. On the calling thread, when the network is connected, the list is
 * posted for, turned into entities, and handed to ArticleSaveThread2, which saves the list and
 * then calls saveArticles for the details of each article. The online path always finishes through
 * sendResult with category 1. The entities field is shared by both paths and is read each time a
 * result is sent.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;
import app.subscribe.LoginCallBackProvider;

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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InfoListLoader implements CallBack.SchedulerCallBack {
	DataCache dataCache;
	MemberCache memberCache;
	String url;
	String responseText;
	Parameter params;
	private byte[] responseBytes;
	private int errorCode;
	private String errorMessage;
	/**
	 * Only the value 1 is tested, and it skips the stored-list load. The two-argument constructor
	 * leaves mode at 0.
	 */
	private int mode;
	Context context;
	private NetManager connectionChecker;
	/**
	 * Assigned by CategoryLoadThread from the database and by handler from the server. It is read
	 * by sendResult and ArticleSaveThread2, and stays null if neither path has assigned it yet.
	 */
	public ArrayList entities;

	public InfoListLoader(Parameter params, Context context) {
		this.dataCache = DataCache.getInstance();
		this.memberCache = this.dataCache.getCache();
		this.url = null;
		this.params = null;
		this.responseBytes = null;
		this.connectionChecker = NetManager.getInstance();
		this.params = params;
		this.context = context;
	}

	/**
	 * The same as the two-argument constructor, but also sets mode; passing 1 makes handler go to
	 * the server only.
	 */
	public InfoListLoader(Parameter params, Context context, int mode) {
		this.dataCache = DataCache.getInstance();
		this.memberCache = this.dataCache.getCache();
		this.url = null;
		this.params = null;
		this.responseBytes = null;
		this.connectionChecker = NetManager.getInstance();
		this.params = params;
		this.context = context;
		this.mode = mode;
	}

	@Override
	public void handler(MessageAction action) {
		// show the locally stored list first unless mode is 1
		if (this.mode != 1) {
			(new CategoryLoadThread(this, action)).start();
		}

		// When offline, category 1 is sent at once with the current entities. These may still be
		// null, or may be the stored rows if CategoryLoadThread has already assigned them.
		if (!this.connectionChecker.isNetworkConnected()) {
			this.sendResult(action, 1);
		} else {
			this.url = ConfigStore.getInfoUrl();
			UserSession.getInstance().addUserParameters(this.params);
			ArrayList articleIds = new ArrayList();
			new ArrayList();

			try {
				this.responseBytes = (new HttpRequest()).post(this.url, this.params);
				if (this.responseBytes != null) {
					this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
					DefaultResults results = new DefaultResults(this.responseText);
					this.errorCode = results.errorCode();
					this.errorMessage = results.errorMessage();
					// Code 0 replaces entities even when there are no rows. In that case an empty
					// list is sent, and ArticleSaveThread2 is started with no ids.
					if (this.errorCode == 0) {
						this.entities = new ArrayList();
						if (results != null && results.size() > 0) {
							do {
								InfoListEntity entity = new InfoListEntity();
								entity.setTitle(results.getString("title"));
								entity.setCategory(results.getInteger("category"));
								entity.setArticle_id(results.getInteger("article_id"));
								entity.setCur_page(results.getInteger("cur_page"));
								entity.setTotal_page(results.getInteger("total_page"));
								entity.setStock_codes(results.getString("stock_codes"));
								entity.setTime(results.getString("publish_date"));
								entity.setProduct_id(results.getInteger("product_id"));
								entity.setDirection(results.getInteger("direction"));
								entity.setKeyword(results.getString("keyword"));
								entity.setIndex_ids(results.getString("index_ids"));
								this.entities.add(entity);
								// The ids are collected alongside the entities so that
								// saveArticles can fetch each article's details once the list rows
								// are written.
								articleIds.add(Integer.valueOf(entity.getArticle_id()));
							} while (results.next());
						}

						(new ArticleSaveThread2(this, articleIds)).start();
					} else if (-2 == this.errorCode) {
						// After the login transfer, the finally block still sends category 1, so a
						// -2 reply produces two messages.
						action.transferAction(4, null, (new LoginCallBackProvider()).getCallBack());
					}
				}
			} catch (UnsupportedEncodingException e) {
				;
			} catch (Exception e) {
				;
			} finally {
				// Runs on every online path, whether it succeeds or fails. The updater stops its
				// refresh only when this message arrives.
				this.sendResult(action, 1);
			}
		}
	}

	/**
	 * The key is always "true", and the entities, possibly null, go as element 0 of "list". The
	 * category is stored under the key "cateroy", the same spelling InfoSingleListUpdater reads,
	 * and a non-zero value hides single_layout there.
	 */
	public void sendResult(MessageAction action, int category) {
		Bundle bundle = new Bundle();
		bundle.putInt("cateroy", category);
		bundle.putString("key", "true");
		ArrayList list = new ArrayList();
		list.add(this.entities);
		bundle.putParcelableArrayList("list", list);
		action.transferAction(1, bundle, (new InfoCallbackFactory()).createCallBack());
	}

	/**
	 * Fetches each article's details (funcid 205001) one request at a time and writes them to
	 * ArticleDao. An id whose fetch fails is logged and skipped, and the ids after it are still
	 * fetched.
	 */
	public void saveArticles(List articleIds) {
		try {
			// A failure outside the per-id try, such as an element that is not an Integer, is
			// caught by the outer catch and silently ends the whole loop.
			Iterator iterator = articleIds.iterator();

			while (iterator.hasNext()) {
				Integer articleId = (Integer) iterator.next();
				try {
				Parameter parameter = new Parameter();
				parameter.addParameter("funcid", "205001");
				parameter.addParameter("article_id", String.valueOf(articleId));
				UserSession.getInstance().addUserParameters(parameter);
				// Reuses the url that handler set before it started ArticleSaveThread2. It also
				// overwrites the same responseBytes, responseText and errorCode fields that
				// handler uses.
				this.responseBytes = (new HttpRequest()).post(this.url, parameter);
				// A null response makes this String constructor throw. The per-id catch logs the
				// failure, and the next id is still fetched.
				this.responseText = new String(this.responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(this.responseText);
				this.errorCode = results.errorCode();
				this.errorMessage = results.errorMessage();
				if (this.errorCode == 0) {
					ArticleDetails details = new ArticleDetails();
					details.setTitle(results.getString("title"));
					details.setCategory(results.getInteger("category").intValue());
					details.setContent(results.getString("content"));
					details.setArticleId(results.getInteger("article_id").intValue());
					details.setCurPage(results.getInteger("cur_page").intValue());
					details.setTotalPage(results.getInteger("total_page").intValue());
					details.setStockCodes(results.getString("stock_codes"));
					details.setPublishDate(results.getString("publish_date"));
					details.setProductId(results.getInteger("product_id").intValue());
					details.setDirection(results.getInteger("direction").intValue());
					details.setKeyword(results.getString("keyword"));
					details.setIndexIds(results.getString("index_ids"));
					ArticleDao dao = ArticleDao.getInstance();
					// Each article is written in its own transaction while holding the lock on the
					// DAO instance, and the DAO is closed after each one.
					synchronized (dao) {
						dao.beginTransaction();
						dao.insertOrUpdateArticle(details, true);
						dao.endTransaction();
						dao.close();
					}
				} else if (this.errorCode == -20500201) {
					DebugLog.debug("获取文章异常", "无对应的资讯信息");
				} else if (this.errorCode == -20500202) {
					DebugLog.debug("获取文章异常", "资讯详情调用异常");
				}
				} catch (Exception e) {
					DebugLog.debug("获取文章异常", articleId + ": " + String.valueOf(e));
				}
			}
		} catch (Exception e) {
			;
		}

	}
}
