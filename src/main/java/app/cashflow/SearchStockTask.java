/*
 * Runs a remote stock search: adds function code 20007 to the caller's params, posts them to the
 * ConfigStore S info URL, and turns each result row into a PriceInfo. On errorNo 0 the list,
 * possibly empty, is cached under SearchStockRequest in the shared MemberCache before code 0 is
 * sent, so the SearchStockCallbackProvider callback can read it. A nonzero errorNo sends code 1
 * with error_code and msg. A null reply or any exception sends code 2 with no Bundle.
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

import app.finance.callback.SearchStockCallbackProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索股票异步调用
 *
 */
public class SearchStockTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private String response;
    private MemberCache cache = DataCache.getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;

    public SearchStockTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        this.infoUrl = ConfigStore.getInfoUrlS();
        this.params.addParameter("funcno", "20007"); //功能号
        SearchStockCallbackProvider provider = new SearchStockCallbackProvider();
        List<PriceInfo> stocks = null;
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(infoUrl, params);
            if (this.responseBytes != null) {
                this.response = new String(this.responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(response);
                int errorNo = jsonObject.getInt("errorNo");
                String errorInfo = jsonObject.getString("errorInfo");
                if (errorNo == 0) {
                    // The list is created only on success, so code 0 always follows a cache write,
                    // even when results is empty.
                    stocks = new ArrayList<>();
                    JSONArray resultRows = jsonObject.getJSONArray("results");
                    if (resultRows.length() > 0) {
                        for (int i = 0; i < resultRows.length(); i++) {
                            // Rows are positional arrays: 0 name, 1 market, 2 code, 3 pyname, 4
                            // type, 5 open as a number. A short row or a non-numeric open throws,
                            // so the whole search reports code 2 and nothing from this call is
                            // cached.
                            JSONArray row = resultRows.getJSONArray(i);
                            PriceInfo sr = new PriceInfo();
                            sr.setName(row.getString(0));
                            sr.setMarket(row.getString(1));
                            sr.setCode(row.getString(2));
                            sr.setPyname(row.getString(3));
                            sr.setType(row.getString(4));
                            sr.setOpen(row.getDouble(5));
                            stocks.add(sr);
                        }
                    }
                    cache.addCacheItem("SearchStockRequest", stocks);
                    action.transferAction(0, null, provider.createCallback());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    action.transferAction(1, bundle, provider.createCallback());
                }
            } else {
                Logger.info(PriceLogTag.class, "获取数据失败");
                action.transferAction(2, null, provider.createCallback());
            }
        } catch (Exception e) {
            Logger.info(PriceLogTag.class, "异常", e);
            action.transferAction(2, null, provider.createCallback());
        }
    }

    /**
     * Formats to two decimals, then parses the text back. The US symbols fix the decimal point as
     * '.', which Double.valueOf needs; with a comma-decimal locale the parse would throw. Example:
     * 3.14159 formats to "3.14" and returns 3.14; 0.5 formats to ".50", which still parses to 0.5.
     */
    public double roundToTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
}
