/*
 * Loads a page of express news items and reports the outcome to ExpressListCallBack. The
 * HttpRequest built in the constructor posts the parameter to the info URL, and errorNo and
 * errorInfo are read from the JSON response. Rows are then walked through DefaultResults into
 * InfoListEntity objects. Success sends what 0 with key "true" and the batch under
 * "expressInfoList". Server errors, a null response and exceptions all send what 1 with a
 * "messageInfo" text for a toast.
 */
package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 采集上证实时速递资讯信息
 */
public class ExpressInfoFetcher implements CallBack.SchedulerCallBack {
	private Parameter parameter;//请求参数
	private HttpRequest httpRequest;//http请求
	private byte[] responseBytes;//后台返回信息
	public ArrayList expressList;//快讯集合
	/**
	 * Cursor over the result rows; its current row is read with getString and getInteger.
	 */
	private DefaultResults results;//采集请求结构
	private int errorNo;//错误码
	private String errorInfo;//错误信息
	private Bundle bundle;//消息包裹
	private String responseText;
	private JSONObject json;//后台返回
	private ArrayList resultList;
	public ExpressInfoFetcher(Parameter parameter){
		/*入参*/
		this.parameter = parameter;
		/*构造HTTPREQUEST*/
		httpRequest = new HttpRequest();
	}
	public void handler(MessageAction messageAction) {
		try {
			/*采集数据*/
			responseBytes = httpRequest.post(ConfigStore.getInfoUrl(), parameter);
			if(responseBytes != null){
				responseText = new String(responseBytes,ConfigStore.getConfigValue("system","CHARSET"));
				// JSONObject.getInt throws if errorNo is absent; that lands in the catch at the
				// end, which reports the parse-failure text.
				json = new JSONObject(responseText);
				errorNo = json.getInt("errorNo");
				errorInfo = json.getString("errorInfo");
				if(errorNo == 0){
					results = new DefaultResults(responseText);
					expressList = new ArrayList();
					// When errorNo is 0 but there are no rows, no message is sent at all, so the
					// screen gets neither data nor an error.
					if(results != null && results.size() > 0){
						/*批量添加快讯资讯*/
						InfoListEntity info = null;
						// The do-while reads the row the cursor starts on before calling next();
						// the size check above keeps this from running on an empty result.
						do{
								info = new InfoListEntity();
								info.setTitle(results.getString("title"));
								info.setCategory(results.getInteger("category"));
								info.setArticle_id(results.getInteger("article_id"));
								info.setCur_page(results.getInteger("cur_page"));
								info.setTotal_page(results.getInteger("total_page"));
								info.setStock_codes(results.getString("stock_codes"));
								info.setTime(results.getString("publish_date"));
								info.setProduct_id(results.getInteger("product_id"));
								info.setDirection(results.getInteger("direction"));
								info.setKeyword(results.getString("keyword"));
								info.setIndex_ids(results.getString("index_ids"));
								
								expressList.add(info);
						}while(results.next());
						
						bundle = new Bundle();
						bundle.putString("key", "true");
						resultList = new ArrayList();
						resultList.add(expressList);
						/*上证快讯Message*/
						bundle.putParcelableArrayList("expressInfoList", resultList);
						/*具体实现在 ExpressListCallBack*/
						messageAction.transferAction(0, bundle, new ExpressListCallBack());
					}
				}else{
					/*网络环不好，回调信息*/
					if(-110 == errorNo || -111 == errorNo){
						// For errorNo -110 or -111 a fixed timeout text is shown instead of the
						// server's errorInfo.
						bundle = new Bundle();
						bundle.putString("messageInfo", "网络连接超时,请重试!");
						messageAction.transferAction(1, bundle, new ExpressListCallBack());
						
					}else{
						bundle = new Bundle();
						bundle.putString("messageInfo", errorInfo);
						messageAction.transferAction(1, bundle, new ExpressListCallBack());
					}
				}
			
			}else{
				/*由于网络原因请求超时或其他*/
				bundle = new Bundle();
				bundle.putString("messageInfo", "网络连接不给力，请重试!");
				messageAction.transferAction(1, bundle, new ExpressListCallBack());
			}
		} catch (Exception e) {
			// Any exception, including JSON parsing failures, is reported as what 1 with a fixed
			// text.
			bundle = new Bundle();
			bundle.putString("messageInfo", "上证实时速递资讯数据解析异常!");
			messageAction.transferAction(1, bundle, new ExpressListCallBack());
		}
	}

}
