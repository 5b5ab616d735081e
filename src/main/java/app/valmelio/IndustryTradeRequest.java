/*
 * Decodes the response with the configured system CHARSET before MyCustResult parses it. On error
 * code 0 the entity list is sent with key "true", wrapped as element 0 of "list". A nonzero error
 * code, a null body and each caught exception all send key "false" instead. Every message goes
 * through action.transferAction with code 1 to a freshly built IndustryTradeHandler.
 */
package app.valmelio;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Posts the parameters to the info URL and maps each row to a ValmelioTradeEntity. It then
 * hands the list to IndustryTradeHandler with action code 1.
 */
public class IndustryTradeRequest implements CallBack.SchedulerCallBack{
	
	/**
	 * Set by the constructor and posted unchanged on every handler call.
	 */
	private Parameter parameter = null;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private int resultCount;
	private String response;
	/**
	 * Holds the list from the most recent response with error code 0; each such response replaces
	 * it with a new list, and other outcomes leave it unchanged.
	 */
	public ArrayList entities;
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	
	public IndustryTradeRequest(Parameter parameter){
		this.parameter = parameter;
	}

	public void handler(MessageAction action) {
		infoUrl = ConfigStore.getInfoUrlS();
		try{
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(infoUrl, parameter);
			if(responseBytes != null){
				//将byte[]数据转换为string字符串
				response = new String(responseBytes,ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("行情，自选，行业data", response);
				MyCustResult myCustResult = new MyCustResult(response);
				
				int errorCode = myCustResult.errorCode();
				String errorMessage =  myCustResult.errorMessage();
				if (errorCode == 0){
					entities = new ArrayList<ValmelioTradeEntity>();
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); i++) {
							Map s = myCustResult.getResult(i);
							ValmelioTradeEntity result= new ValmelioTradeEntity();
							
							// Columns are read by string key, and a missing column becomes the
							// text "null" through the string concatenation rather than a null
							// field; for example a row without key "13" gets LingZhangGuName
							// "null".
							result.setIndustry_name(""+s.get("0"));
							result.setIndustry_code(""+s.get("1"));
							result.setCurrentprice(""+s.get("2"));
							result.setYesterdayprice(""+s.get("6"));
							result.setZhangDieFu(""+s.get("9"));
							
							result.setLingZhangGuCode(""+s.get("10"));
							result.setLingZhangGuName(""+s.get("13"));
							entities.add(result);
						}
					}

					//让主线程收到数据
					Bundle bundle = new Bundle();		  
					ArrayList list = new ArrayList();
					
					// The entity list itself is the single element of the parcelable list, which
					// IndustryTradeHandler unwraps with get(0).
					list.add(entities);
					bundle.putString("key","true");
					bundle.putParcelableArrayList("list", list);
					action.transferAction(1, bundle,new IndustryTradeCallbackFactory().createCallback());
				}else{
					Logger.info(ValmelioDapanTask.class, errorMessage);
					Bundle bundle = new Bundle();
					// An error code still notifies the handler with key "false". A null response
					// body or a failed request notifies it the same way.
					bundle.putString("key","false");
					action.transferAction(1, bundle,new IndustryTradeCallbackFactory().createCallback());
				}
			}else{
				Logger.info(ValmelioDapanTask.class, "获取数据失败");
				notifyFailure(action);
			}
		} catch (UnsupportedEncodingException event) {

			Logger.info(ValmelioDapanTask.class,"将JSON字符编码转换成gbk格式时出现异常",event);
			notifyFailure(action);
		} catch (Exception event) {

			Logger.info(ValmelioDapanTask.class,"获取资讯要闻信息时出现异常",event);
			notifyFailure(action);
		}

	}

	/**
	 * Shared by the null-body path and both exception paths so that each sends the same key
	 * "false" message with code 1.
	 */
	private void notifyFailure(MessageAction action) {
		Bundle bundle = new Bundle();
		bundle.putString("key","false");
		action.transferAction(1, bundle,new IndustryTradeCallbackFactory().createCallback());
	}
}
