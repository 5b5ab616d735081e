/*
 * Posts a settings change with the session's user parameters added. On error code 0 it sends the
 * same Parameter and the server message to SettingSaveResultCallBack, which updates the session
 * user. Non-zero codes and a null response produce no callback.
 */
package app.log;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.account.UserSession;

import java.io.UnsupportedEncodingException;

/**
 * 类描述：向后台发送设置消息
 *
 */
public class SettingSaveTask implements CallBack.SchedulerCallBack {
	private Parameter requestParam = null;

	public SettingSaveTask(Parameter p) {
		this.requestParam = p;
	}

	public void handler(MessageAction action) {
		String infoUrl = ConfigStore.getInfoUrl();
		// 添加用户信息
		UserSession.getInstance().addUserParameters(requestParam);

		//发出请求回应数据不为空时
		byte[] responseBytes = new HttpRequest().post(infoUrl, requestParam);
		if (null != responseBytes) {
			DefaultResults results = null;
			try {
				// If the configured charset is unsupported, the exception is logged and results is
				// left null.
				String	responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				results = new DefaultResults(responseText);
			} catch (UnsupportedEncodingException e) {
				results = null;
				Logger.info(getClass(), "字符集编码出错", e);
			}
			int errorNo = results.errorCode();
			String errorMsg = results.errorMessage();
	
			//结果处理
			if (errorNo == 0) {
				//更新用户设置在内存中的数据
				Bundle bundle = new Bundle();
				// The Parameter itself goes into the bundle so the callback can see which setting
				// key was sent.
				bundle.putSerializable("param", requestParam);
				bundle.putString("msg", errorMsg);
				//回调到ui
				action.transferAction(errorNo, bundle, new SettingSaveResultCallBack(this));
			}
		}
	}
}
