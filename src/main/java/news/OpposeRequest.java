/*
 * Sends an oppose vote for an article. It adds the session's user fields to the parameters, posts
 * them to the configured info URL and decodes the reply with the configured charset. Code 0 sends
 * key "true" and -20500304 sends key "two" to a new OpposeMessageCallBack. Code -2 hands control
 * to the login callback. Other codes, an empty reply or exceptions are only logged.
 */
package news;

import android.os.Bundle;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

/**
 *反对请求
 *
 */
public class OpposeRequest implements CallBack.SchedulerCallBack {
	private Parameter params = null;

	private String requestUrl = null;

	private byte[] responseBytes = null;

	private String responseText;

	private int retryCount = 1;

	public OpposeRequest(Parameter params) {
		this.params = params;
	}

	public void handler(MessageAction action) {
		// 获取URL地址
		requestUrl = ConfigStore.getInfoUrl();
		// 设置登录用户信息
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
				String errorMessage = results.errorMessage();
				if (errorCode == 0) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// The outcome reaches the UI only through transferAction, because handler
					// returns nothing.
					action.transferAction(1, bundle, new OpposeCallBackFactory()
							.createCallBack());
				} else if (-20500304 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "two");
					action.transferAction(1, bundle, new OpposeCallBackFactory()
							.createCallBack());
				} else if (-2 == errorCode) {
					//如果没有登录重新进行登录操作
					action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
				} else {
					Logger.info(BrowseReportRequest.class, errorMessage);
				}
			} else {
				Logger.info(BrowseReportRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(BrowseReportRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}

}
