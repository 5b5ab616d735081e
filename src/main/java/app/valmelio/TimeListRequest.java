/*
 * Each run appends to the list already in the cache, so a list must be stored under that key
 * before any response with rows arrives, or the append throws. A null body fails at the debug log
 * and ends in the general catch. An empty body sends key "false", which TimeChartCallBack ignores.
 * A non-zero error code is only logged.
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
import com.jalvirex.garlalin.tools.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches time-chart points and appends them to the cached "valmelioDapanTimeList". It then
 * advances "curPage" and asks TimeChartCallBack to redraw.
 */
public class TimeListRequest implements CallBack.SchedulerCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	private Parameter params = null;
	private String responseText = null;
	private String url = null;
	public ArrayList<TradePoint> timeList;
	private int pageNo;
	private byte[] buff = null;

	public TimeListRequest(Parameter params) {
		this.params = params;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handler(MessageAction messageAction) {

		url = ConfigStore.getInfoUrlS();
		try {
			HttpRequest httpRequest = new HttpRequest();
			buff = httpRequest.post(url, params);
			com.jalvirex.garlalin.v3.uitl.DebugLog.debug("buff--dapan", buff.toString());
			if (buff.length > 0) {
				responseText = new String(buff, ConfigStore.getConfigValue(
						"system", "CHARSET"));
				com.jalvirex.garlalin.v3.uitl.DebugLog.debug("大盘josn数据：ValmelioDapanTimeCustRequest",responseText);

				MyCustResult results = new MyCustResult(responseText);
				int errorNo = results.errorCode();
				String errorInfo = results.errorMessage();
				if (errorNo == 0) {
					timeList = (ArrayList<TradePoint>) memberCache.getCacheItem("valmelioDapanTimeList");

					if (results != null && results.size() > 0) {
						for (int i = 0; i < results.size(); i++) {
							Map<String, Object> map = results.getResult(i);
							TradePoint trdpoint = new TradePoint();
							// Columns "0" to "3" are position, price, volume and count. One
							// unparsable value, including a missing column read as "null", throws
							// and ends the whole run before the cache write, the page step and the
							// message.
							trdpoint.setPosition(Integer.parseInt(""+ map.get("0")));
							trdpoint.setPrice(Float.parseFloat("" + map.get("1")));
							trdpoint.setVolume(Float.parseFloat("" + map.get("2")));
							trdpoint.setCount(Integer.parseInt(""+ map.get("3")));

							timeList.add(trdpoint);
						}
					}

					memberCache.addCacheItem("valmelioDapanTimeList",timeList);

					// The page counter is advanced only after a successful parse; for example, a
					// cached 3 becomes 4.
					pageNo = memberCache.getIntegerCacheItem("curPage") + 1;
					com.jalvirex.garlalin.v3.uitl.DebugLog.debug("curPage", pageNo + "");
					memberCache.addCacheItem("curPage", pageNo);

					Bundle data = new Bundle();
					data.putString("key", "true");
					// Key "true" is the only value on which TimeChartCallBack redraws from the
					// cached list.
					messageAction.transferAction(1, data,new TimeListCallBackFactory().createCallBack());

				} else {
					Logger.info(TimeListRequest.class, errorInfo);
				}

			} else {
				// A zero-length body is reported to the UI as "false"; the cache and the page
				// counter stay unchanged.
				Logger.info(TimeListRequest.class, "获取数据失败");
				Bundle data = new Bundle();
				data.putString("key", "false");
				messageAction.transferAction(1, data,new TimeListCallBackFactory().createCallBack());
			}

		} catch (UnsupportedEncodingException e) {
			Logger.info(TimeListRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(TimeListRequest.class, "获取资讯要闻信息时出现异常", e);
		}
	}

}
