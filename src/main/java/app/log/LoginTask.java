/*
 * Runs the login request as a scheduler callback and reports the outcome back through
 * action.transferAction. It logs out the current session, posts the request parameters to the
 * configured info URL, decodes the reply and branches on its error code. Code 0 stores the login
 * details in the member cache and the session user, then sends key "true" with the login map to a
 * PostLoginHandler callback. Codes -20500504 and -20500503 become "password_error" and
 * "user_error". Code -2 goes to a different callback with action code 4 and no bundle. Other
 * codes, exceptions and an unsupported charset send "false".
 */
package app.log;

import android.os.Bundle;
import android.os.Handler;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CacheKeys;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 登录任务
 */
public class LoginTask implements CallBack.SchedulerCallBack {
	/**
	 * Shared cache singletons, resolved in the constructor.
	 */
	DataCache dataCache;
	MemberCache memberCache;
	/**
	 * Must hold "password", which the success branch copies into the cache and the user.
	 */
	private Parameter requestParams = null;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;
	private UserSession userSession;

	/**
	 * Singletons are fetched once here, not on each handler call.
	 */
	public LoginTask(Parameter params) {
		dataCache = DataCache.getInstance();
		memberCache = dataCache.getCache();
		userSession = UserSession.getInstance();
		this.requestParams = params;
	}

	@Override
	public void handler(MessageAction action) {
		// The URL is read from config on every call.
		infoUrl = ConfigStore.getInfoUrl();
		try {
			// The existing session is logged out before the request, so a failed attempt leaves no
			// user logged in.
			UserSession.getInstance().logout((Handler) null);
			HttpRequest request = new HttpRequest();
			// A null reply skips decoding and is reported below as a wrong password.
			responseBytes = request.post(infoUrl, requestParams);
			if (responseBytes != null) {
				// The charset comes from config entry system/CHARSET. If it is unsupported, the
				// catch below logs it and reports "false" to the UI.
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(responseText);
				int errorNo = results.errorCode();
				String errorInfo = results.errorMessage();
				// Zero is the only success code; each known failure code has its own branch after
				// this one.
				if (errorNo == 0) {
					// 清除记录
					CacheKeys.clear();
					// The session's user object is updated in place, and the post-login callbacks
					// read it back through UserSession.
					UserEntity user = userSession.getUser();
					// The same map is cached as "loginList" and sent in the bundle as "logininfo".
					HashMap<String, String> loginList = new HashMap<String, String>();
					loginList.put("login_id", results.getString("login_id"));
					loginList.put("name", results.getString("name"));
					loginList.put("user_id", results.getString("user_id"));
					// The password comes from the request parameters, since the reply does not
					// supply it.
					memberCache.addCacheItem("password", requestParams
							.getString("password"));
					memberCache.addCacheItem("unique_key",
							results.getString("unique_key"));

					memberCache.addCacheItem("loginList", loginList);
					user.setLoginid(results.getString("login_id"));
					user.setUsername(results.getString("name"));
					user.setUserid(results.getString("user_id"));
					user.setPassword(requestParams.getString("password"));
					user.setUnique_key(results.getString("unique_key"));
					user.setIslogined(true);
					// 重新订阅数据
					UserSession.getInstance().refreshSubscriptions();
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					bundle.putSerializable("logininfo", loginList);
					PostLoginHandler callBackProvider = new PostLoginHandler();
					DebugLog.d("zhengping_time", "login_ end2="+System.currentTimeMillis());
					// Action code 1 delivers the bundle to LoginResultCallBack, which branches on
					// "key".
					action
							.transferAction(1,
									bundle, callBackProvider.getCallback());

				} else if (-2 == errorNo) {
					// Unlike the other outcomes, this one goes to a subscribe-package callback
					// with action code 4 and a null bundle.
					LoginCallBackProvider callBackProvider = new LoginCallBackProvider();
					action
							.transferAction(
									4,
									null, callBackProvider.getCallBack());

				} else if (-20500504 == errorNo) {
					// 登录失败
					String responseText = "password_error";
					// The local responseText declared above hides the field, so the field keeps
					// the decoded reply.
					Bundle bundle = new Bundle();
					bundle.putString("key", responseText);
					PostLoginHandler callBackProvider = new PostLoginHandler();
					action
							.transferAction(1,
									bundle, callBackProvider.getCallback());
				} else if (-20500503 == errorNo) {
					String responseText = "user_error";
					Bundle bundle = new Bundle();
					bundle.putString("key", responseText);
					PostLoginHandler callBackProvider = new PostLoginHandler();
					action
							.transferAction(1,
									bundle, callBackProvider.getCallback());
				}

				else {
					// The server's error message is logged, but only "false" reaches the screen.
					Logger.info(LoginTask.class, errorInfo);
					// 将数据返回前台
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					PostLoginHandler callBackProvider = new PostLoginHandler();
					action
							.transferAction(1,
									bundle, callBackProvider.getCallback());
				}

			} else {
				// With no reply the screen is told "password_error", so the multi-user login
				// screen shows the wrong-password toast.
				Logger.info(LoginTask.class, "获取数据失败");
				// 登录失败
				String responseText = "password_error";
				Bundle bundle = new Bundle();
				bundle.putString("key", responseText);
				PostLoginHandler callBackProvider = new PostLoginHandler();
				action.transferAction(1,
						bundle, callBackProvider.getCallback());
			}
		} catch (UnsupportedEncodingException re) {
			// Raised when the configured CHARSET name is not supported by the String constructor.
			Logger.info(LoginTask.class, "将JSON字符编码转换成gbk格式时出现异常", re);
			Bundle bundle = new Bundle();
			bundle.putString("key", "false");
			action.transferAction(1, bundle, new PostLoginHandler().getCallback());
		} catch (Exception re) {
			// Any other exception is logged and reported as "false" to the UI.
			Logger.info(LoginTask.class, "获取资讯要闻信息时出现异常", re);
			Bundle bundle = new Bundle();
			bundle.putString("key", "false");
			action.transferAction(1, bundle, new PostLoginHandler().getCallback());
		}
	}

}
