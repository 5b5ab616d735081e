/*
 * Requests the stock list, decodes it with the configured charset, and builds one
 * ValmelioSingleEntity per result row from string keys "0" to "17". On errorCode 0 the list goes
 * to the callback from ValmelioListCallbackFactory under message id 1. It is wrapped as element 0
 * of the parcelable "list", with "key" = "true". An error code or a null reply sends "key" =
 * "false" to the refresh callback. An exception is only logged, so in that case no message is
 * sent.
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
 * 行情个股列表数据请求回调
 *
 */
public class StockListCallBack implements CallBack.SchedulerCallBack {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private String responseText;
	private int retryCount;

	/**
	 * Replaced on each successful call; holds the last parsed rows and stays null until the first
	 * success.
	 */
	public ArrayList stockList;

	public StockListCallBack(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction ma) {
		url = ConfigStore.getInfoUrlS();
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(url, parameter);
			if (responseBytes != null) {
				// An unknown configured charset throws UnsupportedEncodingException, caught by the
				// first catch below, which only logs.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("行情，个股列表数据data", responseText);

				MyCustResult custResult = new MyCustResult(responseText);
				int errorCode = custResult.errorCode();
				String errorMsg = custResult.errorMessage();
				// 当errorCode为0时，说明返回的数据IDataSet为正确的数据，才把标识设为true，否则都为false，下面方法获得验证
				if (errorCode == 0) {
					// Fresh list per call; with zero rows an empty list is still delivered with
					// "true".
					stockList = new ArrayList<ValmelioSingleEntity>();
					if (custResult != null&&custResult.size()>0) {
						for(int i=0;i<custResult.size();i++){
						 // Row i is a map keyed by column-index strings "0", "1" and so on.
						 Map<String, Object> result= custResult.getResult(i);
						 ValmelioSingleEntity entity = new ValmelioSingleEntity();
							// Each value is turned into text by appending to ""; for example a
							// stored 12.5 becomes "12.5", and a missing key becomes "null".
							entity.setStock_name(result.get("0")+"");
							entity.setStock_code(result.get("1")+"");
							entity.setCurrent_price(result.get("2")+"");
							entity.setZuiGaoJia(result.get("3")+"");
							entity.setZuiDiJia(result.get("4")+"");
							// Key "5" is appended to "" the same way, so a missing opening price
							// becomes "null".
							entity.setOpening_price(result.get("5")+"");
							entity.setYesterday_price(result.get("6")+"");
							entity.setTotal_amount(result.get("7")+"");
							entity.setZongLiang(result.get("8")+"");
							entity.setMarket_code(result.get("9")+"");
							entity.setCode_type(result.get("10")+"");
							entity.setChange(result.get("11")+"");
							entity.setPriceChange(result.get("12")+"");
							entity.setTurnover(result.get("13")+"");
							entity.setPe(result.get("14")+"");
							entity.setNetW(result.get("15")+"");
							entity.setGdp(result.get("16")+"");
							entity.setFlowvalue(result.get("17")+"");
						 stockList.add(entity);
						}
					}
					Bundle b = new Bundle();
					b.putString("key", "true");
					// Wrapping in an outer list lets the whole row list ride under one parcelable
					// key; receivers take get(0).
					ArrayList tmpObj = new ArrayList();
					tmpObj.add(stockList);
					b.putParcelableArrayList("list", tmpObj);
					// Message id 1, to the list callback rather than the refresh callback used on
					// failure.
					ma.transferAction(1, b, new ValmelioListCallbackFactory().createCallback());
				} else {
					// The server's error message is logged before "false" is sent.
					Logger.info(SingleStockListTask.class, errorMsg);
					Bundle b = new Bundle();
					b.putString("key", "false");
					ma.transferAction(1, b, new ValmelioCallBackFactory().newRefreshCallBack());
				}
			} else {
				// A null response sends "false" to the refresh callback, so the screen is told the
				// request ended.
				Logger.info(SingleStockListTask.class, "获取数据失败");
				Bundle b = new Bundle();
				b.putString("key", "false");
				ma.transferAction(1, b, new ValmelioCallBackFactory().newRefreshCallBack());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(SingleStockListTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(SingleStockListTask.class, "获取资讯要闻信息时出现异常", e);
		}

	}
}
