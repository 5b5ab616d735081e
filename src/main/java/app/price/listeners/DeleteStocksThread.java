/*
 * Background thread that sends one request for each stock in a list to the configured info URL,
 * logs success or the error code for each, and logs the list size when done.
 * MyApplication.isAppInForeground is true for the whole run and is reset to false in finally, even
 * when something throws.
 */
package app.price.listeners;

import android.util.Log;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.sn.application.MyApplication;

import java.util.Iterator;
import java.util.List;

class DeleteStocksThread extends Thread {

    final PriceEditListener owner;
    final List infos;

    DeleteStocksThread(PriceEditListener listener, List list) {

        super();
        owner = listener;
        infos = list;
    }

    @Override
    public void run() {
        MyApplication.isAppInForeground = true;
        try {
            Iterator iterator = infos.iterator();
            // The loop works like iterating over every element and exits only when the iterator
            // has no next item. The PriceInfo cast sits outside the per-stock try, so an element
            // of another type ends the whole loop through the outer catch.
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                PriceInfo priceInfo = (PriceInfo) iterator.next();
                try {
                String url = ConfigStore.getInfoUrl();
                Parameter parameter = new Parameter();
                Log.e("delete", priceInfo.getCode());
                // Session user parameters are added first, then the fixed request fields, and then
                // this stock's market and code.
                UserSession.getInstance().addUserParameters(parameter);
                parameter.addParameter("funcid", "205009");
                parameter.addParameter("operate_type", "1");
                parameter.addParameter("user_id", UserSession.getInstance().getUser().getUserid());
                parameter.addParameter("market", priceInfo.getMarket());
                parameter.addParameter("stock_code", priceInfo.getCode());
                HttpRequest httpRequest = new HttpRequest();
                byte bytes[] = httpRequest.post(url, parameter);
                // A null response skips that stock without a log line. An exception for one stock
                // is logged and the loop goes on with the next stock.
                if (bytes != null) {
                    String result = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DefaultResults defaultResults = new DefaultResults(result);
                    int errorCode = defaultResults.errorCode();
                    defaultResults.errorMessage();
                    // An error code of 0 is logged as success; any other code is logged together
                    // with the stock code.
                    if (errorCode == 0) {
                        Log.e("delete", "success: " + priceInfo.getCode());
                    } else {
                        Log.e("delete", "failer " + priceInfo.getCode() + " ： " + errorCode);
                    }
                }
                } catch (Exception exception) {
                    Log.e("delete", "failer " + priceInfo.getCode(), exception);
                }
            } while (true);
            // Logs the size of the input list, which also counts stocks that failed or got no
            // response.
            Log.e("delete", "删除总数：" + infos.size());
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            MyApplication.isAppInForeground = false;
        }
    }
}
