/*
 * Posts a comment support request, with the user's session parameters added, and routes the
 * server's reply to SupportCommentCallBack through SupportCallBackFactory2. Success sends message
 * 1 with key "true" and the returned comment_id, so the cached count goes up by one; error
 * -20501505 sends message 1 with key "two", which shows the already-supported toast; error -2
 * sends message 4 with no bundle to the login callback. Any other error code, a null response and
 * every exception are only logged.
 */
package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class SupportCommentTask implements CallBack.SchedulerCallBack {
		private String response;
		private Parameter params = null;
		private String url = null;
		private byte[] responseBytes = null;
		private int retryCount = 1;

		public SupportCommentTask(Parameter params) {
			this.params = params;
		}

		@Override
		public void handler(MessageAction messageAction) {				
			url = ConfigStore.getInfoUrl();
			UserSession.getInstance().addUserParameters(this.params);
			try {
				HttpRequest httpRequest = new HttpRequest();
				responseBytes = httpRequest.post(url, this.params);
				if (responseBytes != null) {
					// Decoded with the charset from the system configuration before DefaultResults
					// parses the text and exposes the error code and message.
					this.response = new String(responseBytes,
							ConfigStore.getConfigValue("system", "CHARSET"));
					DebugLog.log("资讯，评论支持操作data",response);
					DefaultResults results = new DefaultResults(this.response);
					int errorCode = results.errorCode();
					String errorMsg = results.errorMessage();
					if (0 == errorCode) {
						// The id comes from the reply rather than the request, and the callback
						// searches the cached comment list for exactly this id.
						String comment_id = results.getString("comment_id");
							Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						bundle.putString("comment_id",comment_id);
						messageAction.transferAction(1, bundle, new SupportCallBackFactory2().createCallBack());
					} else {
						if (-2 == errorCode) {
							messageAction.transferAction(4, null,
											new LoginCallBackProvider().getCallBack());
						} else {
							// This bundle carries no comment_id, so the callback's "two" branch
							// only shows a toast and leaves every count unchanged.
							if (-20501505 == errorCode) {
							Bundle bundle = new Bundle();
								bundle.putString("key", "two");
								messageAction.transferAction(1, bundle, new SupportCallBackFactory2().createCallBack());
							
							
							}else{
							Logger.info(BrowseReportRequest.class, errorMsg);
							}
						}
					}
				
				} else {
					Logger.info(BrowseReportRequest.class, "获取数据失败");
				}
			} catch (Exception e) {
				Logger.info(BrowseReportRequest.class, "资讯详情界面发送参数出现异常", e);
			}

		}
		

}
