/*
 * Runs the password-change request and turns the server's error code into one of the flag strings
 * that ChangePasswordMessageCallBack reads. It posts the caller's Parameter, decodes the reply
 * with the configured charset and reads errorCode from DefaultResults. It then sends back a Bundle
 * through MessageAction, with what set to 1 and "key" set to the flag. Error -2 goes instead to
 * the login callback with what 4, and any other exception is reported as "false".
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

/**
 * 类描述：密码修改后台数据
 *
 */
public class ChangePasswordTask implements CallBack.SchedulerCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * The handler passes this object to addUserParameters before posting, so the session's user
	 * fields travel with the request.
	 */
	private Parameter requestParam = null;
	private String infoUrl = null;
	private String responseText = null;
	private byte[] responseBytes = null;

	public ChangePasswordTask(Parameter p) {
		this.requestParam = p;
	}

	public void handler(MessageAction action) {
		infoUrl = ConfigStore.getInfoUrl();
		// 添加用户信息
		UserSession.getInstance().addUserParameters(requestParam);
		try {
			// 发出请求回应数据不为空时
			responseBytes = new HttpRequest().post(infoUrl, requestParam);
			if (null != responseBytes) {
				// The charset name comes from the system config; an unknown name throws
				// UnsupportedEncodingException, which is caught below.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("修改密码数据", responseText);
				DefaultResults results = new DefaultResults(responseText);
				// 0 means success, and each named negative code maps to exactly one flag; any code
				// not listed falls through to "false".
				int errorNo = results.errorCode();
				results.errorMessage();
				// 结果处理
				if (errorNo == 0) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// what is 1 for every flag, so the callback tells outcomes apart only by the
					// bundle's "key".
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				} else if (-20503601 == errorNo) {// 用户未登录
					Bundle bundle = new Bundle();
					bundle.putString("key", "not_login");
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				} else if (-20503602 == errorNo) {// 用户不存在
					Bundle bundle = new Bundle();
					bundle.putString("key", "user_error");
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				} else if (-20503606 == errorNo) {// 原密码输入错误
					Bundle bundle = new Bundle();
					bundle.putString("key", "old_pwd_error");
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				} else if (-20503607 == errorNo) {// 新密码与确认密码输入不一致
					Bundle bundle = new Bundle();
					bundle.putString("key", "two_pwd_error");
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				}// 网络错误
				else if (-119 == errorNo || -110 == errorNo || -111 == errorNo) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "net");
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				} else if (-2 == errorNo) {
					// No bundle is sent here; the login callback gets what 4 and null data.
					action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
				} else {

					// 密码修改失败
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
				}
			} else {
				// A null response means the network failed, reported as "net".
				Logger.info(PasswordLogTag.class, "获取数据失败");
				Bundle bundle = new Bundle();
				bundle.putString("key", "net");
				action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding exceptions are only logged, and the UI gets no message for them.
			Logger.info(PasswordLogTag.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			// Any other exception, whether from the request or from parsing the reply, reaches the
			// UI as the generic "false" flag.
			Logger.info(PasswordLogTag.class, "获取资讯要闻信息时出现异常", e);
			Bundle bundle = new Bundle();
			bundle.putString("key", "false");
			action.transferAction(1, bundle, new ChangePasswordCallBackFactory().createCallBack());
		}
	}
}
