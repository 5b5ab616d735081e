/*
 * Requests the current user's subscription list, turns each reply row into a MySubscriptionEntity,
 * and sends the list to SubscriptionListCallBack as code 0. The caller's optional Parameter may
 * carry a from value. That value is taken out of the request and echoed back in the result bundle
 * so the callback can route by it. Error codes, a null reply and exceptions map to codes 4, 3, 1
 * and 2 as shown below.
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
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;

import app.account.UserSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 请求当前用户的订阅列表
 */
public class SubscriptionListTask implements CallBack.SchedulerCallBack {

	private String responseText;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private ArrayList subscriptions;
	private String url = null;
	private byte[] responseBytes = null;
	private Parameter params;
	
	public SubscriptionListTask(Parameter params) {
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getInfoUrl();
		// This runs before the try, so an exception here leaves the handler without sending any
		// message code.
		String userId = UserSession.getInstance().getUser().getUserid();//会员编号
		String from = "";
		// With no Parameter, a new one is made and from stays empty. Otherwise from is read and
		// then removed, so it is not posted to the server.
		if(params==null){
			params = new Parameter();
		}else{
			from = params.getString("from");
			params.removeParameter("from");
		}
		params.addParameter("user_id", userId);
		params.addParameter("funcid", "205037");
		UserSession.getInstance().addUserParameters(params);
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(url, params);
			// Created inside the try, so each catch block builds its own provider.
			SubscriptionListCallBackProvider callBackProvider = new SubscriptionListCallBackProvider();
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				Logger.info(SubscriptionListTask.class,"我的订阅请求结果："+responseText);
				DefaultResults results = new DefaultResults(responseText);
				int errorCode = results.errorCode();
				String errorMsg = results.errorMessage();
				if(errorCode == 0){//有返回数据
					if(results.size()>0){
						// The list is rebuilt only when rows exist. With zero rows the field keeps
						// its earlier value, null on a fresh task, and the bundle carries that
						// value.
						subscriptions = new ArrayList();
						MySubscriptionEntity entity = null;
						// The do-while reads the current row before advancing, so the size check
						// above ensures at least one entity. A reply with three rows yields three
						// entities.
						do{
							entity = new MySubscriptionEntity();
							entity.setProductId(results.getInteger("product_id"));
							// An empty type string throws here; the exception is logged and
							// message 2 is sent.
							entity.setType(results.getString("type").charAt(0));
							entity.setUserId(results.getInteger("user_id"));
							entity.setEndDate(results.getString("end_date"));
							entity.setStartDate(results.getString("begin_date"));
							entity.setSubscribeDate(results.getString("subscribe_date"));
							subscriptions.add(entity);
						}while(results.next());
					}
					Bundle bundle = new Bundle();
					// Wraps the list in a one-element outer list, and SubscriptionListCallBack
					// reads index 0 back out.
					ArrayList<ArrayList> userInfo = new ArrayList<ArrayList>();
					userInfo.add(subscriptions);
					bundle.putSerializable("data", userInfo);
					// from is always put, even when it is empty because no Parameter was given,
					// and the callback routes on it.
					bundle.putString("from", from);
					action.transferAction(0, bundle, callBackProvider.getCallBack());
				}else{
					// -2 goes to the login prompt (4), -20503701 to message 3, which shows
					// nothing, and -20503702 and any other code go to prompt 1.
					if(-2 == errorCode){
						//交给登录提示回调处理
				    	action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
				    } 
					else if(-20503701 == errorCode){
						action.transferAction(3, null, callBackProvider.getCallBack());
					}
				    else{
				    	Bundle bundle = new Bundle();
				    	bundle.putString("error_code",String.valueOf(errorCode));
				    	bundle.putString("msg", errorMsg);
				    	action.transferAction(1, bundle, callBackProvider.getCallBack());
				    	
				    }
				} 
			}else{
				Logger.info(SubscriptionListTask.class,"获取数据失败");
				action.transferAction(2, null, callBackProvider.getCallBack());
			}
		} catch (UnsupportedEncodingException e) {
			// Both catch blocks log and then send message 2 so the callback learns of the failure.
			Logger.info(SubscriptionListTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			action.transferAction(2, null, new SubscriptionListCallBackProvider().getCallBack());
		} catch (Exception e) {
			Logger.info(SubscriptionListTask.class, "获取资讯要闻信息时出现异常", e);
			action.transferAction(2, null, new SubscriptionListCallBackProvider().getCallBack());
		}	
	}

}
