/*
 * Asks the server about a friend's number and hands the answer to a RecommendFriendCallBack.
 * handler adds the session user parameters and funcid to the caller's Parameter, posts it to the
 * configured info URL and decodes the reply with the configured charset. Code 0 forwards the
 * reply's state field in the bundle as status 0. Code -2 goes to the login callback as status 4,
 * other codes become status 1 with error_code and msg, and a null reply or thrown exception
 * becomes status 2.
 */
package app.subscribe;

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

import app.account.UserSession;

import java.io.UnsupportedEncodingException;

public class RecommendFriendCheckTask implements CallBack.SchedulerCallBack {

	private MemberCache cache = DataCache.getInstance()
			.getCache();
	private byte[] responseBytes = null;
	private String responseText;
	private String infoUrl = null;
	private Parameter params;

	public RecommendFriendCheckTask(Parameter parameter) {
		this.params = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		this.infoUrl = ConfigStore.getInfoUrl();
		UserSession.getInstance().addUserParameters(this.params);
		this.params.addParameter("funcid", "205031");

		RecommendFriendCallBackFactory factory = new RecommendFriendCallBackFactory();
		try {
			HttpRequest socket = new HttpRequest();
			responseBytes = socket.post(infoUrl, params);
			if (responseBytes != null) {
				responseText = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));

				DefaultResults results = new DefaultResults(responseText);
				int errorCode = results.errorCode();
				String msg = results.errorMessage();
				if (errorCode == 0) {
					Bundle b = new Bundle();
					// The state is passed through as a string; RecommendFriendCallBack compares it
					// with "0" to choose between the registered toast and sending the
					// recommendation.
					String state = results.getString("state");
					b.putString("state", state);

					action.transferAction(
							0, b,
							factory.newCallBack());
				} else if (-2 == errorCode) {
					action.transferAction(
							4, null,
							new LoginCallBackProvider().getCallBack());
				} else {
					// These two keys are what the callback's status 1 toast reads back.
					Bundle b = new Bundle();
					b.putString("error_code", String.valueOf(errorCode));
					b.putString("msg", msg);
					action.transferAction(
							1, b,
							factory.newCallBack());
				}
			} else {
				Logger.info(RecommendFriendCheckTask.class, "获取数据失败");
				action.transferAction(
						2, null,
						factory.newCallBack());
			}

		} catch (UnsupportedEncodingException e) {
			Logger.info(RecommendFriendCheckTask.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
		} catch (Exception e) {
			Logger.info(RecommendFriendCheckTask.class, "异常", e);
			action.transferAction(
					2, null,
					factory.newCallBack());
		}
	}
}
