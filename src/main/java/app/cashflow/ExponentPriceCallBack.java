/*
 * Fetches index quotes over HTTP, turns each result row into a PriceInfo, caches the list and
 * passes control on through MessageAction.transferAction. handler does everything in one pass. It
 * adds funcno to the request parameters, posts them to the info URL, decodes the reply with the
 * configured charset and parses it as JSON. Each path ends in a transferAction call with a Bundle
 * whose flag is 2 and with the callback of a new PriceFlagProvider. The first argument tells the
 * paths apart: 0 for success, 1 for a nonzero errorNo, and 2 for no bytes or an exception.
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
 * 大盘指数数据预处理
 */
public class ExponentPriceCallBack implements CallBack.SchedulerCallBack {
    private MemberCache cache = DataCache.getInstance().getCache();
    private Parameter params;
    private String infoUrl = null;
    /**
     * responseBytes, responseText, results and row are instance fields, so each handler call
     * overwrites the previous call's values.
     */
    private byte[] responseBytes = null;
    private String responseText;
    private JSONArray results;
    private JSONArray row;

    /**
     * The Parameter is kept by reference, and handler later adds funcno to this same object.
     */
    public ExponentPriceCallBack(Parameter params) {
        super();
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrlS();
        params.addParameter("funcno", "20000");
        PriceFlagProvider priceFlag = new PriceFlagProvider();
        try {
            // A null return counts as no data and takes the code-2 branch below; a thrown
            // exception reaches the catch block, which also uses code 2.
            responseBytes = new HttpRequest().post(infoUrl, params);
            if (null != responseBytes) {
                responseText = new String(responseBytes, ConfigStore
                        .getConfigValue("system", "CHARSET"));
                JSONObject obj = new JSONObject(responseText);
                // getInt and getString throw when a key is missing, so a reply without errorInfo
                // ends in the catch branch even if errorNo is 0.
                int errorNo = obj.getInt("errorNo");
                String errorInfo = obj.getString("errorInfo");
                if (errorNo == 0) {
                    List<PriceInfo> list = new ArrayList<PriceInfo>();
                    results = obj.getJSONArray("results");
                    // If results is empty the loop is skipped, and an empty list is still cached
                    // and reported with code 0.
                    if (results.length() > 0) {
                        for (int i = 0; i < results.length(); i++) {
                            // Rows are positional: 0 name, 1 market, 2 code, 3 now, 4 up, 5
                            // uppercent ratio, 6 type, 7 yesterday. A row shorter than eight
                            // entries throws and lands in the catch branch.
                            row = results.getJSONArray(i);
                            PriceInfo stockInfo = new PriceInfo();
                            stockInfo.setName(row.getString(0));
                            stockInfo.setMarket(row.getString(1));
                            stockInfo.setCode(row.getString(2));
                            stockInfo.setNow(roundTwoDecimals(row
                                    .getDouble(3)));
                            stockInfo.setUp(roundTwoDecimals(row
                                    .getDouble(4)));
                            // The ratio is scaled by 100 before rounding, so 0.01234 becomes 1.234
                            // and is stored as 1.23.
                            stockInfo.setUppercent(roundTwoDecimals(row
                                    .getDouble(5) * 100));
                            stockInfo.setType(row.getString(6));
                            // yesterday is stored as received, unlike the three rounded values
                            // above.
                            stockInfo.setYesterday(row.getDouble(7));
                            list.add(stockInfo);
                        }
                    }
                    // The list is cached before transferAction runs, so it is already in the cache
                    // when control moves on.
                    cache.addCacheItem("PriceExponentRequest", list);
                    Bundle bun = new Bundle();
                    bun.putInt("flag", 2);
                    action.transferAction(0, bun, priceFlag.getCallBack());
                } else {
                    Bundle bun = new Bundle();
                    bun.putString("error_code", String.valueOf(errorNo));
                    bun.putInt("flag", 2);
                    bun.putString("msg", errorInfo);

                    action.transferAction(1, bun, priceFlag.getCallBack());
                }
            } else {
                Bundle bun = new Bundle();
                bun.putInt("flag", 2);

                Logger.info(HuShenOtherCallBack.class, "获取数据失败");
                action.transferAction(2, bun, priceFlag.getCallBack());
            }
        } catch (Exception e) {
            Bundle bun = new Bundle();
            bun.putInt("flag", 2);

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
        // With "#.00" there is no leading zero, so 0.5 formats as ".50" and -0.256 as "-.26".
        // Double.valueOf reads these back as 0.5 and -0.26, and DecimalFormat rounds half-even by
        // default.
        return Double.valueOf(df.format(num));
    }

}
