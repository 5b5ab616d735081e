/*
 * Asks the S info URL, with funcno 29999, for the market status dates and caches a
 * StkStateDateInFo under stkStateDateRequest in the shared cache. Unlike the other callbacks here,
 * it never calls transferAction, so the outcome shows only through the cache entry. That entry is
 * written only when errorNo is 0. A server error, a null response or an exception leaves any
 * earlier entry as it was.
 */
package app.cashflow;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述 行情更新时间 获得sd时间定制行情数据
 */
public class StkStateDateCallBack implements CallBack.SchedulerCallBack {
	private Parameter parameter;
	private MemberCache cache = DataCache.getInstance().getCache();

	private String url = null;
	private byte[] responseBytes = null;
	private String responseText;

	public StkStateDateCallBack(Parameter parameter) {
		super();
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getInfoUrlS();
		parameter.addParameter("funcno", "29999");

		try {
			HttpRequest httpRequest = new HttpRequest();
			responseBytes = httpRequest.post(url, parameter);
			if (responseBytes != null) {
				// 获得结果
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("errorNo");
				// Reading errorInfo makes a reply without that key throw, so nothing is cached for
				// such a reply.
				responseJson.getString("errorInfo");

				if (errorNo == 0) {
					DebugLog.d("dateInfo", responseText);
					// 获得sd时间定制行情数据
					JSONArray results = responseJson.getJSONArray("results");
					StkStateDateInFo info = new StkStateDateInFo();// 定义日期信息对象

					// With an empty results array the StkStateDateInFo is still cached, with none
					// of its four fields set.
					if (results.length() > 0) {
						// The first result is itself a positional array of stock count, quote
						// date, zm date and server date. A shorter array throws and is logged
						// below.
						JSONArray dateInfo = results.getJSONArray(0);// 对应的数组

						info.setStkNum(dateInfo.getInt(0));// 取数组参数
						info.setHqDate(dateInfo.getString(1));// 取数组参数
						info.setZmDate(dateInfo.getString(2));// 取数组参数
						info.setServerDate(dateInfo.getString(3));// 取数组参数
					}
					// This replaces any earlier entry under this key.
					cache.addCacheItem("stkStateDateRequest", info);// 添加缓存
				}
			}

		} catch (Exception e) {
			// Failures are only written to the debug log; no message action is notified.
			DebugLog.d("dateInfo", "stkStateDate request error: " + e);
		}
	}
}
