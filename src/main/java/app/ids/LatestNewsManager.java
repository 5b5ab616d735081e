package app.ids;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.account.InfoProductManager;
import app.account.NetManager;
import app.account.ThreadPoolManager;
import app.account.UserSession;
import app.articledb.ArticleDetails;
import app.articledb.DaoduDao;
import app.articledb.ProductDao;
import app.sync.SortedIdsTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.utils.NetworkUtils;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.adapters.LatestNewsAdapter;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Singleton that fetches per-product news summaries, counts unread items and drives the
 * latest-news list through its handler.
 */
public class LatestNewsManager {
    private static LatestNewsManager instance;
    private NetManager serverConfig = NetManager.getInstance();
    /**
     * The handler is created along with the manager, so it binds to the looper of whichever thread
     * first calls getInstance.
     */
    public Handler handler = new NewsMessageHandler(this);

    View rootView;
    public HashMap productNews = new HashMap();

    public ArrayList sortedIds = new ArrayList();

    private View headerView;
    private Context context;
    private PullDownView pullDownView;
    /**
     * Set when the server reports that the account is logged in elsewhere; loadNewsSummaries
     * checks and resets it.
     */
    int pendingCount = 0;
    boolean kickedOff = false;

    LatestNewsAdapter adapter;

    private DaoduDao readStateStore;
    private UserSession userSession;

