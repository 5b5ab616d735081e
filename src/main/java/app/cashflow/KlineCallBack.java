/*
 * Fetches K-line history for one stock and one chart type given by the parameter type, such as
 * day, week or month. It builds open-high-low-close bars and volume sticks and stores both lists
 * in the shared MemberCache under market:stock_code|OHLC|type and market:stock_code|vols|type.
 * handler adds funcno 20002, posts to the S info URL and signals the StockChartProvider action
 * with code 0 on success, 1 on a server error, 2 on no response and 5 on an exception. Every
 * failure also writes 1 under StockActivityError plus the type. buildChartData scales prices using
 * a cached page quote and, during trading, may drop the last bar or add a live bar for today.
 */
package app.cashflow;

import android.os.Bundle;

import cn.limc.androidcharts.entity.ColoredStickEntity;
import cn.limc.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.StockChartProvider;

import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.price.utils.TradingTimes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * K线
 */
@SuppressWarnings("all")
public class KlineCallBack implements CallBack.SchedulerCallBack {
	private Parameter parameter;
	private String responseText;
	/**
	 * Shared cache singleton. This class reads page quotes from it and writes chart lists and
	 * error flags into it.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();
	private String url = null; // <-- 请求地址
	private byte[] responseBytes = null; // <--返回响应的字节

	public KlineCallBack(Parameter parameter) {
		super();
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getInfoUrlS();
		// Adds funcno to the caller's Parameter object itself, so that object still carries it
		// afterwards.
		parameter.addParameter("funcno", "20002");
		StockChartProvider scp = new StockChartProvider();// 定义K线图对象

		try {
			HttpRequest httpRequest = new HttpRequest();// 定义HttpRequest对象
			responseBytes = httpRequest.post(url, parameter);
			if (responseBytes != null) {
				// 获得结果
				responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject responseJson = new JSONObject(responseText);
				// This reply uses the keys errorNo and errorInfo, while the T-URL callbacks in
				// this package read error_no and error_info.
				int errorNo = responseJson.getInt("errorNo"); // <--得到返回码
				String errorInfo = responseJson.getString("errorInfo"); // 错误信息

				if (errorNo == 0) {

					JSONArray results = responseJson.getJSONArray("results"); // <--
																				// 获取K线图历史查询
					String type = parameter.getString("type");
					boolean isDay = "day".equals(type);
					boolean isWeek = "week".equals(parameter.getString("type"));

					// An empty week or month history is flagged in the cache but still goes on to
					// cache empty lists and report code 0. An empty day history is not flagged.
					if (isWeek && (results == null || results.length() <= 0)) {
						cache.addCacheItem("StockActivityError" + (parameter.getString("type")), 1);
					}

					boolean isMonth = "month".equals(parameter.getString("type"));
					if (isMonth && (results == null || results.length() <= 0)) {
						cache.addCacheItem("StockActivityError" + (parameter.getString("type")), 1);
					}

					// buildChartData returns the two ArrayLists as Serializable values under vols
					// and OHLC, and they are copied into the cache under per-stock, per-type keys.
					Bundle bundle = buildChartData(results, parameter.getString("type"));
					// A JSONException in buildChartData is rethrown unchecked and reported by the
					// catch below.
					cache.addCacheItem(parameter.getString("market") + ":" + parameter.getString("stock_code") + "|vols|" + parameter.getString("type"), bundle.getSerializable("vols"));
					cache.addCacheItem(parameter.getString("market") + ":" + parameter.getString("stock_code") + "|OHLC|" + parameter.getString("type"), bundle.getSerializable("OHLC"));
					// Success sends no Bundle, so the receiver has to read the chart lists from
					// the cache keys written just above.
					messageAction.transferAction(0, null, scp.getAction());

				} else {// 错误处理
						// 设置返回码
					Bundle bundle = new Bundle();
					// The error number and the server message go in the Bundle as error_code and
					// msg.
					bundle.putString("error_code", String.valueOf(errorNo));
					bundle.putString("msg", errorInfo);
					cache.addCacheItem("StockActivityError" + (parameter.getString("type")), 1);
					messageAction.transferAction(1, bundle, scp.getAction());
				}

			} else {
				cache.addCacheItem("StockActivityError" + (parameter.getString("type")), 1);
				Logger.info(KlineCallBack.class, "获取数据失败");
				messageAction.transferAction(2, null, scp.getAction());
			}

		} catch (Exception e) {
			cache.addCacheItem("StockActivityError" + (parameter.getString("type")), 1);
			Logger.info(KlineCallBack.class, "异常", e);
			// Code 5 separates an exception from the no-response case (2) and the server-error
			// case (1).
			messageAction.transferAction(5, null, scp.getAction());
		}
	}

	/**
	 * Turns each result row, a positional array of date, open, high, close, low and volume at
	 * indices 0 to 5, into an OHLCEntity and a ColoredStickEntity. The four prices are divided by
	 * divider; with divider 1000 a raw open of 12340 becomes 12.34. A JSONException is wrapped in
	 * a RuntimeException.
	 */
	private Bundle buildChartData(JSONArray results, String type) {
		Bundle bundle = new Bundle();

		try {
			ArrayList<OHLCEntity> OHLC = new ArrayList<OHLCEntity>();
			ArrayList<ColoredStickEntity> vols = new ArrayList<ColoredStickEntity>();

			OHLCEntity ohlcEntity = null;
			ColoredStickEntity volEntity = null;

			boolean hasKLineData = false;

			PriceInfo priceInfo = null;// 行情页缓存的报价
			PriceInfo detailPriceInfo = null;// 个股详情页缓存的报价
			// Stays 100 when neither page has cached a quote.
			int divider = 100;

			// The market-page quote is preferred for the type lookup; the detail-page quote is
			// used only when the market page has none.
			priceInfo = (PriceInfo) cache.getCacheItem("StockActivityRequest" + parameter.getString("market") + ":" + parameter.getString("stock_code"));

			detailPriceInfo = (PriceInfo) cache.getCacheItem("StockDetailsActivityRequest" + parameter.getString("market") + ":" + parameter.getString("stock_code"));

			PriceInfo typeInfo = priceInfo != null ? priceInfo : detailPriceInfo;
			if (typeInfo != null) {
				String app_type = typeInfo.getType();// 取得类型

				// Types 0, 1, 2, 7, 9, 15 and 18 keep divider 100. Any other type, or a null type,
				// switches to 1000.
				if ((null != app_type) && ("0".equals(app_type) || "1".equals(app_type) || "2".equals(app_type) || "9".equals(app_type) || "7".equals(app_type) || "15".equals(app_type) || "18".equals(app_type))) {// 判断价格精度是元还是百

					divider = 100;

				} else {
					divider = 1000;
				}
			}

			// 补充逻辑： 是否补上今日的交易日期
			if (results != null && results.length() > 0) {
				for (int i = 0; i < results.length(); i++) {
					JSONArray result = results.getJSONArray(i);
					int color;
					// The colour depends on open (index 1) against close (index 3): one value when
					// open is above close, the other when it is equal or below.
					if (result.getDouble(1) > result.getDouble(3)) {
						color = 0xff339900;
					} else {
						color = 0xffd70b17;
					}

					ohlcEntity = new OHLCEntity(result.getDouble(1) / divider, // open--开盘价
							result.getDouble(2) / divider, // high-最高价
							result.getDouble(4) / divider, // low-最低价
							result.getDouble(3) / divider, // close--收盘价
							result.getInt(0)); // 日期

					// Volume is divided by 100 only when the market-page quote exists. Otherwise
					// it is used raw.
					if (priceInfo != null) {// 行情页有缓存报价时

						// For example, a raw volume of 25000 becomes 250 here.
						volEntity = new ColoredStickEntity(result.getDouble(5) / 100,// 成交数量
								0,
								result.getInt(0),// 交易日期
								color);

					} else {// 个股详情页有缓存报价或两页都无缓存报价时

						volEntity = new ColoredStickEntity(result.getDouble(5),// 成交数量
								0,
								result.getInt(0),// 交易日期
								color);
					}

					OHLC.add(ohlcEntity);
					vols.add(volEntity);
				}

				// 判断当天是否已经存在记录

				JSONArray aRecord = results.getJSONArray(results.length() - 1);// 取得其中一条记录
				// The last row is taken as the latest date. Its int date is compared as a string
				// with TradingTimes.getTodayDate, so both must use the same digit format.
				String tmpStringTemp = "" + aRecord.getInt(0);// 取历史记录
				String today = TradingTimes.getTodayDate();// 今天的时间

				if (tmpStringTemp.equals(today)) {

					// hasKLineData ends true when the last row is not today, or is today with all
					// five values zero. Real data for today leaves it false, so no live bar is
					// added.
					if (aRecord.getDouble(1) == 0 && aRecord.getDouble(2) == 0 && aRecord.getDouble(3) == 0 && aRecord.getDouble(4) == 0 && aRecord.getDouble(5) == 0) {// <--当行情没更新时补零
						hasKLineData = true;
					} else {// 表示当行情有更新数据时不补零
						hasKLineData = false;
					}
				} else {
					hasKLineData = true;
				}
			}

			// A live bar is built only for the day type, only while the quote date is current and
			// TradingTimes reports the pre-market open, and only when hasKLineData was set. An
			// empty history leaves hasKLineData false and never gets a live bar.
			if (TradingTimes.isHqDateCurrent() && TradingTimes.isPreMarketOpen()) { // 历史行情是当天时
				if (hasKLineData) {
					if ("day".equals(type)) {// 当类型为day时 及 日线
						ohlcEntity = null;
						volEntity = null;
						if (priceInfo != null && priceInfo.getOpen() > 0 && priceInfo.getNow() > 0) {

							// For a suspended stock the last history bar is removed instead, and
							// this quote produces no live bar.
							if (TradingTimes.isSuspended(priceInfo)) {
								OHLC.remove(OHLC.size() - 1);
								vols.remove(vols.size() - 1);
							} else {
								// Once there are 100 or more bars the oldest one is removed, so
								// adding the live bar keeps the list at the same size.
								if (OHLC.size() > 99) {
									OHLC.remove(0);
									vols.remove(0);
								}

								int color;
								if (priceInfo.getOpen() > priceInfo.getNow()) {
									color = 0xff32a632;
								} else {
									color = 0xffff4433;
								}

								// Unlike the history rows, the live quote values are used without
								// dividing by divider.
								ohlcEntity = new OHLCEntity(priceInfo.getOpen(),// 开盘价
										priceInfo.getHigh(),// high最高价
										priceInfo.getLow(),// low最低价
										priceInfo.getNow(),// close收盘价
										Integer.parseInt(TimeUtils.formatCurrentTime(3)));// 日期
								volEntity = new ColoredStickEntity(Double.valueOf(priceInfo.getVolume()),// 成交数量
										0,
										Integer.parseInt(TimeUtils.formatCurrentTime(3)),// 交易日期
										color);
							}
						}

						// A detail-page quote with positive open and now replaces any bar built
						// from the market-page quote above.
						if (detailPriceInfo != null && detailPriceInfo.getOpen() > 0 && detailPriceInfo.getNow() > 0) {
							int color;
							if (detailPriceInfo.getOpen() > detailPriceInfo.getNow()) {
								color = 0xff32a632;
							} else {
								color = 0xffff4433;
							}

							ohlcEntity = new OHLCEntity(detailPriceInfo.getOpen(),// 开盘价
									detailPriceInfo.getHigh(),// high最高价
									detailPriceInfo.getLow(),// low最低价
									detailPriceInfo.getNow(),// close收盘价
									Integer.parseInt(TimeUtils.formatCurrentTime(3)));// 日期
							volEntity = new ColoredStickEntity(Double.valueOf(detailPriceInfo.getVolume()),// 成交数量
									0,
									Integer.parseInt(TimeUtils.formatCurrentTime(3)),// 交易日期
									color);
						}

						// Appends the live bar, if one was built.
						if (ohlcEntity != null) {
							OHLC.add(ohlcEntity);
							vols.add(volEntity);
						}
					}
				}
			}
			bundle.putSerializable("vols", vols);
			bundle.putSerializable("OHLC", OHLC);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return bundle;
	}
}
