/*
 * Handles the stock detail screen's clicks, checked-button changes and news list taps, each wired
 * up through register by control id. Chart tabs move the activity's chart pager and reuse cached
 * chart data, asking the activity to request whatever is missing. News, notice and report tabs
 * either fill the shared list view from cache or show the loading view and request data, and a
 * retry click repeats the request for the checked tab. The add control toggles the stock in the
 * OptionalStockDao store, and a removal is confirmed through a dialog whose listener reads this
 * controller's activity field.
 */
package app.price.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.limc.androidcharts.entity.ColoredStickEntity;
import cn.limc.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity2;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.history.OptionalStockDao;

import java.io.Serializable;
import java.util.ArrayList;

public class StockActivityController extends ListenerControllerAdapter implements
        View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * All cache reads and writes in this class go through this field, so replacing it with
     * setCache redirects every key lookup below.
     */
    private MemberCache cache = DataCache.getInstance().getCache();
    private String code;
    /**
     * Package-private so ConfirmOptionalListener can read it; it is assigned at the start of each
     * handler, so the dialog's listener relies on onClick having set it before the dialog was
     * shown.
     */
    StockActivity activity;
    private TextView titleView;
    private PriceInfo priceInfo;
    private ArrayList minuteInfoList;
    private WuDangInfo wuDangInfo;
    private ArrayList minXiList;

    @Override
    public void register(int controlId, View control) {
        // Unlike the chart controller, the checked-change and list ids check the view type first,
        // so a view of another type is left without a listener instead of failing the cast;
        // unknown ids do nothing.
        switch (controlId) {
            // click events
            case 7974913:
                control.setOnClickListener(this);
                break;
            // checked-change events
            case 7974914:
                if (control instanceof CompoundButton) {
                    ((CompoundButton) control).setOnCheckedChangeListener(this);
                }
                break;
            // list item click events
            case 7974916:
                if (control instanceof ListView) {
                    ((ListView) control).setOnItemClickListener(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity = (StockActivity) getContext();
        // Only taps on the news list are handled; which tab is checked decides both the backing
        // list and the target screen.
        switch (parent.getId()) {
            case R.id.news_listview:
                // News and notice tabs read the same newsList and open NewsContentActivity with
                // the item's guid and the item itself, differing only in type "1" or "2"; position
                // must index that list.
                if (activity.newsTab.isChecked()) {
                    Intent intent = new Intent(activity,
                            NewsContentActivity.class);
                    intent.putExtra("id",
                            ((StkNewsInfo) activity.newsList.get(position)).getGuid());
                    intent.putExtra("newsInfo", (Serializable) activity.newsList.get(position));
                    intent.putExtra("type", "1");
                    activity.startActivity(intent);
                } else if (activity.noticeTab.isChecked()) {
                    Intent intent = new Intent(activity,
                            NewsContentActivity.class);
                    intent.putExtra("id",
                            ((StkNewsInfo) activity.newsList.get(position)).getGuid());
                    intent.putExtra("newsInfo", (Serializable) activity.newsList.get(position));
                    intent.putExtra("type", "2");
                    activity.startActivity(intent);
                } else if (activity.reportTab.isChecked()) {

                    Intent intent = new Intent();
                    // The report tab reads zixunList instead of newsList, and the product id is
                    // trimmed before it is both sent and compared below.
                    String productId = ((NewsInfo) activity.zixunList.get(position)).getProductId().trim();
                    intent.setClass(activity, InfoActivity.class);
                    DebugLog.info("article_id", ((NewsInfo) activity.zixunList.get(position))
                            .getActicleId());
                    // The article id must be a decimal integer string; otherwise Integer.parseInt
                    // throws NumberFormatException and the screen is not started.
                    intent.putExtra("article_id", Integer.parseInt(((NewsInfo) activity.zixunList.get(position))
                            .getActicleId()));
                    intent.putExtra("product_id", productId);
                    String productName = "";
                    // Product ids "2", "3" and "4" each map to a fixed name; any other id sends an
                    // empty name, and the same name goes out under two extra keys.
                    if ("2".equals(productId)) {
                        productName = "上证早知道";
                    } else if ("3".equals(productId)) {
                        productName = "上证决策参考";
                    } else if ("4".equals(productId)) {
                        productName = "上证实时速递";
                    }
                    intent.putExtra("product_name", productName);
                    intent.putExtra("productName", productName);
                    intent.putExtra("from", "from_mainavctiity");
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        activity = (StockActivity) getContext();
        // A new DAO is created for every click, whichever control was tapped; only the add branch
        // uses it directly, and the removal branch hands it to the confirm listener.
        OptionalStockDao os = new OptionalStockDao(activity);

        switch (v.getId()) {
            case R.id.stock_details_goback:
                // Back clears the activity's cache and finishes; buy and sell below end the same
                // way.
                activity.clearCache();
                activity.finish();
                break;
            // The more link opens the list screen for the checked tab; the report tab uses
            // NewsMoreActivity2 and also passes the market.
            case R.id.tv_news_more:
                if (activity.newsTab.isChecked()) {
                    Intent intent = new Intent(activity, NewsMoreActivity.class);
                    intent.putExtra("code", activity.stockCode);
                    intent.putExtra("type", "1");
                    activity.startActivity(intent);
                } else if (activity.noticeTab.isChecked()) {
                    Intent intent = new Intent(activity, NewsMoreActivity.class);
                    intent.putExtra("code", activity.stockCode);
                    intent.putExtra("type", "2");
                    activity.startActivity(intent);
                } else if (activity.reportTab.isChecked()) {
                    Intent intent = new Intent(activity,
                            NewsMoreActivity2.class);
                    intent.putExtra("code", activity.stockCode);
                    intent.putExtra("market", activity.market);
                    activity.startActivity(intent);
                }
                break;

            case R.id.add_optional_layout:
                // The label text is the state: the add label selects the add branch and the cancel
                // label the removal dialog; with no PriceInfo or no code nothing happens.
                if (activity.priceInfo != null
                        && activity.priceInfo.getCode() != null
                        && activity.addOptionalText.getText().toString()
                        .equals("添加自选")) {
                    // The label flips before the stored-row check, so it shows the cancel text
                    // even when the stock was already stored and nothing is inserted.
                    activity.addOptionalText.setText("取消自选");
                    // The stored copy carries only code, market, name, now, uppercent and type,
                    // with sort fixed at 0.
                    PriceInfo priceInfo = new PriceInfo();
                    priceInfo.setCode(activity.priceInfo.getCode());
                    priceInfo.setMarket(activity.priceInfo.getMarket());
                    priceInfo.setName(activity.priceInfo.getName());
                    priceInfo.setNow(activity.priceInfo.getNow());
                    priceInfo.setUppercent(activity.priceInfo.getUppercent());
                    priceInfo.setType(activity.priceInfo.getType());
                    priceInfo.setSort(0);

                    PriceInfo selectInfo = os.getStockByNameMarketCode(
                            activity.priceInfo.getName(),
                            activity.priceInfo.getMarket(),
                            activity.priceInfo.getCode());
                    // A row is inserted when the lookup finds none or finds one whose name
                    // differs; a match with the same name skips the insert, the toast and the
                    // refreshes.
                    if (selectInfo == null
                            || !selectInfo.getName().equals(
                                    activity.priceInfo.getName())) {
                        Toast.makeText(activity, "添加自选成功", Toast.LENGTH_SHORT).show();
                        os.insertStock(priceInfo);
                        // Each step below is guarded on its own and a failure is logged, so the
                        // other steps and the flush below still run after the insert.
                        try {
                            PriceActivity.getInstance().initEditPopup();
                        } catch (Exception e) {
                            DebugLog.info("StockActivityController", "initEditPopup: " + e);
                        }
                        try {
                            PriceOptionalActivity.getInstance().initViews();
                        } catch (Exception e) {
                            DebugLog.info("StockActivityController", "initViews: " + e);
                        }
                        try {
                            // This path sends "0"; the removal in ConfirmOptionalListener sends
                            // "1".
                            PriceActivity.getInstance().submitStockOperation(
                                    activity.priceInfo.getMarket(),
                                    activity.priceInfo.getCode(), "0");
                        } catch (Exception e) {
                            DebugLog.info("StockActivityController", "submitStockOperation: " + e);
                        }
                        DebugLog.debug("xiaoming", "notify2");
                        MyApplication.getInstance().flushResponses();

                    }

                } else if (activity.priceInfo != null
                        && activity.priceInfo.getCode() != null
                        && activity.addOptionalText.getText().toString()
                        .equals("取消自选")) {

                    // Removal waits for the dialog: the positive button runs
                    // ConfirmOptionalListener with this DAO, and the negative one does nothing.
                    new AlertDialog.Builder(activity)
                            .setTitle("删除" + activity.stockName + "？")
                            .setIcon(R.drawable.common_dialog_query_icon)
                            .setPositiveButton("确认",
                                    new ConfirmOptionalListener(this, os))
                            .setNegativeButton("取消", new CancelOptionalListener(
                                    this)).create().show();

                }
                break;
            case R.id.buy_layout:
                // Buy and sell store a query string such as
                // "pageCode=buy&pageRegion=stock&stockCode=600000" under TRANSACTION_PARAM and
                // then close the screen; priceInfo must be non-null here, since its code is read
                // without a check.
                StringBuilder tran = new StringBuilder();
                tran.append("pageCode=buy&pageRegion=stock");
                tran.append("&stockCode=" + activity.priceInfo.getCode());
                cache.addCacheItem("TRANSACTION_PARAM", tran.toString());
                activity.clearCache();
                activity.finish();
                break;
            case R.id.sell_layout:
                StringBuilder tran1 = new StringBuilder();
                tran1.append("pageCode=sell&pageRegion=stock");
                tran1.append("&stockCode=" + activity.priceInfo.getCode());
                cache.addCacheItem("TRANSACTION_PARAM", tran1.toString());
                activity.clearCache();
                activity.finish();
                break;
            case R.id.ll_loading_news_error:
                // Retry for the news area hides the error and footer, shows loading and repeats
                // the request for the checked tab, using the same calls the tab handlers make on
                // an empty cache.
                activity.newsErrorLayout.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.VISIBLE);
                if (activity.newsTab.isChecked()) {
                    activity.requestTrend("1");
                }
                if (activity.noticeTab.isChecked()) {
                    activity.requestTrend("2");
                }
                if (activity.reportTab.isChecked()) {
                    activity.requestHolders();
                }
                break;
            case R.id.ll_loading_information_error:
                // The information retry shows loading and hides both the error and the content,
                // but re-requests the three data sets only when the stockholder tab is checked.
                activity.infoLoadingLayout.setVisibility(View.VISIBLE);
                activity.infoErrorLayout.setVisibility(View.GONE);
                activity.infoContainer.setVisibility(View.GONE);
                if (activity.stockholderTab.isChecked()) {
                    activity.requestYearlyData();
                    activity.requestYearlyReport();
                    activity.requestAnnualData();
                }
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The news adapter is notified on every change, checked or not, before the handling below.
        activity = (StockActivity) getContext();

        activity.newsAdapter.notifyDataSetChanged();
        // Only the newly checked button is handled, so a switch between two registered buttons
        // does its work once.
        if (isChecked) {
            if (getContext() instanceof StockActivity) {
                StockActivity tlpa = (StockActivity) getContext();
                switch (buttonView.getId()) {
                    // Chart tabs map to pager pages 0 to 3 for time division, day, week and month.
                    case R.id.rb_time_division:
                        // Selecting time division, day or week clears the three per-period error
                        // entries.
                        cache.remove("StockActivityErrormonth");
                        cache.remove("StockActivityErrorday");
                        cache.remove("StockActivityErrorweek");
                        tlpa.getChartPager().setCurrentItem(0);
                        // These three items are read under unkeyed names, unlike the per-stock
                        // keys BigStockChartController uses for the minute list and WuDangInfo.
                        minuteInfoList = (ArrayList) cache.getCacheItem("minuteInfoList");
                        wuDangInfo = (WuDangInfo) cache.getCacheItem("wuDangInfo");
                        minXiList = (ArrayList) cache.getCacheItem("minXiInfoList");
                        // Each missing item triggers only its own request, so items already cached
                        // are not fetched again.
                        if (minuteInfoList == null && tlpa != null) {
                            activity.requestNews();
                        }
                        if (wuDangInfo == null && tlpa != null) {
                            activity.requestFinanceStats();
                        }
                        if (minXiList == null && tlpa != null) {
                            activity.requestCapitalFlow();
                        }
                        break;
                    case R.id.rb_day_k:
                        cache.remove("StockActivityErrormonth");
                        cache.remove("StockActivityErrorday");
                        cache.remove("StockActivityErrorweek");
                        tlpa.getChartPager().setCurrentItem(1);
                        // Day bars and volumes live under per-stock keys from volumeCacheKey and
                        // ohlcCacheKey; if either list is missing or empty, the day series is
                        // requested instead.
                        ArrayList volumes = (ArrayList) cache.getCacheItem(volumeCacheKey(tlpa, "day"));
                        ArrayList kLineDatas = (ArrayList) cache.getCacheItem(ohlcCacheKey(tlpa, "day"));
                        if (volumes == null || kLineDatas == null
                                || volumes.size() < 1 || kLineDatas.size() < 1) {
                            activity.requestTradeDetail("day");
                        } else {
                            // The quote comes from the unkeyed StockActivityRequest entry, unlike
                            // the per-stock keys used for the bars.
                            PriceInfo priceInfo = (PriceInfo) cache.getCacheItem("StockActivityRequest");
                            if (priceInfo != null) {
                                // The last bar is replaced unless now, up, uppercent, high and low
                                // all format as "0.00" and yesterday is positive; a single nonzero
                                // field or a yesterday of 0 is enough to update it.
                                if (!"0.00".equals("" + FormatUtils.formatPriceHalfUp(priceInfo.getNow()))
                                        || !"0.00".equals("" + FormatUtils.formatPriceHalfUp(priceInfo.getUp()))
                                        || !"0.00".equals("" + FormatUtils.formatPriceHalfUp(priceInfo
                                        .getUppercent()))
                                        || !"0.00".equals("" + FormatUtils.formatPriceHalfUp(priceInfo.getHigh()))
                                        || !"0.00".equals("" + FormatUtils.formatPriceHalfUp(priceInfo.getLow()))
                                        || !(priceInfo.getYesterday() > 0)) {
                                    // 这时可以更新 最后的数据了
                                    int kLineRedVolColor = 0xFFFF4433;// 成交量
                                    int kLineGreenVolColor = 0xFF32A632;// 成交量
                                    int barColor = kLineRedVolColor;
                                    // Bar color follows the day's direction: open 10.20 and now
                                    // 10.05 put open above now and give the green color, while
                                    // open equal to or below now keeps red.
                                    if (priceInfo.getOpen() > priceInfo
                                            .getNow()) {
                                        barColor = kLineGreenVolColor;
                                    }

                                    // The new bar's open, high, low and close come from the
                                    // quote's open, high, low and now; the bar and the volume
                                    // stick share one time value from
                                    // TimeUtils.formatCurrentTime(3), which must parse as an int.
                                    OHLCEntity ent = new OHLCEntity(
                                            priceInfo.getOpen(),
                                            priceInfo.getHigh(),
                                            priceInfo.getLow(), priceInfo.getNow(),
                                            Integer.parseInt(TimeUtils.formatCurrentTime(3)));
                                    ColoredStickEntity volentity = new ColoredStickEntity(
                                            Double.valueOf(priceInfo.getVolume()), 0,
                                            Integer.parseInt(TimeUtils.formatCurrentTime(3)),
                                            barColor);
                                    // The else branch above guarantees that both lists hold at
                                    // least one entry, so removing the last one is in range; the
                                    // new bar takes its place and both lists are written back
                                    // under the same keys.
                                    kLineDatas.remove(kLineDatas.size() - 1);
                                    volumes.remove(volumes.size() - 1);
                                    kLineDatas.add(ent);
                                    volumes.add(volentity);
                                    cache.addCacheItem(volumeCacheKey(tlpa, "day"), volumes);
                                    cache.addCacheItem(ohlcCacheKey(tlpa, "day"), kLineDatas);
                                }
                            }
                        }
                        break;
                    case R.id.rb_week_k:
                        cache.remove("StockActivityErrormonth");
                        cache.remove("StockActivityErrorday");
                        cache.remove("StockActivityErrorweek");
                        tlpa.getChartPager().setCurrentItem(2);
                        // Week and month only check that both cached lists are present and
                        // non-empty and otherwise request the series; they do not rebuild the last
                        // bar.
                        ArrayList vols = (ArrayList) cache.getCacheItem(volumeCacheKey(tlpa, "week"));
                        ArrayList dayKLineDatas = (ArrayList) cache.getCacheItem(ohlcCacheKey(tlpa, "week"));
                        if (vols == null || dayKLineDatas == null
                                || vols.size() < 1 || dayKLineDatas.size() < 1) {
                            activity.requestTradeDetail("week");
                        }
                        break;
                    case R.id.rb_month_k:
                        tlpa.getChartPager().setCurrentItem(3);
                        ArrayList monthvols = (ArrayList) cache.getCacheItem(volumeCacheKey(tlpa, "month"));
                        ArrayList monthkLineDatas = (ArrayList) cache.getCacheItem(ohlcCacheKey(tlpa, "month"));
                        if (monthvols == null || monthkLineDatas == null
                                || monthvols.size() < 1
                                || monthkLineDatas.size() < 1) {
                            activity.requestTradeDetail("month");
                        }
                        break;
                    case R.id.rb_notice:
                        ArrayList<StkNewsInfo> notices = (ArrayList<StkNewsInfo>) cache
                                .getCacheItem("StockDetailsActivityNews2Request");
                        // Notices and news follow one pattern: with no cached items the list is
                        // hidden and loading is shown while requestTrend fetches them; otherwise
                        // the preview is filled, the news adapter is rebound and notified, and the
                        // list height is recomputed from its children.
                        if (notices == null || notices.size() < 1) {
                            activity.newsListView.setVisibility(View.GONE);
                            activity.footerLayout.setVisibility(View.GONE);
                            activity.loadingLayout.setVisibility(View.VISIBLE);
                            activity.newsErrorLayout.setVisibility(View.GONE);
                            activity.requestTrend("2");
                        } else {
                            activity.newsListView.setVisibility(View.VISIBLE);
                            activity.footerLayout.setVisibility(View.VISIBLE);
                            activity.loadingLayout.setVisibility(View.GONE);
                            activity.newsErrorLayout.setVisibility(View.GONE);
                            activity.fillNewsPreview(notices);
                            activity.newsListView.setAdapter(activity.newsAdapter);
                            activity.newsAdapter.notifyDataSetChanged();
                            FormatUtils.setListViewHeightByChildren(activity.newsListView);
                        }
                        break;
                    case R.id.rb_news:
                        ArrayList<StkNewsInfo> news = (ArrayList<StkNewsInfo>) cache
                                .getCacheItem("StockDetailsActivityNews1Request");
                        if (news == null || news.size() < 1) {
                            activity.newsListView.setVisibility(View.GONE);
                            activity.footerLayout.setVisibility(View.GONE);
                            activity.loadingLayout.setVisibility(View.VISIBLE);
                            activity.newsErrorLayout.setVisibility(View.GONE);
                            activity.requestTrend("1");
                        } else {
                            activity.newsListView.setVisibility(View.VISIBLE);
                            activity.footerLayout.setVisibility(View.VISIBLE);
                            activity.loadingLayout.setVisibility(View.GONE);
                            activity.newsErrorLayout.setVisibility(View.GONE);
                            activity.fillNewsPreview(news);
                            activity.newsListView.setAdapter(activity.newsAdapter);
                            activity.newsAdapter.notifyDataSetChanged();
                            FormatUtils.setListViewHeightByChildren(activity.newsListView);
                        }
                        break;
                    case R.id.rb_yanbao:
                        refreshYanbaoNews(tlpa);
                        break;
                    // The stockholder tab loads its figures as its retry does.
                    case R.id.rb_stockholder:
                        // This depends on infoErrorLayout carrying the id
                        // ll_loading_information_error; with any other id, onClick's switch
                        // matches no case and nothing loads.
                        onClick(tlpa.infoErrorLayout);
                        break;
                }
            }

        }
    }

    /**
     * Shows cached report items or starts loading them. With an empty or missing list it shows the
     * loading view and calls requestHolders; otherwise it fills the preview and binds zixunAdapter
     * to the same list view that the news and notice tabs bind newsAdapter to.
     */
    public void refreshYanbaoNews(StockActivity tlpa) {
        ArrayList<NewsInfo> reports = (ArrayList<NewsInfo>) cache
                .getCacheItem("ZixunInfoRuquest");
        DebugLog.info("yanbao", "....");
        if (reports == null || reports.size() < 1) {
            tlpa.newsListView.setVisibility(View.GONE);
            tlpa.footerLayout.setVisibility(View.GONE);
            tlpa.loadingLayout.setVisibility(View.VISIBLE);
            tlpa.newsErrorLayout.setVisibility(View.GONE);
            DebugLog.info("yanbao", "loadZixunData");
            tlpa.requestHolders();
        } else {
            if (reports != null && reports.size() > 0) {
                tlpa.newsListView.setVisibility(View.VISIBLE);
                tlpa.footerLayout.setVisibility(View.VISIBLE);
                tlpa.loadingLayout.setVisibility(View.GONE);
                tlpa.newsErrorLayout.setVisibility(View.GONE);
                tlpa.fillZixunPreview(reports);
                tlpa.newsListView.setAdapter(tlpa.zixunAdapter);
                tlpa.zixunAdapter.notifyDataSetChanged();
                FormatUtils.setListViewHeightByChildren(tlpa.newsListView);
                DebugLog.info("yanbao", "setNewsInfoList1");
            }
        }
    }

    /**
     * Key for cached volume bars per stock and period; SH:600000 with "day" gives
     * "SH:600000|vols|day".
     */
    private String volumeCacheKey(StockActivity tlpa, String period) {
        return tlpa.market + ":" + tlpa.getStockCode() + "|" + "vols" + "|" + period;
    }

    /**
     * Same key shape for OHLC bars, for example "SH:600000|OHLC|day".
     */
    private String ohlcCacheKey(StockActivity tlpa, String period) {
        return tlpa.market + ":" + tlpa.getStockCode() + "|" + "OHLC" + "|" + period;
    }

    public MemberCache getCache() {
        return cache;
    }

    public void setCache(MemberCache cache) {
        this.cache = cache;
    }

    public StockActivity getActivity() {
        return activity;
    }

    public void setActivity(StockActivity activity) {
        this.activity = activity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public ArrayList getMinuteInfoList() {
        return minuteInfoList;
    }

    public void setMinuteInfoList(ArrayList minuteInfoList) {
        this.minuteInfoList = minuteInfoList;
    }

    public WuDangInfo getWuDangInfo() {
        return wuDangInfo;
    }

    public void setWuDangInfo(WuDangInfo wuDangInfo) {
        this.wuDangInfo = wuDangInfo;
    }

    public ArrayList getMinXiList() {
        return minXiList;
    }

    public void setMinXiList(ArrayList minXiList) {
        this.minXiList = minXiList;
    }

}
