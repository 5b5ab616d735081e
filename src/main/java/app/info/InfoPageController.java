/*
 * Drives an information screen of five pages (all, macro, trade, single and attention) shown
 * through a view pager and a tab radio group, with a drop-down filter menu and a keyword search
 * dialog. Views, the filter map and the fragment are passed in through setters, and register
 * attaches this controller as their listener. onCheckedChanged, onPageSelected and switchTab then
 * route into per-tab loaders. Each loader restores the saved filter radio, shows the cached list
 * from the shared member cache or starts network tasks through the task scheduler. Filter and
 * search choices are stored per tab in filterParams under "hg", "hy", "gg" and "at". The flags
 * filterSelected and isFirstFilter decide whether a radio check is a user choice that reruns the
 * filter or a programmatic restore.
 */
package app.info;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.account.NetManager;
import app.account.UserSession;
import app.articledb.FtInfoDao;
import app.articledb.ZxInfo;
import app.articledb.ZxInfoDao;
import app.log.WatchlistIndustryTask;
import app.log.ZixuanStockRequest;

import news.InfoListLoader;
import news.LatestNewsRequest;
import news.MacroscopicInfoLoader;
import news.NewsSortTask;
import news.TradeListLoader;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.ui.MyViewPager;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯控制器
 */
public class InfoPageController extends ListenerControllerAdapter
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        MenuItem.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener {
    /**
     * Codes accepted by register to pick which listener interface of this controller is attached
     * to a view; TYPE_EXTRA has no case there, so passing it attaches nothing.
     */
    public static final int TYPE_CLICK = 1;   //点击事件
    public static final int TYPE_MENU_ITEM = 2;
    public static final int TYPE_TOUCH = 3;
    public static final int TYPE_CHECKED = 4;
    public static final int TYPE_PAGE = 5;
    public static final int TYPE_EXTRA = 6;

    //有关viewpager的控件
    private RadioGroup radioGroup;
    /**
     * The five tab radios are read with isChecked throughout to decide which tab a filter or
     * search applies to; the filter methods test them in the order macro, trade, single, attention
     * and act on the first one checked.
     */
    private RadioButton allRadio; //全部信息
    private RadioButton hongguanRadio; //宏观信息
    private RadioButton hangyeRadio; //行业信息
    RadioButton guguRadio; //个股信息
    private RadioButton attentionRadio;  //我的关注
    private MyViewPager pager; //viewpager控件
    private ListView allListView; //全部信息viewpager界面的listview
    private PullDownView allPullDown;
    private PullDownView macroPullDown;
    private PullDownView tradePullDown;
    private PullDownView singlePullDown;
    private LinearLayout allLayout;


    private LinearLayout macroLayout;
    LinearLayout attentionLayout;
    private LinearLayout tradeLayout;
    private LinearLayout singleLayout;

    private RadioGroup sortGroup; //排序的
    private View contentView;
    private PopupWindow popupWindow;

    //有关过滤选项的控件
    private FloatMenu menu; //下拉显示的过滤菜单
    private ImageButton filterButton; //过滤菜单的下拉位置
    private ImageView headerImageView;
    RadioButton noFilterRadio; //无过滤
    private RadioButton filter2Radio; //早报
    private RadioButton filter3Radio; //绝不错过
    private RadioButton filter4Radio;
    RadioButton radioCode13; //体格池
    RadioButton radioCode14; //高管讲堂
    private RadioButton searchRadio; //搜索
    private Dialog searchDialog; //搜索对话框
    private EditText searchEdit; //输入框的内容

    /**
     * The four XListView lists whose refresh indicators finishRefresh stops; macroListView is used
     * by the macro loader, while finishRefresh looks the macro list up again through the
     * fragment's hgView.
     */
    XListView macroListView;
    XListView tradeListView, singleListView, attentionListView;

    /**
     * Read from the cache keys "zixuanStockList" and "zixuanTradeList" each time the attention tab
     * loads for a user who has an id.
     */
    ArrayList<Map<String, String>> zixuanStockList; // 个股
    ArrayList<Map<String, String>> zixuanTradeList; // 行业

    /**
     * Maps "hg", "hy", "gg" and "at" to the code last applied on that tab: "" for no filter, "2",
     * "3", "4", "13" or "14" for a filter, and "5" after a keyword search. The tab loaders call
     * equals on the value, so each key must be present before its tab is loaded.
     */
    private HashMap filterParams; //各栏目的过滤条件

    private Handler handler = new Handler();
    private int choice;
    private List itemList;


    InfoFragment infofragment;

    /**
     * The cache singleton and the managers are fetched once, when the controller is built.
     */
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    UserSession userManager = UserSession.getInstance();
    private NetManager networkManager = NetManager.getInstance();

    /**
     * These three list references are taken once at construction and used for the isEmpty and size
     * checks in the tab loaders, while the filter methods fetch the list from the cache again
     * before clearing it; if a key were later mapped to a different list, these fields would still
     * refer to the old one. The cache must hold all three lists before construction, or the
     * loaders' isEmpty calls throw NullPointerException.
     */
    ArrayList macroscopicList = (ArrayList) memberCache.getCacheItem("infoMacroscopicList"); // 宏观信息
    ArrayList tradeList = (ArrayList) memberCache.getCacheItem("infoTradeList"); //行业信息
    ArrayList singleList = (ArrayList) memberCache.getCacheItem("infoSingleList"); //个股信息

    HashMap map_ppwind = (HashMap) memberCache.getCacheItem("map_ppwind");

    /**
     * True until the first filter radio event has been handled, so that this one event applies its
     * filter even when a tab loader had set filterSelected.
     */
    private boolean isFirstFilter = true;

    /**
     * Each handler is built with a reference to this controller; the first two are handed to the
     * application in the constructor.
     */
    private Handler refreshHandler = new AttentionRefreshHandler(this);
    private Handler loadHandler = new RefreshDoneHandler(this);
    Handler resultHandler = new DebugLogHandler(this);

    public InfoPageController() {
        super();

        // Hands refreshHandler to the application singleton through enqueueRequest and loadHandler
        // through enqueueResponse, both with 0 and null as the other arguments, at construction,
        // before any setter has run.
        MyApplication.getInstance().
                enqueueRequest(refreshHandler, 0, null);
        MyApplication.getInstance().
                enqueueResponse(loadHandler, 0, null);
    }

    /**
     * 该方法供外部注册监听事件用的
     */
    @Override
    public void register(int description, View view) {
        // The caller picks the listener by code. The cast cases need an object of the named type
        // (a MenuItem, ViewPager or RadioGroup), otherwise a ClassCastException is thrown. Unknown
        // codes, including TYPE_EXTRA, attach nothing.
        switch (description) {
            case InfoPageController.TYPE_CLICK://点击事件
                view.setOnClickListener(this);
                break;
            case InfoPageController.TYPE_TOUCH: //触摸事件
                view.setOnTouchListener(this);
                break;
            case InfoPageController.TYPE_MENU_ITEM://菜单条目点击事件
                ((MenuItem) view).setOnMenuItemClickListener(this);
                break;
            case InfoPageController.TYPE_PAGE: //ViewPager选中事件
                ((ViewPager) view).setOnPageChangeListener(this);
                break;
            case InfoPageController.TYPE_CHECKED: //RadioGroup选中事件
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {

        HashMap map1 = (HashMap) memberCache.getCacheItem("map_ppwind");

        switch (v.getId()) {
            // The filter button opens the float menu below filterButton, unless the all tab is
            // shown, or the attention tab is shown while the user has no id.
            case R.id.rg_rank:
                //如果当前选择了全部，或者选择了我的关注并没有登录时，
                //过滤的下拉菜单禁止弹出
                if (allRadio.isChecked()) {
                    return;
                } else if (attentionRadio.isChecked() && userManager.getUser().getUserid() == null) {
                    return;
                }
                //如果当前是我的关注页面，则查找按钮隐藏，否则查找按钮显示
                if (attentionRadio.isChecked()) {
                    searchRadio.setVisibility(View.GONE);
                } else {
                    searchRadio.setVisibility(View.VISIBLE);
                }

                menu.setBackgroundDrawable(new BitmapDrawable());//对话框透明背景
                menu.surfacedByDropDown(filterButton);//对话框位置
                break;
            case R.id.btn_search:

                String keyWord = searchEdit.getText().toString(); //关键字搜索
                // An empty keyword stops here with a toast, before the dialog is dismissed, so the
                // user can type again.
                if (Utilities.isEmptyAsString(keyWord)) {
                    Toast.makeText(getContext(), "\u8bf7\u60a8\u8f93\u5165\u5173\u952e\u5b57\u540e\uff0c\u518d\u8fdb\u884c\u641c\u7d22", Toast.LENGTH_SHORT).show();
                    return;
                }

                searchDialog.dismiss(); //dialog消失

                // Code "5" is stored for the current tab. None of the tab loaders' equals checks
                // match "5", so when that tab is loaded again no filter radio is checked and no
                // filter is replayed. The search itself passes an empty code, so the request uses
                // the user's own product and date string.
                if (hongguanRadio.isChecked()) { //如果用户选择了宏观信息
                    filterParams.put("hg", "5");
                    searchMacro("", keyWord);
                    memberCache.addCacheItem("hongguan", "true");
                } else if (hangyeRadio.isChecked()) { //如果用户选择了行业信息
                    //将选择信息的参数设置了
                    filterParams.put("hy", "5");
                    searchTrade("", keyWord);
                    memberCache.addCacheItem("hangye", "true");

                } else if (guguRadio.isChecked()) { //如果用户选择了个股信息
                    filterParams.put("gg", "5");
                    searchSingle("", keyWord);
                    memberCache.addCacheItem("gegu", "true");
                }

                break;
            case R.id.but_daodu_refresh:
                // Starts a sort task with -1 and a latest-news request with funcid 205002, then
                // hides the fragment's retry button. Both tasks go through the scheduler, so the
                // button is hidden as soon as they are started, not when they finish.
                this.getTaskScheduler().start(new NewsSortTask(-1, this.getContext()));
                Parameter para = new Parameter();
                para.addParameter("funcid", "205002");
                this.getTaskScheduler().start(new LatestNewsRequest(para));
                infofragment.setNetRefreshVisible(false); //重试的按钮不显示了
                break;
            default:
                break;
        }
    }


    /**
     * Stops the pull-to-refresh indicator on all four lists whichever flags are passed, and
     * records the flags in the member cache. The request methods call it right after starting
     * their task, so the flags describe the request just issued. It also shows the attention list,
     * hides the fragment's attention_layout and refreshes the attention adapter, so infofragment
     * and all four list views must already be set.
     */
    public void finishRefresh(boolean macroFinished, boolean tradeFinished, boolean singleFinished, boolean attentionFinished) {
        ListView hongguan_list = (ListView) infofragment.hgView.findViewById(R.id.lv_hg);
        ((XListView) hongguan_list).stopRefresh();
        // Each flag is stored under the list's cache key plus "_refreshfinish". The request
        // methods pass false for their own list and true for the others. For example,
        // requestMacroInfo passes (false, true, true, true), which marks only the macro list as
        // still loading. Both attention flags take attentionFinished.
        memberCache.addCacheItem("infoMacroscopicList" + "_refreshfinish", macroFinished);

        tradeListView.stopRefresh();
        memberCache.addCacheItem("infoTradeList" + "_refreshfinish", tradeFinished);

        singleListView.stopRefresh();
        memberCache.addCacheItem("infoSingleList" + "_refreshfinish", singleFinished);

        attentionListView.stopRefresh();
        attentionListView.setVisibility(View.VISIBLE);
        LinearLayout attention_layout = (LinearLayout) infofragment.attentionView
                .findViewById(R.id.attention_layout);
        infofragment.getAttentionAdapter().notifyDataSetChanged();
        attention_layout.setVisibility(View.GONE);
        // Stored here as Boolean values, while loadAttentionTab stores the String "true" under the
        // same two keys, so readers of these keys can meet either type.
        memberCache.addCacheItem("infoAttention_loadfinish", attentionFinished);
        memberCache.addCacheItem("infoAttention_refreshfinish", attentionFinished);

    }


    /**
     * 处理栏目切换和按照条件过滤的RadioGroup上选中事件
     *
     * @param group     被选中项所在组
     * @param checkedId 被选中项的id
     */

    @SuppressWarnings("unchecked")

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Computed on every event, filter events included, and passed to the macro, trade and
        // single loaders.
        String productAndDate = SubscriptionHelper.getUserProductIdAndDate();
        InfoAttentionAdapter adapter_Attention = infofragment.getAttentionAdapter();

        FtInfoDao ftDao = FtInfoDao.getInstance();
        switch (checkedId) {
            case R.id.rb_all: //全部
                // The all page shows allLayout only while MyApplication.isSyncing is true.
                allLayout.setVisibility(MyApplication.isSyncing == true ? View.VISIBLE : View.GONE);
                pager.setCurrentItem(0);
                break;

            case R.id.rb_macroscopic: //宏观
                // If the pager's page listener is this controller, moving the pager leads to
                // onPageSelected checking this same radio, which is already checked. The pager
                // moves before the tab loader runs.
                pager.setCurrentItem(1); //显示宏观信息的viewpager界面
                loadMacroTab(productAndDate, ftDao);
                break;

            case R.id.rb_trade: //行业信息
                pager.setCurrentItem(2); //显示行业信息的viewpager界面

                loadTradeTab(productAndDate, ftDao);
                break;

            case R.id.rb_single: //个股
                pager.setCurrentItem(3);  //显示个股信息的viewpager界面
                loadSingleTab(productAndDate, ftDao);
                break;

            case R.id.rb_attention: //我的关注,没有登录时进行提示。
                pager.setCurrentItem(4);  //显示我的关注的viewpager界面
                loadAttentionTab(adapter_Attention);

                break;

            /****************************过滤条件***********************************/
            case R.id.rb_info_pp_all: //无过滤

                // filterSelected is set true by the tab loaders just before they check the saved
                // filter radio. A check made that way must not rerun the filter with a cleared
                // list, because the loader replays the filter itself with clearCachedList = false.
                // Only a later user tap, after filterSelected is reset to false below, applies the
                // filter and clears the list. The very first filter event always applies, because
                // isFirstFilter is still true.
                if (filterSelected == false || isFirstFilter) {
                    applyAllFilter(adapter_Attention, true);
                }

                if (isFirstFilter) {
                    isFirstFilter = false;
                }

                // The menu closes whether or not the filter was applied.
                menu.close(); //过滤菜单关闭
                filterSelected = false;
                break;
            case R.id.rb_info_pp_zao: //早报
                if (filterSelected == false || isFirstFilter) {
                    applyZaoFilter(adapter_Attention, true);
                }

                if (isFirstFilter) {
                    isFirstFilter = false;
                }

                menu.close(); //过滤菜单关闭
                filterSelected = false;
                break;
            case R.id.rb_info_pp_jue: //绝不错过

                if (filterSelected == false || isFirstFilter) {
                    applyJueFilter(adapter_Attention, true);
                }

                if (isFirstFilter) {
                    isFirstFilter = false;
                }

                menu.close(); //过滤菜单关闭
                filterSelected = false;
                break;
            // Same pattern with code "4"; resetting filterSelected before or after isFirstFilter
            // gives the same result.
            case R.id.rb_info_pp_gu:

                if (filterSelected == false || isFirstFilter) {
                    applyGuFilter(adapter_Attention, true);
                }

                filterSelected = false;
                if (isFirstFilter) {
                    isFirstFilter = false;
                }

                menu.close(); //过滤菜单关闭

                break;
            // Same pattern for code "13", and for "14" in the next case; only the apply method
            // differs between the filter cases.
            case R.id.rb_info_pp_tg: //体格池

                if (filterSelected == false || isFirstFilter) {
                    applyTgFilter(adapter_Attention, true);
                }


                filterSelected = false;
                if (isFirstFilter) {
                    isFirstFilter = false; //第一次过滤已经处理完成
                }


                menu.close(); //过滤菜单关闭
                break;
            case R.id.rb_info_pp_gg: //高管讲堂

                if (filterSelected == false || isFirstFilter) {
                    applyGgFilter(adapter_Attention, true);
                }
                filterSelected = false;
                if (isFirstFilter) {
                    isFirstFilter = false; //第一次过滤已经处理完成
                }
                menu.close(); //过滤菜单关闭

                break;
            case R.id.rb_info_pp_search: //查找
                // On the attention tab, the search choice does nothing: the dialog is not shown,
                // the menu stays open and the radio stays checked.
                if (!attentionRadio.isChecked()) {


                    if (isFirstFilter) {
                        isFirstFilter = false;
                    }

                    searchDialog.show();

                    menu.close(); //过滤菜单关闭
                    // Tapping a RadioButton that is already checked does not check it again, so
                    // without this uncheck the search radio could not raise another check event
                    // later.
                    searchRadio.setChecked(false); //查找按钮取消选中
                }

                break;
            default:
                break;
        }

    }

    /****************************过滤条件***********************************/

    /**
     * 高管讲堂筛选（过滤代码14）
     *
     * @param adapter_Attention 我的关注列表的适配器
     * @param clearCachedList   是否先清空当前栏目的缓存列表
     */
    private void applyGgFilter(InfoAttentionAdapter adapter_Attention, boolean clearCachedList) {
        // Only the first checked tab radio, in the order macro, trade, single, attention, gets the
        // filter; with the all tab checked nothing happens. A list tab stores "14", optionally
        // clears its cached list and is requested with code "14" and no keyword. The attention tab
        // instead posts AdapterShowMode5Task through attentionRadio, so it runs later on the UI
        // thread.
        if (hongguanRadio.isChecked()) {
            filterParams.put("hg", "14");
            // clearCachedList is true for user taps coming from onCheckedChanged and false when a
            // tab loader replays the stored filter, so a replay keeps the cached rows already
            // shown.
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoMacroscopicList")).clear();
            }

            // Example: on the macro tab this sends product_and_date "14,<default date>,<end date
            // for 14>" with category 1; see searchMacro.
            searchMacro("14", "");
            memberCache.addCacheItem("hongguan", "true");
        } else if (hangyeRadio.isChecked()) {
            filterParams.put("hy", "14");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoTradeList")).clear();
            }
            searchTrade("14", "");
            memberCache.addCacheItem("hangye", "true");
        } else if (guguRadio.isChecked()) {
            filterParams.put("gg", "14");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoSingleList")).clear();
            }
            searchSingle("14", "");
            memberCache.addCacheItem("gegu", "true");
        } else if (attentionRadio.isChecked()) {
            filterParams.put("at", "14");
            attentionRadio.post(new AdapterShowMode5Task(this, adapter_Attention));
        }
    }

    /**
     * 体格池筛选（过滤代码13）
     *
     * @param adapter_Attention 我的关注列表的适配器
     * @param clearCachedList   是否先清空当前栏目的缓存列表
     */
    private void applyTgFilter(InfoAttentionAdapter adapter_Attention, boolean clearCachedList) {
        // Same branching as applyGgFilter with code "13"; the attention tab posts
        // AdapterShowMode4Task.
        if (hongguanRadio.isChecked()) {
            filterParams.put("hg", "13");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoMacroscopicList")).clear();
            }

            searchMacro("13", "");
            memberCache.addCacheItem("hongguan", "true");
        } else if (hangyeRadio.isChecked()) {
            filterParams.put("hy", "13");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoTradeList")).clear();
            }
            searchTrade("13", "");
            memberCache.addCacheItem("hangye", "true");
        } else if (guguRadio.isChecked()) {
            filterParams.put("gg", "13");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoSingleList")).clear();
            }
            searchSingle("13", "");
            memberCache.addCacheItem("gegu", "true");
        } else if (attentionRadio.isChecked()) {
            filterParams.put("at", "13");
            attentionRadio.post(new AdapterShowMode4Task(this, adapter_Attention));
        }
    }

    /**
     * 过滤代码4的筛选
     *
     * @param adapter_Attention 我的关注列表的适配器
     * @param clearCachedList   是否先清空当前栏目的缓存列表
     */
    private void applyGuFilter(InfoAttentionAdapter adapter_Attention, boolean clearCachedList) {
        // Same branching with code "4"; the attention tab posts AdapterShowMode3Task.
        if (hongguanRadio.isChecked()) {
            filterParams.put("hg", "4");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoMacroscopicList")).clear();
            }
            searchMacro("4", "");
            memberCache.addCacheItem("hongguan", "true");
        } else if (hangyeRadio.isChecked()) {
            filterParams.put("hy", "4");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoTradeList")).clear();
            }
            searchTrade("4", "");
            memberCache.addCacheItem("hangye", "true");
        } else if (guguRadio.isChecked()) {
            filterParams.put("gg", "4");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoSingleList")).clear();
            }
            searchSingle("4", "");
            memberCache.addCacheItem("gegu", "true");
        } else if (attentionRadio.isChecked()) {
            filterParams.put("at", "4");
            attentionRadio.post(new AdapterShowMode3Task(this, adapter_Attention));
        }
    }

    /**
     * 绝不错过筛选（过滤代码3）
     *
     * @param adapter_Attention 我的关注列表的适配器
     * @param clearCachedList   是否先清空当前栏目的缓存列表
     */
    private void applyJueFilter(InfoAttentionAdapter adapter_Attention, boolean clearCachedList) {
        // Same branching with code "3"; the attention tab posts AdapterShowMode2Task.
        if (hongguanRadio.isChecked()) {
            filterParams.put("hg", "3");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoMacroscopicList")).clear();
            }

            searchMacro("3", "");
            memberCache.addCacheItem("hongguan", "true");
        } else if (hangyeRadio.isChecked()) {
            filterParams.put("hy", "3");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoTradeList")).clear();
            }

            searchTrade("3", "");
            memberCache.addCacheItem("hangye", "true");
        } else if (guguRadio.isChecked()) {
            filterParams.put("gg", "3");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoSingleList")).clear();
            }
            searchSingle("3", "");
            memberCache.addCacheItem("gegu", "true");
        } else if (attentionRadio.isChecked()) {
            filterParams.put("at", "3");

            attentionRadio.post(new AdapterShowMode2Task(this, adapter_Attention));
        }
    }

    /**
     * 早报筛选（过滤代码2）
     *
     * @param adapter_Attention 我的关注列表的适配器
     * @param clearCachedList   是否先清空当前栏目的缓存列表
     */
    private void applyZaoFilter(InfoAttentionAdapter adapter_Attention, boolean clearCachedList) {
        // Example: with the trade tab checked and clearCachedList true, "hy" becomes "2", the
        // "infoTradeList" list is emptied and searchTrade("2", "") starts a TradeListLoader.
        // Because the macro radio is tested first, one call filters at most one tab.
        if (hongguanRadio.isChecked()) { //如果用户选择了宏观信息
            filterParams.put("hg", "2");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoMacroscopicList")).clear();
            }

            searchMacro("2", "");
            memberCache.addCacheItem("hongguan", "true");
        } else if (hangyeRadio.isChecked()) { //如果用户选择了行业信息
            //将选择信息的参数设置了
            filterParams.put("hy", "2");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoTradeList")).clear();
            }

            searchTrade("2", "");
            memberCache.addCacheItem("hangye", "true");

        } else if (guguRadio.isChecked()) { //如果用户选择了个股信息
            filterParams.put("gg", "2");

            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoSingleList")).clear();
            }
            searchSingle("2", "");
            memberCache.addCacheItem("gegu", "true");
        } else if (attentionRadio.isChecked()) { //如果用户选择的是我的关注
            filterParams.put("at", "2");

            // View.post queues the task on the UI thread, so the attention adapter changes after
            // this event handler has returned.
            attentionRadio.post(new AdapterShowMode1Task(this, adapter_Attention));

        }
    }

    /**
     * 无过滤的筛选
     *
     * @param adapter_Attention 我的关注列表的适配器
     * @param clearCachedList   是否先清空当前栏目的缓存列表
     */
    private void applyAllFilter(InfoAttentionAdapter adapter_Attention, boolean clearCachedList) {
        // Stores "" for the current tab and requests with an empty code; the attention tab posts
        // AdapterShowMode0Task.
        if (hongguanRadio.isChecked()) { //如果用户选择了宏观信息
            filterParams.put("hg", "");

            // With no filter the cached list is still cleared when clearCachedList is true, and the
            // default subscription range is requested.
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoMacroscopicList")).clear();
            }
            searchMacro("", "");
            memberCache.addCacheItem("hongguan", "true");
        } else if (hangyeRadio.isChecked()) { //如果用户选择了行业信息
            //将选择信息的参数设置了
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoTradeList")).clear();
            }
            searchTrade("", "");
            memberCache.addCacheItem("hangye", "true");

            // In this branch "hy" is stored after the request is started; searchTrade does not
            // read filterParams, so the request is the same either way.
            filterParams.put("hy", "");
        } else if (guguRadio.isChecked()) { //如果用户选择了个股信息
            filterParams.put("gg", "");
            if (clearCachedList) {
                ((List) memberCache.getCacheItem("infoSingleList")).clear();
            }
            searchSingle("", "");
            memberCache.addCacheItem("gegu", "true");
        } else if (attentionRadio.isChecked()) { //如果用户选择的是我的关注
            filterParams.put("at", "");
            attentionRadio.post(new AdapterShowMode0Task(this, adapter_Attention));

        }
    }

    /**
     * Starts true and is set true again on every tab load. Each filter case in onCheckedChanged
     * sets it back to false once handled, and the tab load does so after checking the saved radio.
     */
    private boolean filterSelected = true;

    /**
     * 加载"我的关注"的信息
     */
    public void loadAttentionTab(InfoAttentionAdapter adapter_Attention) {

        // Covers the setChecked calls below and is reset to false right after them.
        filterSelected = true;

        //根据是否选中过滤按钮，更改列表项信息
        if (filterParams.get("at").equals("")) {
            noFilterRadio.setChecked(true);
        } else if (filterParams.get("at").equals("2")) {
            filter2Radio.setChecked(true);
            applyZaoFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("at").equals("3")) {
            filter3Radio.setChecked(true);
            applyJueFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("at").equals("4")) {
            filter4Radio.setChecked(true);
            applyGuFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("at").equals("14")) { //高管讲堂
            radioCode14.setChecked(true);
            applyGgFilter(adapter_Attention, false);
        } else if (filterParams.get("at").equals("13")) { //体格池
            radioCode13.setChecked(true);
            applyTgFilter(adapter_Attention, false);
        }
        filterSelected = false;

        // A user without an id gets a toast and the attention layout is hidden; the filter radio
        // was restored above in either case.
        if (userManager.getUser().getUserid() == null) {
            Toast.makeText(infofragment.getActivity(), "\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u4e0d\u80fd\u67e5\u770b\u5173\u6ce8\uff01", Toast.LENGTH_SHORT).show();
            attentionLayout.setVisibility(View.GONE);
        } else {

            zixuanStockList = (ArrayList) memberCache.getCacheItem("zixuanStockList");
            zixuanTradeList = (ArrayList) memberCache.getCacheItem("zixuanTradeList");
            attentionLayout.setVisibility(View.VISIBLE);

            // Entries are added to the cached "attentionList" list in place, so that list must
            // exist in the cache.
            ArrayList<InfoListEntity> transList = (ArrayList<InfoListEntity>) DataCache.getInstance().getCache().getCacheItem("attentionList");
            ZxInfoDao zxInfoDaoInstance = ZxInfoDao.getInstance();
            ArrayList<ZxInfo> zxInfoTransList = null;
            // The DAO singletons are used inside synchronized blocks on the instance, so other
            // code locking the same instance cannot run alongside. The whole ZxInfo table is read
            // inside a transaction, and the DAO is closed before the merge starts.
            synchronized (zxInfoDaoInstance) {
                zxInfoDaoInstance.beginTransaction();
                zxInfoTransList = zxInfoDaoInstance.queryAll();
                zxInfoDaoInstance.endTransaction();
                zxInfoDaoInstance.close();
            }
            // FtInfoDao.init runs before getInstance, and the DAO is opened readable and closed
            // again inside the lock.
            FtInfoDao.init(getContext());
            FtInfoDao ftDao = FtInfoDao.getInstance();
            InfoListEntity entity = null;
            synchronized (ftDao) {
                ftDao.openReadable();
                //把本地关注的文章加入关注列表，已有的不重复添加
                for (int i = 0; i < zxInfoTransList.size(); i++) {
                    ArrayList<InfoListEntity> ftList = ftDao.queryByArticleId(zxInfoTransList.get(i).getArticleId() + "");
                    for (int j = 0; j < ftList.size(); j++) {
                        entity = ftList.get(j);
                        if (!transList.contains(entity)) {
                            transList.add(entity);
                        }
                    }
                }
                ftDao.closeIfOpen();
            }
            LinearLayout attention_layout = (LinearLayout) infofragment.attentionView
                    .findViewById(R.id.attention_layout);
            // The cached content is shown and both attention flags are marked finished before any
            // network request, so the merged list is visible without a connection too.
            attentionListView.stopRefresh();
            attentionListView.setVisibility(View.VISIBLE);
            memberCache.addCacheItem("infoAttention_loadfinish", "true");
            memberCache.addCacheItem("infoAttention_refreshfinish", "true");
            adapter_Attention.notifyDataSetChanged();
            // The watchlist requests start only when a connection is reported; otherwise a toast
            // is shown and the merged local list stays as it is.
            if (NetManager.getInstance().isNetworkConnected()) {
                requestAttentionInfo();
            } else {
                Toast.makeText(getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff01", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts two first-page requests of 5 rows each for the current user: a WatchlistIndustryTask
     * with funcid 205018 and a ZixuanStockRequest with funcid 205017. It does not check login
     * itself; loadAttentionTab calls it only when the user has an id.
     */
    public void requestAttentionInfo() {
        Parameter para = new Parameter();
        para.addParameter("funcid", "205018"); //行业信息
        para.addParameter("user_id", userManager.getUser().getUserid());
        para.addParameter("cur_page", "1");
        para.addParameter("row_num", "5");
        this.getTaskScheduler().start(new WatchlistIndustryTask(para, 100, getContext()));

        Parameter para1 = new Parameter();
        para1.addParameter("funcid", "205017"); //个股
        para1.addParameter("user_id", userManager.getUser().getUserid());
        para1.addParameter("cur_page", "1");
        para1.addParameter("row_num", "5");
        this.getTaskScheduler().start(new ZixuanStockRequest(para1, getContext()));
    }

    /**
     * Starts the same two requests as requestAttentionInfo, in the other order and with row_num
     * 1000, and only when the user has an id; without one nothing is started.
     */
    public void refreshAttentionInfo() {
        if (userManager.getUser().getUserid() != null) {
            UserEntity userEntity = userManager.getUser();
            Parameter para_stock = new Parameter();
            para_stock.addParameter("funcid", "205017");
            para_stock.addParameter("user_id", userEntity.getUserid());
            para_stock.addParameter("cur_page", "1");
            para_stock.addParameter("row_num", "1000");
            this.getTaskScheduler().start(new ZixuanStockRequest(para_stock, getContext()));
            Parameter para_industry = new Parameter();
            para_industry.addParameter("funcid", "205018");
            para_industry.addParameter("user_id", userEntity.getUserid());
            para_industry.addParameter("cur_page", "1");
            para_industry.addParameter("row_num", "1000");
            this.getTaskScheduler().start(new WatchlistIndustryTask(para_industry, 100, getContext()));
        }
    }

    /**
     * Restores the filter radio saved under "gg" and replays that filter without clearing, then
     * shows the cached single list or loads it; filterParams must hold "gg".
     */
    private void loadSingleTab(String productAndDate, FtInfoDao ftDao) {

        filterSelected = true;

        //根据是否选中过滤按钮，更改列表项信息
        if (filterParams.get("gg").equals("")) {
            noFilterRadio.setChecked(true);
        } else if (filterParams.get("gg").equals("2")) {
            filter2Radio.setChecked(true);
            applyZaoFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("gg").equals("3")) {
            filter3Radio.setChecked(true);
            applyJueFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("gg").equals("4")) {
            filter4Radio.setChecked(true);
            applyGuFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("gg").equals("14")) { //代码为14的高管讲堂
            radioCode14.setChecked(true);
            applyGgFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("gg").equals("13")) { //代码为13的体格池
            radioCode13.setChecked(true);
            applyTgFilter(infofragment.getAttentionAdapter(), false);
        }
        filterSelected = false;

        // A non-empty cache is shown at once. With no filter and 9 or fewer rows, one more request
        // is started: 9 cached rows start a request, 10 do not. The no-filter check reads the
        // radio just restored above.
        if (!singleList.isEmpty()) {
            singleListView.stopRefresh();
            singleListView.setVisibility(View.VISIBLE);

            DebugLog.print("\u7b2c\u4e8c\u6b21\u8fdb\u4e2a\u80a1", "---------------");
            // 在无过滤的情况下，列表条数不多时再请求一次
            if (noFilterRadio.isChecked() && singleList.size() <= 9) {
                requestSingleInfo(productAndDate);
            }
        } else {

            // With an empty cache, DataLoader.loadTypeThree receives a FirstListCallback holding
            // this controller and the product and date string.
            DataLoader.loadTypeThree(new FirstListCallback(this, productAndDate));
        }
    }

    /**
     * 请求个股信息
     */
    public void requestSingleInfo(String pAndDate) {
        // Requests category 3 with the given product and date string through an InfoListLoader,
        // then calls finishRefresh with only the single flag false.
        Parameter p3 = new Parameter();
        p3.addParameter("funcid", "205046");
        p3.addParameter("product_and_date", pAndDate);
        p3.addParameter("category", "3"); //个股信息
        this.getTaskScheduler().start(new InfoListLoader(p3, getContext()));
        finishRefresh(true, true, false, true);
    }

    /**
     * Same flow as loadSingleTab for the "hy" key and tradeList, with requestTradeInfo and
     * DataLoader.loadTypeTwo with a SecondListCallback.
     */
    private void loadTradeTab(String productAndDate, FtInfoDao ftDao) {

        filterSelected = true;

        //根据是否选中过滤按钮，更改列表项信息
        if (filterParams.get("hy").equals("")) {
            noFilterRadio.setChecked(true);
        } else if (filterParams.get("hy").equals("2")) {
            filter2Radio.setChecked(true);
            applyZaoFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hy").equals("3")) {
            filter3Radio.setChecked(true);
            applyJueFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hy").equals("4")) {
            filter4Radio.setChecked(true);
            applyGuFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hy").equals("14")) { //代码为14的高管讲堂
            radioCode14.setChecked(true);
            applyGgFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hy").equals("13")) { //代码为13的体格池
            radioCode13.setChecked(true);
            applyTgFilter(infofragment.getAttentionAdapter(), false);
        }
        filterSelected = false;

        if (!tradeList.isEmpty()) {
            tradeListView.setVisibility(View.VISIBLE);
            tradeListView.stopRefresh();
            if (noFilterRadio.isChecked() && tradeList.size() <= 9) {
                requestTradeInfo(productAndDate);
            }

        } else {
            DataLoader.loadTypeTwo(new SecondListCallback(this, productAndDate));
        }
    }

    /**
     * 请求行业信息
     */
    public void requestTradeInfo(String pAndDate) {

        // Requests category 2 through a TradeListLoader; finishRefresh marks only the trade flag
        // false.
        Parameter p2 = new Parameter();
        p2.addParameter("funcid", "205046");
        p2.addParameter("product_and_date", pAndDate);
        p2.addParameter("category", "2"); //行业信息
        this.getTaskScheduler().start(new TradeListLoader(p2, getContext()));
        finishRefresh(true, false, true, true);
    }

    /**
     * Same flow for the "hg" key and macroscopicList; an empty cache goes to
     * DataLoader.loadTypeOne with a ThirdListCallback.
     */
    @SuppressWarnings("unchecked")
    private void loadMacroTab(String productAndDate, FtInfoDao ftDao) {

        filterSelected = true;

        //根据是否选中过滤按钮，更改列表项信息
        if (filterParams.get("hg").equals("")) {
            noFilterRadio.setChecked(true);
        } else if (filterParams.get("hg").equals("2")) {
            filter2Radio.setChecked(true);
            applyZaoFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hg").equals("3")) {
            filter3Radio.setChecked(true);
            applyJueFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hg").equals("4")) {
            filter4Radio.setChecked(true);
            applyGuFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hg").equals("14")) { //代码为14的高管讲堂
            radioCode14.setChecked(true);
            applyGgFilter(infofragment.getAttentionAdapter(), false);
        } else if (filterParams.get("hg").equals("13")) { //代码为13的体格池
            radioCode13.setChecked(true);
            applyTgFilter(infofragment.getAttentionAdapter(), false);
        }
        filterSelected = false;

        if (!macroscopicList.isEmpty()) {
            macroListView.setVisibility(View.VISIBLE);
            macroListView.stopRefresh();
            // Example: 3 cached rows with the no-filter radio checked start requestMacroInfo; 12
            // cached rows start nothing.
            if (noFilterRadio.isChecked() && macroscopicList.size() <= 9) {
                requestMacroInfo(productAndDate);
            }


        } else {
            DataLoader.loadTypeOne(new ThirdListCallback(this, productAndDate));
        }
    }

    /**
     * 请求宏观信息
     */
    public void requestMacroInfo(String pAndDate) {
        // Requests category 1 through a MacroscopicInfoLoader built without the extra argument
        // that searchMacro passes; finishRefresh marks only the macro flag false.
        Parameter p1 = new Parameter(); //宏观信息
        p1.addParameter("funcid", "205046");
        p1.addParameter("product_and_date", pAndDate);
        p1.addParameter("category", "1"); //宏观信息
        this.getTaskScheduler().start(new MacroscopicInfoLoader(p1, getContext()));
        finishRefresh(false, true, true, true);
    }


    /**
     * Keeps the tab radios in step with swipes: page indexes 0 to 4 match the pages that the tab
     * cases of onCheckedChanged pass to setCurrentItem, and focus moves to that page's list. When
     * the group is registered with this controller, checking the radio runs that tab's loader
     * through onCheckedChanged.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0://全部信息
                allRadio.setChecked(true);
                allListView.requestFocus();
                break;
            case 1: //宏观信息
                hongguanRadio.setChecked(true);
                macroListView.requestFocus();
                break;
            case 2: //行业信息
                hangyeRadio.setChecked(true);
                tradeListView.requestFocus();
                break;
            case 3: //个股信息
                guguRadio.setChecked(true);
                singleListView.requestFocus();
                break;
            case 4: //我的关注
                attentionRadio.setChecked(true);
                attentionListView.requestFocus();
                break;
            default:
                break;
        }
    }


    /**
     * Runs on each scroll step and asks the pager's parent not to intercept touch events, so a
     * scrolling parent does not take over the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Returning false leaves the menu click unconsumed, so other handling of the item still runs.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }


    /**
     * 根据过滤条件和关键字，搜索宏观信息
     *
     * @param pro_info 过滤代码，为空时使用用户订阅的产品及日期
     * @param keyWord  搜索关键字
     */
    public void searchMacro(String pro_info, String keyWord) {

        //有关键字时先清空原有列表
        if (keyWord != null && !"".equals(keyWord)) {
            ((ArrayList) memberCache.getCacheItem("infoMacroscopicList")).clear();
        }

        macroLayout.setVisibility(View.VISIBLE);

        // product_and_date is the user's own string when Utilities.isEmptyAsString reports the
        // code as empty, and "code,defaultDate,endDate" otherwise. Example: code "3" gives "3," +
        // getDefaultSubscriptionDate() + "," + getCurrentEndDateText(3). Integer.valueOf needs a
        // numeric code; the callers in this class pass "", "2", "3", "4", "13" or "14".
        StringBuffer sBuffer = new StringBuffer();
        if (Utilities.isEmptyAsString(pro_info)) {
            sBuffer.append(SubscriptionHelper.getUserProductIdAndDate());
        } else {
            String dateStr = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(pro_info));
            sBuffer.append(pro_info);
            sBuffer.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
            sBuffer.append(dateStr);
        }

        // The cache key is set only when absent, but the request sends "macroscopic_login_not"
        // whatever value the cache holds.
        if (memberCache.getCacheItem("macroscopic_tag_login") == null) {
            memberCache.addCacheItem("macroscopic_tag_login", "macroscopic_login_not");
        }

        final Parameter parameter = new Parameter();
        parameter.addParameter("funcid", "205046");
        parameter.addParameter("category", "1");
        parameter.addParameter("product_and_date", sBuffer.toString());
        parameter.addParameter("keyword", keyWord);
        parameter.addParameter("macroscopic_tag_login", "macroscopic_login_not");
        // The loader gets an extra argument 1 that requestMacroInfo does not pass, and no
        // finishRefresh call follows here.
        this.getTaskScheduler().start(
                new MacroscopicInfoLoader(parameter, getContext(), 1));
    }

    /**
     * Mirrors searchMacro for category 2: shows the trade layout first, clears "infoTradeList"
     * only when a keyword is given, builds the same product and date string and starts a
     * TradeListLoader with the extra argument 1.
     */
    public void searchTrade(String pro_info, String keyWord) {
        tradeLayout.setVisibility(View.VISIBLE);
        if (keyWord != null && !"".equals(keyWord)) {
            ((ArrayList) memberCache.getCacheItem("infoTradeList")).clear();
        }

        StringBuffer sBuffer = new StringBuffer();
        if (Utilities.isEmptyAsString(pro_info)) {
            sBuffer.append(SubscriptionHelper.getUserProductIdAndDate());
        } else {
            String dateStr = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(pro_info));
            sBuffer.append(pro_info);
            sBuffer.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
            sBuffer.append(dateStr);
        }

        if (memberCache.getCacheItem("trade_tag_login") == null) {
            memberCache.addCacheItem("trade_tag_login", "trade_login_not");
        }

        final Parameter parameter = new Parameter();
        parameter.addParameter("funcid", "205046");
        parameter.addParameter("trade_tag_login", "trade_login_not");
        parameter.addParameter("product_and_date", sBuffer.toString());
        parameter.addParameter("category", "2");
        parameter.addParameter("keyword", keyWord);
        this.getTaskScheduler().start(
                new TradeListLoader(parameter, getContext(), 1));
    }

    /**
     * Mirrors searchMacro for category 3, with the "infoSingleList" list, the "single_tag_login"
     * key and an InfoListLoader.
     */
    public void searchSingle(String pro_info, String keyWord) {
        singleLayout.setVisibility(View.VISIBLE);
        if (keyWord != null && !"".equals(keyWord)) {
            ((ArrayList) memberCache.getCacheItem("infoSingleList")).clear();
        }

        StringBuffer sBuffer = new StringBuffer();
        if (Utilities.isEmptyAsString(pro_info)) {
            sBuffer.append(SubscriptionHelper.getUserProductIdAndDate());
        } else {
            String dateStr = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(pro_info));
            sBuffer.append(pro_info);
            sBuffer.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
            sBuffer.append(dateStr);
        }

        if (memberCache.getCacheItem("single_tag_login") == null) {
            memberCache.addCacheItem("single_tag_login", "single_login_not");
        }

        final Parameter parameter = new Parameter();
        parameter.addParameter("funcid", "205046");
        parameter.addParameter("single_tag_login", "single_login_not");
        parameter.addParameter("product_and_date", sBuffer.toString());
        parameter.addParameter("category", "3");
        parameter.addParameter("keyword", keyWord);
        this.getTaskScheduler().start(
                new InfoListLoader(parameter, getContext(), 1));
    }


    public Dialog getSearchDialog() {
        return searchDialog;
    }

    public void setSearchDialog(Dialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    /**
     * Must be set before any tab event, finishRefresh or switchTab, since each of them
     * dereferences infofragment.
     */
    public void setInfoFragment(InfoFragment backRefreshFragment) {
        this.infofragment = backRefreshFragment;

    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;

    }

    public void setAllRadio(RadioButton allRadio) {
        this.allRadio = allRadio;
    }

    public void setHongguanRadio(RadioButton hongguanRadio) {
        this.hongguanRadio = hongguanRadio;
    }

    public void setHangyeRadio(RadioButton hangyeRadio) {
        this.hangyeRadio = hangyeRadio;
    }

    public void setGuguRadio(RadioButton guguRadio) {
        this.guguRadio = guguRadio;
    }

    public void setAttentionRadio(RadioButton attentionRadio) {
        this.attentionRadio = attentionRadio;
    }

    /**
     * Needed before any tab radio event, because those cases call setCurrentItem.
     */
    public void setPager(MyViewPager pager) {
        this.pager = pager;
    }

    public void setAllListView(ListView allListView) {
        this.allListView = allListView;
    }

    public void setAllPullDown(PullDownView allPullDown) {
        this.allPullDown = allPullDown;
    }

    public void setMacroPullDown(PullDownView macroPullDown) {
        this.macroPullDown = macroPullDown;
    }

    public void setTradePullDown(PullDownView tradePullDown) {
        this.tradePullDown = tradePullDown;
    }

    public void setSinglePullDown(PullDownView singlePullDown) {
        this.singlePullDown = singlePullDown;
    }

    public void setAllLayout(LinearLayout allLayout) {
        this.allLayout = allLayout;
    }

    public void setMacroLayout(LinearLayout macroLayout) {
        this.macroLayout = macroLayout;
    }

    public void setAttentionLayout(LinearLayout attentionLayout) {
        this.attentionLayout = attentionLayout;
    }

    public void setTradeLayout(LinearLayout tradeLayout) {
        this.tradeLayout = tradeLayout;
    }

    public void setSingleLayout(LinearLayout singleLayout) {
        this.singleLayout = singleLayout;
    }

    public void setSortGroup(RadioGroup sortGroup) {
        this.sortGroup = sortGroup;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * The menu is opened by the filter button click and closed after each filter choice.
     */
    public void setFilterMenu(FloatMenu filterMenu) {
        this.menu = filterMenu;
    }

    public void setFilterButton(ImageButton filterButton) {
        this.filterButton = filterButton;
    }

    /**
     * The map is kept by reference, so codes written here show up in the caller's map; it needs
     * the keys "hg", "hy", "gg" and "at" before any tab loads.
     */
    public void setFilterParams(HashMap filterParams) {
        this.filterParams = filterParams;

    }

    public void setNoFilterRadio(RadioButton noFilterRadio) {
        this.noFilterRadio = noFilterRadio;
    }

    public void setFilter2Radio(RadioButton filter2Radio) {
        this.filter2Radio = filter2Radio;
    }

    public void setFilter3Radio(RadioButton filter3Radio) {
        this.filter3Radio = filter3Radio;
    }

    public void setFilter4Radio(RadioButton filter4Radio) {
        this.filter4Radio = filter4Radio;
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    /**
     * Its text is the keyword read by the btn_search click.
     */
    public void setSearchEdit(EditText searchEdit) {
        this.searchEdit = searchEdit;
    }

    public RadioButton getSearchRadio() {
        return searchRadio;
    }

    public void setHeaderImage(ImageView emptyImgView) {
        this.headerImageView = emptyImgView;
    }

    /**
     * This radio is hidden while the attention tab is checked and unchecked after each search
     * choice.
     */
    public void setSearchRadio(RadioButton searchRadio) {
        this.searchRadio = searchRadio;
    }

    private LinearLayout emptyLayout;

    public void setEmptyLayout(LinearLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    /**
     * Returns false so the touch is not consumed and the view's own handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    /**
     * Runs a tab's loader by index without moving the pager or checking a tab radio, unlike
     * onCheckedChanged. Index 0 shows allLayout regardless of MyApplication.isSyncing, and indexes
     * outside 0 to 4 do nothing. Replayed filters still pick their tab from whichever tab radio is
     * checked.
     */
    public void switchTab(int type, boolean bool) {

        String productAndDate = SubscriptionHelper.getUserProductIdAndDate();
        InfoAttentionAdapter adapter_Attention = infofragment.getAttentionAdapter();
        FtInfoDao ftDao = FtInfoDao.getInstance();
        switch (type) {
            case 0: //全部
                allLayout.setVisibility(View.VISIBLE);
                break;

            case 1: //宏观
                loadMacroTab(productAndDate, ftDao);
                break;

            case 2: //行业信息
                loadTradeTab(productAndDate, ftDao);
                break;

            case 3: //个股
                loadSingleTab(productAndDate, ftDao);
                break;

            case 4: //我的关注,没有登录时进行提示。
                loadAttentionTab(adapter_Attention);

                break;

            default:
                break;
        }
    }

    /**
     * Radios checked by the tab loaders when the stored code is "13" or "14".
     */
    public void setRadioCode13(RadioButton radioCode13) {
        this.radioCode13 = radioCode13;
    }

    public void setRadioCode14(RadioButton radioCode14) {
        this.radioCode14 = radioCode14;
    }

    /**
     * List views used by the tab loaders and finishRefresh; all four must be set before
     * finishRefresh runs, since it stops each one.
     */
    public void setMacroListView(XListView macroListView) {
        this.macroListView = macroListView;
    }

    public void setTradeListView(XListView tradeListView) {
        this.tradeListView = tradeListView;
    }

    public void setSingleListView(XListView singleListView) {
        this.singleListView = singleListView;
    }

    public void setAttentionListView(XListView attentionListView) {
        this.attentionListView = attentionListView;
    }


}
