/*
 * Loads the news list for the stocks and industries that the logged-in user follows. handleRequest
 * starts SelfSelectLoadThread for type 4 or StockParamsLoadThread for type 256; both run off the
 * UI thread and end by posting newsEntities to the listener as progress. loadSelfSelectNews first
 * fetches the followed industries and stocks into the member cache under "zixuanTradeList" and
 * "zixuanStockList". It then joins their codes into the "trade" and "stock" items and calls
 * requestInfoList, which replaces the contents of newsEntities.
 */
package app.information;

import android.os.Bundle;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.http.HttpCallback;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.account.UserSession;
import app.log.ZixuanStockRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsListPresenter extends NewsBasePresenter {

    MemberCache cache = DataCache.getInstance().getCache();

    /**
     * requestInfoList replaces the contents of this list with the entries of its latest successful
     * load, under a lock on the list.
     */
    ArrayList newsEntities = new ArrayList();

    /**
     * The listener and request type are stored first because postToUi reads them when the thread
     * finishes. Request types other than 4 and 256 do nothing.
     */
    @Override
    public void handleRequest(int requestType, Parameters params, HttpCallback listener) {
        this.listener = listener;
        this.requestType = requestType;

        switch (requestType) {
            case 4:
                loadSelfSelect(params);
                break;
            case 256:
                loadStockList(params);
                break;
        }
    }



    /**
     * The thread reuses the caller's params object and adds the cached codes to it.
     */
    public void loadStockList(Parameters params) {
        StockParamsLoadThread stockParamsLoadThread = new StockParamsLoadThread(this, params);
        stockParamsLoadThread.start();
    }

    protected void loadSelfSelect(Parameters params) {
        SelfSelectLoadThread selfSelectLoadThread = new SelfSelectLoadThread(this);
        selfSelectLoadThread.start();
    }

    /**
     * The loop body runs before rs.next() is tested, so the returned list always holds at least
     * one entity, built from the row rs is on when passed in. The cast requires result to be a
     * DefaultResults, and publish_date becomes the entity's time.
     */
    public List parseInfoList(Object result) {
        DefaultResults rs = (DefaultResults) result;
        List infoList = new ArrayList();
        do {
            InfoListEntity entity = new InfoListEntity();
            entity.setTitle(rs.getString("title"));
            entity.setCategory(rs.getInteger("category"));
            entity.setArticle_id(rs.getInteger("article_id"));
            entity.setCur_page(rs.getInteger("cur_page"));
            entity.setTotal_page(rs.getInteger("total_page"));
            entity.setStock_codes(rs.getString("stock_codes"));
            entity.setTime(rs.getString("publish_date"));
            entity.setProduct_id(rs.getInteger("product_id"));
            entity.setDirection(rs.getInteger("direction"));
            entity.setKeyword(rs.getString("keyword"));
            entity.setIndex_ids(rs.getString("index_ids"));
            infoList.add(entity);
        } while (rs.next());
        return infoList;
    }

    public void loadSelfSelectNews() {
        // Nothing happens without a user and a login id, so the cached codes and newsEntities keep
        // their previous values.
        UserEntity userEntitys = UserSession.getInstance().getUser();
        //登录后执行查询
        if (userEntitys != null && userEntitys.getLoginid() != null) {
            //查询所有行业
            Parameter parameters = new Parameter();
            parameters.addParameter("funcid", "205018");
            parameters.addParameter("user_id", userEntitys.getUserid());
            parameters.addParameter("cur_page", "1");
            parameters.addParameter("row_num", "5");
            // The industry and stock lookups run synchronously and must finish before the cache
            // items below are read. Each stores its rows in the member cache instead of returning
            // them.
            loadSelfSelectIndustries(parameters);
            //查询所有股票
            Parameter parameters1 = new Parameter();
            parameters1.addParameter("funcid", "205017");
            parameters1.addParameter("user_id", userEntitys.getUserid());
            parameters1.addParameter("cur_page", "1");
            parameters1.addParameter("row_num", "5");
            loadSelfSelectStocks(parameters1);
            //获取关注的产品
            MemberCache cache = DataCache.getInstance().getCache();
            // "attentionList" must already be cached when both code strings are empty, because
            // that list is cleared below.
            ArrayList loadData = (ArrayList) cache.getCacheItem("attentionList");

            ArrayList zixuanLoadData = (ArrayList) cache.getCacheItem("zixuanStockList");
            ArrayList zixuanTradeData = (ArrayList) cache.getCacheItem("zixuanTradeList");
            StringBuffer stockCode = new StringBuffer();
            StringBuffer tradeCode = new StringBuffer();

            // Builds "market:stock_code" pairs separated by commas, with no comma after the last;
            // rows (A, 100) and (B, 200) give "A:100,B:200". A row missing either key contributes
            // the text null.
            if (zixuanLoadData != null && zixuanLoadData.size() != 0) {
                for (int i = 0; i < zixuanLoadData.size(); i++) {
                    if (i == zixuanLoadData.size() - 1) {
                        stockCode
                                .append((String) ((Map) zixuanLoadData.get(i)).get("market")
                                        + ":"
                                        + (String) ((Map) zixuanLoadData.get(i))
                                        .get("stock_code"));
                    } else {
                        stockCode
                                .append((String) ((Map) zixuanLoadData.get(i)).get("market")
                                        + ":"
                                        + (String) ((Map) zixuanLoadData.get(i))
                                        .get("stock_code") + ",");
                    }
                }
            }

            // Industry codes are joined the same way, giving for example "I1,I2". An empty or
            // missing list leaves the string empty.
            if (zixuanTradeData != null && zixuanTradeData.size() != 0) {

                for (int i = 0; i < zixuanTradeData.size(); i++) {
                    if (i == zixuanTradeData.size() - 1) {
                        tradeCode
                                .append((String) ((Map) zixuanTradeData.get(i))
                                        .get("industry_code"));
                    } else {
                        tradeCode
                                .append((String) ((Map) zixuanTradeData.get(i))
                                        .get("industry_code") + ",");
                    }
                }
            }

            String stcode = stockCode.toString().trim();
            String ttcode = tradeCode.toString().trim();

            // These items let StockParamsLoadThread reuse the codes without fetching the followed
            // lists again.
            cache.addCacheItem("stock", stcode);
            cache.addCacheItem("trade", ttcode);
            String productAndDate = SubscriptionHelper.getUserProductIdAndDate();

            // When nothing is followed, the cached attention list is cleared and no request is
            // sent, so newsEntities keeps whatever the previous load left in it.
            if (stcode.equals("") && ttcode.equals("")) {
                loadData.clear();
            } else {
                Parameter parameter = new Parameter();
                // Requests page 1 with 10 rows for the joined stock and industry codes, together
                // with the user's product-and-date string from SubscriptionHelper.
                parameter.addParameter("funcid", "205046");
                parameter.addParameter("stock_codes", stcode);
                parameter.addParameter("index_ids", ttcode);
                parameter.addParameter("cur_num", "1");
                parameter.addParameter("product_and_date", productAndDate);
                parameter.addParameter("page_num", "10");
                requestInfoList(parameter);
            }
        }
    }


    /**
     * 请求关注的资讯列表，结果存入 newsEntities
     */
    public void requestInfoList(Parameter params) {
        // User parameters are added to the caller's params object itself.
        String url = ConfigStore.getInfoUrl();
        UserSession.getInstance().addUserParameters(
                params);
        List result = new ArrayList();
        ArrayList loadData = new ArrayList();
        List<Integer> artIds = new ArrayList<Integer>();
        try {
            byte[] data = new HttpRequest().post(url,
                    params);
            // newsEntities changes only on a non-null reply with error code 0. A null reply, any
            // other code or any exception leaves it unchanged, and exceptions are swallowed
            // without logging.
            if (data != null) {
                String news = new String(data, ConfigStore
                        .getConfigValue("system", "CHARSET"));
                DebugLog.log("关注", news.length() + "-----");
                DefaultResults results = new DefaultResults(news);
                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                if (errorCode == 0) {
                    if (results.size() > 0) {
                        // Each row becomes an InfoListEntity with the same field mapping as
                        // parseInfoList.
                        do {
                            InfoListEntity listEntity = new InfoListEntity();
                            listEntity.setTitle(results
                                    .getString("title"));
                            listEntity.setCategory(results
                                    .getInteger("category"));
                            listEntity.setArticle_id(results
                                    .getInteger("article_id"));
                            listEntity.setCur_page(results
                                    .getInteger("cur_page"));
                            listEntity.setTotal_page(results
                                    .getInteger("total_page"));
                            listEntity.setStock_codes(results
                                    .getString("stock_codes"));
                            listEntity.setTime(results
                                    .getString("publish_date"));
                            listEntity.setProduct_id(results
                                    .getInteger("product_id"));
                            listEntity.setDirection(results
                                    .getInteger("direction"));
                            listEntity.setKeyword(results
                                    .getString("keyword"));
                            listEntity.setIndex_ids(results
                                    .getString("index_ids"));
                            result.add(listEntity);
                            artIds.add(results.getInteger("article_id"));
                        } while (results.next());
                    } else {
                        Bundle b = new Bundle();
                        b.putString("key", "false");
                    }
                    // An empty successful reply still clears newsEntities. The clear and addAll
                    // happen under a lock on the list itself, so another thread holding that lock
                    // cannot run between them.
                    synchronized (newsEntities) {
                        newsEntities.clear();
                        newsEntities.addAll(result);
                    }
                }
            }

        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {

        }
    }

    /**
     * 加载我关注的股票信息
     */
    public void loadSelfSelectStocks(Parameter params) {
        String errMsg = null;
        MemberCache cache = DataCache.getInstance().getCache();
        ArrayList loadData = new ArrayList();
        String url = ConfigStore.getInfoUrl();
        // An empty list is seeded under "zixuanStockList" so that readers find a list even when
        // this request fails.
        if (cache.getCacheItem("zixuanStockList") == null) {
            cache.addCacheItem("zixuanStockList", loadData);
        }
        UserSession.getInstance().addUserParameters(params);
        try {
            byte[] bytes = new HttpRequest().post(url, params);
            if (bytes != null) {
                String news = new String(bytes, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                DefaultResults results = new DefaultResults(news);
                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                DebugLog.log("获取自选股", "获取自选股代码开始");
                // The reply is parsed twice: DefaultResults supplies the error code and the rows,
                // while the JSONObject is used only to check whether "results" is null.
                JSONObject jsonObject = new JSONObject(news);
                if (errorCode == 0) {
                    ArrayList data = new ArrayList();
                    // A null results field yields an empty list, which still replaces the cached
                    // stocks below.
                    if (!jsonObject.get("results").toString().equals("null")) {
                        do {
                            try {
                                // A row that throws while being read is skipped, and the loop
                                // moves on to the next one.
                                Map map = new HashMap();
                                map.put("market", results.getString("market"));
                                map.put("total_page",
                                        results.getString("total_page"));
                                map.put("cur_page", results.getString("cur_page"));
                                map.put("create_date",
                                        results.getString("create_date"));
                                map.put("stock_code",
                                        results.getString("stock_code"));
                                data.add(map);
                            } catch (Exception e) {
                            }
                        } while (results.next());
                        DebugLog.log("股票条数", data.size() + "");
                        DebugLog.log("获取自选股", "获取自选股代码结束");
                    }
                    // The cached list is replaced on success, so stocks removed on the server
                    // disappear here too.
                    cache.addCacheItem("zixuanStockList", data);
                } else if (-20501701 == errorCode) {
                    errMsg = "用户未登录";
                    DebugLog.log("-20501701", errMsg);
                    return;
                } else if (-20501702 == errorCode) {
                    errMsg = "无相关自选股票信息";
                    DebugLog.log("-20501702", errMsg);
                }
            }

        } catch (UnsupportedEncodingException e) {
            Logger.info(ZixuanStockRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
        } catch (Exception e) {
            Logger.info(ZixuanStockRequest.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
        }
    }

    /**
     * 发送行业请求
     */
    public void loadSelfSelectIndustries(Parameter params) {
        String errMsg = null;
        MemberCache cache = DataCache.getInstance().getCache();
        ArrayList loadData = new ArrayList();
        String url = ConfigStore.getInfoUrl();
        // Mirrors loadSelfSelectStocks for industries. An empty list is seeded under
        // "zixuanTradeList", and a successful reply replaces it with maps holding industry_code
        // and the paging fields. Error codes and exceptions leave it unchanged.
        if (cache.getCacheItem("zixuanTradeList") == null) {
            cache.addCacheItem("zixuanTradeList", loadData);
        }
        UserSession.getInstance().addUserParameters(params);
        DebugLog.log("获取行业", "获取自选行业开始");
        try {
            byte[] bytes = new HttpRequest().post(url, params);
            if (bytes != null) {
                String news = new String(bytes, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                DefaultResults results = new DefaultResults(news);
                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                JSONObject jsonObject = new JSONObject(news);
                if (errorCode == 0) {
                    ArrayList data = new ArrayList();
                    // As with stocks, a JSON null results field stores an empty list, and
                    // unreadable rows are skipped.
                    if (!jsonObject.get("results").toString().equals("null")) {
                        do {
                            try {
                                Map map = new HashMap();
                                map.put("total_page",
                                        results.getString("total_page"));
                                map.put("cur_page", results.getString("cur_page"));
                                map.put("create_date",
                                        results.getString("create_date"));
                                map.put("industry_code",
                                        results.getString("industry_code"));
                                data.add(map);
                            } catch (Exception e) {
                            }
                        } while (results.next());
                        DebugLog.log("行业条数", data.size() + "");

                        DebugLog.log("获取行业", "获取自选行业结束");
                    }
                    cache.addCacheItem("zixuanTradeList",
                            data);
                } else if (-20501701 == errorCode) {
                    errMsg = "用户未登录";
                    DebugLog.log("-20501701", errMsg);
                    return;
                } else if (-20501702 == errorCode) {
                    errMsg = "无相关自选股票信息";
                    DebugLog.log("-20501702", errMsg);
                }
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(ZixuanStockRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            e.printStackTrace();
        } catch (Exception e) {
            Logger.info(ZixuanStockRequest.class, "获取资讯要闻信息时出现异常", e);
            e.printStackTrace();
        }

    }

}
