/*
 * Fetches individual stock quotes by posting the caller's Parameter with funcno 21000. The parsed
 * PriceInfo list is appended to the PriceStocksActivity instance. Callbacks come from
 * PriceStocksCallbackProvider, and success passes a null bundle, so the receiver gets no flag. A
 * non-zero errorNo gives code 1 with error_code and msg. An empty reply or any exception gives
 * code 2 with a null bundle.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.PriceStocksCallbackProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个股列表的请求，采用HTTP请求实现
 */
public class PriceStocksLoader implements CallBack.SchedulerCallBack {

	private Parameter param;
	private String responseText;;
	private String url = null;

	private byte[] responseBytes = null;

	/**
	 * No cache is taken, because results go only to the activity.
	 */
	public PriceStocksLoader(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(com.jalvirex.adf.core.MessageAction action) {

		url = ConfigStore.getInfoUrlS();
		
		// This is written into the caller's Parameter, which still holds it after the call.
		param.addParameter("funcno", "21000");
		
		PriceStocksCallbackProvider callbackProvider = new PriceStocksCallbackProvider();

		try {
			HttpRequest httprequest = new HttpRequest();
			// ------- 通过post提交
			responseBytes = httprequest.post(url, param);
			if (responseBytes != null) // 有返回数据才处理
			{
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(responseText);
				int errorNo = json.getInt("errorNo");
				String errorInfo = json.getString("errorInfo");
				
				if (errorNo == 0) {
					List<PriceInfo> dataList = new ArrayList<PriceInfo>();
					JSONArray jsonList = json.getJSONArray("results");
					if(jsonList.length()>0){
						for (int i = 0; i < jsonList.length(); i++) {
							// The rows use a seven-column layout in which index 6, the previous
							// close, is stored unrounded.
							JSONArray entity = jsonList.getJSONArray(i);
							//0股票名称*
							//1股票市场*
							//2股票代码*
							//3最新价*
							//4涨幅*
							//5股票类型
							//6昨收*
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(entity.getString(0));
							priceInfo.setMarket(entity.getString(1));
							priceInfo.setCode(entity.getString(2));
							priceInfo.setNow(roundPrice(entity.getDouble(3)));
							// Example: a raw 0.0567 is scaled to about 5.67, and formatting fixes
							// it at "5.67".
							priceInfo.setUppercent(roundPrice(entity.getDouble(4)*100));
							priceInfo.setType(entity.getString(5));
							priceInfo.setYesterday(entity.getDouble(6));
							
							dataList.add(priceInfo);
						}
					}
					
					
					// This is called even when results is empty, because the length check only
					// guards the loop.
					PriceStocksActivity.getInstance().appendStocks(dataList);
					
					action.transferAction(0, null, callbackProvider.createCallback());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code",String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					action.transferAction(1, bundle, callbackProvider.createCallback());
				}
			} else {
				Logger.info(HuShenOtherCallBack.class, "获取数据失败");
				action.transferAction(2,null, callbackProvider.createCallback());
			}
		} catch (Exception e) {
			Logger.info(HuShenOtherCallBack.class, "异常", e);
			action.transferAction(2,null, callbackProvider.createCallback());
		}
	}
	
	/**
	 * The pattern keeps exactly two fraction digits, and the US symbols let Double.valueOf read
	 * the text back.
	 */
	private DecimalFormat twoDecimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
	/**
	 * 保留两位小数
	 */
	public double roundPrice(double value) {
		
		double result = Double.valueOf(twoDecimalFormat.format(value));

		return result;
	}

}
