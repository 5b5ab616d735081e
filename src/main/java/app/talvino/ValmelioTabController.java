/*
 * Drives a four-page market screen. A radio group and a ViewPager are kept in step. Each radio
 * choice switches the page and, when the matching cached list is empty, starts a data request. On
 * the saved page, a toggle switches between saved stocks and saved industries. Every view and the
 * fragment arrive through setters and are used without null checks, so all must be set before
 * events fire. The singleton member cache carries shared state: its result lists decide whether a
 * request is sent, and its "optional_tag" string of "true" or "false" records which saved list the
 * toggle moves to.
 */
package app.talvino;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.account.UserSession;
import app.valmelio.ValmelioDapanTask;
import app.valmelio.IndustryBoardCallBack;
import app.valmelio.IndustryTradeRequest;
import app.valmelio.OptionalStockRequest;
import app.valmelio.SingleStockListTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.ValmelioOptionalSingleAdapter;
import com.jalvirex.garlalin.adapters.ValmelioOptionalTradeAdapter;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValmelioTabController extends ListenerControllerAdapter
        implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Codes given to register; each selects one listener type and one cast of the view.
     */
    public static final int EVENT_CLICK = 1;
    public static final int EVENT_GRID_ITEM_CLICK = 2;
    public static final int EVENT_TOUCH = 3;
    public static final int EVENT_CHECKED_CHANGE = 4;
    public static final int EVENT_PAGE_CHANGE = 5;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private LinearLayout zixuanTradeLayout;
    private ListView zixuanTradeListView;
    private LinearLayout zixuanStockLayout;
    private PullDownView pullDownView;
    private LinearLayout tradeLayout;
    private RadioButton radioMarket;
    private RadioButton radioTrade;
    private RadioButton radioSingle;
    private RadioButton radioZixuan;
    private ListView zixuanStockListView;
    private ListView tradeListView;
    private ViewPager viewPager;
    private TextView titleView;
    private ValmelioFragment fragment;
    /**
     * Refreshed from the cache on each market radio selection.
     */
    private ArrayList marketIndexList;
    /**
     * Both lists are looked up once at construction. The size checks below read these same
     * objects, so a list the cache stores later is not seen here.
     */
    private ArrayList optionalTradeList = (ArrayList) memberCache
            .getCacheItem("valmelioOptionalTradeList");
    private ArrayList optionalStockList = (ArrayList) memberCache
            .getCacheItem("valmelioOptionalSingleList");
    private ListView marketIndexListView;
    /**
     * Reloaded from the cache at the start of onClick and on the saved radio. Each element is read
     * as a map of strings.
     */
    private ArrayList zixuanStocks;
    private ArrayList zixuanTrades;

    /**
     * GridView, RadioGroup and ViewPager codes cast the view, so a view of another type throws
     * ClassCastException.
     */
    @Override
    public void register(int eventType, View view) {
        switch (eventType) {
            case EVENT_CLICK:
                view.setOnClickListener(this);
                break;
            case EVENT_GRID_ITEM_CLICK:
                ((GridView) view).setOnItemClickListener(this);
                break;
            case EVENT_TOUCH:
                view.setOnTouchListener(this);
                break;
            case EVENT_CHECKED_CHANGE:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
            case EVENT_PAGE_CHANGE:
                ((ViewPager) view).setOnPageChangeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag decides the direction of the toggle. Any value other than "true" or "false"
        // leaves the click with no effect after the login check.
        String tag = memberCache.getStringCacheItem("optional_tag");

        zixuanStocks = (ArrayList) memberCache
                .getCacheItem("zixuanStockList");
        zixuanTrades = (ArrayList) memberCache
                .getCacheItem("zixuanTradeList");
        // Both outer layouts are fetched first because every toggle branch swaps them at its end.
        LinearLayout zixuan_stock_layout = fragment.getZixuanSingleLayout();
        LinearLayout zixuan_trade_layout = fragment.getZixuanTradeLayout();
        UserEntity mUser = UserSession.getInstance().getUser();
        switch (v.getId()) {
            case R.id.zixuan_change_lay:
                // Without a logged-in user with an id, only a toast shows and nothing else
                // changes.
                if (mUser == null || mUser.getUserid() == null) {
                    Toast.makeText(fragment.getActivity(), "您尚未登录，不能查看自选！", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // "true" moves to the saved-stock view, ending with the stock layout shown and, on
                // most paths, the tag set to "false".
                if (tag.equals("true")) {
                    // The branch goes on if either saved list has entries; with both null or empty
                    // it falls to the toast below.
                    if (((zixuanStocks != null) && (zixuanStocks.size() != 0)) ||
                            ((zixuanTrades != null) && (zixuanTrades.size() != 0))) {
                        // A quote request is sent only when no saved-stock quotes are cached yet;
                        // otherwise the cached ones are shown directly.
                        if (optionalStockList.size() == 0) {
                            if (zixuanStocks != null && zixuanStocks.size() != 0) {
                                // Builds "market:stock_code" pairs joined by "|" with no trailing
                                // separator, e.g. two entries give "A:1|B:2".
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < zixuanStocks.size(); i++) {
                                    if (i == zixuanStocks.size() - 1) {
                                        sb.append(((Map<String, String>) zixuanStocks.get(i)).get("market") + ":" + ((Map<String, String>) zixuanStocks.get(i)).get("stock_code"));
                                    } else {
                                        sb.append(((Map<String, String>) zixuanStocks.get(i)).get("market") + ":" + ((Map<String, String>) zixuanStocks.get(i)).get("stock_code") + "|");
                                    }
                                }
                                String singleCodeList = sb.toString().trim();
                                Logger.info(getClass(), "个股类表" + singleCodeList);
                                Parameter parameter = new Parameter();
                                parameter.addParameter("funcno", "20000");
                                parameter.addParameter("version", "1");
                                parameter.addParameter("stock_list", singleCodeList);
                                parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                                // On this path the list visibility and the tag stay unchanged
                                // here.
                                getTaskScheduler().start(new OptionalStockRequest(parameter));
                            } else {
                                // Saved industries exist but no saved stocks, so the empty stock
                                // list is shown and the tag still moves to "false".
                                zixuanStockListView.setVisibility(View.VISIBLE);
                                zixuanTradeListView.setVisibility(View.GONE);
                                zixuanStockLayout.setVisibility(View.GONE);
                                memberCache.addCacheItem("optional_tag", "false");
                            }
                        } else {
                            zixuanStockListView.setVisibility(View.VISIBLE);
                            zixuanTradeListView.setVisibility(View.GONE);
                            zixuanStockLayout.setVisibility(View.GONE);
                            memberCache.addCacheItem("optional_tag", "false");
                        }
                    } else {
                        // With nothing saved at all, both inner layouts hide as well, and the tag
                        // still flips.
                        Toast.makeText(fragment.getActivity(), "您尚未自选相关股票！", Toast.LENGTH_SHORT)
                                .show();
                        zixuanStockListView.setVisibility(View.VISIBLE);
                        zixuanTradeListView.setVisibility(View.GONE);
                        zixuanStockLayout.setVisibility(View.GONE);
                        zixuanTradeLayout.setVisibility(View.GONE);
                        memberCache.addCacheItem("optional_tag", "false");
                    }
                    // Whatever the inner path, the outer stock layout replaces the trade layout.
                    zixuan_trade_layout.setVisibility(View.GONE);
                    zixuan_stock_layout.setVisibility(View.VISIBLE);
                } else if (tag.equals("false")) {
                    // "false" moves to the saved-industry view. Only saved industries are checked
                    // here; saved stocks do not matter.
                    if ((zixuanTrades != null) && (zixuanTrades.size() != 0)) {
                        if (optionalTradeList.size() == 0) {
                            if (zixuanTrades != null && zixuanTrades.size() != 0) {
                                // Joins each entry's industry_code with "|", e.g. three entries
                                // give "X|Y|Z".
                                StringBuffer sb = new StringBuffer();
                                DebugLog.log("行业自选个数", zixuanTrades.size() + "");
                                for (int i = 0; i < zixuanTrades.size(); i++) {
                                    if (i == zixuanTrades.size() - 1) {
                                        sb.append(((Map<String, String>) zixuanTrades.get(i)).get("industry_code"));
                                    } else {
                                        sb.append(((Map<String, String>) zixuanTrades.get(i)).get("industry_code") + "|");
                                    }
                                }
                                String singleTradeList = sb.toString().trim();
                                DebugLog.log("行业类表", singleTradeList);
                                Parameter parameter = new Parameter();
                                parameter.addParameter("funcno", "20100");
                                parameter.addParameter("version", "1");
                                parameter.addParameter("bk_list", singleTradeList);
                                // As in the stock branch, the request path leaves the visibility
                                // and the tag unchanged.
                                getTaskScheduler().start(new IndustryTradeRequest(parameter));
                            } else {
                                zixuanTradeListView.setVisibility(View.VISIBLE);
                                zixuanStockListView.setVisibility(View.GONE);
                                zixuanStockLayout.setVisibility(View.GONE);
                                memberCache.addCacheItem("optional_tag", "true");
                            }
                        } else {
                            zixuanTradeListView.setVisibility(View.VISIBLE);
                            zixuanStockListView.setVisibility(View.GONE);
                            zixuanStockLayout.setVisibility(View.GONE);
                            memberCache.addCacheItem("optional_tag", "true");
                        }
                    } else {
                        // No saved industries: the toast shows, yet the empty industry list is
                        // made visible and the tag moves to "true".
                        Toast.makeText(fragment.getActivity(), "您尚未自选相关行业！", Toast.LENGTH_SHORT)
                                .show();

                        zixuanTradeListView.setVisibility(View.VISIBLE);
                        zixuanStockListView.setVisibility(View.GONE);
                        zixuanStockLayout.setVisibility(View.GONE);
                        memberCache.addCacheItem("optional_tag", "true");
                    }
                    // The outer trade layout replaces the stock layout on every path of this
                    // branch.
                    zixuan_stock_layout.setVisibility(View.GONE);
                    zixuan_trade_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Grid item clicks registered through EVENT_GRID_ITEM_CLICK do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {

    }


    /**
     * Radio ids map to pager pages: market 0, trade 1, single 2, saved 3. Any other id does
     * nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_market_index:
                marketIndexList = (ArrayList) memberCache
                        .getCacheItem("valmelioDapanList");
                // The cached market list must not be null, because its size is logged and tested.
                Logger.info(getClass(), marketIndexList.size() + "");
                // Index quotes are requested only while the cached market list is empty. The stock
                // list comes from the "STOCK_INDEX" value in the "system" config.
                if (marketIndexList.size() == 0) {
                    Parameter parameter = new Parameter();
                    String param = ConfigStore.getConfigValue("system", "STOCK_INDEX");
                    parameter.addParameter("funcno", "20000");
                    parameter.addParameter("version", "1");
                    parameter.addParameter("stock_list", param);
                    parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                    getTaskScheduler().start(new ValmelioDapanTask(parameter));
                }

                // The page switches right after the request starts, without waiting for it.
                viewPager.setCurrentItem(0);
                Logger.info(getClass(), "进入大盘");
                break;
            case R.id.rb_stock_single:
                viewPager.setCurrentItem(2);
                // A cached page of 0 is treated as nothing loaded yet. Only then is page 1
                // requested, 14 rows of type "9:0".
                int pageNumber = memberCache.getIntegerCacheItem("curPage_singstock");
                DebugLog.log("radiobutton第一次切换刷新cuPage_singlestock", Integer.toString(pageNumber));
                if (pageNumber == 0) {
                    Parameter parameter = new Parameter();
                    parameter.addParameter("funcno", "21000");
                    parameter.addParameter("version", "1");
                    parameter.addParameter("sort", "1");
                    parameter.addParameter("order", "0");
                    parameter.addParameter("rowOfPage", "14");
                    parameter.addParameter("curPage", "1");
                    parameter.addParameter("type", "9:0");
                    parameter.addParameter("name", "沪深A股");
                    parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                    getTaskScheduler().start(new SingleStockListTask(parameter));
                }
                break;
            case R.id.rb_manage_trade:
                viewPager.setCurrentItem(1);
                // The page switches before the cache lookups, so a thrown exception below still
                // leaves page 1 showing.
                List tradeList = (List) memberCache.getCacheItem("valmelioTradeList");
                String call_back_list = memberCache.getStringCacheItem("valmelioTradeName");
                DebugLog.log("hhhhh", call_back_list);
                // An empty valmelioTradeName skips both the request and showing the list. When
                // a name is present, the cached trade list must not be null.
                if (!call_back_list.equals("")) {
                    if (tradeList.size() == 0) {
                        Parameter parameter = new Parameter();
                        parameter.addParameter("funcno", "20100");
                        parameter.addParameter("version", "1");
                        parameter.addParameter("bk_list", call_back_list);
                        getTaskScheduler().start(new IndustryBoardCallBack(parameter));
                    } else {
                        // With cached trade rows, the list is shown in place of the trade layout
                        // and no request is sent.
                        tradeListView.setVisibility(View.VISIBLE);
                        tradeLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rb_zx:
                // The saved page opens before the login check, so a logged-out user still sees it
                // with the stock layout hidden.
                viewPager.setCurrentItem(3);
                ValmelioOptionalTradeAdapter zixuanTradeAdapter = fragment.getOptionalTradeAdapter();
                ValmelioOptionalSingleAdapter zixuanStockAdapter = fragment
                        .getOptionalSingleAdapter();
                String tag = memberCache.getStringCacheItem("optional_tag");
                UserEntity mUser = UserSession.getInstance().getUser();
                zixuanStocks = (ArrayList) memberCache
                        .getCacheItem("zixuanStockList");
                zixuanTrades = (ArrayList) memberCache
                        .getCacheItem("zixuanTradeList");
                if (mUser == null || mUser.getUserid() == null) {
                    Toast.makeText(fragment.getActivity(), "您尚未登录，不能查看自选！", Toast.LENGTH_SHORT)
                            .show();
                    zixuanStockLayout.setVisibility(View.GONE);
                } else {
                    // "false" shows the saved-stock list. The adapter is refreshed and the stock
                    // list shown after every inner path.
                    if (tag.equals("false")) {
                        // The toast case needs zixuanStocks non-null and empty. A null stock list
                        // instead goes to the else branch, which then skips the request.
                        if (((zixuanStocks != null) && (zixuanStocks.size() == 0)) && ((zixuanTrades == null) || (zixuanTrades.size() == 0))) {
                            Toast.makeText(fragment.getActivity(), "您尚未自选相关股票！", Toast.LENGTH_SHORT)
                                    .show();
                            zixuanTradeLayout.setVisibility(View.GONE);
                            zixuanStockLayout.setVisibility(View.GONE);
                        } else {
                            // Quotes are requested only if the cached quote list exists and is
                            // empty and saved stocks are present. Otherwise the stock layout hides
                            // and the tag stays "false".
                            if ((optionalStockList != null) && (optionalStockList.size() == 0)) {
                                if (zixuanStocks != null && zixuanStocks.size() != 0) {
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < zixuanStocks.size(); i++) {
                                        if (i == zixuanStocks.size() - 1) {
                                            sb.append(((Map<String, String>) zixuanStocks.get(i)).get("market") + ":" + ((Map<String, String>) zixuanStocks.get(i)).get("stock_code"));
                                        } else {
                                            sb.append(((Map<String, String>) zixuanStocks.get(i)).get("market") + ":" + ((Map<String, String>) zixuanStocks.get(i)).get("stock_code") + "|");
                                        }
                                    }
                                    String singleCodeList = sb.toString().trim();
                                    Parameter parameter = new Parameter();
                                    parameter.addParameter("funcno", "20000");
                                    parameter.addParameter("version", "1");
                                    parameter.addParameter("stock_list", singleCodeList);
                                    parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                                    getTaskScheduler().start(new OptionalStockRequest(parameter));
                                } else {
                                    zixuanStockLayout.setVisibility(View.GONE);
                                    memberCache.addCacheItem("optional_tag", "false");
                                }
                            } else {
                                zixuanStockLayout.setVisibility(View.GONE);
                                memberCache.addCacheItem("optional_tag", "false");
                            }
                            // Any path that passes the nothing-saved check leaves the trade layout
                            // visible.
                            zixuanTradeLayout.setVisibility(View.VISIBLE);
                        }
                        zixuanStockAdapter.notifyDataSetChanged();
                        zixuanStockListView.setVisibility(View.VISIBLE);
                        zixuanTradeListView.setVisibility(View.GONE);
                    } else if (tag.equals("true")) {
                        // An exception anywhere in this branch skips its remaining steps,
                        // including the final visibility changes and adapter refresh, and only
                        // prints the stack trace.
                        try {
                            if (((zixuanTrades != null) && (zixuanStocks != null)) &&
                                    ((zixuanTrades.size() != 0) || (zixuanStocks.size() != 0))) {
                                if (optionalTradeList.size() == 0) {
                                    // The industry list is built as in onClick, "X|Y" from each
                                    // entry's industry_code, and sent only while no industry
                                    // quotes are cached.
                                    if (zixuanTrades != null && zixuanTrades.size() != 0) {
                                        StringBuffer sb = new StringBuffer();
                                        DebugLog.log("行业自选个数", zixuanTrades.size() + "");
                                        for (int i = 0; i < zixuanTrades.size(); i++) {
                                            if (i == zixuanTrades.size() - 1) {
                                                sb.append(((Map<String, String>) zixuanTrades.get(i)).get("industry_code"));
                                            } else {
                                                sb.append(((Map<String, String>) zixuanTrades.get(i)).get("industry_code") + "|");
                                            }
                                        }
                                        String singleTradeList = sb.toString().trim();
                                        DebugLog.log("行业类表", singleTradeList);
                                        Parameter parameter = new Parameter();
                                        parameter.addParameter("funcno", "20100");
                                        parameter.addParameter("version", "1");
                                        parameter.addParameter("bk_list", singleTradeList);
                                        getTaskScheduler().start(new IndustryTradeRequest(parameter));
                                    } else {
                                        zixuanTradeListView.setVisibility(View.VISIBLE);
                                        zixuanStockListView.setVisibility(View.GONE);
                                        zixuanStockLayout.setVisibility(View.GONE);
                                        memberCache.addCacheItem("optional_tag", "true");
                                    }
                                } else {
                                    zixuanTradeListView.setVisibility(View.VISIBLE);
                                    zixuanStockListView.setVisibility(View.GONE);
                                    zixuanStockLayout.setVisibility(View.GONE);
                                    memberCache.addCacheItem("optional_tag", "true");
                                }
                                zixuanTradeLayout.setVisibility(View.VISIBLE);
                            } else {
                                // The toast also appears when either saved list is null, even if
                                // the other has entries.
                                Toast.makeText(fragment.getActivity(), "您尚未自选相关行业！", Toast.LENGTH_SHORT)
                                        .show();
                                zixuanStockLayout.setVisibility(View.GONE);
                                zixuanTradeLayout.setVisibility(View.GONE);
                            }
                            // After either inner path, the industry list replaces the stock list
                            // and its adapter is refreshed.
                            zixuanTradeListView.setVisibility(View.VISIBLE);
                            zixuanStockListView.setVisibility(View.GONE);
                            zixuanTradeAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the radio buttons in step with swipes. Checking a button that was not checked fires
     * onCheckedChanged, which sets the same page again and may start that page's request.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                radioMarket.setChecked(true);
                marketIndexListView.requestFocus();
                break;
            case 1:
                radioTrade.setChecked(true);
                tradeListView.requestFocus();
                break;
            case 2:
                radioSingle.setChecked(true);
                pullDownView.requestFocus();
                break;
            case 3:
                // The saved page moves no focus, unlike the other three.
                radioZixuan.setChecked(true);
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returning false leaves the touch to the view's own handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


    /**
     * The setters only store references. The handlers above use them without null checks, so each
     * must be called before its view can be needed.
     */
    public void setZixuanStockLayout(LinearLayout zixuan_stock_layout) {
        zixuanStockLayout = zixuan_stock_layout;
    }

    public void setZixuanStockList(ListView zixuan_stock_list) {
        zixuanStockListView = zixuan_stock_list;
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
    }

    public void setRadioMarket(RadioButton market) {
        radioMarket = market;
    }

    public void setRadioSingle(RadioButton single) {
        radioSingle = single;
    }

    public void setRadioZixuan(RadioButton zixuan) {
        radioZixuan = zixuan;
    }

    public void setRadioTrade(RadioButton trade) {
        radioTrade = trade;
    }

    public void setFragment(ValmelioFragment fragment) {
        this.fragment = fragment;
    }

    public void setTradeList(ListView trade_list) {
        tradeListView = trade_list;
    }

    public void setTradeLayout(LinearLayout trade_layout) {

        tradeLayout = trade_layout;
    }

    public void setMarketIndexList(ListView market_index_list) {
        marketIndexListView = market_index_list;
    }

    public void setPullDownView(PullDownView pullDownView) {
        this.pullDownView = pullDownView;
    }


    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Returns the view given to setZixuanTradeList, or null before that call.
     */
    public ListView getZixuanTradeList() {
        return zixuanTradeListView;

    }
    public void setZixuanTradeList(ListView zixuan_trade_list) {
        zixuanTradeListView = zixuan_trade_list;
    }

    public void setZixuanTradeLayout(LinearLayout zixuan_trade_layout) {
        zixuanTradeLayout = zixuan_trade_layout;
    }

}