    XListView listView;

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * The adapter is built from the first context given; later contexts do not replace it.
     */
    public void setContext(Context context) {
        this.context = context;
        if (adapter == null) {
            adapter = new LatestNewsAdapter(context);

        }

    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public LatestNewsAdapter getAdapter() {
        if (adapter == null) {
            adapter = new LatestNewsAdapter(context);
        }

        return adapter;
    }

    /**
     * The context is used only if no adapter exists yet.
     */
    public LatestNewsAdapter getOrCreateAdapter(Context context) {
        if (adapter == null) {
            adapter = new LatestNewsAdapter(context);
        }

        return adapter;
    }

    public void setAdapter(LatestNewsAdapter adapter) {
        this.adapter = adapter;
    }

    private LatestNewsManager() {

    }

    private static synchronized void createInstance() {
        instance = new LatestNewsManager();
    }

    public static LatestNewsManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public PullDownView getPullDownView() {
        return pullDownView;
    }

    public void setPullDownView(PullDownView pullDownView) {
        this.pullDownView = pullDownView;
    }

    /**
     * Message 2 makes the subscription layout visible.
     */
    public void showSubscriptionView() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Message 1 shows the subscription layout only if it is hidden and productNews is empty;
     * otherwise it hides it. It also stops the list refresh.
     */
    public void toggleSubscriptionView() {
        handler.sendEmptyMessage(1);
    }

    public void refreshNews() {
        try {

            // Message 0 redraws the list before the fetch. Offline, nothing else happens.
            handler.sendEmptyMessage(0);

            boolean isNetworkConnected = NetworkUtils
                    .isNetworkConnected(context);

            if (isNetworkConnected) {
                ThreadPoolManager.getInstance().execute(new SortedIdsTask(context, true), new RefreshCallback(this));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void loadLatestNews(boolean refresh) {
        try {
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
            if (isNetworkConnected) {
                ThreadPoolManager.getInstance().execute(new SortedIdsTask(context, true), new LoadLatestCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a map from product id, as a string, to a list whose element 0 is a publish date
     * followed by summary lines. Online the map is fetched from the server; offline it is read
     * from DaoduDao and the product ids are re-sorted.
     */
    public synchronized HashMap loadNewsSummaries(boolean refresh) {
        // Holds both the instance lock and the class lock, so the load also excludes any code that
        // synchronizes on LatestNewsManager.class.
        synchronized (LatestNewsManager.class) {
            DebugLog.log("getdao...", "导读获取中....");
            HashMap newsHashMap = new HashMap();

            if (NetManager.getInstance().isNetworkConnected()) {
                try {
                    String newsURL = NetManager.infoUrl;

                    ArrayList productList = InfoProductManager.getInstance()
                            .getProducts();
                    // An empty in-memory product list is reloaded from the database. If that still
                    // yields null, products are loaded and the database is read again.
                    if (productList == null || productList.isEmpty()) {
                        ProductDao productDao = ProductDao.getInstance();

                        ArrayList productList1 = productDao.queryAll();
                        synchronized (productDao) {
                            productDao.beginTransaction();

                            InfoProductManager.getInstance().setProducts(productList1);
                            productDao.commitAndClose();
                            productDao.closeDatabase();
                        }

                        productList = InfoProductManager.getInstance().getProducts();
                        if (productList == null) {
                            app.info2.InfoProductManager.getInstance().loadProducts();

                            productDao = ProductDao.getInstance();

                            productList1 = productDao.queryAll();
                            synchronized (productDao) {
                                productDao.beginTransaction();

                                InfoProductManager.getInstance().setProducts(productList1);
                                productDao.commitAndClose();
                                productDao.closeDatabase();
                            }

                            productList = InfoProductManager.getInstance().getProducts();
                        }
                    }

                    byte[][] responseBytes = new byte[productList.size()][];

                    for (int i = 0; i < responseBytes.length; i++) {
                        int productId = ((InformationProductEntity) productList
                                .get(i)).getProductId();
                        String endDate = SubscriptionHelper
                                .getCurrentEndDateText(productId);

                        Parameter param = new Parameter();
                        // Full-read products use funcid 205035. All others use 205000 with cur_num
                        // 1 and page_num 5.
                        if (InfoProductManager.getInstance().getProductById(productId).getFullRead() == '1') {
                            param.addParameter("funcid", "205035");
                        } else {

                            param.addParameter("funcid", "205000");
                            param.addParameter("cur_num", "1");
                            param.addParameter("page_num", "5");
                        }

                        param.addParameter("product_id", String.valueOf(productId));
                        // Requests run five minutes past the subscription end date; for example,
                        // an end of 10:00 is sent as 10:05.
                        param.addParameter("end_date", CommonUtils.addMinutes(endDate, 5));
                        DebugLog.log("time", productId + " **** " + endDate);
                        UserSession.getInstance().addUserParameters(param);

                        HttpRequest request = new HttpRequest();
                        responseBytes[i] = request.post(newsURL, param);

                        if (responseBytes[i] == null) {

                        } else {
                            ArrayList newsList = new ArrayList();

                            String strValue = new String(responseBytes[i],
                                    ConfigStore.getConfigValue("system",
                                            "CHARSET"));

                            // A response under 50 characters is treated as carrying no news. The
                            // product maps to an empty list and no error code is read.
                            if (strValue.length() < 50) {
                                newsHashMap.put(String.valueOf(productId),
                                        newsList);
                                continue;
                            }

                            DefaultResults results = new DefaultResults(
                                    strValue);
                            int errorCode = results.errorCode();

                            short unreadCount = 0;

                            InformationProductEntity product = InfoProductManager
                                    .getInstance().getProductById(productId);

                            if (errorCode == 0) {
                                // The first row's publish_date goes into slot 0, ahead of the
                                // items. Later code reads get(0) as the product's date.
                                newsList.add(results.getString("publish_date"));

                                if (results != null && results.size() > 0) {
                                    do {

                                        // Full-read products list introductions; the others list
                                        // titles prefixed with "- ".
                                        if (product.getFullRead() == '1') {
                                            newsList.add(results.getString("introduction"));
                                        } else {
                                            newsList.add("- "+results.getString("title"));
                                        }

                                        String articalDate = results
                                                .getString("publish_date");
                                        int compare = CommonUtils
                                                .compareDateTime(
                                                        articalDate,
                                                        product.getLastreadtime());

                                        // An item published at or after the product's last read
                                        // time counts as unread. For example, four items with two
                                        // on or after it give 2.
                                        if (compare >= 0) {
                                            unreadCount++;
                                        }

                                    } while (results.next());

                                    product.setUnreadcount(unreadCount);

                                    // Only products whose results have rows are put in the map.
                                    newsHashMap.put(String.valueOf(productId),
                                            newsList);
                                    DebugLog.log("getdao...", newsList.toString());
                                }
                            } else {
                                // -2: the account has been logged in somewhere else
                                if(-2 ==errorCode){
                                    DebugLog.log("getdao...",
                                            " 该账号在其他地方登录");
                                    MyApplication.notifyLoginElsewhere();
                                    // Stops the loop for all remaining products. The flag makes
                                    // the method return productNews instead of the partial map.
                                    kickedOff = true;
                                    break;
                                }else{
                                    DebugLog.log("getdao...",
                                            "获取导读数据失败");
                                    // Any other error abandons the whole load and returns
                                    // productNews, so no detail or summary threads start.
                                    return getInstance().productNews;
                                }
                            }
                        }
                    }

                    DebugLog.log("getdao...", "获取导读数据成功.....");
                } catch (UnsupportedEncodingException e) {
                    DebugLog.log("警告", "将JSON字符编码转换成gbk格式时出现异常");
                    e.printStackTrace();
                } catch (Exception e) {
                    DebugLog.log("警告", "获取资讯要闻信息时出现异常");
                    e.printStackTrace();
                }

                if(kickedOff){
                    // Reset before returning, so the next load starts with the flag clear.
                    kickedOff = false;
                    return getInstance().productNews;
                }

                Iterator iterator = newsHashMap.entrySet().iterator();

                try {
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();

                        InformationProductEntity product = InfoProductManager.getInstance().getProductById(Integer.parseInt((String) entry.getKey()));

                        // A detail request (funcid 205008) goes out for every product whose
                        // fullRead is not '0', keyed by the date in slot 0.
                        if (product.getFullRead() != '0') {
                            Parameter param = new Parameter();
                            param.addParameter("funcid", "205008");
                            param.addParameter("product_id", entry.getKey());
                            param.addParameter("publish_date", ((ArrayList)entry.getValue()).get(0));

                            String requestUrl = ConfigStore.getInfoUrl();

                            HttpRequest request = new HttpRequest();
                            byte[] responseBytes = request.post(requestUrl,param);

                            String responseString;
                            try {
                                responseString = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));

                                DefaultResults results = new DefaultResults(responseString);

                                int errorCode = results.errorCode();
                                if (errorCode == 0) {
                                    ArticleDetails article = new ArticleDetails();
                                    article.setTitle(results.getString("title"));
                                    article.setCategory(results.getInteger("category"));
                                    article.setContent(results.getString("content"));
                                    article.setArticleId(results.getInteger("article_id"));
                                    article.setCurPage(results.getInteger("cur_page"));
                                    article.setTotalPage(results.getInteger("total_page"));
                                    article.setStockCodes(results.getString("stock_codes"));
                                    article.setPublishDate(results.getString("publish_date"));
                                    article.setProductId(Integer.parseInt((String) entry.getKey()));
                                    article.setDirection(results.getInteger("direction"));
                                    article.setKeyword(results.getString("keyword"));

                                    article.setIndexIds(results.getString("index_ids"));
                                    // Each parsed detail is handled on its own
                                    // ArticleDetailThread.
                                    Thread test = new ArticleDetailThread(this, article);
                                    test.start();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // SummaryLoadThread starts only when at least one product has summaries.
                if (newsHashMap != null && newsHashMap.size() > 0) {
                    new SummaryLoadThread(this, newsHashMap).start();
                }
            } else {

                // Offline path: reads saved summaries under the DAO's lock. An empty store leaves
                // the map empty.
                DaoduDao daoduDao = DaoduDao.getInstance();
                synchronized (daoduDao) {
                    daoduDao.beginWrite();

                    HashMap sHashMap = daoduDao.queryAll();
                    if (sHashMap != null && !sHashMap.isEmpty()) {
                        newsHashMap.clear();
                        newsHashMap.putAll(daoduDao.queryAll());
                    }
                    daoduDao.endWrite();
                    daoduDao.closeDatabase();
                }

                Iterator iterator = newsHashMap.entrySet().iterator();
                HashMap unreadCountMap = new HashMap(newsHashMap.size());
                ArrayList products = InfoProductManager.getInstance().getProducts();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String produtId = (String) entry.getKey();
                    ArrayList sArray = (ArrayList) entry.getValue();

                    InformationProductEntity product = null;
                    // Keeps the last product whose id matches. If none matches, product stays
                    // null.
                    for (int i = 0; i < products.size(); i++) {
                        product = produtId.equals(String
                                .valueOf(((InformationProductEntity) products
                                        .get(i)).getProductId())) ? (InformationProductEntity) products
                                .get(i)
                                : product;
                    }

                    int unreadCount = 0;
                    // If the cached date is at or after the last read time, every cached item
                    // counts as unread. For example, a date plus 5 items gives 5.
                    int compare = CommonUtils.compareDateTime((String) sArray.get(0), product.getLastreadtime());
                    if (compare >= 0) {
                        unreadCount += sArray.size() - 1;
                    }

                    // Product id keys must parse as a short.
                    unreadCountMap.put(Short.parseShort(produtId),
                            (short) unreadCount);
                }

                sortProductsByDate(newsHashMap);
            }

            return newsHashMap;
        }
    }

    // Orders the product ids by the date of their newest summary, newest first.
    private void sortProductsByDate(HashMap productMap) {
        try {
            // Fixed default order; when the map is empty it is cached as is.
            short[] sIds = new short[]{13, 2, 3, 4, 14};

            int length = Math.min(productMap.size(), sIds.length);

            // An empty map caches the default order and leaves sortedIds untouched.
            if (length < 1) {
                DataCache.getInstance().getCache().addCacheItem("SORTED_IDS", sIds);
            } else {
                // Bubble sort over the first length ids, at most five.
                for (int i = 0; i < length; i++) {
                    for (int j = 0; j < length - i - 1; j++) {
                        String idString = String.valueOf(sIds[j]);
                        // A pair is left in place when either product's list is empty or missing.
                        if(productMap.get(idString) != null && ((ArrayList) productMap.get(idString)).size()>=1) {
                            String date1 = (String) ((ArrayList) productMap.get(idString)).get(0);
                            idString = String.valueOf(sIds[j + 1]);
                            if (productMap.get(idString) != null && ((ArrayList) productMap.get(idString)).size() >= 1) {
                                String date2 = (String) ((ArrayList) productMap.get(idString)).get(0);

                                int compare = CommonUtils.compareDateTime(date1, date2);

                                // Swaps when the earlier id's date compares lower, moving newer
                                // dates toward the front.
                                if (compare < 0) {
                                    short temp = sIds[j];
                                    sIds[j] = sIds[j + 1];
                                    sIds[j + 1] = temp;
                                }
                            }
                        }
                    }
                }

                DataCache.getInstance().getCache().addCacheItem("SORTED_IDS", sIds);

                ArrayList sorted = LatestNewsManager.getInstance().sortedIds;

                // The shared sortedIds list is cleared and refilled in place, so holders of the
                // reference see the new order.
                sorted.clear();

                for (int i = 0; i < sIds.length; i++) {
                    sorted.add(sIds[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListView(XListView listView) {
        this.listView = listView;
    }

}
