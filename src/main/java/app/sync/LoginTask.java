/*
 * Logs a user in and refreshes the stored account. It first makes sure a push channel id is
 * present, then posts the login parameters. On error code 0 it fills the session's user from the
 * response, caches the credentials, fetches profile details and saves the user to the local
 * database, then starts loading the watchlist stocks and industries. The result code reaches the
 * callback from the finally block, so a run with a non-null callback reports once: -1 when the
 * response has no errorNo or when an exception escapes run.
 */
package app.sync;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.UserInfoDao;
import app.callback.Task;
import app.log.UserInfoLoader;
import app.log.WatchlistIndustryTask;
import app.log.ZixuanStockRequest;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.baidu.push.PushHelper;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录并刷新用户账号的信息
 */
public class LoginTask implements Task {

	/**
	 * Static, so every LoginTask writes to the same shared cache entries "loginList", "password"
	 * and "unique_key".
	 */
	private static MemberCache cache = DataCache.getInstance().getCache();

	Parameter params;
	NetManager dataSource = NetManager.getInstance();
	UserSession userManager = UserSession.getInstance();
	LoginCallback callback = null;

	/**
	 * Code handed to the callback: the server's errorNo, or -1 for a missing code or an exception.
	 */
	int errorNo;

	private boolean remember;

