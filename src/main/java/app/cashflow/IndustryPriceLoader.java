/*
 * Fetches per-industry stock rows from ConfigStore.getInfoUrlF, the same URL BusinessPriceLoader
 * posts to, and caches them as PriceInfo objects under "PriceBusinessRequest" in the shared
 * DataCache. Results go to the callback from PriceBusinessProvider. Success reports code 0 with
 * flag 2, a server error reports code 1 with error number, text and flag 1, and a null body or any
 * exception reports code 2 with flag 1. roundTwoDecimals trims the change values before they are
 * stored.
 */
package app.cashflow;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.finance.callback.PriceBusinessProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行业个股行情
 */
public class IndustryPriceLoader implements CallBack.SchedulerCallBack {

	private String url = null;
	private byte[] responseBytes = null;
	private Parameter parameter;
	private String responseText;
	private MemberCache cache = DataCache.getInstance().getCache();

	public IndustryPriceLoader(Parameter param){
		this.parameter = param;
		
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.url = ConfigStore.getInfoUrlF();
		PriceBusinessProvider callbackProvider = new PriceBusinessProvider();
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				// Logs the raw text under the "pricedev" tag as "mResult2", next to the "mResult"
				// entry that IndustryListLoader writes.
				DebugLog.d("pricedev", "mResult2=" + responseText);
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("errorNo");
				String errorInfo = responseJson.getString("errorInfo");
				if (errorNo == 0) {
					List<PriceInfo> listData = new ArrayList<PriceInfo>();
					JSONArray results_result = responseJson.getJSONArray("results");
					if (results_result.length() > 0) {
						JSONArray result = null;
						// Rows are positional arrays read at indices 0, 1 and 10 to 13, so every
						// row needs at least fourteen entries; a shorter row throws and turns the
						// whole request into code 2. Entries 2 to 9 are not read.
						for (int i = 0; i < results_result.length(); i++) {
							result = results_result.getJSONArray(i);
							PriceInfo info = new PriceInfo();
							info.setIndustryName(result.getString(0).toString());
							info.setIndustryCode(result.getString(1).toString());
							info.setCode(result.getString(10).toString());
							info.setUp(roundTwoDecimals(result.getDouble(11)));
							// The ratio at index 12 is multiplied by 100 first, so 0.0456 becomes
							// 4.56.
							info.setUppercent(roundTwoDecimals(result.getDouble(12) * 100));	
							info.setName(result.getString(13).toString());
							listData.add(info);
						}
					}
					cache.addCacheItem("PriceBusinessRequest", listData);
					Bundle bundle = new Bundle();
					// Success carries flag 2, while every failure path below carries flag 1.
					bundle.putInt("flag", 2);
					messageAction.transferAction(0, bundle, callbackProvider.getCallBack());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					bundle.putInt("flag", 1);
					messageAction.transferAction(1, bundle, callbackProvider.getCallBack());
				}
			}else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 1);
				Logger.info(PriceLogTag.class, "获取数据失败");
				messageAction.transferAction(2, bundle, callbackProvider.getCallBack());
			}
		} catch (Exception exception) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 1);
			Logger.info(PriceLogTag.class, "异常", exception);
			messageAction.transferAction(2, bundle, callbackProvider.getCallBack());
		}
	}
	
	/**
	 * 保留两位小数
	 */
	public double roundTwoDecimals(double d) {
    	// Uses the same two-decimal round trip as BusinessPriceLoader, so 7.891 becomes "7.89" and
    	// then 7.89; Locale.US keeps the dot that Double.valueOf expects.
    	DecimalFormat twoDecimals = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
    	return Double.valueOf(twoDecimals.format(d));
    }
}
