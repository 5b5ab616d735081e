/*
 * Loads a list of stock records and stores it in the shared MemberCache under "zixuanStockList".
 * handler and loadZixuanStocks run the same steps: seed the cache entry if absent, add session
 * user fields, post only when the network is connected, decode the reply and, on error code 0,
 * turn each record into a map of market, paging, date and stock code. They differ only in how a
 * session timeout (-2) reaches the login callback. Neither sends anything on success; the list is
 * published through the cache entry and the public stockList field.
 */
package app.log;

import android.content.Context;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.NetManager;
import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZixuanStockRequest implements CallBack.SchedulerCallBack {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private Parameter parameter = null;
	private String unusedText;
	private String url = null;
	private byte[] responseBytes = null;
	private String responseText = null;
	private String errorMessage;
	public ArrayList stockList;
	Context context;
	/**
	 * Empty list placed in the cache on first use, so the "zixuanStockList" entry exists before
	 * any reply arrives or when the first request fails.
	 */
	private ArrayList cachedStocks = new ArrayList();

	public ZixuanStockRequest(Parameter parameter, Context context) {
		this.parameter = parameter;
		this.context = context;
	}
	
	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getInfoUrl();
		// The field outlives a call, so without this reset a call made while offline would reparse
		// the previous call's response.
		responseBytes = null;
		// Seeds only when absent, so a list cached by an earlier successful call is kept when this
		// call fails.
		if (memberCache.getCacheItem("zixuanStockList") == null) {
			memberCache.addCacheItem("zixuanStockList", cachedStocks);
		}
		// 构建请求参数
		UserSession.getInstance().addUserParameters(parameter);
		// 发送请求
		try {
			HttpRequest internetData = new HttpRequest();
			// 仅在网络可用时请求数据
			if (networkStatus.isNetworkConnected()) {
				// When offline, responseBytes stays null and the else branch below logs the
				// failure.
				responseBytes = internetData.post(url, parameter);
			}
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));

				// 解析响应数据
				DefaultResults results = new DefaultResults(responseText);

				// 获取错误代码
				int errorCode = results.errorCode();
				errorMessage = results.errorMessage();

				DebugLog.log("获取自选股", "获取自选股代码开始");

				// The reply is parsed again as raw JSON only to inspect "results"; get throws if
				// that key is missing, which the outer catch logs, leaving the cache unchanged.
				JSONObject jsonObject = new JSONObject(responseText);

				if (errorCode == 0) {// 状态正常

					// 将数据转换成list
					stockList = new ArrayList();

					// A JSON null in "results" prints as "null", so the record loop is skipped and
					// an empty list is cached below.
					if (!jsonObject.get("results").toString().equals("null")) {// 股票列表不为null

						do {
							// A record that throws while being read is skipped silently, so
							// stockList can hold fewer maps than the reply has records.
							try {
								Map stockMap = new HashMap();
								String market = results.getString("market");
								String total_page = results
										.getString("total_page");
								String cur_page = results.getString("cur_page");
								String create_date = results
										.getString("create_date");
								String stock_code = results
										.getString("stock_code");
								stockMap.put("market", market);
								stockMap.put("total_page", total_page);
								stockMap.put("cur_page", cur_page);
								stockMap.put("create_date", create_date);
								stockMap.put("stock_code", stock_code);
								stockList.add(stockMap);
							} catch (Exception e) {
							}
						} while (results.next());

						DebugLog.log("股票条数", stockList.size() + "");
						DebugLog.log("获取自选股", "获取自选股代码结束");
					}
					// Replaces the cache entry with the new list object, which is the same object
					// held in the public stockList field.
					memberCache.addCacheItem("zixuanStockList", stockList);
				}

				else if (-2 == errorCode) {// session超时
					action
							.transferAction(4, null,
									new LoginCallBackProvider()
											.getCallBack());
				}
				// These are separate ifs, but since error codes are distinct values at most one of
				// them or the branches above matches; both only log.
				if (-20501701 == errorCode) {
					DebugLog.log("-20501701", "用户未登录");
				}
				if (-20501702 == errorCode) {
					DebugLog.log("-20501702", "无相关自选股票信息");
				}
			} else {
				// 打印错误信息
				errorMessage = "获取数据失败";
				Logger.info(ZixuanStockRequest.class, errorMessage);
				DebugLog.log("InfoItemCustRequest", errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ZixuanStockRequest.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(ZixuanStockRequest.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Repeats handler for callers holding an Android Handler instead of a MessageAction; the
	 * Handler is used only to build a MessageAction for the session-timeout case.
	 */
	public void loadZixuanStocks(Handler handler) {
		url = ConfigStore.getInfoUrl();
		responseBytes = null;
		if (memberCache.getCacheItem("zixuanStockList") == null) {
			memberCache.addCacheItem("zixuanStockList", cachedStocks);
		}
		// 构建请求参数
		UserSession.getInstance().addUserParameters(parameter);
		// 发送请求
		try {
			HttpRequest internetData = new HttpRequest();
			// 仅在网络可用时请求数据
			if (networkStatus.isNetworkConnected()) {
				responseBytes = internetData.post(url, parameter);
			}
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));

				// 解析响应数据
				DefaultResults results = new DefaultResults(responseText);

				// 获取错误代码
				int errorCode = results.errorCode();
				errorMessage = results.errorMessage();

				DebugLog.log("获取自选股", "获取自选股代码开始");

				JSONObject jsonObject = new JSONObject(responseText);

				if (errorCode == 0) {// 状态正常

					// 将数据转换成list
					stockList = new ArrayList();

					if (!jsonObject.get("results").toString().equals("null")) {// 股票列表不为null

						do {
							try {
								Map stockMap = new HashMap();
								String market = results.getString("market");
								String total_page = results
										.getString("total_page");
								String cur_page = results.getString("cur_page");
								String create_date = results
										.getString("create_date");
								String stock_code = results
										.getString("stock_code");
								stockMap.put("market", market);
								stockMap.put("total_page", total_page);
								stockMap.put("cur_page", cur_page);
								stockMap.put("create_date", create_date);
								stockMap.put("stock_code", stock_code);
								stockList.add(stockMap);
							} catch (Exception e) {
							}
						} while (results.next());

						DebugLog.log("股票条数", stockList.size() + "");
						DebugLog.log("获取自选股", "获取自选股代码结束");
					}
					memberCache.addCacheItem("zixuanStockList", stockList);
				}

				else if (-2 == errorCode) {// session超时
					// A MessageAction is created only on this path; success and the other codes
					// send nothing through the Handler.
					MessageAction action =new MessageAction(handler);
					action
							.transferAction(4, null,
									new LoginCallBackProvider()
											.getCallBack());
				}
				if (-20501701 == errorCode) {
					DebugLog.log("-20501701", "用户未登录");
				}
				if (-20501702 == errorCode) {
					DebugLog.log("-20501702", "无相关自选股票信息");
				}
			} else {
				// 打印错误信息
				errorMessage = "获取数据失败";
				Logger.info(ZixuanStockRequest.class, errorMessage);
				DebugLog.log("InfoItemCustRequest", errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ZixuanStockRequest.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(ZixuanStockRequest.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Field initializers run before the constructor body whatever their position, so this is set
	 * before either request method can run.
	 */
	private NetManager networkStatus = NetManager.getInstance();
}
