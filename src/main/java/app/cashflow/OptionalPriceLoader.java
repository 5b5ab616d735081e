/*
 * Fetches the watch list by adding funcid 205017 to the caller's Parameter and posting it to
 * ConfigStore.getInfoUrl. Each object in "results" becomes a PriceInfo holding only market and
 * stock code, and the list is cached under "PriceAllOptionalRequest". When the server sends no
 * entries, the key is removed instead. The PriceFlagProvider callback then receives code 0, code 1
 * with error code and message, or code 2 on a null body or exception, always with flag 6 in the
 * bundle.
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

import app.finance.callback.PriceFlagProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自选股接口（205017）
 */
public class OptionalPriceLoader implements CallBack.SchedulerCallBack {

	private String url = null;
	private byte[] responseBytes = null;
	private Parameter parameter;
	private String responseText;
	private MemberCache cache = DataCache.getInstance().getCache();

	public OptionalPriceLoader(Parameter param){
		this.parameter = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.url = ConfigStore.getInfoUrl();
		// The entry is added to the Parameter the caller passed in, so the caller's object keeps
		// it after the request.
		parameter.addParameter("funcid", "205017");
		PriceFlagProvider callbackProvider = new PriceFlagProvider();
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("errorNo");
				String errorInfo = responseJson.getString("errorInfo");
				if (errorNo == 0) {
					// Reading the field as a string first separates a JSON null from an array:
					// org.json turns null into the text "null", and getJSONArray on it would throw
					// and report code 2 instead of clearing the cache.
					String results = responseJson.getString("results");
					if (!"null".equals(results)) {
						List<PriceInfo> listData = new ArrayList<PriceInfo>();
						JSONArray results_result = responseJson.getJSONArray("results");
						if (results_result.length() > 0) {
							JSONObject result = null;
							for (int i = 0; i < results_result.length(); i++) {
								// Each element must be an object with "market" and "stock_code"; a
								// missing key throws and the request reports code 2 without
								// touching the cache.
								result = results_result.getJSONObject(i);
								PriceInfo info = new PriceInfo();	
								info.setMarket(result.getString("market"));
								info.setCode(result.getString("stock_code"));
								listData.add(info);
							}
							cache.addCacheItem("PriceAllOptionalRequest", listData);
						} else {
							// An empty array removes the cached list, so the previous list does
							// not stay.
							cache.remove("PriceAllOptionalRequest");
						}
					}else {
						// A null result clears the cached list just as an empty array does, so
						// readers of the key find nothing rather than the earlier list.
						cache.remove("PriceAllOptionalRequest");
					}
					// Success with flag 6 is reported in all three cases: a cached list, an empty
					// array, or a null result.
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 6);
					messageAction.transferAction(0, bundle, callbackProvider.getCallBack());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					bundle.putInt("flag", 6);
					messageAction.transferAction(1, bundle, callbackProvider.getCallBack());
				}
			}else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 6);
				Logger.info(PriceLogTag.class, "获取数据失败");
				messageAction.transferAction(2, bundle, callbackProvider.getCallBack());
			}
		} catch (Exception exception) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 6);
			Logger.info(PriceLogTag.class, "异常", exception);
			messageAction.transferAction(2, bundle, callbackProvider.getCallBack());
		}
	}
}
