/*
 * Fetches the news list for the home page. If the network is down, the handler posts
 * NetworkErrorRunnable to the UI thread and stops. Otherwise loadInfoList posts the request, turns
 * each result row into a map for display and an Article for storage, and starts SaveInfoThread to
 * write the Articles. The finally block then bundles the list with key "true" and the request's
 * article_id for the InfoDetailLoader callback. The items field is shared with SaveInfoThread,
 * which reads it after loadInfoList has filled it.
 */
package news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.Article;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 资讯首页资讯查询列表
 *
 */
public class InfoListAction implements CallBack.SchedulerCallBack {
	private Parameter params = null;
	private String requestUrl = null;
	private byte[] responseBytes = null;
	private String responseText;
	private String errorMessage;
	private NetManager netManager = NetManager.getInstance();
	public ArrayList itemMaps;
	   /**
	    * Must be an Activity whenever the network is down, because handler casts it so it can run
	    * the error toast on the UI thread.
	    */
	   Context context;
	public InfoListAction(Parameter params,Context context) {
		this.params = params;
		this.context = context;
	}

	/**
	 * Article rows from the latest fetch. It is reset at the start of each loadInfoList and read
	 * by SaveInfoThread through its reference to this action.
	 */
	ArrayList items;

	public void handler(MessageAction action) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "true");
		ArrayList list = new ArrayList();
//		判断网络是否可用
		boolean netState = netManager.isNetworkConnected();
		// With no network, nothing is transferred; only the error runnable runs.
		if (!netState) {
			Activity activity = (Activity) context;
			if (activity != null) {
				activity.runOnUiThread(new NetworkErrorRunnable(this,activity));
			}
		} else {
			try {
				loadInfoList(action,list);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				bundle.putParcelableArrayList("list", list);
				bundle.putString("article_id", params.getString("article_id"));
				action.transferAction(1, bundle, new InfoDetailLoader().newCallBack());
			}
		}
	}
	/**
	 * 加载信息Json数据
	 * @param action MessageAction类型
	 * @param list
	 */
	private void loadInfoList(MessageAction action,ArrayList list) {
		requestUrl = ConfigStore.getInfoUrl();
		items = new ArrayList();
		// The session's user fields are added to params before the post, so the request carries
		// the login state.
		UserSession.getInstance().addUserParameters(params);
		try {
			HttpRequest httpRequest = new HttpRequest();
			responseBytes = httpRequest.post(requestUrl, params);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(responseText);
				// 返回码
				int errorCode = results.errorCode();
				// 返回值信息
				errorMessage = results.errorMessage();
				if (errorCode == 0) {
					/**
					 * 传递基本数据到Fragment
					 */
					if (results != null && results.size() > 0) {
						// The do-while reads the current row before calling next(), so the first
						// row is read without an initial advance.
						do {
							itemMaps = new ArrayList();
							Map<String, String> map = new HashMap();
							//标题
							map.put("title", results.getString("title"));
							//信息类别
							map.put("category", results.getString("category"));
							//文章ID
							map.put("article_id", results.getString("article_id"));
							//发表时间
							map.put("publish_date", results.getString("publish_date"));
							//文章内容
							map.put("content", results.getString("content"));
							//产品ID
							map.put("product_id", results.getString("product_id"));
							//股票代码
							map.put("stock_codes", results.getString("stock_codes"));
							//指数ID
							map.put("index_ids", results.getString("index_ids"));
							map.put("scan_num", results.getString("scan_num"));
							map.put("comment_num", results.getString("comment_num"));
							map.put("collect_num", results.getString("collect_num"));
							map.put("oppose_num", results.getString("oppose_num"));
							map.put("support_num", results.getString("support_num"));

							DebugLog.debug("scan_num", results.getString("scan_num"));
							DebugLog.debug("Requeat中的article_id", results.getString("article_id"));

							Article article = new Article();
							article.setTitle(results.getString("title"));
							// Category, article_id and product_id go through Integer.parseInt. An
							// empty or non-numeric value throws NumberFormatException, which ends
							// the loop through the outer catch; SaveInfoThread is then not
							// started.
							article.setCategory(Integer.parseInt(results.getString("category")));
							article.setArticleId(Integer.parseInt(results.getString("article_id")));
							article.setPublishDate(results.getString("publish_date"));
							article.setContent(results.getString("content"));
							article.setProductId(Integer.parseInt(results.getString("product_id")));
							article.setStockCodes(results.getString("stock_codes"));
							article.setIndexIds(results.getString("index_ids"));

							items.add(article);
							itemMaps.add(map);
						} while (results.next());
					}

					// The maps are added to the outgoing list only when the error code is 0.
					list.add(itemMaps);
				} else if (-2 == errorCode) {
					// 如果没有登录重新进行登录操作
					action.transferAction(4,
							null, new LoginCallBackProvider()
									.getCallBack());
				}
			} else {
				// An empty reply leaves items empty. The save thread below still starts and writes
				// nothing.
				errorMessage = "获取数据失败";
				Logger.info(InfoListAction.class, errorMessage);
				DebugLog.debug("InfoItemCustRequest", errorMessage);
			}
			// Reached for success, for other error codes and for an empty reply. The thread saves
			// whatever rows were parsed before this point.
			new SaveInfoThread(this).start();
		} catch (UnsupportedEncodingException e) {
			// The charset conversion failure is logged separately; every other failure falls to
			// the general catch below.
			Logger.info(InfoListAction.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(InfoListAction.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
		}
	}
}
