/*
 * Background load for request type 256. When no codes are cached it runs the full
 * loadSelfSelectNews lookup; otherwise it adds the cached stock and industry codes to the caller's
 * params and requests the list directly. Either way it then posts newsEntities as progress.
 */
package app.information;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.v3.http.Parameters;

import java.util.List;

class StockParamsLoadThread extends Thread {
    final NewsListPresenter presenter;
    final Parameters params;

    StockParamsLoadThread(NewsListPresenter presenter, Parameters params) {
        super();
        this.presenter = presenter;
        this.params = params;
    }

    public void run() {
        MemberCache cache = DataCache.getInstance().getCache();
        String stock = (String) cache.getCacheItem("stock");
        if (stock == null) {
            stock = "";
        }
        String trade = (String) cache.getCacheItem("trade");
        if (trade == null) {
            trade = "";
        }
        if ("".equals(stock) && "".equals(trade)) {
            presenter.loadSelfSelectNews();

        } else {
            params.addParameter("stock_codes", stock);
            params.addParameter("index_ids", trade);
            // params must be a Parameter at runtime, or this cast throws and nothing is posted.
            presenter.requestInfoList((Parameter) params);
        }
        List lists = presenter.newsEntities;
        presenter.postToUi(lists, 2);
    }
}
