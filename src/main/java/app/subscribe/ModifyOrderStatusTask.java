/*
 * Posts an order-status change built from the caller's Parameter, reads the reply, and reports the
 * outcome by handing a message code and a callback to action. A successful reply whose state
 * begins with '1' goes to OrderStatusCallBack as code 0, which refreshes subscriptions. Error code
 * -2 goes to the login prompt as code 4, and any other error goes as code 1 with error_code and
 * msg in a Bundle. A null reply or a general exception goes as code 2.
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

/**
 * 提交修改订单状态请求
 */
public class ModifyOrderStatusTask implements CallBack.SchedulerCallBack{

	private String responseText;
	MemberCache memberCache = DataCache.getInstance().getCache();;
	private Parameter params;
	private String url = null;
	private byte[] responseBytes = null;
	
	public ModifyOrderStatusTask(Parameter params) {
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getInfoUrl();
		// The caller's Parameter is changed in place: funcid and the session's user parameters are
		// added to it before posting.
		params.addParameter("funcid", "205041");//修改订单状态
		UserSession.getInstance().addUserParameters(params);
		// One provider serves every outcome except -2, so codes 0, 1 and 2 all reach an
		// OrderStatusCallBack.
		OrderStatusCallBackProvider callBackProvider = new OrderStatusCallBackProvider();
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(url, params);
			if (responseBytes != null) {
				// The charset comes from configuration. An unknown name raises
				// UnsupportedEncodingException, which the first catch only logs, so no message
				// code is sent in that case.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				Logger.info(ModifyOrderStatusTask.class,"修改订单状态请求结果："+responseText);
				DefaultResults results = new DefaultResults(responseText);
				int errorCode = results.errorCode();
				String errorMsg = results.errorMessage();
				if(errorCode == 0){//有返回数据
					// Success with no rows, or a state other than '1', is reported as message 2. An
					// empty state string throws here and ends up as message 2.
					if(results.size()>0&&('1'==(results.getString("state").charAt(0)))){//订单状态为1时刷新订阅
						action.transferAction(0, null, callBackProvider.getCallBack());
					}else{
						action.transferAction(2, null, callBackProvider.getCallBack());
					}
				}else{
					if(-2 == errorCode){
						//交给登录提示回调处理
						action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
					}else{
						Bundle bundle = new Bundle();
						bundle.putString("error_code",String.valueOf(errorCode));
						bundle.putString("msg", errorMsg);
						action.transferAction(1, bundle, callBackProvider.getCallBack());
					}
				} 
			}else{
				Logger.info(ModifyOrderStatusTask.class,"获取数据失败");
				action.transferAction(2, null, callBackProvider.getCallBack());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(ModifyOrderStatusTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(ModifyOrderStatusTask.class, "获取资讯要闻信息时出现异常", e);
			action.transferAction(2, null, callBackProvider.getCallBack());
		}
		
	}

}
