/*
 * Passes the parameter to UserSession.addUserParameters, posts it to the info URL and routes the
 * decoded reply by error code. Codes 0 and -20500303 both transfer action 1 to a KeyCheckProvider
 * callback, with "key" set to "true" or "two". Code -2 transfers action 4 with a null Bundle to a
 * login callback. Other codes, a null reply or an exception are only logged.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.account.UserSession;
import app.finance.callback.KeyCheckProvider;
import app.subscribe.LoginCallBackProvider;

/**
 * 资讯详情界面发送参数
 */
public class ResultCheckTask implements CallBack.SchedulerCallBack {
	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private int retryCount =1;
    private String responseText;
	public ResultCheckTask(Parameter parameter) {
		this.parameter = parameter;
	}

    @Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getInfoUrl();
		UserSession.getInstance().addUserParameters(parameter);
		try {
			responseBytes = new HttpRequest()
					.post(url, parameter);
			if (null != responseBytes) {
				// 按配置的字符集解码返回文本
				responseText = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults response = new DefaultResults(responseText);
                int errorCode = response.errorCode();
				String errorMessage = response.errorMessage();
				if (errorCode == 0) {
                    Bundle args = new Bundle();
                    args.putString("key","true");
					messageAction.transferAction(1, args, new KeyCheckProvider().createCallBack());
				} else if(-20500303 == errorCode){
                    Bundle args = new Bundle();
                    args.putString("key", "two");
					messageAction.transferAction(1,args,new KeyCheckProvider().createCallBack());
                }else if (-2 == errorCode) {
					// Unlike the two key-check branches, this one passes a null Bundle.
					messageAction.transferAction(4, null, new LoginCallBackProvider().getCallBack());
				}else {
					// Unlisted codes end here with no transfer, so no callback runs.
					Logger.info(ResultCheckTask.class, errorMessage);
				}
			} else {
				Logger.info(ResultCheckTask.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(ResultCheckTask.class, "资讯详情界面发送参数出现异常", e);
		}
	}
}
