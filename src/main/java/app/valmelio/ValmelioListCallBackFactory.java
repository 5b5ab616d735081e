/*
 * Creates load-more callbacks for the single-stock list. Each callback shares this factory's
 * MemberCache and its stockList field, which the callback fills from the cache and refills with
 * each page of results.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import java.util.ArrayList;

public class ValmelioListCallBackFactory {
    DataCache dataCache;
    MemberCache memberCache;
    ArrayList stockList;

    public ValmelioListCallBackFactory() {
        dataCache = DataCache.getInstance();
        memberCache = dataCache.getCache();

    }

    public CallBack.MessageCallBack newLoadMoreCallBack() {
        return new SingleStockLoadMoreCallBack(this);
    }

}
