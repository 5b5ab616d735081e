/*
 * Posts the caller's parameters with funcno 20100 and reads a JSON reply whose rows are mapped
 * into PriceInfo objects from a sparse set of columns. The list goes to PriceHuShenActivity as
 * list 5 and is then cached under PriceHuShenHotRequest. handler finishes with transferAction: 0
 * on success, 1 for a nonzero errorNo, and 2 for a null body or an exception. Every branch uses
 * flag 1.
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
 * 板块热区数据预处理
 */
public class HuShenHotCallBack implements CallBack.SchedulerCallBack {
	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter params;
	private String infoUrl = null;
	private byte[] responseBytes = null;
	private String responseText;

	public HuShenHotCallBack(Parameter params) {
		super();
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {
		this.infoUrl = ConfigStore.getInfoUrlS();
		// funcno is added to the Parameter object held since construction before the post.
		params.addParameter("funcno", "20100");
		PriceFlagProvider priceFlag = new PriceFlagProvider();
		try {
			responseBytes = new HttpRequest().post(infoUrl, params);
			if (null != responseBytes) {
				responseText = new String(responseBytes, ConfigStore
						.getConfigValue("system", "CHARSET"));
				JSONObject obj = new JSONObject(responseText);
				int errorNo = obj.getInt("errorNo");
				// errorInfo must be present even on success; getString throws otherwise, and the
				// catch branch sends code 2.
				String errorInfo = obj.getString("errorInfo");
				if (errorNo == 0) {
					List<PriceInfo> list = new ArrayList<PriceInfo>();
					JSONArray results = obj.getJSONArray("results");
					if (results.length() > 0) {
						for (int i = 0; i < results.length(); i++) {
							// Only indices 0, 1, 11, 12 and 13 are read, so each row needs at
							// least fourteen entries or getDouble/getString throws.
							JSONArray row = results.getJSONArray(i);
							PriceInfo info = new PriceInfo();
							info.setName(row.getString(0));
							info.setCode(row.getString(1));
							// Here index 1 is the code; the market column used by the other lists
							// is not read.
							info.setFristUp(roundTwoDecimals(row.getDouble(11)));
							// The ratio is scaled by 100 and then rounded, so 0.0375 becomes 3.75.
							info.setFristUppercent(roundTwoDecimals(row.getDouble(12) * 100));
							info.setFristName(row.getString(13));
							list.add(info);
						}
					}
					// The activity gets the list before it is cached; if this throws, the cache
					// write is skipped.
					PriceHuShenActivity.getInstance().onListLoaded(5, list);
					cache.addCacheItem("PriceHuShenHotRequest",
							list);

					Bundle bun = new Bundle();
					// The success Bundle uses flag 1, the same value as the failure Bundles.
					bun.putInt("flag", 1);
					action.transferAction(0, bun, priceFlag.getCallBack());
				} else {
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
		// Output has no leading zero below 1, e.g. 0.07 gives ".07", which Double.valueOf reads as
		// 0.07.
		return Double.valueOf(df.format(num));
	}

}
