/*
 * Fetches a subscription: posts the parameters plus the session's user fields, decodes the reply
 * in the configured charset and branches on its error code. Code 0 packs the current record's
 * user_id, product_id and type into a map inside a one-element list, sent as "subList" with key
 * "true". Codes -20500504 and -20500503 send "password_error" and "user_error", -2 sends result 4
 * to the login callback, and any other code sends "false". A null response and any exception are
 * only logged, so no callback runs then.
 */
package app.log;

import android.os.Bundle;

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

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class SubscriptionRequest implements CallBack.SchedulerCallBack {
	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private ArrayList subscriptions;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private String responseText;

	public SubscriptionRequest(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getInfoUrl();
		// 构建请求参数
		UserSession.getInstance().addUserParameters(parameter);

		// 发送请求
		try {
			HttpRequest internetData = new HttpRequest();

			responseBytes = internetData.post(url, parameter);

			if (responseBytes != null) {
				// 获取响应字符串
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));

				DebugLog.log("我的订阅", responseText);
				// 解析响应数据
				DefaultResults results = new DefaultResults(responseText);

				// 获取错误代码
				int errorCode = results.errorCode();
				String statusText = results.errorMessage();

				if (errorCode == 0) {
					subscriptions = new ArrayList();
					// results.next() is never called, so only the record the results currently
					// point at is read.
					HashMap submap = new HashMap();
					submap.put("user_id", results.getString("user_id"));
					submap.put("product_id", results.getString("product_id"));
					submap.put("type", results.getString("type"));

					subscriptions.add(submap);
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					bundle.putSerializable("subList", subscriptions);

					// The callback appends "subList" to the cached "moresubscriptionList" only
					// when the context is MoreSubscriptionActivity.
					action.transferAction(1, bundle,
							new SubscriptionCallBackFactory().createCallBack());
				} else if (-2 == errorCode) {
					action.transferAction(4, null,
							new LoginCallBackProvider().getCallBack());
				}
				else if (-20500504 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "password_error");
					// These keys are acted on only when the context is MoreUserLoginActivity,
					// where they close its progress dialog.
					action.transferAction(1, bundle,
							new SubscriptionCallBackFactory().createCallBack());
				} else if (-20500503 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "user_error");
					action.transferAction(1, bundle,
							new SubscriptionCallBackFactory().createCallBack());
				} else {
					// 打印错误信息
					Logger.info(PasswordLogTag.class, statusText);
					// "false" matches no branch in SubscriptionMessageCallBack, so this transfer
					// has no visible effect.
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					action.transferAction(1, bundle,
							new SubscriptionCallBackFactory().createCallBack());
				}
			} else {
				// 打印错误信息
				Logger.info(PasswordLogTag.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(PasswordLogTag.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
		} catch (Exception e) {
			Logger.info(PasswordLogTag.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
