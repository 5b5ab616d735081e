/*
 * Shows the user's watchlist of stocks read from a local database and requests their quotes
 * through loader tasks started with startTask. onCreate registers a receiver for "SocketMsg"
 * broadcasts, opens the DAO, publishes the static instance and builds the views, which loads the
 * list and shares it in the member cache under "OptionalStk". Rows can be reordered by the DAO
 * (sortStocks) or in memory (sortByKey), and saveStocks writes a reordered list back. Refreshes
 * are throttled to one per 3000 ms, with a one-shot timer covering the rest of the interval. The
 * back key either closes PriceActivity's edit popup or, pressed twice within 2000 ms, ends the
 * process.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceOptionalLvAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.LogTag;

import app.account.UserSession;
import app.cashflow.PriceHuShenLoader;
import app.cashflow.OptionalPriceLoader;
import app.history.OptionalStockDao;
import app.price.listeners.PriceOptionalListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PriceOptionalActivity extends BasicActivity
{

    private final static String TAG = "PriceOptionalActivity";
    /**
     * Shared member cache: this activity writes "OptionalStk" in loadStocks and reads both
     * "OptionalStk" and "PriceAllOptionalRequest" in mergeCachedStocks.
     */
    MemberCache cache = DataCache.getInstance().getCache();
    /**
     * loadStocks and saveStocks assign a new list here, while sortStocks clears and refills it in
     * place; adapters are built on whichever list is current.
     */
    public List<PriceInfo> stockList;// 添加自选股列表对象
    /**
     * Quote request key joined as market:code followed by "|", so markets 1 and 2 with codes
     * 600000 and 000001 give "1:600000|2:000001|"; it is empty when there are no stocks.
     */
    String stockParam;
    
    public CustomListView listView;// 自选股 列表对象
    public TextView nameCodeText, nowPriceText, sortText;// 可排序标题栏对象

    public LinearLayout listTypeLayout, nowPriceLayout, sortLayout,
                                        titleLayout, footLayout;// 各标题控件父布局对象

    public ImageView nameImage, nowPriceImage, sortImage;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls stay paired.
     */
    private BroadcastReceiver receiver = new PriceOptionalSocketReceiver(this);
    /**
     * Wall-clock time of the last back press that showed the exit toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private long lastBackPressTime;
    private ImageView addImage;
    /**
     * Receives every click registered in initViews, and gets the stock list through setInfos in
     * loadStocks.
     */
    private PriceOptionalListener sorter = new PriceOptionalListener();// 排序对象
    /**
     * scheduleRefresh replaces timer and refreshTask on each call, so these fields hold only the
     * latest pair.
     */
    public Timer timer; // 刷新定时器
    public RefreshTask refreshTask;
    public PriceOptionalLvAdapter adapter;
    View emptyLayout;
    /**
     * Keeps the last "sort" and "asc" values passed to sortStocks or setSortParams.
     */
    Map<String, String> sortParams = new HashMap<String, String>();
    static PriceOptionalActivity instance = null;
    OptionalStockDao stockDao;
    private CustomListView.LoadListener refreshListener = new PriceOptionalLoadListener(
            this);
    private boolean ready = true;
    TextView loadingText;
    /**
     * Base of the 3000 ms refresh throttle, set in onCreate and again by each finishRefresh.
     */
    long lastRefreshTime;
    public Handler handler = new PriceOptionalHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_optional);
        registerSocketReceiver();
        // The DAO must exist before initViews, because initViews calls loadStocks, which reads
        // through stockDao.
        stockDao = new OptionalStockDao(this);// 实例化数据库操作对象
        instance = this; // 获取实例
        initViews();
        // Starting the throttle clock here means a refreshIfStale within the first 3 s schedules a
        // delayed fetch instead of fetching at once.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Requests quotes again each time the activity comes back to the front.
        fetchStocks();
    }

    @Override
    protected void onPause()
    {
        LogTag.debug("jdoe", "onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    /**
     * Reads every row in its stored order, rebuilds stockParam, passes the list to the sorter and
     * the cache, and then reconciles it with the server list.
     */
    public void loadStocks()
    {
        // 加载自选股
        stockList = new ArrayList();
        stockParam = "";
        try
        {
            // The count goes through a string, so a null count becomes "null" and throws
            // NumberFormatException; the catch then leaves stockList as the empty list created
            // above.
            stockList = stockDao.listStocksSortedBySort(0, Integer
                    .valueOf(stockDao.countStocks() + "").intValue());
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        List stock_list = new ArrayList();
        // The DAO result may be null, and in that case stockParam stays "" and nothing is cached.
        if (this.stockList != null)
        {
            for (int i = 0; i < this.stockList.size(); i++)
            {
                this.stockParam = (this.stockParam
                        + this.stockList.get(i).getMarket() + ":"
                        + this.stockList.get(i).getCode() + "|");
                stock_list.add(this.stockList.get(i).getMarket()
                        + this.stockList.get(i).getCode());
            }
            this.sorter.setInfos(this.stockList);

            cache.addCacheItem("OptionalStk", this.stockList);

            // 重组缓存中的股票数据
            mergeCachedStocks();
        }
    }

    /**
     * Compares the two lists as multisets. Both are sorted in place, so the callers' lists are
     * reordered and their elements must be Comparable. For example, [b, a] and [a, b] give true,
     * two empty lists give true, and lists of different size give false without sorting.
     */
    public static boolean isSameList(List list1, List list2)
    {
        boolean isTrue = false;
        if (list1.size() == list2.size())
        {
            Collections.sort(list1);
            Collections.sort(list2);
            for (int i = 0; i < list1.size(); i++)
            {
                if (!list1.get(i).equals(list2.get(i)))
                {
                    return isTrue;
                }
            }
            isTrue = true;
        }
        return isTrue;
    }

    /** 清除保存的查询参数 */
    public void clear()
    {
        sortParams.remove("sort");
        sortParams.remove("asc");
    }

    /** 保存查询参数 */
    public void setSortParams(String sort_str, String asc_str)
    {
        sortParams.put("sort", sort_str);
        sortParams.put("asc", asc_str);
    }

    public void sortStocks(String sort_str, String asc_str)
    {
        // 删除原本的数据
        List<PriceInfo> list = new ArrayList<PriceInfo>();
        stockParam = "";
        try
        {
            // The parameters are recorded before the query, so they are kept even if the count
            // cannot be parsed.
            sortParams.put("sort", sort_str);
            sortParams.put("asc", asc_str);
            // With a null count, list stays the empty list, so stockList is cleared below and the
            // view shows no rows.
            if (stockDao.countStocks() != null)
            {
                list = stockDao.listStocksSorted(0, Integer.valueOf(stockDao
                        .countStocks()
                        + "").intValue(), sort_str, asc_str);
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

        if (list != null)
        {
            // stockList must already exist, which loadStocks ensures, because it is cleared rather
            // than replaced.
            this.stockList.clear();
            LogTag.info("sort:", list.size() + "--");
            for (int i = 0; i < list.size(); i++)
            {
                this.stockList.add(list.get(i));
                stockParam = stockParam + list.get(i).getMarket() + ":"
                        + list.get(i).getCode() + "|";
            }
            // A new adapter is built on the refilled list and bound to the list view.
            adapter = new PriceOptionalLvAdapter(this, this.stockList);
            this.listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Relies on PriceActivity.getInstance() being non-null, and rebuilds its edit popup
            // only while the popup is hidden.
            if (!PriceActivity.getInstance().editPopup.isShowing())
                PriceActivity.getInstance().initEditPopup();
        }
    }

    /** 初始化视图(列表、顶部标题等) */
    public void initViews()
    {
        // Must run before the adapter is created so that stockList is set. The back handler calls
        // initViews again to reload the list from the database.
        loadStocks();
        // 自选股加载数据中提示框
        loadingText = (TextView) findViewById(R.id.optional_loading);
        // 获得可排序控件标题成员变量
        this.nameCodeText = (TextView) findViewById(R.id.name_code);
        this.nowPriceText = (TextView) findViewById(R.id.now_price);
        this.sortText = (TextView) findViewById(R.id.sort);

        // 取得 标题父布局成员变量
        this.listTypeLayout = (LinearLayout) findViewById(R.id.list_type_linearlayout);
        this.nameImage = (ImageView) findViewById(R.id.name_image);
        this.nowPriceLayout = (LinearLayout) findViewById(R.id.now_price_linearlayout);
        this.nowPriceImage = (ImageView) findViewById(R.id.now_price_image);
        this.sortLayout = (LinearLayout) findViewById(R.id.sort_linearlayout);
        this.sortImage = (ImageView) findViewById(R.id.sort_image);

        this.titleLayout = (LinearLayout) findViewById(R.id.linearlayoutTitle);
        this.footLayout = (LinearLayout) findViewById(R.id.optional_foot);
        this.emptyLayout = findViewById(R.id.optional_layout);

        this.addImage = (ImageView) findViewById(R.id.optional_add);

        this.listView = ((CustomListView) findViewById(R.id.optionCustomListView));
        adapter = new PriceOptionalLvAdapter(this, this.stockList);
        this.listView.setAdapter(adapter);
        // The header and list show only when there are stocks; otherwise the empty-state layout is
        // shown.
        if (this.stockList.size() > 0)
        {
            titleLayout.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        else
        {
            titleLayout.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // 注册点击事件
        registerListener(7974913, this.addImage, this.sorter);

        // 注册自选股标题栏的点击事件
        registerListener(7974913, this.listTypeLayout, this.sorter);
        // All three header layouts and the add button send their clicks to the same sorter object.
        registerListener(7974913, this.nowPriceLayout, this.sorter);
        registerListener(7974913, this.sortLayout, this.sorter);

        // The list view is registered under a different code from the header views.
        registerListener(7974916, this.listView, this.sorter);// ListView的点击事件

        listView.setonRefreshListener(refreshListener);

    }
    
    /**
     * Example: if the last refresh finished 1200 ms ago, a fetch is scheduled for 3000 - 1200 =
     * 1800 ms from now; at 3000 ms or later it fetches at once.
     */
    public void refreshIfStale()
    {
        if (SystemClock.elapsedRealtime() - lastRefreshTime >= 3000)
        {
            fetchStocks();
        }
        else
        {
            scheduleRefresh(3000 - (SystemClock.elapsedRealtime() - lastRefreshTime));
        }
    }

    public void fetchStocks()
    {
        // A loader starts only when MyApplication.isAppInForeground is false; otherwise the call
        // does nothing.
        if (!MyApplication.isAppInForeground)
        {
            Parameter param = new Parameter();
            param.addParameter("version", String.valueOf("1"));
            // Sends the current stockParam, which is "" when the watchlist is empty.
            param.addParameter("stock_list", String.valueOf(this.stockParam));
            String fieldqs = String.valueOf("22:23:24:2:1:21:9:3:31");
            param.addParameter("field", fieldqs);
            startTask(new PriceHuShenLoader(param));
        }
    }

    /**
     * Requests page 1 of the server watchlist, up to 100 rows. With no user, or a null user id,
     * the quotes of the local list alone are fetched.
     */
    public void fetchUserStocks()
    {
        // Page and row count are fixed, so at most 100 rows are requested.
        Parameter param = new Parameter();
        param.addParameter("cur_page", "" + 1);
        param.addParameter("row_num", "" + 100);

        UserEntity userInfo = UserSession.getInstance().getUser();
        if ((userInfo != null) && (userInfo.getUserid() != null))
        {
            String uniqueKey = userInfo.getUnique_key();
            String userId = userInfo.getUserid();
            if (userId != null || userId != "" || uniqueKey != null
                    || uniqueKey != "")
            {
                param.addParameter("unique_key", uniqueKey);
                param.addParameter("user_id", userId);
            }
            startTask(new OptionalPriceLoader(param));
        }
        else
        {
            fetchStocks();
        }
    }

    /** 保存已排序后的自选股列表 */
    public void saveStocks(List list)
    {
        // Each item of the new order takes the sort and id of the stockList item at the same
        // index. For old [A(sort 1, id 1), B(sort 2, id 2)] and new [B, A], B gets sort 1 and id
        // 1, and updateStock then writes B into row 1. The list must not be longer than stockList.
        for (int i = 0; i < list.size(); i++)
        {
            if (i <= (list.size() - 1))
            {
                ((PriceInfo) list.get(i))
                        .setSort(stockList.get(i)
                                .getSort());
                ((PriceInfo) list.get(i)).setId(stockList.get(i)
                        .getId());
            }
        }
        // The new order replaces stockList, and each item is saved to the DAO even if adding it to
        // the list threw an exception.
        stockList = new ArrayList();
        for (int i = 0; i < list.size(); i++)
        {
            try
            {
                stockList.add(i, (PriceInfo) list.get(i));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            stockDao.updateStock((PriceInfo) list.get(i));
        }
    }

    public void finishRefresh()
    {
        // Stamps the throttle time used by refreshIfStale and ends the pull-to-refresh state.
        lastRefreshTime = SystemClock.elapsedRealtime();
        listView.onRefreshComplete();
    }

    // 取得排序值的浮点数值
    public double getSortValue(String sortValue, PriceInfo info)
    {
        // "code" parses the code as a number, so "000001" gives 1.0 and a non-numeric code throws
        // NumberFormatException; any other key, null included, sorts by the current price.
        if ("code".equals(sortValue))
            return Double.parseDouble(info.getCode());
        else if ("uppercent".equals(sortValue))
            return info.getUppercent();
        else
            return info.getNow();// 当前价
    }

    /**
     * Bubble sort in place, swapping neighbours with remove/add, so the list must allow those
     * operations. Only the exact string "ASC" sorts ascending; any other value sorts descending.
     * The comparison is strict, so equal values keep their order. Trace for values [3, 1, 2] ASC:
     * swapping 3 and 1 gives [1, 3, 2], then swapping 3 and 2 gives [1, 2, 3].
     */
    public List sortByKey(List list, String sortType, String ascOrDesc)
    {
        for (int i = list.size() - 1; i > 0; i--)
        {
            for (int j = 0; j < i; j++)
            {
                PriceInfo aStcInfo = (PriceInfo) list.get(j + 1);
                PriceInfo bStcInfo = (PriceInfo) list.get(j);
                if (ascOrDesc.equals("ASC"))
                {
                    if (getSortValue(sortType, aStcInfo) < getSortValue(
                            sortType, bStcInfo))
                    {
                        list.remove(j);
                        list.add(j, aStcInfo);
                        list.remove(j + 1);
                        list.add(j + 1, bStcInfo);
                    }
                }
                else
                {
                    if (getSortValue(sortType, aStcInfo) > getSortValue(
                            sortType, bStcInfo))
                    {
                        list.remove(j);
                        list.add(j, aStcInfo);
                        list.remove(j + 1);
                        list.add(j + 1, bStcInfo);
                    }
                }
            }
        }
        // Builds a log line of the up-percent values in the final order, each followed by "***".
        Iterator stockIterator = list.iterator();
        String s = "";
        while (stockIterator.hasNext())
        {
            PriceInfo p = (PriceInfo)stockIterator.next();
            s = s + p.getUppercent()+"***";
        }

        LogTag.verbose("sort:", s);
        return list;
    }


    public Handler getHandler()
    {
        return handler;
    }

    public static PriceOptionalActivity getInstance()
    {
        // Returns null until onCreate has run.
        if (instance != null)
            return instance;
        return null;
    }

    /**
     * 重写返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // PriceActivity.getInstance() must be non-null here, because its editPopup is read on
        // every back press.
        PriceActivity ins = PriceActivity.getInstance();
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 若弹框存在，点击返回时隐藏弹框
            if (ins.editPopup.isShowing())
            {
                // Closing the edit popup reloads the list, restores PriceActivity's toolbar
                // buttons, unchecks every item and resets the title and delete labels.
                initViews();
                ins.backButton.setVisibility(View.GONE);
                ins.editButton.setVisibility(View.VISIBLE);
                ins.searchButton.setVisibility(View.VISIBLE);
                ins.refreshButton.setVisibility(View.VISIBLE);
                ins.sortLayout.setVisibility(View.GONE);
                for (int i = 0; i < ins.stockList.size(); ++i)
                {
                    ((PriceInfo) ins.stockList.get(i)).setCheckBoxBooean(false);
                }
                ins.titleText.setText("行情");
                ins.checkAllBox.setChecked(false);
                ins.deleteText.setText("删除");
                ins.deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
                ins.editPopup.dismiss();
            }
            else
            {
                // The first press, or one more than 2000 ms after the last, only shows the toast
                // and stamps the time. A second press within 2000 ms clears app state, stops
                // BootService and ends the process.
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000)
                {
                    Toast.makeText(this.getApplicationContext(),
                            "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG)
                            .show();
                    lastBackPressTime = System.currentTimeMillis();
                }
                else
                {
                    LogTag.verbose("MyApplication.clear()", "2");
                    MyApplication.clear();
                    MyApplication.removeActivity(this);
                    finish();
                    LogTag.verbose("MainActivity", "onKeyDown");
                    stopService(new Intent(getApplicationContext(),
                            BootService.class));
                    // Ends the process at once, so nothing runs after this line.
                    System.exit(-1);
                }
            }
            // The back key is always consumed here, so the default back behaviour never runs.
            return true;

        }

        else
            return super.onKeyDown(keyCode, event);

    }

    public void registerSocketReceiver()
    {
        // Should be called once per instance, since onDestroy unregisters the receiver only once.
        IntentFilter filter = new IntentFilter();
        filter.addAction("SocketMsg");
        registerReceiver(this.receiver, filter);
    }


    /** 定时刷新的定时器 */
    public void scheduleRefresh(long delay)
    {
        // Each call makes a new daemon Timer and task that fire once after delay ms. A negative
        // delay makes schedule throw IllegalArgumentException, which the empty catch swallows, so
        // no refresh is scheduled.
        try
        {
            this.timer = new Timer(true);
            this.refreshTask = new RefreshTask();
            LogTag.debug("jdoe", "timer.schedule + delay=" + delay);
            if (this.timer != null)
            {
                this.timer.schedule(this.refreshTask, delay);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Runs on the timer's thread, not the main thread, and calls fetchStocks from there.
     */
    public class RefreshTask extends TimerTask
    {
        @Override
        public void run()
        {
            fetchStocks();
            // Cancels the task held in the field, which is this task unless scheduleRefresh has
            // run again in the meantime.
            refreshTask.cancel();
        }
    }

    /**
     * Pairs server items ("PriceAllOptionalRequest") with local items ("OptionalStk") by equal
     * code and market, and removes matched items from both lists. What remains on each side goes
     * to PriceOptionalRequestThread. Nothing happens unless both cache entries exist.
     */
    public void mergeCachedStocks()
    {

        List matchList = new ArrayList();

        List listCache = (List) cache.getCacheItem("OptionalStk");
        List listLocAll = (List) cache.getCacheItem("PriceAllOptionalRequest");

        if ((listCache != null) && (listLocAll != null))
        {
            for (int i = 0; i < listLocAll.size(); ++i)
            {
                for (int j = 0; j < listCache.size(); ++j)
                {
                    if ((((PriceInfo) listLocAll.get(i)).getCode()
                            .equals(((PriceInfo) listCache.get(j)).getCode())) && (((PriceInfo) listLocAll
                            .get(i)).getMarket().equals(((PriceInfo) listCache.get(j)).getMarket())))
                    {
                        matchList.add(listLocAll.get(i));
                    }
                }
            }

            if ((matchList != null) && (matchList.size() > 0))
            {
                for (int k = 0; k < matchList.size(); ++k)
                {
                    listLocAll.remove(matchList.get(k));
                    // Removal from listCache looks for an element equal to the server item, so it
                    // depends on how PriceInfo defines equals.
                    listCache.remove(matchList.get(k));
                }
            }

            new PriceOptionalRequestThread(this, listLocAll, listCache).start();

        }
    }

    /*
     * 添加或删除自选股参数
     */
    public Parameter createStockParameter(String market,
                                          String stock_code,
                                          String operate_type)
    {
        // Returns null when there is no user or the user id is null, so callers must check the
        // result. The key is sent as "uniqueKey" here.
        Parameter param = new Parameter();
        param.addParameter("market", market);
        param.addParameter("stock_code", stock_code);
        param.addParameter("operate_type", operate_type);
        UserEntity userInfo = UserSession.getInstance().getUser();
        if ((userInfo != null) && (userInfo.getUserid() != null))
        {
            String uniqueKey = userInfo.getUnique_key();
            String userId = userInfo.getUserid();
            if (uniqueKey != null || uniqueKey != "" || userId != null
                    || userId != "")
            {
                param.addParameter("uniqueKey", uniqueKey);
                param.addParameter("user_id", userId);
            }
        }
        else
        {
            param = null;
        }
        return param;
    }

}
