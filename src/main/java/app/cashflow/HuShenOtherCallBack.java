/*
 * Fetches a quote list by posting the caller's parameters with funcno 20000, parses each JSON row
 * into a PriceInfo and caches the list under PriceHuShenOtherRequest. No activity is notified. The
 * cache is the only place the list ends up before transferAction is called. handler reports 0 on
 * success, 1 when errorNo is nonzero and 2 when the post returns null or anything throws, and
 * every Bundle carries flag 1. roundTwoDecimals trims now, up and uppercent to two decimals; the
 * other row values are stored as received.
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
 * 沪深A股数据预处理
 */
public class HuShenOtherCallBack implements CallBack.SchedulerCallBack {
	/**
	 * The member cache is fetched once per instance from the DataCache singleton and is the list's
	 * only destination.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();
	private Parameter params;
    /**
     * infoUrl, responseBytes and responseText are reassigned on every handler call, so they hold
     * only the latest request's data.
     */
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;

    /**
     * The Parameter is stored, not copied here, and handler writes funcno into it.
     */
    public HuShenOtherCallBack(Parameter params) {
        super();
        this.params = params;
    }

    @Override
	public void handler(MessageAction action) {
		this.infoUrl = ConfigStore.getInfoUrlS();
		// This sends the same funcno as the index list, with the same column layout up to index 6.
		params.addParameter("funcno", "20000");
        PriceFlagProvider priceFlag = new PriceFlagProvider();
        try {
            // Any failure in posting, decoding or parsing throws into the catch block below, which
            // sends code 2.
            responseBytes = new HttpRequest().post(infoUrl, params);
            if (null != responseBytes) {
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));
                JSONObject obj = new JSONObject(responseText);
                // The reply must contain errorNo and errorInfo; either one missing throws before
                // the branch is chosen.
                int errorNo = obj.getInt("errorNo");
                String errorInfo = obj.getString("errorInfo");
                if (errorNo == 0) {
                    List<PriceInfo> list = new ArrayList<PriceInfo>();
                    JSONArray results = obj.getJSONArray("results");
                    // If results is empty, nothing is added, and the empty list is still cached
                    // with code 0.
                    if (results.length() > 0) {
                        for (int i = 0; i < results.length(); i++) {
                            // Rows are read by position: 0 name, 1 market, 2 code, 3 now, 4 up, 5
                            // uppercent ratio, 6 type, 7 open.
                            JSONArray row = results.getJSONArray(i);
                            PriceInfo info = new PriceInfo();
                            info.setName(row.getString(0));
                            info.setMarket(row.getString(1));
                            info.setCode(row.getString(2));
                            info.setNow(roundTwoDecimals(row
                                    .getDouble(3)));
                            // The change is rounded without scaling, e.g. 1.236 becomes 1.24.
                            info.setUp(roundTwoDecimals(row
                                    .getDouble(4)));
                            // The ratio is multiplied by 100 first, so 0.02 becomes 2.0.
                            info.setUppercent(roundTwoDecimals(row
                                    .getDouble(5) * 100));
                            info.setType(row.getString(6));
                            // In this list index 7 is stored as open and no yesterday is set,
                            // unlike the index list.
                            info.setOpen(row.getDouble(7));
                            list.add(info);
                        }
                    }
					// Caching happens before transferAction, so the list is in the cache when
					// control moves on.
					cache.addCacheItem(
							"PriceHuShenOtherRequest",
							list);

                    Bundle bun = new Bundle();
                    // The success Bundle uses flag 1, the same value as every failure branch here.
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
            	// A null response sends code 2 without error_code or msg.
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
        // Parsing works because the Locale.US symbols give a '.' separator; a value such as 12.5
        // formats as "12.50" and parses back to 12.5.
        return Double.valueOf(df.format(num));
    }

}
