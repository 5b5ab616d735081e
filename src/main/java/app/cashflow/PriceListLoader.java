/*
 * Posts the caller's Parameter unchanged to the configured info URL, parses the quote rows in the
 * JSON reply into PriceInfo objects and stores them in the shared cache under the fixed key
 * "PriceListRequest". Nothing is added to param before sending. The outcome goes through one
 * transferAction call: code 0 with flag 1 after caching, 1 with errorNo and errorInfo, or 2 with a
 * null bundle when the post returned nothing or any step threw.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.CallBackProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 价格列表的请求，采用HTTP请求实现
 */
public class PriceListLoader implements CallBack.SchedulerCallBack {

	private Parameter param;
	private String responseText;
	private MemberCache cache;
	private String url = null;

	private byte[] responseBytes = null;

	public PriceListLoader(Parameter param) {
		this.param = param;
		cache = DataCache.getInstance().getCache();
	}

	@Override
	public void handler(com.jalvirex.adf.core.MessageAction action) {

		url = ConfigStore.getInfoUrlS();
		
		CallBackProvider callBack = new CallBackProvider();

		try {
			HttpRequest httprequest = new HttpRequest();
			// ------- 通过post提交
			responseBytes = httprequest.post(url, param);
			if (responseBytes != null) // 有返回数据才处理
			{
				// The charset name comes from configuration. An unsupported name throws here, and
				// the request ends in code 2.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(responseText);
				int errorNo = json.getInt("errorNo");
				String errorInfo = json.getString("errorInfo");
				
				if (errorNo == 0) {
					List<PriceInfo> dataList = new ArrayList<PriceInfo>();
					JSONArray jsonList = json.getJSONArray("results");
					if(jsonList.length()>0){
						for (int i = 0; i < jsonList.length(); i++) {
							// A missing index or a non-numeric price throws out of the loop, so no
							// partial list is ever cached.
							JSONArray entity = jsonList.getJSONArray(i);
							
							//0:股票名称
							//1:股票市场*
							//2:股票代码*
							//3:最新价*
							//4:涨幅*
							//5:股票类型
							//6:昨收*
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(entity.getString(0));
							priceInfo.setMarket(entity.getString(1));
							priceInfo.setCode(entity.getString(2));
							priceInfo.setNow(roundPrice(entity.getDouble(3)));
							priceInfo.setUppercent(roundPrice(entity.getDouble(4)*100));
							priceInfo.setType(entity.getString(5));
							// The previous close is stored as sent, while the latest price and the
							// percentage above are rounded to two decimals.
							priceInfo.setYesterday(entity.getDouble(6));
							
							dataList.add(priceInfo);
						}
						// Both branches store the same list, so an empty results array replaces
						// any earlier cached list with an empty one.
						cache.addCacheItem("PriceListRequest", dataList);
					}else{
						cache.addCacheItem("PriceListRequest", dataList);
					}
					
					
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					action.transferAction(0, bundle, callBack.createCallback());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code",String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					action.transferAction(1, bundle, callBack.createCallback());
				}
			} else {
				Logger.info(HuShenOtherCallBack.class, "获取数据失败");
				action.transferAction(2,null, callBack.createCallback());
			}
		} catch (Exception e) {
			Logger.info(HuShenOtherCallBack.class, "异常", e);
			action.transferAction(2,null, callBack.createCallback());
		}
	}
	
	/**
	 * For example, 3.14159 formats to "3.14" and parses back to 3.14. Whole numbers print as
	 * "12.00" and come back as 12.0.
	 */
	private DecimalFormat twoDecimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
	/**
	 * 保留两位小数
	 */
	public double roundPrice(double value) {
		
		// Parsing the text back with Double.valueOf requires the format to use a '.' decimal
		// point.
		double result = Double.valueOf(twoDecimalFormat.format(value));

		return result;
	}

}
