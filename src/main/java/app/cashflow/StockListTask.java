/*
 * Loads a ranked stock list and reports through ActionStockListResult's callback. handler posts
 * the caller's Parameter to the S info URL. Each result row is an array that becomes a PriceInfo.
 * The list goes first to StockDetailsActivity.onListLoaded. Then it is cached under a key picked
 * by the request's sort and order values. Every bundle sent carries flag 2. Code 0 means success,
 * 1 a server error with error_code and msg, and 2 a missing body or any exception.
 */
package app.cashflow;

import android.os.Bundle;

import app.finance.callback.ActionStockListResult;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockListTask implements CallBack.SchedulerCallBack {
	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter param;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;

	public StockListTask(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		infoUrl = ConfigStore.getInfoUrlS();

		// One result object per call; every branch, including the catch, sends through its
		// getCallBack().
		ActionStockListResult actionStockListResult = new ActionStockListResult();

		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(infoUrl, param);
			if (responseBytes != null) {
				responseText = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));
				
				// Logs the whole decoded body before parsing.
				DebugLog.d("zhengpinghehe", "mresult=" + responseText);

				JSONObject json = new JSONObject(responseText);
				// 获取错误码和错误信息
				int errorNo = json.getInt("errorNo");
				String errorInfo = json.getString("errorInfo");
				if (errorNo == 0) {
					// 表示可以获取数据
					List<PriceInfo> stockList = new ArrayList<PriceInfo>();
					JSONArray resultArray = json.getJSONArray("results");
					if (resultArray.length() > 0) {
						int length = resultArray.length();
						for (int i = 0; i < length; i++) {
							// Rows are positional: 0 name, 1 market, 2 code, 3 price, 4 type, 5
							// previous close, 6 change as a fraction. That fraction is scaled to
							// percent, e.g. 0.01234 becomes 1.234 and is stored as 1.23.
							JSONArray array = resultArray.getJSONArray(i);
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(array.getString(0));
							priceInfo.setMarket(array.getString(1));
							priceInfo.setCode(array.getString(2));
							priceInfo.setNow(roundTwoDecimals(array.getDouble(3)));
							priceInfo.setType(array.getString(4));
							priceInfo.setYesterday(array.getDouble(5));
							priceInfo.setUppercent(roundTwoDecimals(array.getDouble(6) * 100));
							stockList.add(priceInfo);
						}
					}

					// The activity gets the list before caching, so an exception in the cache step
					// still sends code 2 after the list was already shown.
					StockDetailsActivity.getInstance().onListLoaded(stockList);

					// 缓存数据
					if (param.getString("sort").equals("1")) {
						if (param.getString("order").equals("0")) {
							cache.addCacheItem("StockDetailsGoup", stockList);
						} else if (param.getString("order").equals("1")) {
							cache.addCacheItem(
									"STOCK_DETAILS_ACTIVITY_REQUEST_GOUP",
									stockList);
						}
					} else if (param.getString("sort").equals("8")) {
						if (param.getString("order").equals("0")) {
							cache.addCacheItem("StockDetailsHsl", stockList);
						} else if (param.getString("order").equals("1")) {
							cache.addCacheItem(
									"STOCK_DETAILS_ACTIVITY_REQUEST_HSL",
									stockList);
						}
					} else if (param.getString("sort").equals("16")) {
						if ("0".equals(param.getObject("order"))) {
							cache.addCacheItem("StockDetailsFlus", stockList);
						} else if ("1".equals(param.getObject("order"))) {
							cache.addCacheItem(
									"STOCK_DETAILS_ACTIVITY_REQUEST_FLUS",
									stockList);
						}
					}
					
					Bundle bundle_list_success = new Bundle();
					// Success sends only the flag; the list itself travels through onListLoaded
					// and the cache.
					bundle_list_success.putInt("flag", 2);
					messageAction.transferAction(0, bundle_list_success,
							actionStockListResult.getCallBack());

				} else {
					Bundle bundle_error = new Bundle();
					// The server's code is passed as a string next to its message, with code 1.
					bundle_error.putString("error_code", String.valueOf(errorNo));
					bundle_error.putString("msg", errorInfo);
					bundle_error.putInt("flag", 2);
					messageAction.transferAction(1, bundle_error,
							actionStockListResult.getCallBack());
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 2);
				Logger.info(HuShenOtherCallBack.class, "获取数据失败");
				messageAction.transferAction(2, bundle,
						actionStockListResult.getCallBack());
			}

		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 2);
			Logger.info(HuShenOtherCallBack.class, "异常", e);
			messageAction.transferAction(2, bundle, actionStockListResult.getCallBack());
		}
	}

	/**
	 * Formats with "#.00" and US symbols so the decimal separator is always '.', then parses back.
	 * For example, 3.14159 becomes "3.14", and 0.456 becomes ".46", which Double.valueOf still
	 * reads as 0.46. The default HALF_EVEN rounding applies.
	 */
	public double roundTwoDecimals(double d) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(d));
	}
}
