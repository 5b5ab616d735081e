/*
 * Presenter for one news channel list. It serves cached articles from the local article database
 * and fetches fresh ones through executeRequest, handing replies to FirstChannelCallback.
 * handleRequest stores the listener and request type before dispatching, because loadCachedList
 * reads the listener and the callback reads the request type. A type-16 request shows the cached
 * page first and then asks the network; types 4 and 256 ask the network only.
 */
package app.information;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.activitys.BaseInfoFragment;
import com.jalvirex.garlalin.v3.http.HttpCallback;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

import app.articledb.FtInfoDao;

public class FirstChannelList extends NewsBasePresenter {

    MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handleRequest(int requestType, Parameters parameters, HttpCallback listener) {
        DebugLog.log("MainActivity", this.getClass().getSimpleName());
        this.listener = listener;
        this.requestType = requestType;
        // Type 1 and any unlisted value do nothing. Case 16 has no break but is the last case, so
        // nothing runs after refresh.
        switch(requestType) {
            case 1:
            default:
                break;
            case 4:
            case 256:
                this.requestList(parameters);
                break;
            case 16:
                this.refresh(parameters);
        }

    }

    public void loadCachedList() {
        List articles = new ArrayList();

        FtInfoDao dao = FtInfoDao.getInstance();
        // Locking on the shared DAO instance keeps another caller's open, query and close from
        // interleaving with this sequence.
        synchronized (dao) {
            dao.openReadable();
            if (listener != null && listener instanceof BaseInfoFragment) {
                // The category is parsed from the fragment's text, so a non-numeric value makes
                // parseInt throw NumberFormatException out of this method.
                articles = dao.queryByCategoryPaged(Integer.parseInt(((BaseInfoFragment) listener).getCategory()), false, 10);
            }else {
                // Without a fragment listener this list falls back to category 1.
                articles = dao.queryByCategoryPaged(1, false, 10);
            }
            dao.closeIfOpen();
            this.postToUi(articles, 2);
        }
    }

    private void refresh(Parameters parameters) {
        // Cached rows are posted before the request goes out, so the UI receives the stored list
        // and then the fresh one, both with code 2.
        this.loadCachedList();
        this.requestList(parameters);
    }

    protected void requestList(Parameters parameters) {
        this.executeRequest(parameters, new FirstChannelCallback(this));
    }

    public List parseList(Object dataObject) {
        // Each row of the DefaultResults becomes one InfoListEntity, read column by column from
        // the current row; publish_date is stored as the entity's time.
        DefaultResults results = (DefaultResults) dataObject;
        List dataList = new ArrayList();
        // The do-while reads the current row before next(), so empty results return the empty
        // list here.
        if (results.size() == 0) {
            return dataList;
        }
        do {
            InfoListEntity entity = new InfoListEntity();
            entity.setTitle(results.getString("title"));
            entity.setCategory(results.getInteger("category"));
            entity.setArticle_id(results.getInteger("article_id"));
            entity.setCur_page(results.getInteger("cur_page"));
            entity.setTotal_page(results.getInteger("total_page"));
            entity.setStock_codes(results.getString("stock_codes"));
            entity.setTime(results.getString("publish_date"));
            entity.setProduct_id(results.getInteger("product_id"));
            entity.setDirection(results.getInteger("direction"));
            entity.setKeyword(results.getString("keyword"));
            entity.setIndex_ids(results.getString("index_ids"));
            dataList.add(entity);
        } while (results.next());
        return dataList;
    }
}
