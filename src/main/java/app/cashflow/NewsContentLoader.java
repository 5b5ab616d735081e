/*
 * Fetches the body of one news article and hands it straight to the NewsContentActivity instance
 * instead of the cache. It tags the caller's Parameter with funcNo 200101, posts it to
 * ConfigStore.getInfoUrlT, and reads the status from "error_no" and "error_info", keys spelled
 * differently from the price loaders. The outcome goes to the NewsContentProvider callback: 0 with
 * no bundle after the content is applied, 1 with error code and message, and 2 when the body is
 * null or anything throws.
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
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;

import app.finance.callback.NewsContentProvider;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取新闻详情
 */
public class NewsContentLoader implements CallBack.SchedulerCallBack {

	private String url = null;
	private byte[] responseBytes = null;
	private Parameter parameter;
	private String responseText;
	private MemberCache cache = DataCache.getInstance().getCache();

	public NewsContentLoader(Parameter param){
		this.parameter = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.url = ConfigStore.getInfoUrlT();
		// This writes into the Parameter object the caller passed in, so the caller's object
		// carries the added entry afterwards.
		parameter.addParameter("funcNo", "200101");
		NewsContentProvider callbackProvider = new NewsContentProvider();
		try {
			responseBytes = new HttpRequest().post(url, parameter);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				int errorNo = responseJson.getInt("error_no");
				String errorInfo = responseJson.getString("error_info");
				// One StkNewsInfo is reused across the loop, so with several results only the last
				// "content" survives, and with no results the object is applied with no content
				// set.
				StkNewsInfo info = new StkNewsInfo();
				if (errorNo == 0) {
					JSONArray results_result = responseJson.getJSONArray("results");
					if (results_result.length() > 0) {
						JSONObject result = null;
						for (int i = 0; i < results_result.length(); i++) {
							result = results_result.getJSONObject(i);
							info.setContent(result.getString("content"));
						}
					}
					// applyContent runs before transferAction, so the activity already holds the
					// text when the callback fires.
					NewsContentActivity.getInstance().applyContent(info);
					messageAction.transferAction(0, null, callbackProvider.getCallBack());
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
}
