/*
 * Reports that the user viewed a news article. The handler adds the session's user fields to the
 * given parameters, posts them to the configured info URL, decodes the reply with the configured
 * charset and reads its error code. Code 0 needs no further action, and -2 hands control to the
 * login callback. Any other code, an empty reply or a thrown exception is only logged, so nothing
 * is passed on to a UI callback.
 */
package news;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

/**
 * 详情界面资讯浏览的服务器通讯类
 *
 */
public class BrowseReportRequest implements CallBack.SchedulerCallBack {
	private Parameter params = null;

	private String requestUrl = null;

	private byte[] responseBytes = null;

	private String responseText;

	private int retryCount = 1;

	public BrowseReportRequest(Parameter params) {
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
			// A null body means the post gave no usable reply; that path logs and returns without
			// notifying anything.
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DebugLog.debug("发送浏览参数data",responseText);
				DefaultResults results = new DefaultResults(responseText);
				// 返回码
				int errorCode = results.errorCode();
				// 返回值信息
				String errorMessage = results.errorMessage();
				if (errorCode == 0) {
					// 成功时无需处理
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
