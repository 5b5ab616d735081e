/*
 * Submits feedback: posts the parameters plus the session's user fields to the configured info URL
 * and maps the reply's error code to a transfer on the MessageAction. Code 0 sends result 0 with
 * no bundle, and -2 sends result 4 to the login callback. Every other code, a null response or an
 * exception sends result 1 with a "key" string holding the code, or "" for the last two. All
 * outcomes except -2 use a callback from FeedbackCallBackFactory, which shows the result in the
 * feedback screen.
 */
package app.log;

import android.os.Bundle;

import news.BrowseReportRequest;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

public class FeedbackSubmitRequest implements CallBack.SchedulerCallBack{
	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private String responseText;
	public FeedbackSubmitRequest(Parameter parameter){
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
					
				DebugLog.log("反馈意见后返回数据--data", responseText);
					// 解析响应数据
				DefaultResults results = new DefaultResults(responseText);

					// 获取错误代码
					int errorCode = results.errorCode();
					// statusText is used only for logging in the final else branch.
					String statusText = results.errorMessage();

					FeedbackCallBackFactory factory = new FeedbackCallBackFactory();
					
					if (errorCode == 0) {// 反馈意见正常
					
						// A null bundle works here because FeedbackMessageCallBack reads the
						// bundle only when the result code is not 0.
						action.transferAction(0, null,factory.createCallBack());		
					}else if(-2 == errorCode){//session超时
						action.transferAction(4, null,new LoginCallBackProvider().getCallBack());
						}
					else if(-20502801 == errorCode){
						Bundle bundle=new Bundle();
						bundle.putString("key", "-20502801");
						action.transferAction(1,bundle ,factory.createCallBack());
						}
					else if(-20502802 == errorCode){
						Bundle bundle=new Bundle();
						bundle.putString("key", "-20502802");
						action.transferAction(1, bundle,factory.createCallBack());
						}
					else if(-20502803 == errorCode){
						Bundle bundle=new Bundle();
						bundle.putString("key", "-20502803");
						action.transferAction(1,bundle ,factory.createCallBack());
						}
					else{
						// 打印错误信息
						Logger.info(BrowseReportRequest.class, statusText);
						Bundle bundle=new Bundle();
						bundle.putString("key", String.valueOf(errorCode));
						action.transferAction(1, bundle,factory.createCallBack());
					}
				} else {
					// 打印错误信息
					Logger
							.info(BrowseReportRequest.class, "获取数据失败");
					Bundle bundle=new Bundle();
					// An empty key matches none of the callback's branches, so a failed fetch
					// shows nothing.
					bundle.putString("key", "");
					action.transferAction(1, bundle,new FeedbackCallBackFactory().createCallBack());
				}

		} catch (Exception e) {
			// Any failure, including a charset error, is logged and reported to the feedback callback.
			Logger.info(BrowseReportRequest.class, "资讯详情界面发送参数出现异常",
							e);
			Bundle bundle=new Bundle();
			bundle.putString("key", "");
			action.transferAction(1, bundle,new FeedbackCallBackFactory().createCallBack());
		}
		}
}
