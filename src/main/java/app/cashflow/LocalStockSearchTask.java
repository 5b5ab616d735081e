/*
 * Searches the local stock table for the key in params and reports through a callback from
 * SearchStockCallbackProvider. When the table passes the row threshold, matches are cached under
 * SearchStockRequest, the same cache key SearchStockTask writes, and code 0 is sent. Otherwise the
 * key is returned in a Bundle under code 23432423 and nothing is cached.
 */
package app.cashflow;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.finance.callback.SearchStockCallbackProvider;
import app.history.StockDao;

import java.util.ArrayList;

/**
 * 本地
 * 搜索股票异步调用
 *
 */
public class LocalStockSearchTask implements CallBack.SchedulerCallBack {


    private MemberCache cache = DataCache.getInstance().getCache();
    private Parameter params = null;

    //Constructor
    public LocalStockSearchTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction msgAction) {
        String key = null;
        try {
            SearchStockCallbackProvider proveder = new SearchStockCallbackProvider();
            // params must carry an Android Context under "context" and the search text under
            // "key". If the cast or the DAO setup throws before key is read, the fallback Bundle
            // in the catch carries a null key.
            StockDao dao = new StockDao((Context) params.getObject("context"));
            key = params.getString("key");
            // search locally only once the local table holds enough rows
            if (dao.count() > 9000) {
                ArrayList infos = dao.search(key);
                cache.addCacheItem("SearchStockRequest", infos);
                msgAction.transferAction(0, null, proveder.createCallback());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                msgAction.transferAction(23432423, bundle, proveder.createCallback());
            }
        } catch (Exception e) {
            // On any exception the key is handed back under the same code as when the local search is skipped.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            msgAction.transferAction(23432423, bundle, new SearchStockCallbackProvider().createCallback());
        }
    }

}
