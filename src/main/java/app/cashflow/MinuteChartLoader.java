/*
 * Loads intraday minute points for one stock from ConfigStore.getInfoUrlS and publishes them
 * through the shared DataCache for a StockStateCallBack to pick up. The constructor caches the
 * request Parameter under "minuteParameter" and creates one HttpRequest that handler reuses. On
 * success each row becomes a MinuteInfo stamped with a single date, the list goes under a key
 * built from market and stock code, the date goes under "date", and transferAction reports 0.
 * Empty results report 3, error numbers -110 and -111 report 1, and every other failure reports 2.
 */
package app.cashflow;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.MinuteInfo;

import app.account.TimeManager;
import app.finance.callback.StockStateCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分时线图
 */
public class MinuteChartLoader implements CallBack.SchedulerCallBack {

	private JSONObject response;
	private byte[] responseBytes;
	private String responseText;
	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter parameter;
	private HttpRequest httpRequest;
	private int errorNo;
	private String errorInfo;
	private JSONArray results;
	private JSONArray results_Item;
	/**
	 * Parsed state lives in fields rather than locals, so each call of handler overwrites what the
	 * previous call left.
	 */
	private ArrayList minuteInfos;
	private Bundle bundle;
	private Context context;


	/**
	 * 构造函数接收请求参数
	 */
	public MinuteChartLoader(Parameter param, Context context) {
		this.parameter = param;
		httpRequest = new HttpRequest();
		// The parameter is cached at construction, before any request is sent, so it is in the
		// cache even when loading later fails.
		cache.addCacheItem("minuteParameter", param);
		this.context = context;
	}

		@Override
	public void handler(MessageAction messageAction) {
		try {
			responseBytes = httpRequest.post(ConfigStore.getInfoUrlS(), parameter);
			// 检查输出参数
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				response = new JSONObject(responseText);
				errorNo = response.getInt("errorNo");
				errorInfo = response.getString("errorInfo");
				if (errorNo == 0) {
					minuteInfos = new ArrayList();
					String date;
					// A StockActivity context stamps every point with today's date from
					// TimeManager formatted as yyyyMMdd; any other context takes the response's
					// "date" field, which must then be present or the request reports code 2.
					if (context instanceof StockActivity ) {
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
						date= format.format(TimeManager.getInstance().getCurrentDate());
					}else {
						date = response.getString("date");
					}
					results = response.getJSONArray("results");
					if (results.length() > 0) {
						// Each row is read by position as time, price, average and volume.
						for (int i = 0; i < results.length(); i++) {
							results_Item = results.getJSONArray(i);
							int time = results_Item.getInt(0);
							double now = results_Item.getDouble(1);
							double ave = results_Item.getDouble(2);
							double volume = results_Item.getDouble(3);
							MinuteInfo minuteInfo = new MinuteInfo(date, time, now, ave,volume);
							minuteInfos.add(minuteInfo);
						}
						// Market A with code 1 gives the key "minuteInfoListA:1", so lists for
						// different stocks are kept apart, while "date" is one key shared by all
						// of them.
						cache.addCacheItem("minuteInfoList" + parameter.getString("market") + ":" + parameter.getString("stock_code"), minuteInfos);
						cache.addCacheItem("date", date);
						messageAction.transferAction(0, null, new StockStateCallBack());
						return;
					}else{
						// Nothing is written to the cache on this path, so the last list stored
						// for this stock stays.
						messageAction.transferAction(3, new Bundle(), new StockStateCallBack());
						return;
					}
				}else if (-110 == errorNo || -111 == errorNo) {
					messageAction.transferAction(1, new Bundle(), new StockStateCallBack());
					return;
				}else {
					messageAction.transferAction(2, new Bundle(), new StockStateCallBack());
					return;
				}
			}else{
				messageAction.transferAction(2, new Bundle(), new StockStateCallBack());
				return;
			}
		} catch (Exception exception) {
			Logger.info(this.getClass(), "获取分时图数据异常!",exception);
			messageAction.transferAction(2, new Bundle(), new StockStateCallBack());
			return;
		}
	}
}
