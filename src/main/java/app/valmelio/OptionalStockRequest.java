/*
 * Decodes the response with the configured system CHARSET before MyCustResult parses it. Error
 * code 0 sends key "true", with the entity list wrapped as element 0 of "list". A nonzero error
 * code logs its message and sends key "false". Both messages go through action.transferAction with
 * code 1 to a fresh OptionalStockHandler. A null body or a caught exception is only logged, and no
 * handler is called in those cases.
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
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Posts the parameters to the info URL and parses the rows into ValmelioSingleEntity objects.
 * It then passes them to OptionalStockHandler with action code 1.
 */
public class OptionalStockRequest implements CallBack.SchedulerCallBack{
	/**
	 * Posted unchanged on every handler call; it is set only by the constructor.
	 */
	private Parameter parameter = null;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private int resultCount;
	private String response;
	/**
	 * Holds the list from the most recent response with error code 0; other outcomes leave it
	 * untouched.
	 */
	public ArrayList entities;
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public OptionalStockRequest(Parameter parameter){
		this.parameter = parameter;
	}
	
	public void handler(MessageAction action) {
		infoUrl = ConfigStore.getInfoUrlS();
		try{
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(infoUrl, parameter);
			if(responseBytes != null){
				response = new String(responseBytes,ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("行情，自选，个股列表data", response);
				
				MyCustResult myCustResult = new MyCustResult(response);
				int errorCode = myCustResult.errorCode();
				String errorMessage =  myCustResult.errorMessage();
				if (errorCode == 0){
					entities = new ArrayList<ValmelioSingleEntity>();
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); i++) {
							Map s = myCustResult.getResult(i);
							ValmelioSingleEntity result= new ValmelioSingleEntity();
							// Eleven columns, keys "0" to "10", fill the entity in order; a
							// missing key becomes the text "null" because of the string
							// concatenation.
							result.setStock_name(""+s.get("0"));
							result.setStock_code(""+s.get("1"));
							result.setCurrent_price(""+s.get("2"));
							result.setZuiGaoJia(""+s.get("3"));
							result.setZuiDiJia(""+s.get("4"));
							result.setOpening_price(""+s.get("5"));
							
							result.setYesterday_price(""+s.get("6"));
							result.setTotal_amount(""+s.get("7"));
							result.setZongLiang(""+s.get("8"));
							
							result.setMarket_code(""+s.get("9"));
							result.setCode_type(""+s.get("10"));
							entities.add(result);
						}
					}
					// The count is 0 when the server returns error code 0 with no rows, and that
					// empty list is still sent with key "true".
					DebugLog.log("自选个股条数", ""+entities.size());
					//让主线程收到数据
					Bundle bundle = new Bundle();		  
					bundle.putString("key","true");
					ArrayList list = new ArrayList();
					
					list.add(entities);
					bundle.putParcelableArrayList("list", list);
					action.transferAction(1, bundle,new OptionalStockCallbackFactory().createCallback());
				}else{
					Logger.info(OptionalStockRequest.class, errorMessage);
					Bundle bundle = new Bundle();		  
					bundle.putString("key","false");
					action.transferAction(1, bundle,new OptionalStockCallbackFactory().createCallback());	
				}
			}else{
				Logger.info(OptionalStockRequest.class, "获取数据失败");
			}
			
		} catch (UnsupportedEncodingException event) {
			Logger.info(OptionalStockRequest.class,"将JSON字符编码转换成gbk格式时出现异常",event);
		} catch (Exception event) {
			Logger.info(OptionalStockRequest.class,"获取资讯要闻信息时出现异常",event);
		}
	}

}
