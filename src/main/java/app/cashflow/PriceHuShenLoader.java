/*
 * Fetches quote rows for a stock list over HTTP POST, turns each row array into a PriceInfo,
 * caches the list and reports the outcome through the action given to handler. handler sets funcno
 * on the caller's Parameter, posts it to the configured info URL, decodes the reply with the
 * configured charset and reads errorNo, errorInfo and results from the JSON. Each path ends in one
 * transferAction call whose bundle carries flag 4. The code is 0 after caching, 1 with the
 * server's error fields, and 2 when nothing came back or any step threw.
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
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.finance.callback.PriceFlagProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 沪深指数其他的请求，采用HTTP请求实现
 */
public class PriceHuShenLoader implements CallBack.SchedulerCallBack {

	private Parameter param;
	/**
	 * This field, url and responseBytes are overwritten on each handler call and keep the last
	 * call's values afterwards.
	 */
	private String responseText;
	private MemberCache cache;
	private String url = null;

	private byte[] responseBytes = null;

	public PriceHuShenLoader(Parameter param) {
		this.param = param;
		this.cache = DataCache.getInstance().getCache();
	}

	@Override
	public void handler(com.jalvirex.adf.core.MessageAction action) {

		url = ConfigStore.getInfoUrlS();
		
		// This is written into the caller's Parameter, so it is posted with the request and stays
		// on that object after the call.
		param.addParameter("funcno", "20000");
		
		PriceFlagProvider flagProvider = new PriceFlagProvider();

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
							// Each result is itself an array read by position. A row shorter than
							// nine entries, or one with a non-numeric value where a double is
							// read, throws out of the loop. Nothing is cached and code 2 is
							// reported.
							JSONArray entity = jsonList.getJSONArray(i);
							
							//0:股票名称
							//1:股票市场*
							//2:股票代码*
							//3:最新价*
							//4:涨幅*
							//5:股票类型
							//6:今开*
							//7:涨跌额*
							//8:zsz
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(entity.getString(0));
							priceInfo.setMarket(entity.getString(1));
							priceInfo.setCode(entity.getString(2));
							priceInfo.setNow(roundPrice(entity.getDouble(3)));
							// The raw ratio is scaled to a percentage before rounding, e.g. 0.0123
							// becomes 1.23. The open price and change amount below are stored
							// unrounded.
							priceInfo.setUppercent(roundPrice(entity.getDouble(4)*100));
							priceInfo.setType(entity.getString(5));
							priceInfo.setOpen(entity.getDouble(6));
							priceInfo.setUp(entity.getDouble(7));
							priceInfo.setZsz(entity.getString(8));
							
							dataList.add(priceInfo);
						}
					}
					
					// The key includes the stock_list parameter, so different lists are cached
					// separately. An empty results array still stores an empty list, replacing the
					// earlier entry.
					cache.addCacheItem("PriceHuShenOtherRequest"+param.getString("stock_list"), dataList);
					
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 4);
					action.transferAction(0, bundle, flagProvider.createCallback());
					
					DebugLog.debug("dataList", (dataList !=null ?dataList.size():0)+"");
					
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code",String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					bundle.putInt("flag", 4);
					action.transferAction(1, bundle, flagProvider.createCallback());
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 4);
				
				Logger.info(HuShenOtherCallBack.class, "获取数据失败");
				action.transferAction(2,bundle, flagProvider.createCallback());
			}
		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 4);
			
			Logger.info(HuShenOtherCallBack.class, "异常", e);
			action.transferAction(2,bundle, flagProvider.createCallback());
		}
	}
	
	/**
	 * "#.00" always prints two fraction digits but no forced integer digit, so 0.5 becomes ".50".
	 * Double.valueOf still parses that back to 0.5, and the US symbols keep '.' as the decimal
	 * point.
	 */
	private DecimalFormat twoDecimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
	/**
	 * 保留两位小数
	 */
	public double roundPrice(double value) {
		
		double result = Double.valueOf(twoDecimalFormat.format(value));

		return result;
	}

}
