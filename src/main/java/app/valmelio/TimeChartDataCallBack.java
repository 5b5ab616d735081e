/*
 * Fetches intraday points for one stock and turns each result row into a TradePoint with position,
 * price, volume and count. The caller must put the stock's ValmelioSingleEntity in the parameter
 * under "entity". It is read, then removeParameter is called on it before the post, and its
 * yesterday price replaces a zero first price. After the first point, zero prices and volumes
 * repeat the previous point's values. On errorCode 0 the points go with "key" = "true" to the
 * time-chart message callback; an error code sends "false" there too, and a null reply or
 * exception only logs.
 */
package app.valmelio;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.chart.TradePoint;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 行情 分时图数据 回调
 *
 */
public class TimeChartDataCallBack implements CallBack.SchedulerCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private String responseText;
	private int retryCount;

	/**
	 * Rebuilt on each successful call; the loop reads points.get(j - 1), so points must be added
	 * in row order.
	 */
	public ArrayList points;

	public TimeChartDataCallBack(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction ma) {
		url = ConfigStore.getInfoUrlS();

		// This runs outside the try, so the entry must be present and be a ValmelioSingleEntity.
		// Its yesterday price is used only when the first point's price is 0.
		ValmelioSingleEntity entity = (ValmelioSingleEntity) parameter
				.getObject("entity");
		parameter.removeParameter("entity");
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(url, parameter);
			if (responseBytes != null) {
				responseText = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("个股分时图数据：ValmelioSingleTimeCustRequest",
						responseText);

				MyCustResult custResult = new MyCustResult(responseText);
				int errorCode = custResult.errorCode();
				String errorMsg = custResult.errorMessage();
				// 当errorCode为0时，说明返回的数据IDataSet为正确的数据，才把标识设为true，否则都为false，下面方法获得验证
				if (errorCode == 0) {

					points = new ArrayList<TradePoint>();
					if (custResult != null && custResult.size() > 0) {
						for (int j = 0; j < custResult.size(); j++) {
							Map<String, Object> result = custResult
									.getResult(j);
							TradePoint tp = new TradePoint();
							// The first point has no previous point, so a zero price falls back to
							// yesterday's close and a zero volume stays 0.
							if (j == 0) {
								// 第一个点的价格为0时取昨收价
								tp.setPosition(Integer.parseInt(result.get("0")+""));
								// Parsing "null" or non-numeric text throws NumberFormatException;
								// the general catch logs it and no message is sent.
								if (Float.parseFloat(result.get("1") + "") != 0) {
									tp.setPrice(Float.parseFloat(result.get("1") + ""));
								} else {
									// Example: first-row price 0 and entity yesterday price "10.5"
									// give a price of 10.5.
									tp.setPrice(Float.parseFloat(entity.getYesterday_price()));
								}
								if (Float.parseFloat(result.get("2") + "") != 0) {
									tp.setVolume(Float.parseFloat(result.get("2") + ""));
								} else {
									tp.setVolume(0);
								}
								tp.setCount(Integer.parseInt(result.get("3") + ""));
							} else {
								// 其余点的价格和量为0时沿用上一个点的值
								tp.setPosition(Integer.parseInt(result.get("0")+""));
								// Example: rows with prices 10.2, 0, 0 give 10.2, 10.2, 10.2,
								// since each copies the point added just before.
								if (Float.parseFloat(result.get("1") + "") != 0) {
									tp.setPrice(Float.parseFloat(result.get("1") + ""));
								} else {
									tp.setPrice(((TradePoint) points.get(j - 1)).getPrice());
								}
								if (Float.parseFloat(result.get("2") + "") != 0) {
									tp.setVolume(Float.parseFloat(result.get("2") + ""));
								} else {
									// Volume carries forward the same way, unlike the first point,
									// where 0 stays 0.
									tp.setVolume(((TradePoint) points.get(j - 1)).getVolume());
								}
								tp.setCount(Integer.parseInt(result.get("3") + ""));
							}
							points.add(tp);
						}
					}
					Bundle b = new Bundle();
					b.putString("key", "true");
					ArrayList tmpObj = new ArrayList();
					// The points ride as element 0 of an outer list; the receiver casts get(0)
					// back to a TradePoint list.
					tmpObj.add(points);
					b.putParcelableArrayList("list", tmpObj);
					ma.transferAction(1, b,
							new TimeChartCallBackFactory().createMessageCallBack());
				} else {
					Logger.info(TimeChartDataCallBack.class, errorMsg);
					Bundle b = new Bundle();
					b.putString("key", "false");
					// The failure goes to the same chart callback, which finds no "list" in this
					// bundle and so draws nothing.
					ma.transferAction(1, b,
							new TimeChartCallBackFactory().createMessageCallBack());
				}
			} else {
				Logger.info(TimeChartDataCallBack.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(TimeChartDataCallBack.class, "将JSON字符编码转换成gbk格式时出现异常",
					e);
		} catch (Exception e) {
			Logger.info(TimeChartDataCallBack.class, "获取资讯要闻信息时出现异常", e);
		}

	}
}
