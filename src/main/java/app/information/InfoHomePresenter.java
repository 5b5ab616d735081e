/*
 * Builds the per-product news map behind the home screen and the display order of its products.
 * loadInfoMap gets the map from LatestNewsManager.loadNewsSummaries, and refreshCache rereads it
 * from the local database. Both replace the contents of LatestNewsManager.productNews and call
 * sortAndCacheIds. That method orders the product ids by the first entry of each list and
 * publishes the order as the "SORTED_IDS" cache item and in LatestNewsManager.sortedIds.
 */
package app.information;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.v3.http.HttpCallback;
import com.jalvirex.garlalin.v3.http.Parameters;
import app.account.InfoProductManager;
import app.account.NetManager;
import app.account.TimeManager;
import app.account.UserSession;
import app.articledb.DaoduDao;
import app.articledb.ProductDao;
import app.ids.LatestNewsManager;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoHomePresenter extends NewsBasePresenter {

    /**
     * 默认的 产品（频道）ID顺序
     */
    public final static short[] SORTED_ID_DEFAULTS = {2, 3, 4, 13, 14};

    /**
     * 缓存
     */
    MemberCache cache = DataCache.getInstance().getCache();
    /**
     * 用于检查网络
     */
    private NetManager accountManager = NetManager.getInstance();


    /**
     * 产品管理器
     */
    InfoProductManager selfSelectManager = InfoProductManager.getInstance();

    /**
     * 会话管理器
     */
    UserSession userSession = UserSession.getInstance();

    LatestNewsManager infoMapCache = LatestNewsManager.getInstance();

    /**
     * The listener and request type are stored before any work starts, because getContext and
     * postToUi read them later. Types 4 and 16 start the same load, and any other type is ignored.
     */
    @Override
    public void handleRequest(int requestType, Parameters params, HttpCallback listener) {
        this.listener = listener;
        this.requestType = requestType;

        switch (requestType) {
            case 4:
                loadHomeData(params);
                break;
            case 16:
                loadHomeData(params);
                break;
        }

    }

    protected void loadHomeData(Parameters params) {
        LoadThread loadThread = new LoadThread(this);
        loadThread.start();
    }


    /**
     * 从共享参数获取上次读取资讯的时间
     */
    public void applyLastReadTimes(Context context) {
        TimeManager timeManager = TimeManager.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("last_read_time", Context.MODE_PRIVATE);
        ArrayList categoryEntities = InfoProductManager.getInstance()
                .getProducts();
        String time = Utilities.parseDateTimeToString(
                timeManager.getCurrentDate(), true);
        if (categoryEntities == null || categoryEntities.isEmpty()) {
            return;
        }
        for (int i = 0; i < categoryEntities.size(); i++) {
            InformationProductEntity enty = (InformationProductEntity)
                    categoryEntities.get(i);
            // The preference key is the entity's String.valueOf form. The stored string becomes
            // the product's last-read time, or the current date-time string when nothing is
            // stored.
            enty.setLastreadtime(sharedPreferences.getString(String.valueOf(categoryEntities.get(i)),
                    time));
        }
    }


    public HashMap loadInfoMap() {


        // Products are loaded first because applyLastReadTimes reads them back from
        // InfoProductManager.
        selfSelectManager.loadProducts(null);

        userSession.refreshSubscriptions();

        applyLastReadTimes(getContext());

        LatestNewsManager cache = LatestNewsManager.getInstance();
        cache.setContext(getContext());
        boolean isConnected = accountManager.isNetworkConnected();
        TimeManager.getInstance().syncTime();
        HashMap iMap = cache.loadNewsSummaries(isConnected);
        // If sorting throws, for example on a value that is not an ArrayList of strings, the
        // fallback order is cached and LatestNewsManager.sortedIds is left as it was.
        try {
            sortAndCacheIds(iMap);
        } catch (Exception e) {
            this.cache.addCacheItem("SORTED_IDS", SORTED_ID_DEFAULTS);
        }
        // productNews is cleared and refilled in place, so anything holding that map sees the new
        // entries.
        LatestNewsManager.getInstance().productNews.clear();
        LatestNewsManager.getInstance().productNews.putAll(iMap);

        return iMap;
    }


    /**
     * 从数据库重新读取产品列表和最新资讯，并同步到缓存。
     */
    public synchronized void refreshCache() {
        // The method is synchronized on the presenter, so two refreshes never interleave. Each DAO
        // is also locked for the span in which its database is open.
        InfoProductManager selfSelectManager = InfoProductManager
                .getInstance();


        ProductDao productDao = ProductDao.getInstance();
        ArrayList<InformationProductEntity> favoriteCategorieTemp = productDao
                .queryAll();

        synchronized (productDao) {
            productDao.beginTransaction();
            selfSelectManager.setProducts(favoriteCategorieTemp);
            productDao.commitAndClose();
            productDao.closeDatabase();
        }
        // 重新查询进行同步
        DaoduDao infoMap = DaoduDao.getInstance();

        HashMap iMap;
        synchronized (infoMap) {
            infoMap.beginWrite();
            iMap = infoMap.queryAll();
            infoMap.endWrite();
            infoMap.closeDatabase();
        }
        // Unlike in loadInfoMap, an exception from sorting is not caught here; it reaches the
        // caller before productNews is touched.
        sortAndCacheIds(iMap);
        infoMapCache.productNews.clear();
        infoMapCache.productNews.putAll(iMap);
    }

    /**
     * 查找iMap最新资讯的时间， 得到各种资讯类型排序的id序列
     */
    private void sortAndCacheIds(HashMap iMap) {

        // Starting order; only the first idCount ids take part in the sort. Example: with three
        // products in iMap, idCount is 3, so 13, 2 and 3 may be reordered while 4 and 14 stay
        // last.
        short[] sortedId = new short[]{13, 2, 3, 4, 14,};


        int idCount = Math.min(iMap.size(), sortedId.length);
        // An empty map caches the starting order and returns without updating
        // LatestNewsManager.sortedIds.
        if (idCount < 1) {
            cache.addCacheItem("SORTED_IDS", sortedId);
            return;
        }

        String dateTime0, dateTime1;
        short temp;
        // Bubble sort: an id moves right of its neighbour when CommonUtils.compareDateTime reports
        // its list's first element as less than the neighbour's. A pair is skipped when either
        // list is empty.
        for (int i = 0; i < idCount; i++) {
            for (int j = 0; j < idCount - i - 1; j++) {
                dateTime0 = String.valueOf(sortedId[j]);

                // A key missing from iMap is skipped like an empty list.
                if (iMap.get(dateTime0) == null || ((ArrayList) iMap.get(dateTime0)).size() < 1) {
                    continue;
                }
                dateTime0 = (String) ((ArrayList) iMap.get(dateTime0)).get(0);
                dateTime1 = String.valueOf(sortedId[j + 1]);
                if (iMap.get(dateTime1) == null || ((ArrayList) iMap.get(dateTime1)).size() < 1) {
                    continue;
                }
                dateTime1 = (String) ((ArrayList) iMap.get(dateTime1)).get(0);

                if (CommonUtils.compareDateTime(dateTime0, dateTime1) < 0) {
                    temp = sortedId[j];
                    sortedId[j] = sortedId[j + 1];
                    sortedId[j + 1] = temp;
                }
            }
        }
        cache.addCacheItem("SORTED_IDS", sortedId);

        // sortedIds is refilled in place with all five ids, boxed as Short, in the sorted order.
        ArrayList channels = LatestNewsManager.getInstance().sortedIds;
        channels.clear();
        for (int i = 0; i < sortedId.length; i++) {
            channels.add(sortedId[i]);
        }
    }
}
