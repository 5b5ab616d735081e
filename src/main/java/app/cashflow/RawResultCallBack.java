/*
 * Sends funcNo 20000 with the given parameters to the T info URL and reports only the outcome to
 * the ActionFactory action. Error_no 0 gives code 0 with flag 3, and any other error number gives
 * code 1 with error_code and msg. When no bytes came back or an exception is thrown, it gives code
 * 2 with flag 3. Nothing is cached, and the results array is not turned into any data.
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

import app.finance.callback.ActionFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述 请求20000号功能，只回报是否成功
 */
public class RawResultCallBack implements CallBack.SchedulerCallBack {
	private Parameter parameter;
	private MemberCache cache = DataCache.getInstance().getCache();
	private String url = null;
	private byte[] responseBytes = null;

	public RawResultCallBack(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getInfoUrlT();
		parameter.addParameter("funcNo", "20000");
		ActionFactory af = new ActionFactory();

		try {
			HttpRequest httpRequest = new HttpRequest();
			responseBytes = httpRequest.post(url, parameter);
			if (responseBytes != null) {
				// 获得结果
				String responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorno = responseJson.getInt("error_no");
				String errorInfo = responseJson.getString("error_info");

				if (errorno == 0) {
					// 结果集暂不解析
					JSONArray results = responseJson.getJSONArray("results");

					ArrayList list = new ArrayList();

					// 设置返回码
					Bundle bundle = new Bundle();
					// Flag 3 is also set on both failure paths below, so the Bundle carries it for
					// every outcome except a server error.
					bundle.putInt("flag", 3);
					messageAction.transferAction(0, bundle, af.create());
				} else {
					// 设置返回码
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorno));
					bundle.putString("msg", errorInfo);
					messageAction.transferAction(1, bundle, af.create());
				}

			} else {
				Logger.info(PriceLogTag.class, "获取数据失败");
				// 设置返回码
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 3);
				messageAction.transferAction(2, bundle, af.create());
			}

		} catch (Exception e) {
			Logger.info(PriceLogTag.class, "异常", e);
			// 设置返回码
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 3);
			// 返回码
			messageAction.transferAction(2, bundle, af.create());
		}

	}
}
