/*
 * Fetches related-information entries and hands them to OtherPeopleCallBack. User parameters are
 * added to the caller's Parameter, which is posted to the info URL. Each DefaultResults row
 * becomes an InfoActivityOtherPeopleEntity holding string fields. Success sends what 1 with key
 * "true" and the batch wrapped as element 0 under "list". Error -2 sends what 4 to the login
 * callback. A null response or an exception is only logged.
 */
package news;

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
import com.jalvirex.garlalin.entitys.InfoActivityOtherPeopleEntity;

import java.util.ArrayList;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

public class OtherPeopleFetcher  implements CallBack.SchedulerCallBack{

	
	DataCache dataCache = DataCache.getInstance();
	MemberCache cache = dataCache.getCache();
	
	
	private Parameter parameter = null;

	private byte[] responseBytes = null;
	private String errorMessage;
	/**
	 * A new list is created on each successful response.
	 */
	public ArrayList peopleList;
	public OtherPeopleFetcher(Parameter parameter){
		
		this.parameter = parameter;
	}
	String url = null;
	String responseText;
	public void handler(MessageAction messageAction) {
		
		// The URL comes from getInfoUrl, not from the getInfoUrlS used by DapanFetcher.
		url =ConfigStore.getInfoUrl();
		/*在参数中添加用户参数*/
		UserSession userSession = UserSession.getInstance();
		userSession.addUserParameters(parameter);
		try {
			HttpRequest httpRequest = new HttpRequest();
			
			/*执行发送数据 处理返回数据*/
			responseBytes = httpRequest.post(url, parameter);
			if(responseBytes!=null){
				responseText =  new String(responseBytes,ConfigStore.getConfigValue("system","CHARSET"));
				DefaultResults data =  new DefaultResults(responseText);
				int errorNo =  data.errorCode();
				errorMessage =  data.errorMessage();
				if(errorNo==0){
					peopleList = new ArrayList();
					InfoActivityOtherPeopleEntity other ;
					if(data != null && data.size() > 0){
						//拼装返回信息
						do {
							// The row the cursor starts on is read first and next() is called
							// afterward; the size check keeps this from running on an empty
							// result.
							other  = new InfoActivityOtherPeopleEntity();
							
							other.setTitle(data.getString("title"));
							other.setCategory(data.getString("category"));
							other.setArticle_id(data.getString("article_id"));
							other.setTime(data.getString("publish_date"));
							other.setProduct_id(data.getString("product_id"));
							other.setProduct_name(data.getString("product_name"));
							
							peopleList.add(other);
							
						} while (data.next());
						
					}
					
					// The bundle is sent even for an empty list, and the callback then hides the
					// section.
					Bundle b = new Bundle();
					
					b.putString("key", "true");
					
					ArrayList list = new ArrayList();
					list.add(peopleList);
					
					
					b.putParcelableArrayList("list",list);
					messageAction.transferAction(1, b,new OtherPeopleCallBackProvider().getCallBack());
					
				}else{
					// Error codes other than 0 and -2 stop here without sending any message.
					if(-2==errorNo){
						//需要登录，调用登录回调
					    messageAction.transferAction(4,null,new LoginCallBackProvider().getCallBack()); 
			           
					}
				}
			}else{
				// A null response is only logged; no callback runs.
				Logger.info(OtherPeopleFetcher.class, "未获取到资讯信息!");
			}
		} catch (Exception e) {
			Logger.info(OtherPeopleFetcher.class, "获取其他资讯异常!", e);
		}
	}

}
