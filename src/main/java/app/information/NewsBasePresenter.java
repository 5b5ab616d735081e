/*
 * Shared base for the news presenters. handleRequest records the request type and the listener,
 * which getContext and postToUi later read to find an Activity and to hand results back on the UI
 * thread. Delivery goes through ResultDispatchRunnable for Fragment listeners and
 * ResultNotifyRunnable for Activity listeners, and both pick onProgress or onEvent from the type
 * code. saveInfoListsAsync starts a SaveInfoListThread, which writes the list and then calls
 * fetchArticleDetails, so article downloads run on that background thread.
 */
package app.information;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.http.HttpCallback;
import com.jalvirex.garlalin.v3.http.HttpPostTask;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.http.ResultCallback;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.UserSession;
import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;

import java.util.Iterator;
import java.util.List;

public abstract class NewsBasePresenter {

    protected int requestType;
    protected HttpCallback listener;

    abstract public void handleRequest(int reqeustType, Parameters params,
                                       HttpCallback listener);

    /**
     * Reads from the same DataCache member cache that the subclasses fill with addCacheItem.
     */
    public Object getCacheItem(String key) {
        DataCache cache = DataCache.getInstance();
        return cache.getCache().getCacheItem(key);
    }

    protected void executeRequest(Parameters params, ResultCallback callback) {
        HttpPostTask task = new HttpPostTask();
        task.execute(params, callback);
    }

    /**
     * 上下文
     */
    public Context getContext() {
        // Only a Fragment listener yields a context, namely its host Activity. An Activity
        // listener, or no listener, gives null.
        if (listener != null && listener instanceof Fragment) {
            Fragment f = (Fragment) listener;
            return f.getActivity();
        }

        return null;
    }

    /**
     * Type 2 reaches the listener's onProgress and type 4 its onEvent; the runnables drop any
     * other code. A Fragment whose activity is gone drops the result, and a listener that is
     * neither a Fragment nor an Activity receives nothing.
     */
    protected void postToUi(Object result, int type) {

        if (listener != null && listener instanceof Fragment) {

            final Fragment f = (Fragment) listener;
            if (f == null || f.getActivity() == null) {
                return;
            }
            f.getActivity().runOnUiThread(new ResultDispatchRunnable(this, type, result));
        } else if (listener != null && listener instanceof Activity) {
            final Activity activity = (Activity) listener;
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(new ResultNotifyRunnable(this, type, result));
        }
    }


    /**
     * 异步插入或者更新列表
     */
    public void saveInfoListsAsync(final List infoList,
                                   final List articleIds) {

        Thread thread = new SaveInfoListThread(this, infoList, articleIds);
        thread.start();
    }

    /**
     * 逐条获取文章详情并插入数据库
     */
    public void fetchArticleDetails(List articleIds) {

        // Runs on the calling thread and makes one POST per id. It is called from
        // SaveInfoListThread after the list has been stored.
        ArticleDao articleDao = ArticleDao.getInstance();

        try {
            String url = ConfigStore.getInfoUrl();
            byte[] news;
            for (Iterator<?> iterator = articleIds.iterator(); iterator
                    .hasNext(); ) {
                // This cast sits outside the per-item try. A non-Integer id is caught by the outer
                // handler and ends the whole loop, whereas a failed request or parse only skips
                // that id.
                Integer articleId = (Integer) iterator.next();
                try {
                Parameter params = new Parameter();
                params.addParameter("funcid", "205001");
                params.addParameter("article_id", String.valueOf(articleId));
                UserSession.getInstance().addUserParameters(params);
                news = new HttpRequest().post(url, params);
                // The reply is decoded with the charset configured under system/CHARSET before
                // DefaultResults parses it.
                String text = new String(news, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                DefaultResults rs = new DefaultResults(text);
                int returenType = rs.errorCode();
                if (returenType == 0) {
                    ArticleDetails details = new ArticleDetails();
                    details.setTitle(rs.getString("title"));
                    details.setCategory(rs.getInteger("category"));
                    details.setContent(rs.getString("content"));
                    details.setArticleId(rs.getInteger("article_id"));
                    details.setCurPage(rs.getInteger("cur_page"));
                    details.setTotalPage(rs.getInteger("total_page"));
                    details.setStockCodes(rs.getString("stock_codes"));
                    details.setPublishDate(rs.getString("publish_date"));
                    details.setProductId(rs.getInteger("product_id"));
                    details.setDirection(rs.getInteger("direction"));
                    details.setKeyword(rs.getString("keyword"));
                    details.setIndexIds(rs.getString("index_ids"));
                    // Each article is written in its own transaction while this thread holds the
                    // DAO's lock, so other threads that lock the same DAO cannot interleave their
                    // writes.
                    synchronized (articleDao) {
                        articleDao.beginTransaction();
                        articleDao.insertOrUpdateArticle(details, true);
                        articleDao.endTransaction();
                        articleDao.close();
                    }

                } else if (returenType == -20500201) {
                    DebugLog.log("获取文章异常", "无对应的资讯信息");
                } else if (returenType == -20500202) {
                    DebugLog.log("获取文章异常", "资讯详情调用异常");
                }
                } catch (Exception e) {
                    DebugLog.log("获取文章异常", articleId + ": " + String.valueOf(e));
                }
            }

        } catch (Exception e) {
            DebugLog.log("获取文章异常", String.valueOf(e));
        }

    }
}
