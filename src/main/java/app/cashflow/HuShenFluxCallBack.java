/*
 * Posts the caller's parameters with funcno 21000 and parses the JSON reply into PriceInfo rows.
 * The list goes to PriceHuShenActivity as list 1 and is cached under a key chosen by the order
 * parameter. handler ends with transferAction: code 0 and flag 5 on success, code 1 and flag 1 for
 * a nonzero errorNo, and code 2 and flag 1 when the body is null or an exception is thrown.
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
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.PriceFlagProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 滬深A股列表
 */
public class HuShenFluxCallBack implements CallBack.SchedulerCallBack {
	/**
	 * This is the shared cache from the DataCache singleton, fetched when the callback is built.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter params;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;

	public HuShenFluxCallBack(Parameter params) {
		super();
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {
		this.infoUrl = ConfigStore.getInfoUrlS();
		// funcno is added to the Parameter passed to the constructor, which is also where order is
		// read from below.
		params.addParameter("funcno", "21000");
		PriceFlagProvider priceFlag = new PriceFlagProvider();
		try {
			responseBytes = new HttpRequest().post(infoUrl, params);
			if (null != responseBytes) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				JSONObject obj = new JSONObject(responseText);
				int errorNo = obj.getInt("errorNo");
				String errorInfo = obj.getString("errorInfo");
				if (errorNo == 0) {
					List<PriceInfo> list = new ArrayList<PriceInfo>();
					JSONArray results = obj.getJSONArray("results");
					if (results.length() > 0) {
						for (int i = 0; i < results.length(); i++) {
							// Each row has index 3 now, 4 the uppercent ratio, 5 type, 6 yesterday
							// and 7 open. A missing or non-numeric entry throws and sends code 2.
							JSONArray row = results.getJSONArray(i);
							PriceInfo info = new PriceInfo();
							info.setName(row.getString(0));
							info.setMarket(row.getString(1));
							info.setCode(row.getString(2));
							info.setNow(roundTwoDecimals(row.getDouble(3)));
							// For example, a ratio of 0.1 becomes 10.0 after scaling and rounding.
							info.setUppercent(roundTwoDecimals(row
									.getDouble(4) * 100));
							info.setType(row.getString(5));
							info.setYesterday(row.getDouble(6));
							info.setOpen(row.getDouble(7));
							list.add(info);
						}
					}
					// The list is handed to the activity before the cache write, so an exception
					// here skips caching and sends code 2.
					PriceHuShenActivity.getInstance().onListLoaded(1, list);

					// order "0" caches under PriceHuShenFluxRequest and "1" under
					// PRICE_HUSHEN_FLUX_REQUEST. Any other value, or none (equals on a literal
					// tolerates null), caches nothing but still reports code 0.
					if ("0".equals(params.getObject("order"))) {
						cache.addCacheItem("PriceHuShenFluxRequest",
								list);
					} else if ("1".equals(params.getObject("order"))) {
						cache.addCacheItem(
								"PRICE_HUSHEN_FLUX_REQUEST", list);
					}

					Bundle bun = new Bundle();
					bun.putInt("flag", 5);
					action.transferAction(0, bun, priceFlag.getCallBack());
				} else {
					// A nonzero errorNo is passed on as text in error_code, with errorInfo in msg.
					Bundle bun = new Bundle();
					bun.putString("error_code", String.valueOf(errorNo));
					bun.putString("msg", errorInfo);
					bun.putInt("flag", 1);
					action.transferAction(1, bun, priceFlag.getCallBack());
				}
			} else {
				Bundle bun = new Bundle();
				bun.putInt("flag", 1);

				Logger.info(HuShenOtherCallBack.class, "获取数据失败");
				action.transferAction(2, bun, priceFlag.getCallBack());
			}
		} catch (Exception e) {
			Bundle bun = new Bundle();
			bun.putInt("flag", 1);
			Logger.info(HuShenOtherCallBack.class, "异常", e);
			action.transferAction(2, bun, priceFlag.getCallBack());
		}
	}

	/**
	 * 價格類別四捨五入輔助函數
	 */
	public double roundTwoDecimals(double num){
		// 固定使用点作为小数点，避免因系统语言导致解析失败
		DecimalFormat df   =new   DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		// "#.00" keeps two decimals without a leading zero; 0.345 gives a string such as ".34" or
		// ".35", depending on the binary value and half-even rounding, and Double.valueOf parses
		// either one.
		return Double.valueOf(df.format(num));
	}

}
