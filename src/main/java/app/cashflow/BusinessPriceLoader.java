/*
 * Posts the given Parameter to the URL from ConfigStore.getInfoUrlF, turns each row of the JSON
 * "results" array into a PriceInfo, and stores the list in the shared DataCache under
 * "PriceBusinessListRequest". The outcome then goes through messageAction.transferAction to the
 * callback from CallBackProvider: 0 with flag 2 on success, 1 with the server's error number and
 * text, and 2 with no bundle when the body is missing or any step throws. roundTwoDecimals trims
 * the price and change figures before they are stored.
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

import app.finance.callback.CallBackProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行业行情列表
 */
public class BusinessPriceLoader implements CallBack.SchedulerCallBack {

	private String url = null;
	private byte[] responseBytes = null;
	private Parameter parameter;
	private String responseText;
	/**
	 * The cache is the process-wide instance from DataCache, so the list written here replaces
	 * whatever an earlier request left under the same key.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();

	public BusinessPriceLoader(Parameter param){
		this.parameter = param;
		
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.url = ConfigStore.getInfoUrlF();
		CallBackProvider callbackProvider = new CallBackProvider();
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			if (responseBytes != null) {
				// The body is decoded with the charset named in the "system" configuration; an
				// unknown charset name throws and ends in the code-2 path.
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("errorNo");
				String errorInfo = responseJson.getString("errorInfo");
				if (errorNo == 0) {
					List<PriceInfo> listData = new ArrayList<PriceInfo>();
					JSONArray results_result = responseJson.getJSONArray("results");
					// Each row is a positional array holding name, market, code, current price,
					// change ratio and type; a row with fewer than six entries throws and the
					// whole request reports code 2.
					if (results_result.length() > 0) {
						JSONArray result = null;
						for (int i = 0; i < results_result.length(); i++) {
							result = results_result.getJSONArray(i);
							PriceInfo info = new PriceInfo();
							info.setName(result.getString(0).toString());
							info.setMarket(result.getString(1).toString());
							info.setCode(result.getString(2).toString());
							info.setNow(roundTwoDecimals(result.getDouble(3)));
							// The ratio is scaled by 100 before rounding, so 0.0123 becomes 1.23.
							info.setUppercent(roundTwoDecimals(result.getDouble(4) * 100));	
							info.setType(result.getString(5).toString());
							listData.add(info);
						}
					}
					// An empty "results" array still caches an empty list, which replaces the
					// previous rows.
					cache.addCacheItem("PriceBusinessListRequest", listData);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 2);
					messageAction.transferAction(0, bundle, callbackProvider.getCallBack());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					messageAction.transferAction(1, bundle, callbackProvider.getCallBack());
				}
			}else {
				Logger.info(PriceLogTag.class, "获取数据失败");
				messageAction.transferAction(2, null, callbackProvider.getCallBack());
			}
		} catch (Exception exception) {
			Logger.info(PriceLogTag.class, "异常", exception);
			messageAction.transferAction(2, null, callbackProvider.getCallBack());
		}
	}
	
	/**
	 * 保留两位小数
	 */
	public double roundTwoDecimals(double d) {
    	// Formats to two fractional digits with DecimalFormat's default half-even rounding and
    	// parses the text back, so 12.3456 gives "12.35" and then 12.35; Locale.US keeps the
    	// separator a dot, which Double.valueOf needs to parse it.
    	DecimalFormat twoDecimals = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
    	return Double.valueOf(twoDecimals.format(d));
    }
}
