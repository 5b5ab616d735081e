/*
 * Requests one stock's quote from the S info URL. The first result row is read as a fixed
 * 41-position array, and each position is copied onto a WuDangInfo. The data itself goes to the
 * member cache, keyed by the request's stock_list value, and the callback receives only a code.
 * The constructor also caches the request Parameter, so the cache holds the most recently
 * constructed task's parameter whether or not its handler has run.
 */
package app.cashflow;

import android.os.Bundle;

import app.finance.callback.ActionWuDangResult;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.WuDangInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one stock's five-level quote, caches it as a WuDangInfo and reports through
 * ActionWuDangResult. It sends 0 when stored, 3 for empty results, 1 for any nonzero errorNo, and
 * 2 for no body or any exception.
 */
public class WuDangTask implements CallBack.SchedulerCallBack {

	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter param;
	private HttpRequest request;
	private byte[] responseBytes;
	private String responseText;
	private JSONObject json;
	private int errorNo;
	private String errorInfo;
	private JSONArray results;
	private JSONArray row;
	private WuDangInfo info;
	private Bundle bundle;

	public WuDangTask(Parameter param) {
		this.param = param;
		this.request = new HttpRequest();
		// This happens at construction, before any request, and a later WuDangTask overwrites it.
		cache.addCacheItem("wudangParameter", this.param);
	}

	@Override
	public void handler(MessageAction messageAction) {
		try {
			// The request object is created once per task and reused for each handler call.
			responseBytes = request.post(ConfigStore.getInfoUrlS(), param);
			if (responseBytes != null) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				json = new JSONObject(responseText);
				errorNo = json.getInt("errorNo");
				errorInfo = json.getString("errorInfo");
				if (errorNo == 0) {
					results = json.getJSONArray("results");
					if (results.length() > 0) {
						// Only row 0 is read. A row with fewer than 41 entries, or a non-numeric
						// value where a double is read, throws and leads to code 2.
						row = results.getJSONArray(0);
						String code = row.getString(0);
						String name = row.getString(1);
						String stktype = row.getString(2);
						String market = row.getString(3);
						String date = row.getString(4);
						String minute = row.getString(5);

						// Positions 6 to 10 hold sell prices from level 5 down to level 1, and 11
						// to 15 their volumes in the same order.
						double sell5 = row.getDouble(6);
						double sell4 = row.getDouble(7);
						double sell3 = row.getDouble(8);
						double sell2 = row.getDouble(9);
						double sell1 = row.getDouble(10);
						double sellValume5 = row.getDouble(11);
						double sellValume4 = row.getDouble(12);
						double sellValume3 = row.getDouble(13);
						double sellValume2 = row.getDouble(14);
						double sellValume1 = row.getDouble(15);
						// Buy levels run the other way: 16 to 20 are buy1 to buy5, and 21 to 25
						// their volumes.
						double buy1 = row.getDouble(16);
						double buy2 = row.getDouble(17);
						double buy3 = row.getDouble(18);
						double buy4 = row.getDouble(19);
						double buy5 = row.getDouble(20);
						double buyValume1 = row.getDouble(21);
						double buyValume2 = row.getDouble(22);
						double buyValume3 = row.getDouble(23);
						double buyValume4 = row.getDouble(24);
						double buyValume5 = row.getDouble(25);
						
						// Positions 26 to 32 hold previous close, open, high, low, current price,
						// total volume and total amount.
						double yesterday = row.getDouble(26);
						double open = row.getDouble(27);
						double high = row.getDouble(28);
						double low = row.getDouble(29);
						double now = row.getDouble(30);
						double totalValume = row.getDouble(31);
						double totalAmount = row.getDouble(32);
						
						// Positions 33 to 39 hold outside and inside volume, change, change
						// percent, volume, volume rate and pgr. Unlike StockListTask, the percent
						// is stored unscaled and unrounded.
						double outside = row.getDouble(33);
						double inside = row.getDouble(34);
						double up = row.getDouble(35);
						double uppercent = row.getDouble(36);
						double volume = row.getDouble(37);
						double volrate = row.getDouble(38);
						double pgr = row.getDouble(39);
						
						// Position 40 is the last field read; extra trailing entries are ignored.
						String pyname = row.getString(40);
						
						info = new WuDangInfo();
						info.setCode(code);
						info.setName(name);
						info.setStktype(stktype);
						info.setMarket(market);
						info.setDate(date);
						info.setMinute(minute);
						
						info.setSell5(sell5);
						info.setSell4(sell4);
						info.setSell3(sell3);
						info.setSell2(sell2);
						info.setSell1(sell1);
						info.setSellValume5(sellValume5);
						info.setSellValume4(sellValume4);
						info.setSellValume3(sellValume3);
						info.setSellValume2(sellValume2);
						info.setSellValume1(sellValume1);
						info.setBuy1(buy1);
						info.setBuy2(buy2);
						info.setBuy3(buy3);
						info.setBuy4(buy4);
						info.setBuy5(buy5);
						info.setBuyValume1(buyValume1);
						info.setBuyValume2(buyValume2);
						info.setBuyValume3(buyValume3);
						info.setBuyValume4(buyValume4);
						info.setBuyValume5(buyValume5);
						
						info.setYesterday(yesterday);
						info.setOpen(open);
						info.setHigh(high);
						info.setLow(low);
						info.setNow(now);
						info.setTotalValume(totalValume);
						info.setTotalAmount(totalAmount);
						
						info.setOutside(outside);
						info.setInside(inside);
						info.setUp(up);
						info.setUppercent(uppercent);
						info.setVolume(volume);
						info.setVolrate(volrate);
						info.setPgr(pgr);
						
						info.setPyname(pyname);
						// The key is the literal prefix plus the stock_list value, so a stock_list
						// of "X" gives "wuDangInfoX". A missing stock_list yields
						// "wuDangInfonull".
						cache.addCacheItem("wuDangInfo"
								+ param.getString("stock_list"), info);
						// The success path passes a null bundle, unlike every failure path, so the
						// receiver must read the result from the cache.
						messageAction.transferAction(0, null,
								new ActionWuDangResult());
					} else {
						messageAction.transferAction(3, new Bundle(),
								new ActionWuDangResult());
					}
				} else {
					messageAction.transferAction(1, new Bundle(),
							new ActionWuDangResult());
				}
			} else {
				messageAction.transferAction(2, new Bundle(),
						new ActionWuDangResult());
			}
		} catch (Exception e) {
			Logger.info(getClass(), "获取五档数据异常!", e);
			messageAction.transferAction(2, new Bundle(),
					new ActionWuDangResult());
		}
	}
}
