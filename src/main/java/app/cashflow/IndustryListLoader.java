/*
 * Posts the given Parameter to ConfigStore.getInfoUrlFi, reads "results" as an array of objects,
 * and caches one PriceInfo per object, holding only industry code and name, under
 * "PriceBusinessRequest205006". Every outcome goes to the callback from PriceBusinessProvider with
 * flag 1 in its bundle. The code is 0 on success, 1 with the server's error number and text, and 2
 * when the body is null or parsing throws.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行业编码列表
 */
public class IndustryListLoader implements CallBack.SchedulerCallBack {

	private String url = null;
	private byte[] responseBytes = null;
	private Parameter parameter;
	private String responseText;
	private MemberCache cache = DataCache.getInstance().getCache();

	public IndustryListLoader(Parameter param){
		this.parameter = param;
		
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.url = ConfigStore.getInfoUrlFi();
		PriceBusinessProvider callbackProvider = new PriceBusinessProvider();
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				// Logs the raw response text under the "pricedev" tag before parsing, so a
				// malformed body is visible even when parsing throws.
				DebugLog.d("pricedev", "mResult=" + responseText);
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("errorNo");
				String errorInfo = responseJson.getString("errorInfo");
				if (errorNo == 0) {
					List<PriceInfo> listData = new ArrayList<PriceInfo>();
					JSONArray results_result = responseJson.getJSONArray("results");
					if (results_result.length() > 0) {
						JSONObject result = null;
						// Each element here is a JSON object read by key rather than a positional
						// array; a missing "industry_code" or "industry_name" throws and the
						// request reports code 2.
						for (int i = 0; i < results_result.length(); i++) {
							result = results_result.getJSONObject(i);
							PriceInfo info = new PriceInfo();	
							info.setIndustryCode(result.getString("industry_code"));
							info.setIndustryName(result.getString("industry_name"));
							listData.add(info);
						}
					}
					// An empty array still caches an empty list, which replaces any earlier one.
					cache.addCacheItem("PriceBusinessRequest205006", listData);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					messageAction.transferAction(0, bundle, callbackProvider.getCallBack());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					bundle.putInt("flag", 1);
					messageAction.transferAction(1, bundle, callbackProvider.getCallBack());
				}
			}else {
				// Each failure path builds its own bundle with flag 1, so the receiver gets the
				// same flag on every outcome.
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
}
