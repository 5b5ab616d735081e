/*
 * Requests income-statement figures by adding funcNo 200004 to the parameters and posting them to
 * the T info URL. It then copies six string fields from the result into one ProfitInfo and stores
 * it in the shared cache under CwLrb. The ActionFactory action gets code 0 with flag 5 on success
 * and code 1 with error_code and msg on a server error. When no bytes came back or any exception
 * occurs, it gets code 2 with flag 5.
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
import com.jalvirex.android.price.beans.ProfitInfo;

import app.finance.callback.ActionFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述 利润表
 */
public class ProfitInfoCallBack implements CallBack.SchedulerCallBack {
	private Parameter parameter;
	private MemberCache cache = DataCache.getInstance().getCache();
	private String url = null;
	private byte[] responseBytes = null;

	public ProfitInfoCallBack(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getInfoUrlT();
		// The key is spelled funcNo, as in RawResultCallBack, while the S-URL callbacks add
		// funcno.
		parameter.addParameter("funcNo", "200004");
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
					// 获得利润表
					JSONArray results = responseJson.getJSONArray("results");
					// A ProfitInfo is built even when results is empty. It is then cached with no
					// fields set, and success is still reported.
					ProfitInfo info = new ProfitInfo();

					for (int i = 0; i < results.length(); i++) {
						JSONObject result = results.getJSONObject(0);
						// Each field is read with getString, so a missing key throws and the
						// request is answered with code 2.
						info.setBasicEps(result.getString("basic_eps"));								// 基本每股收益
						info.setOperatingProfit(result.getString("operating_profit"));					// 营业利润
						info.setNetProfit(result.getString("net_profit"));								// 净利润
						info.setTotalOperatingRevenue(result.getString("total_operating_revenue"));		// 营业总收入
						info.setMoperingRowthRate(result.getString("mopering_rowth_rate"));				// 营业总收入同比增长率
						info.setNetProfitYoy(result.getString("net_profit_yoy"));						// 净利润同比增长率
					}

					// This replaces any earlier ProfitInfo under CwLrb. Failures leave the cached
					// value as it was.
					cache.addCacheItem("CwLrb", info);

					// 设置返回码
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 5);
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
				bundle.putInt("flag", 5);
				// A missing response and an exception share code 2 and flag 5, so the receiver
				// cannot tell them apart from the Bundle.
				messageAction.transferAction(2, bundle, af.create());
			}

		} catch (Exception e) {
			Logger.info(PriceLogTag.class, "异常", e);
			// 设置返回码
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 5);
			messageAction.transferAction(2, bundle, af.create());
		}
	}
}
