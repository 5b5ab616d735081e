/*
 * Fetches one stock's quote for the details screen and publishes it through the shared member
 * cache. handler adds a funcno to the caller's Parameter, posts it to the S info URL, decodes the
 * reply with the configured charset and reads an errorNo/errorInfo JSON envelope. Each row of
 * "results" is a positional array whose numeric columns are mostly rounded to two decimals by
 * roundToTwoDecimals before being stored in a PriceInfo. The outcome is reported by transferAction
 * with code 0, 1 or 2 and a callback from ActionStockListResult, and screens read the quote back
 * from the cache keys written on success.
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
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.ActionStockListResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockDetailsCallBack implements CallBack.SchedulerCallBack {

    /**
     * Request URL, raw bytes and decoded text are kept in fields and overwritten on every handler
     * call.
     */
    private String requestUrl = null;
    private byte[] responseBytes = null;
    private Parameter parameter;
    private String responseText;
    /**
     * Cache handle taken once at construction; readers look up the quote in this same cache.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();

    public StockDetailsCallBack(Parameter parameter) {
        this.parameter = parameter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handler(MessageAction msgAction) {
        requestUrl = ConfigStore.getInfoUrlS();
        // This changes the caller's Parameter, so any later request that reuses the same Parameter
        // also sends this funcno.
        parameter.addParameter("funcno", "20000");
        ActionStockListResult actionFactory = new ActionStockListResult();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(requestUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject object = new JSONObject(responseText);

                int errorNo = object.getInt("errorNo");
                String errorInfo = object.getString("errorInfo");

                if (errorNo == 0) {
                    PriceInfo priceInfo = new PriceInfo();
                    JSONArray results = object.getJSONArray("results");
                    if (results.length() > 0) {
                        // Columns are read by position, from 0 (name) through 17. A row with fewer
                        // than 18 entries throws and ends in the catch with code 2. Every row
                        // writes into the single PriceInfo created above.
                        for (int i = 0; i < results.length(); i++) {
                            JSONArray array = results.getJSONArray(i);
                            priceInfo.setName(array.getString(0));
                            priceInfo.setMarket(array.getString(1));
                            priceInfo.setCode(array.getString(2));
                            priceInfo.setNow(array.getDouble(3));
                            priceInfo.setUp(roundToTwoDecimals(array.getDouble(4)));
                            // Column 5 is a fraction scaled to percent: 0.0123 * 100 = 1.23.
                            priceInfo.setUppercent(roundToTwoDecimals(array.getDouble(5) * 100));
                            priceInfo.setOpen(roundToTwoDecimals(array.getDouble(6)));
                            priceInfo.setYesterday(roundToTwoDecimals(array.getDouble(7)));
                            priceInfo.setAmount(array.getString(8));
                            priceInfo.setFlux(roundToTwoDecimals(array.getDouble(9) * 100));
                            priceInfo.setHigh(roundToTwoDecimals(array.getDouble(10)));
                            priceInfo.setLow(roundToTwoDecimals(array.getDouble(11)));
                            priceInfo.setVolume(array.getString(12));
                            priceInfo.setHsl(roundToTwoDecimals(array.getDouble(13)));
                            priceInfo.setType(array.getString(14));
                            priceInfo.setPrg(array.getDouble(15));//市盈率
                            priceInfo.setVolrate(array.getDouble(16));
                            priceInfo.setZsz(array.getString(17));//总市值
                        }
                    }
                    // The same object is stored under three keys: the plain key, the key with the
                    // stock_list parameter appended, and the key with the details activity's
                    // current stockCode appended. An empty results array still caches an empty
                    // PriceInfo.
                    memberCache.addCacheItem("StockDetailsActivityRequest", priceInfo);
                    memberCache.addCacheItem("StockDetailsActivityRequest"+parameter.getString("stock_list"), priceInfo);
                    memberCache.addCacheItem("StockDetailsActivityRequest"+StockDetailsActivity.getInstance().stockCode, priceInfo);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    // flag 1 in the bundle marks this as a quote result for the receiving
                    // callback.
                    msgAction.transferAction(0, bundle, actionFactory.createCallBack());

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    msgAction.transferAction(1, bundle, actionFactory.createCallBack());

                }
            } else {
                Logger.info(PriceLogTag.class, "获取数据失败");
                msgAction.transferAction(2, null, actionFactory.createCallBack());

            }
        } catch (Exception e) {
            Logger.info(PriceLogTag.class, "异常", e);
            // Any network or parse exception, including a missing JSON key, is reported the same
            // way as an empty response.
            msgAction.transferAction(2, null, actionFactory.createCallBack());

        }
    }

    /**
     * Formats with "#.00" under US symbols so the separator is a dot that Double.valueOf can
     * parse, then parses the text back. For example, 1.236 becomes "1.24" and then 1.24, and 0.5
     * becomes ".50", which parses to 0.5.
     */
    public double roundToTwoDecimals (double price){
        return Double.valueOf(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(price));
    }
}