	/**
	 * 构造方法
	 * 
	 * @param params 登录请求参数
	 * @param callback 登录结果回调
	 */
	public LoginTask(Parameter params, LoginCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	public LoginTask(Parameter params, LoginCallback callback, boolean remember) {
		this.params = params;
		this.callback = callback;
		this.remember = remember;
	}
	
	@Override
	public void run() {
		
		try {
			// An empty string here means no push channel id has been stored yet.
			String channelId = CommonUtils.getStringPref("channelId", "channelId", MyApplication.appContext);
			// 传递channel_id字段
			if ("".equals(channelId) ) {
				// 需要延时一下
				try {
					// Starts push registration and rereads the preference after two seconds; if it
					// is still empty, the empty id is sent anyway, and an interrupt only prints
					// its trace.
					PushHelper.startPush(MyApplication.appContext);
					Thread.sleep(2000);
					channelId = CommonUtils.getStringPref("channelId", "channelId", MyApplication.appContext);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			params.addParameter("channel_id", channelId);
			// 开始登录
			
			DebugLog.log("login", "登录中");
			// Taken before the post; this same object is cleared below and refilled on success.
			UserEntity user = userManager.getUser();
			HashMap daoDuList = dataSource.postAndParse(params);

			/** 返回结果信息 */
			String errNoStr = (String) daoDuList.get("errorNo");
			// A non-numeric errorNo throws NumberFormatException, which the outer catch turns into
			// -1 and a cleared user.
			if (errNoStr != null && !errNoStr.equals(""))
				errorNo = Integer.parseInt(errNoStr);
			else {
				errorNo = -1;
				// Returning inside try still runs the finally, so the callback receives -1; the
				// user is left uncleared on this path.
				return;
			}

			// 1.清除已有的登录用户的信息
			if (null != user) {
				// Cleared before the switch, so any nonzero code leaves the session user empty.
				user.clear();
			}

			// 判断返回结果
			switch (errorNo) {
			// Only 0 is handled; every other code goes straight to the callback.
			case 0:
				// 2.将用户信息存入全局数据池和本地数据库
				user.setLoginid((String) daoDuList.get("login_id"));
				user.setUserid((String) daoDuList.get("user_id"));
				user.setUsername((String) daoDuList.get("name"));
				// The password comes from the request parameters, while the cache below stores the
				// response's password field.
				user.setPassword(params.getString("password"));
				user.setUnique_key((String) daoDuList.get("unique_key"));
				user.setIslogined(true);
				
				// 存储登陆信息至内存中
				Map loginInfo = (Map) cache.getCacheItem("loginList");
				// An existing loginList map is reused, so keys other than these five survive the
				// update.
				if (loginInfo == null) {
					loginInfo = new HashMap();
				}
				cache.addCacheItem("password", daoDuList.get("password"));
				cache.addCacheItem("unique_key", daoDuList.get("unique_key"));
				loginInfo.put("login_id", daoDuList.get("login_id"));
				loginInfo.put("user_id", daoDuList.get("user_id"));
				loginInfo.put("name", daoDuList.get("name"));
				loginInfo.put("password", daoDuList.get("password"));
				loginInfo.put("unique_key", daoDuList.get("unique_key"));
				cache.addCacheItem("loginList", loginInfo);

				// 获取用户个人信息
				String url = NetManager.infoUrl;
				Parameter parameter_userinfo = new Parameter();
				parameter_userinfo.addParameter("funcid", "205024");
				parameter_userinfo.addParameter("user_id", user.getUserid());

				// The session adds its own parameters to the profile request.
				userManager.addUserParameters(parameter_userinfo);
				byte[] userInfoRequest = null;
				String zixuanRequestResp = null;
				try {
					userInfoRequest = (new HttpRequest()).post(url,
							parameter_userinfo);
					if (userInfoRequest != null) {
						// Decoded with the charset configured under system/CHARSET; an unknown
						// name lands in the UnsupportedEncodingException handler.
						zixuanRequestResp = new String(userInfoRequest,
								ConfigStore.getConfigValue("system", "CHARSET"));
						DefaultResults defaultResults = new DefaultResults(
								zixuanRequestResp);
						int errorCode = defaultResults.errorCode();
						// 如果errorCode=0，则查询成果，否则查询失败。
						defaultResults.errorMessage();
						Logger.info(UserInfoLoader.class, "请求返回结果："
								+ zixuanRequestResp);
						JSONObject resultObj = new JSONObject(
								zixuanRequestResp);
						// The profile is applied only for errorCode 0 when "results" is not the
						// literal text "null".
						if (errorCode == 0
								&& !(resultObj.get("results").toString()
										.equals("null"))) {
							MyApplication.isSyncing = true;
							// 进行存储
							user.setLoginid(defaultResults
									.getString("login_id"));
							user.setUserid(defaultResults.getString("user_id"));
							user.setUsername(defaultResults.getString("name"));
							user.setEmail(defaultResults.getString("email"));
							user.setMobile(defaultResults.getString("mobile"));
							String sent_sms_state = defaultResults
									.getString("sent_sms_state");
							// A missing or empty value becomes 0; non-numeric text throws,
							// skipping the remaining fields, but the finally block still saves the
							// user.
							user.setSent_sms_state(sent_sms_state == null
									|| sent_sms_state.equals("") ? 0
									: Integer.parseInt(sent_sms_state));
							String head_notice = defaultResults
									.getString("head_notice");

							user.setHead_notice(head_notice == null
									|| head_notice.equals("") ? 0
									: Integer.parseInt(head_notice));
							UserInfoDao userInfo = UserInfoDao.getInstance();
							// Locks the DAO singleton so this write does not interleave with other
							// synchronized users of it.
							synchronized (userInfo) {
								userInfo.beginTransaction();
								ArrayList now = new ArrayList();
								now.add(user);
								userInfo.insertOrUpdateUsers(now, true);
								userInfo.endTransaction();
								userInfo.close();
							}
						}

						if (-20501701 == errorCode) { // 用户未登录
							DebugLog.log("-20501701", "用户未登录");
						}
						if (-20501702 == errorCode) {// 无相关自选股票信息
							DebugLog.log("-20501702", "无相关自选股票信息");
						}
					} else {
						Logger.info(ZixuanStockRequest.class, null);
					}
				} catch (UnsupportedEncodingException uee) {
					Logger.info(ZixuanStockRequest.class,
							"将JSON字符编码转换成gbk格式时出现异常", uee);
					uee.printStackTrace();
				} catch (Exception e) {
					Logger.info(ZixuanStockRequest.class, "获取资讯要闻信息时出现异常", e);
					e.printStackTrace();
				} finally {
					// Runs whatever the profile request did, so the login fields set in step 2
					// reach the database even if that request failed or threw.
					try {
						UserInfoDao userInfo = UserInfoDao.getInstance();
						userInfo.beginTransaction();
						ArrayList now = new ArrayList();
						now.add(user);
						userInfo.insertOrUpdateUsers(now, true);
						userInfo.endTransaction();
						userInfo.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// 获取用户的自选股和自选行业，存入缓存zixuanStockList、zixuanTradeList（市场页的自选要用）
				Parameter zixuanParam = new Parameter();
				// Requests the first page with up to 1000 rows; the same paging is used for
				// industries below.
				zixuanParam.addParameter("funcid", "205017");
				zixuanParam.addParameter("user_id", user.getUserid());
				zixuanParam.addParameter("cur_page", "1");
				zixuanParam.addParameter("row_num", "1000");
				// Loads with a null callback; an exception here reaches the outer catch, which
				// sets -1 and clears the user even though login succeeded.
				new ZixuanStockRequest(zixuanParam, MyApplication.appContext).loadZixuanStocks(null);
				Parameter industryParam = new Parameter();
				industryParam.addParameter("funcid", "205018");
				industryParam.addParameter("user_id", user.getUserid());
				industryParam.addParameter("cur_page", "1");
				industryParam.addParameter("row_num", "1000");
				new WatchlistIndustryTask(industryParam, 0, MyApplication.appContext).loadIndustries(null);
			}
		} catch (Exception e) {
			// Any escaping exception reports -1 and empties the session user.
			errorNo = -1;
			if (UserSession.getInstance().getUser() != null ) {
				UserSession.getInstance().getUser().clear();
			}
		} finally {
			// A null callback is allowed; the result is then dropped.
			if (callback != null) {
				callback.onResult(errorNo);
			}
		}
	}
}
