/*
 * Fetches the quote shown on the stock screen and caches it under StockActivityRequest keys.
 * handler adds funcno 20000, posts to the S info URL, reads the errorNo/errorInfo envelope and
 * copies each positional results row into one PriceInfo. Most numeric columns are rounded with
 * roundToTwoDecimals, and column 16 passes through formatToOneDecimal first. It follows the same
 * request and cache-key pattern as StockDetailsCallBack but reads a twenty-column row with a
 * different layout. Results go out through transferAction with code 0, 1 or 2 and an ActionFactory
 * callback.
 */
package app.cashflow;

import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;

import app.finance.callback.ActionFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockQuoteCallBack implements CallBack.SchedulerCallBack {

    private String requestUrl = null;
    private byte[] responseBytes = null;
    private Parameter parameter;
    private String responseText;
    /**
     * Shared cache obtained when the callback is constructed.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();

    public StockQuoteCallBack(Parameter parameter) {
        this.parameter = parameter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handler(MessageAction msgAction) {
        requestUrl = ConfigStore.getInfoUrlS();
        // This adds funcno to the caller's Parameter before posting, so any later request reusing
        // that Parameter also sends it.
        parameter.addParameter("funcno", "20000");
        ActionFactory actionFactory = new ActionFactory();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(requestUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                // Logs the posted parameters at error level on every non-null reply.
                Log.e("Stock", parameter.toString());
                JSONObject object = new JSONObject(responseText);

                int errorNo = object.getInt("errorNo");
                String errorInfo = object.getString("errorInfo");

                if (errorNo == 0) {
                    PriceInfo priceInfo = new PriceInfo();
                    JSONArray results = object.getJSONArray("results");
                    if (results.length() > 0) {
                        // Every row writes into the one PriceInfo created above. A row with fewer
                        // than 20 columns throws and is reported as code 2.
                        for (int i = 0; i < results.length(); i++) {
                            JSONArray array = results.getJSONArray(i);
                            priceInfo.setName(array.getString(0));
                            priceInfo.setMarket(array.getString(1));
                            priceInfo.setCode(array.getString(2));
                            priceInfo.setNow(array.getDouble(3));
                            priceInfo.setUp(roundToTwoDecimals(array.getDouble(4)));
                            // Columns 5, 9 and 18 are fractions scaled to percent, for example
                            // 0.0345 * 100 = 3.45.
                            priceInfo.setUppercent(roundToTwoDecimals(array.getDouble(5) * 100));
                            priceInfo.setOpen(roundToTwoDecimals(array.getDouble(6)));
                            priceInfo.setYesterday(roundToTwoDecimals(array.getDouble(7)));
                            priceInfo.setAmount(array.getString(8));
                            priceInfo.setFlux(roundToTwoDecimals(array.getDouble(9) * 100));//振幅
                            priceInfo.setHigh(roundToTwoDecimals(array.getDouble(10)));
                            priceInfo.setLow(roundToTwoDecimals(array.getDouble(11)));
                            priceInfo.setVolume(array.getString(12));//成交量
                            // inside is stored as the text of the rounded number, so 12.5 becomes
                            // "12.5".
                            priceInfo.setInside(""+roundToTwoDecimals(array.getDouble(13)));
                            priceInfo.setOutside(roundToTwoDecimals(array.getDouble(14)));
                            priceInfo.setZsz(array.getString(15));
                            // Column 16 is first cut to one decimal, then parsed and rounded
                            // again: 15.678 gives "15.7", then 15.7.
                            priceInfo.setPrg(roundToTwoDecimals(Double.valueOf(formatToOneDecimal(array.getDouble(16)))));
                            priceInfo.setLtsz(array.getString(17));
                            priceInfo.setHsl(roundToTwoDecimals(array.getDouble(18) * 100));
                            priceInfo.setType(array.getString(19));
                        }
                    }
                    // Cached under the plain key and again with the stock_list value appended. An
                    // empty results array still caches an empty PriceInfo.
                    memberCache.addCacheItem("StockActivityRequest", priceInfo);
                    memberCache.addCacheItem("StockActivityRequest"+parameter.getString("stock_list"), priceInfo);
                    Bundle bundle = new Bundle();
                    // flag 1 marks this as a quote result.
                    bundle.putInt("flag", 1);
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
            // Network, charset and JSON exceptions all end as code 2 with no bundle.
            msgAction.transferAction(2, null, actionFactory.createCallBack());
        }
    }

    /**
     * The "#.00" pattern with US symbols keeps a dot separator so Double.valueOf can read the text
     * back: 2.456 gives "2.46" and then 2.46.
     */
    public double roundToTwoDecimals (double price){
        return Double.valueOf(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(price));
    }
    /**
     * The "#.#" pattern drops a zero fraction: 12.0 gives "12" and 12.34 gives "12.3".
     */
    public String formatToOneDecimal(double price ) {
        return new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(price);
    }
}
