/*
 * Fetches K-line rows for one stock and turns each into a DailyQuote: date, open, high, close and
 * low as int, volume as long and amount as float. On error code 0 the quote list goes to a fresh
 * SingleKLineHandler with key "true", wrapped as element 0 of "list". The action code is the chart
 * period derived from the parameter's "type". A nonzero error code sends key "false" with code 1
 * to a callback built by TimeChartCallBackFactory. A null body or an exception is only logged.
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
import com.jalvirex.garlalin.chart.DailyQuote;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class SingleKLineRequest implements CallBack.SchedulerCallBack{
	private Parameter parameter = null;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private int resultCount;
	private String response;
	/**
	 * Replaced by a new DailyQuote list on each response with error code 0.
	 */
	public ArrayList entities;
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public SingleKLineRequest(Parameter parameter){
		this.parameter = parameter;
	}
	
	public void handler(MessageAction action) {
		infoUrl = ConfigStore.getInfoUrlS();
		try{
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(infoUrl, parameter);
			if(responseBytes != null){
				response = new String(responseBytes,ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("个股K线图--data", response);
				MyCustResult myCustResult = new MyCustResult(response);
				DebugLog.log("myCustResult.size()", ""+myCustResult.size());
				int errorCode = myCustResult.errorCode();
				String errorMessage =  myCustResult.errorMessage();
				if (errorCode == 0){
					entities = new ArrayList<DailyQuote>();
					if (myCustResult != null && myCustResult.size() > 0) {
						for (int i = 0; i < myCustResult.size(); i++) {
							Map m = myCustResult.getResult(i);
							DailyQuote dq = new DailyQuote();
							// A non-numeric column, or a missing one that reads as the text
							// "null", makes the parse throw NumberFormatException; the generic
							// catch then logs it, so one bad row means no callback for the whole
							// response.
							dq.setDate(Integer.parseInt(""+m.get("0")));
							dq.setOpen(Integer.parseInt(""+m.get("1")));
							dq.setHigh(Integer.parseInt(""+m.get("2")));
							dq.setClose(Integer.parseInt(""+m.get("3")));
							dq.setLow(Integer.parseInt(""+m.get("4")));
						    // Volume is parsed as a long, so values above 2147483647 fill
						    // the long as well.
						    dq.setVolume(Long.parseLong(""+m.get("5")));
						    dq.setAmount(Float.parseFloat(""+m.get("6")));
							entities.add(dq);
						}
					}
					
					// K线周期：日线1，周线2，月线3，其他0
					int time = 0;
					if (parameter.getString("type").equals("day")) {
						time = 1;
					}else if (parameter.getString("type").equals("week")) {
						time = 2;
					}else if (parameter.getString("type").equals("month")) {
						time = 3;
					}
					Bundle bundle = new Bundle();
					bundle.putString("key","true");
					ArrayList list = new ArrayList();
					
					list.add(entities);
					bundle.putParcelableArrayList("list", list);
					action.transferAction(time, bundle, new SingleKLineCallbackFactory().createCallback());
				}else {
					Logger.info(SingleKLineRequest.class, errorMessage);
					Bundle bundle = new Bundle();
					bundle.putString("key","false");
					action.transferAction(1, bundle,new  TimeChartCallBackFactory().createMessageCallBack());
				}
		}else {
			Logger.info(SingleKLineRequest.class, "获取数据失败");
		}
			
		} catch (UnsupportedEncodingException event) {
			Logger.info(SingleKLineRequest.class,"将JSON字符编码转换成gbk格式时出现异常",event);
		} catch (Exception event) {
			Logger.info(SingleKLineRequest.class,"获取资讯要闻信息时出现异常",event);
		}
	}
}
