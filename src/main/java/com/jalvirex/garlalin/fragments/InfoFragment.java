/*
 * Builds a five-page swipeable news screen: a subscription page plus macroscopic, trade, single
 * and attention lists, each with its own pull-to-refresh and load-more listener. initViews
 * inflates the pages and looks up their views, then hands them to an InfoPageController that
 * handles tab switching, the filter popup and the search dialog. List contents, filter values and
 * the "true"/"false" progress flags all live in the shared MemberCache. refreshList, loadMore,
 * loadMoreAttention and loadZixuanQuotes read the cache, build a Parameter and start a task
 * through MainActivity. The static helpers at the end store and restore per-product last-read
 * times in the "last_read_time" SharedPreferences file.
 */
package com.jalvirex.garlalin.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.account.InfoProductManager;
import app.account.TimeManager;
import app.info.AttentionListController;
import app.info.InfoPageController;
import app.info.InfoSingleListController;
import app.info.InfoTradeListController;
import app.info.MacroscopicListController;
import app.ids.LatestNewsManager;

import news.AttentionListRequest;
import news.IndustryInfoListRequest;
import news.InfoListRefreshTask;
import news.MacroscopicTagRequest;
import news.PullDownRefreshRequest;
import news.SingleInfoLoader;
import news.TradeLoadMoreTask;
import news.TradeRefreshTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.utils.NetworkUtils;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.adapters.InfoTradeAdapter;
import com.jalvirex.garlalin.adapters.LatestNewsAdapter;
import com.jalvirex.garlalin.adapters.ViewListPagerAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.ui.MyViewPager;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a PullDownView.OnPullDownListener, its onRefresh and onLoadMore always act on the macroscopic
 * list. The hosting activity must be a MainActivity, because several methods cast getActivity() to
 * it.
 */
public class InfoFragment extends Fragment implements PullDownView.OnPullDownListener {

	/**
	 * 宏观 1
	 */
	public static final int TYPE_MACROSCOPIC=1;
	
	/**
	 * 行业 2
	 */
	public static final int TYPE_TRADE=2;
	
	/**
	 * 个股 3
	 */
	public static final int TYPE_SINGLE=3;
	/**
	 * 关注 4
	 */
	public static final int TYPE_ATTENTION=4;
	
	/**
	 * 综合 5
	 */
	public static final int TYPE_LIST=5;
	/**
	 * 订阅 6
	 */
	public static final int TYPE_SUBSCRIPTION=6;
	/**
	 * initViews reassigns this on every onCreateView call, so it always holds the most recently
	 * inflated layout rather than a reused one.
	 */
	View rootView;//缓存Fragment view


	private PullDownView hgPullDown;
	private PullDownView tradePullDown;
	private PullDownView singlePullDown;
	private PullDownView attentionPullDown;
	private PullDownView subscriptionPullDown;

	/**
	 * Each of these is looked up inside its own page view, not inside rootView. A lookup done
	 * against the wrong parent would return null.
	 */
	private XListView hgListView;
	private XListView tradeXListView;
	private XListView singleXListView;
	private XListView attentionXListView;
	private XListView subscriptionXListView;

	private LinearLayout hgLayout;
	private LinearLayout tradeLayout;
	private LinearLayout singleLayout;
	private LinearLayout attentionLayout;

	private LinearLayout netRefreshLayout;

	private ListView macroscopicListView,tradeListView,singleListView,subscriptionListView,attentionListView;

	private InfoSingleListController singleResultListener;

	private MyViewPager pager;
	private LayoutInflater inflater;
	private RadioGroup filterGroup;
    private ImageButton rankButton;
    private RadioButton allRadio,macroscopicRadio,tradeRadio,singleRadio,attentionRadio;
    private View popupView;
    private InfoPageController filterController;
	private InfoMacroscopicAdapter macroscopicAdapter;
	private InfoTradeAdapter tradeAdapter;
	private InfoSingleAdapter singleAdapter;
	private InfoAttentionAdapter attentionAdapter;
	private FloatMenu popupMenu;
	private RadioGroup popupRadioGroup;
	private RadioButton popupAllRadio,popupZaoRadio,popupJueRadio,popupGuRadio,popupTgRadio,popupGgRadio,popupSearchRadio;
	private Dialog searchDialog;
	private View searchDialogView;
	private Button searchButton;
	private EditText searchInput;
	/**
	 * Set in initViews, so after several view creations it refers to the fragment that created a
	 * view most recently.
	 */
	public static InfoFragment instance;
	/**
	 * The order of this list fixes the pager index of each page: 0 subscription, 1 macroscopic, 2
	 * trade, 3 single, 4 attention. onResume passes pager.getCurrentItem() to the controller using
	 * these same indices.
	 */
	private List pageViews;
	/**
	 * Read back from the cache in initPopupWindow, so each one is the list object stored under its
	 * cache key.
	 */
	private ArrayList macroscopicItems,tradeItems,singleItems,attentionItems;

	/**
	 * Filled at the end of initViews in the order macroscopic, trade, single, attention.
	 * latestNewsAdapter is not part of it.
	 */
	private BaseAdapter[] adapters;

	/**
	 * Returns null until initViews has finished.
	 */
	public BaseAdapter[] getAdapters() {
		return adapters;
	}

	private LinearLayout subscriptionLayout;

	private Button reloadButton;

	/**
	 * Switches the subscription page between its content layout and its network-retry layout,
	 * which are always opposite in visibility. Both layouts come from subscriptionView, so
	 * initViews must have run first.
	 */
	public void setNetRefreshVisible(boolean isFlag){
		if(isFlag){
			subscriptionLayout.setVisibility(View.GONE);
			netRefreshLayout.setVisibility(View.VISIBLE);
		}else{
			subscriptionLayout.setVisibility(View.VISIBLE);
			netRefreshLayout.setVisibility(View.GONE);
		}
	}
	private LatestNewsAdapter latestNewsAdapter;
	private MacroscopicListController macroscopicResultListener;
	private InfoTradeListController tradeResultListener;
	/**
	 * Every call runs initViews again. That inflates fresh views and registers the listeners again
	 * on the activity, instead of reusing rootView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        DebugLog.d("info","onCreateView");
            initViews(inflater, container);
        return rootView;
    }

	/**
	 * 初始化视图
	 */
	private void  initViews(LayoutInflater inflater, ViewGroup container ){
		this.instance = this;
		rootView=inflater.inflate(R.layout.info_fragment, container, false);
		pager=(MyViewPager)rootView.findViewById(R.id.mypager);
		// Five pages means any page has at most four pages on one side, so a limit of 5 keeps
		// every page attached to the pager.
		pager.setOffscreenPageLimit(5);
		// This inflater comes from the activity and inflates the five page views. The inflater
		// passed in is used for rootView, the popup and the dialog.
		this.inflater  = LayoutInflater.from(this.getActivity());
		// The page views are inflated without a parent, because the pager adapter attaches them
		// later.
		subscriptionView = this.inflater.inflate(R.layout.info_listview_subscription, null);
		hgView = this.inflater.inflate(R.layout.info_listview_hg, null);
		tradeView = this.inflater.inflate(R.layout.info_listview_trade, null);
		singleView = this.inflater.inflate(R.layout.info_listview_single, null);
		attentionView =this.inflater.inflate(R.layout.info_listview_attention, null);
		// Must run after the five page views and the pager exist, because it builds the pager
		// adapter from them. It also loads the item lists from the cache, which the adapters
		// created further down depend on.
		initPopupWindow(inflater);
		filterGroup = (RadioGroup)rootView.findViewById(R.id.rg_info);
		subscriptionXListView = (XListView) subscriptionView.findViewById(R.id.lv_subscription);
		// The subscription list only supports pull-to-refresh. Its listener is separate from the
		// four category lists.
		subscriptionXListView.setPullLoadEnable(false);
		subscriptionXListView.setXListViewListener(new RefreshTypeSixListener(this));

		hgListView = (XListView) hgView.findViewById(R.id.lv_hg);
		// Sets the refresh-time label shown before the list's first refresh.
		hgListView.setRefreshTime("刚刚");
		hgListView.setPullLoadEnable(true);
		hgListView.setXListViewListener(new RefreshTypeOneListener(this));

		tradeXListView = (XListView) tradeView.findViewById(R.id.lv_trade);
		tradeXListView.setRefreshTime("刚刚");
		tradeXListView.setPullLoadEnable(true);
		tradeXListView.setXListViewListener(new RefreshTypeTwoListener(this));

		singleXListView = (XListView) singleView.findViewById(R.id.lv_single);
		singleXListView.setRefreshTime("刚刚");
		singleXListView.setPullLoadEnable(true);
		singleXListView.setXListViewListener(new RefreshTypeThreeListener(this));

		attentionXListView = (XListView)attentionView.findViewById(R.id.lv_attention);
		attentionXListView.setRefreshTime("刚刚");
		attentionXListView.setPullLoadEnable(true);
		// The attention list uses DelegatingXListListener rather than a type-numbered listener
		// like the other lists.
		attentionXListView.setXListViewListener(new DelegatingXListListener(this));

		rankButton = (ImageButton)rootView.findViewById(R.id.rg_rank);
		allRadio = (RadioButton)rootView.findViewById(R.id.rb_all);
		macroscopicRadio = (RadioButton)rootView.findViewById(R.id.rb_macroscopic);
		tradeRadio = (RadioButton)rootView.findViewById(R.id.rb_trade);
		singleRadio = (RadioButton)rootView.findViewById(R.id.rb_single);
		attentionRadio = (RadioButton)rootView.findViewById(R.id.rb_attention);

		// 订阅
		subscriptionLayout = (LinearLayout) subscriptionView.findViewById(R.id.subscription_layout);
		//网络刷新
		netRefreshLayout=(LinearLayout)subscriptionView.findViewById(R.id.layout_net_refresh);

		reloadButton=(Button) subscriptionView.findViewById(R.id.but_daodu_refresh);

		// 宏观
		hgLayout = (LinearLayout) hgView.findViewById(R.id.hg_layout);

		// 行业
		tradeLayout = (LinearLayout)tradeView.findViewById(R.id.trade_layout);

		// 个股
		singleLayout = (LinearLayout) singleView.findViewById(R.id.single_layout);

		// 关注
		attentionLayout = (LinearLayout) attentionView.findViewById(R.id.attention_layout);

		// The adapter comes from the LatestNewsManager singleton, so it may already exist from an
		// earlier view. setContext rebinds it to the current activity.
		latestNewsAdapter = LatestNewsManager.getInstance().getOrCreateAdapter(getActivity());
		latestNewsAdapter.setContext(getActivity());

		// LatestNewsManager is given the subscription page's root, pull view and list, so its
		// refreshes update this fragment's views.
		LatestNewsManager.getInstance().setRootView(subscriptionView);
		LatestNewsManager.getInstance().setPullDownView(subscriptionPullDown);
		LatestNewsManager.getInstance().setListView(subscriptionXListView);

		// 设置Adapter
		macroscopicAdapter = new InfoMacroscopicAdapter(this.getActivity(), macroscopicItems);
		hgListView.setAdapter(macroscopicAdapter);
		tradeAdapter = new InfoTradeAdapter(this.getActivity(), tradeItems);
		tradeXListView.setAdapter(tradeAdapter);
		singleAdapter = new InfoSingleAdapter(this.getActivity(), singleItems);
		singleXListView.setAdapter(singleAdapter);
		attentionAdapter = new InfoAttentionAdapter(this.getActivity(), attentionItems);
		attentionXListView.setAdapter(attentionAdapter);
		latestNewsAdapter.notifyDataSetChanged();
		subscriptionXListView.setVisibility(View.VISIBLE);
		// This must run after the radio buttons, layouts and list views above are looked up,
		// because it hands them to the filter controller. Its return value is the result of getActivity()
		// cast to MainActivity, so getActivity() must return a MainActivity here.
		MainActivity mainActivity = initSearchDialog(inflater);
		// The subscription list gets latestNewsAdapter only after the filter controller has been
		// handed the list view.
		subscriptionXListView.setAdapter(latestNewsAdapter);
		macroscopicResultListener = new MacroscopicListController();
		macroscopicResultListener.setFragment(this);
		// Each registerListener call ties a type constant, a view and a controller together in
		// MainActivity. The controller is given this fragment first so it can call back into it.
		mainActivity.registerListener(MacroscopicListController.MACRO_CLICK_TYPE, hgListView, macroscopicResultListener);
		tradeResultListener = new InfoTradeListController();
		tradeResultListener.setFragment(this);
		mainActivity.registerListener(InfoTradeListController.ITEM_CLICK, tradeXListView, tradeResultListener);
		singleResultListener = new InfoSingleListController();
		singleResultListener.setFragment(this);
		mainActivity.registerListener(InfoSingleListController.ITEM_CLICK, singleXListView, singleResultListener);
		// Built last, after all four category adapters exist, so no element of the array is null.
		adapters = new BaseAdapter[]{macroscopicAdapter,tradeAdapter,singleAdapter,attentionAdapter};

		// This controller is not given the fragment. It is registered through the BasicActivity
		// cast rather than through mainActivity.
		AttentionListController attentionListController = new AttentionListController();

		((BasicActivity)getActivity()).registerListener(AttentionListController.LIST_CLICK_TYPE,attentionXListView , attentionListController);
	}

	/**
	 * Seeds the shared filter map, builds the search dialog, hands every view and widget to a new
	 * InfoPageController and registers it for checks, page changes and clicks. It returns the
	 * activity cast to MainActivity, so a host of any other type fails here with
	 * ClassCastException.
	 */
	public MainActivity initSearchDialog(LayoutInflater inflater){
		// The map is created only if none is cached, so filter choices persist across view
		// recreation. Keys read in this class: "hg" for macroscopic, "hy" for trade, "gg" for
		// single, "gz" for attention. An empty value means no product filter.
		if(memberCache.getCacheItem("info_map_ppwind")==null){
			HashMap map = new HashMap();
			map.put("hg", "");
			map.put("hy", "");
			map.put("gg", "");
			map.put("gz","");
			map.put("at","");
			memberCache.addCacheItem("info_map_ppwind", map);
		}

		// A new dialog is created every time this runs. It shows searchDialogView, whose button
		// and input are also handed to the controller.
		searchDialog = new Dialog(getActivity());
		searchDialog.setTitle("请输入关键字");
		//允许最外层触摸关闭dialog
		searchDialog.setCanceledOnTouchOutside(true);
		searchDialogView = inflater.inflate(R.layout.search_dialog,null);
		searchButton = (Button)searchDialogView.findViewById(R.id.btn_search);
		searchInput = (EditText)searchDialogView.findViewById(R.id.et_search_input);
		searchDialog.setContentView(searchDialogView);
		filterController = new InfoPageController();
		filterController.setInfoFragment(this);
		filterController.setPager(pager);
		filterController.setRadioGroup(filterGroup);
		filterController.setAllRadio(allRadio);
		filterController.setHongguanRadio(macroscopicRadio);
		filterController.setHangyeRadio(tradeRadio);
		filterController.setGuguRadio(singleRadio);
		filterController.setAttentionRadio(attentionRadio);
		// subscriptionXListView is passed as a plain ListView to fit the controller's setter.
		filterController.setAllListView((ListView)subscriptionXListView);
		filterController.setAllPullDown(hgPullDown);
		filterController.setMacroListView(hgListView);
		filterController.setMacroPullDown(tradePullDown);
		filterController.setTradeListView(tradeXListView);
		filterController.setTradePullDown(singlePullDown);
		filterController.setSingleListView(singleXListView);
		filterController.setSinglePullDown(attentionPullDown);
		filterController.setAttentionListView(attentionXListView);
		filterController.setAllLayout(subscriptionLayout);
		filterController.setMacroLayout(hgLayout);
		filterController.setTradeLayout(tradeLayout);
		filterController.setSingleLayout(singleLayout);
		filterController.setFilterMenu(popupMenu);
		filterController.setContentView(popupView);
        filterController.setFilterButton(rankButton);
		filterController.setSortGroup(popupRadioGroup);
		// The controller is given the map held under info_map_ppwind, the same key refreshList,
		// loadMore and loadMoreAttention read their filters from.
		filterController.setFilterParams((HashMap) memberCache.getCacheItem("info_map_ppwind"));
		filterController.setNoFilterRadio(popupAllRadio);
		filterController.setFilter2Radio(popupZaoRadio);
		filterController.setFilter3Radio(popupJueRadio);
		filterController.setFilter4Radio(popupGuRadio);
		filterController.setRadioCode13(popupTgRadio);
		filterController.setRadioCode14(popupGgRadio);
		filterController.setAttentionLayout(attentionLayout);
		filterController.setSearchDialog(searchDialog);
		filterController.setSearchEdit(searchInput);
		filterController.setSearchRadio(popupSearchRadio);
		MainActivity fragmentActivity = (MainActivity) getActivity();
		// One controller instance handles all these events. The type constant passed with each
		// view tells MainActivity which kind of event to forward.
		fragmentActivity.registerListener(InfoPageController.TYPE_CHECKED,filterGroup, filterController);
		fragmentActivity.registerListener(InfoPageController.TYPE_CHECKED,popupRadioGroup, filterController);
		fragmentActivity.registerListener(InfoPageController.TYPE_PAGE,pager, filterController);
		fragmentActivity.registerListener(InfoPageController.TYPE_CLICK,rankButton,filterController);
		fragmentActivity.registerListener(InfoPageController.TYPE_CLICK,reloadButton,filterController);
		fragmentActivity.registerListener(InfoPageController.TYPE_CHECKED,popupRadioGroup, filterController);
		fragmentActivity.registerListener(InfoPageController.TYPE_CLICK, searchButton, filterController);
		return fragmentActivity;
	}


	/**
	 * Builds the filter popup and its FloatMenu, installs the pager adapter over the five page
	 * views, and seeds the cache with empty lists for any key not yet present. The pager and page
	 * views must already exist.
	 */
	public void initPopupWindow(LayoutInflater inflater){
		popupView = inflater.inflate(R.layout.info_ppwindow, null);
		popupRadioGroup = (RadioGroup)popupView.findViewById(R.id.info_rg_ppwind);
		popupAllRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_all);
		popupZaoRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_zao);
		popupJueRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_jue);
		popupGuRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_gu);
		popupTgRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_tg);
		popupGgRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_gg);
		popupSearchRadio = (RadioButton)popupView.findViewById(R.id.rb_info_pp_search);
		// The popup is sized to wrap its content. popupView is also handed to the filter
		// controller as its content view.
		popupMenu = new FloatMenu(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pageViews = new ArrayList();
		pageViews.add(subscriptionView);
		pageViews.add(hgView);
		pageViews.add(tradeView);
		pageViews.add(singleView);
		pageViews.add(attentionView);
		pager.setAdapter(new ViewListPagerAdapter(pageViews));
		// The pager starts on the subscription page, index 0 in pageViews.
		pager.setCurrentItem(0);

		// Each list is put in the shared cache only when no list is stored yet, so lists from an
		// earlier fragment instance are reused and the empty default lists are used only on the
		// first creation.
		if(memberCache.getCacheItem("subscriptionList")==null){
			memberCache.addCacheItem("subscriptionList",defaultSubscriptionList);
		}

		if(memberCache.getCacheItem("infoMacroscopicList")==null){
			memberCache.addCacheItem("infoMacroscopicList", defaultMacroscopicList);
		}
		if(memberCache.getCacheItem("infoTradeList")==null){
			memberCache.addCacheItem("infoTradeList", defaultTradeList);
		}

		if(memberCache.getCacheItem("infoSingleList")==null){
			memberCache.addCacheItem("infoSingleList", defaultSingleList);
		}
		if(memberCache.getCacheItem("attentionList")==null){
			memberCache.addCacheItem("attentionList",defaultAttentionList);
		}


		// The item lists are read back from the cache after seeding, so each adapter is bound to
		// whichever list is stored under its key, not necessarily this instance's default list.
		macroscopicItems = (ArrayList)memberCache.getCacheItem("infoMacroscopicList");
		tradeItems = (ArrayList)memberCache.getCacheItem("infoTradeList");
		singleItems = (ArrayList)memberCache.getCacheItem("infoSingleList");
		attentionItems = (ArrayList)memberCache.getCacheItem("attentionList");
	}


	/**
	 * Public page roots, inflated in initViews. They stay null before onCreateView.
	 */
	public View subscriptionView;
	public View hgView;
	public View tradeView;
	public View singleView;
	public View attentionView;

	/**
	 * Both are initialized when the fragment is constructed, so memberCache is usable before
	 * onCreateView. All list, filter and flag state in this class goes through this cache.
	 */
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	/**
	 * These lists are stored only when the cache has no list under the matching key, so they stay
	 * unused after the first creation.
	 */
	private ArrayList defaultSubscriptionList = new ArrayList();
	private ArrayList defaultMacroscopicList = new ArrayList();
	private ArrayList defaultTradeList = new ArrayList();
	private ArrayList defaultSingleList = new ArrayList();
	private ArrayList defaultAttentionList = new ArrayList();

	private PullDownView.OnPullDownListener hgPullListener = new PullDownTypeSixListener(this);
	private PullDownView.OnPullDownListener tradePullListener = new PullDownTypeThreeListener(this);
	private PullDownView.OnPullDownListener singlePullListener = new NoOpPullDownListener(this);
	private PullDownView.OnPullDownListener attentionPullListener = new HgPullDownListener(this);

	/**
	 * Like the other adapter getters, this returns null before initViews has run.
	 */
	public InfoMacroscopicAdapter getMacroscopicAdapter(){
		return macroscopicAdapter;
	}
	public InfoTradeAdapter getTradeAdapter(){
	   return tradeAdapter;
	}
	public InfoSingleAdapter getSingleAdapter()
	{
		return singleAdapter;
	}

	public InfoAttentionAdapter getAttentionAdapter(){
		return attentionAdapter;
	}

	/**
	 * Restores read times, then, if MyApplication.isSyncing is set, reloads the current tab and
	 * fetches latest news when online. Otherwise it hides the subscription, macroscopic, trade and
	 * single layouts. Any exception is caught and printed, so resume itself never fails because of
	 * this work.
	 */
	@Override
	public void onResume(){
		super.onResume();
		DebugLog.d("info","onResume");
		try{
			// Runs first, so product last-read times are set before any refresh below.
			restoreLastReadTimes(getActivity());
			// Looks the layout up again if the view exists but the field was never set.
			if(subscriptionView!=null&&subscriptionLayout==null){
				subscriptionLayout = (LinearLayout) subscriptionView.findViewById(R.id.subscription_layout);
			}
			DebugLog.d("MyApplication.refreshLasteNews", MyApplication.isSyncing + "");
			if (MyApplication.isSyncing) {
				// The flag is cleared before the work starts, so a single sync leads to at most
				// one reload here.
				MyApplication.isSyncing = false;
				int i = pager.getCurrentItem();
				// Passes the current pager index, 0 to 4 in pageViews order, with true to the
				// controller.
				filterController.switchTab(i, true);
				if (!NetworkUtils.isNetworkConnected(getActivity())) {
					// Offline, the subscription layout is hidden and no news request is made.
					Toast.makeText(getActivity(), "网络不给力!", Toast.LENGTH_SHORT).show();
					subscriptionLayout.setVisibility(View.GONE);
				} else {
					LatestNewsManager.getInstance().refreshNews();
				}
			}else{
				// Hides the layouts only when all four exist. attentionLayout is not part of this
				// check and is left as it is.
				if(subscriptionLayout!=null&&hgLayout!=null&&tradeLayout!=null&&singleLayout!=null){
					subscriptionLayout.setVisibility(View.GONE);
					hgLayout.setVisibility(View.GONE);
					tradeLayout.setVisibility(View.GONE);
					singleLayout.setVisibility(View.GONE);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	public InfoPageController getFilterController(){
		return filterController;
	}
	/**
	 * These lifecycle overrides only call super and write a DebugLog entry.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		DebugLog.d("info","onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		DebugLog.d("info","onAttach");
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		DebugLog.d("MainActivity","onDestroy----Info");
	}
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		DebugLog.d("MainActivity","onDestroyView----Info");
	}
	@Override
	public void onPause(){
		super.onPause();
		DebugLog.d("info","onPause");
	}
	@Override
	public void onStart(){
		super.onStart();
		DebugLog.d("info","onStart");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.d("info","onCreate");
	}

	@Override
	public void onStop(){
		super.onStop();
		DebugLog.d("info","onStop");
	}
	/**
	 * A pull-down on this fragment's own listener always refreshes the macroscopic list.
	 */
	@Override
	public void onRefresh() {
		refreshList(TYPE_MACROSCOPIC);

	}
	/**
	 * Load-more from the same listener always targets the macroscopic list.
	 */
	@Override
	public void onLoadMore() {
		loadMore(TYPE_MACROSCOPIC);

	}

	/**
	 * 按自选股和自选行业请求第一页资讯
	 */
	final void loadZixuanQuotes(){

		ArrayList attentionList = (ArrayList) memberCache.getCacheItem("attentionList");

		// Each stock entry is a map holding "market" and "stock_code". They are joined as
		// market:code separated by commas, so two entries give "M1:C1,M2:C2".
		ArrayList productList = (ArrayList)memberCache.getCacheItem("zixuanStockList");

		ArrayList tradeList = (ArrayList)memberCache.getCacheItem("zixuanTradeList");

		// The product-and-date string always comes from the user's products here, without the
		// filter map.
		String strProductList = SubscriptionHelper.getUserProductIdAndDate();

		StringBuffer idxsBuffer = new StringBuffer();
		StringBuffer tradeBuffer = new StringBuffer();

		// A null or empty list leaves its buffer empty, so the request carries an empty string for
		// that parameter.
		if(productList!=null&&productList.size()!=0){
			for(int i = 0;i<productList.size();i++){
				// A comma follows every element except the last. Three entries give "a,b,c".
				if(i==productList.size()-1){
					idxsBuffer.append((String)((Map)productList.get(i)).get("market")+":"+(String)((Map)productList.get(i)).get("stock_code"));
				}else {
					idxsBuffer.append((String)((Map)productList.get(i)).get("market")+":"+(String)((Map)productList.get(i)).get("stock_code")+",");
				}

			}
		}
		// Industry codes are joined the same way, without a market prefix.
		if(tradeList!=null&&tradeList.size()!=0){
			for(int i = 0;i<tradeList.size();i++){
				if(i==tradeList.size()-1){
					tradeBuffer.append((String)((Map)tradeList.get(i)).get("industry_code"));
				}else{
					tradeBuffer.append((String)((Map)tradeList.get(i)).get("industry_code")+",");
				}
			}
		}

		String strStockCodes = idxsBuffer.toString().trim();
		String strIndexIds = tradeBuffer.toString().trim();
		DebugLog.d("tester", "InfoFragment.stock=" + strStockCodes);
		DebugLog.d("tester", "InfoFragment.trade=" + strIndexIds);
		// Always asks for page 1 with 10 items and checks no progress flag, unlike the other
		// request methods.
		Parameter param =  new Parameter();
		param.addParameter("funcid", "205046");
		param.addParameter("stock_codes", strStockCodes);
		param.addParameter("index_ids", strIndexIds);
		param.addParameter("cur_num", "1");
		param.addParameter("product_and_date", strProductList);
		param.addParameter("page_num", "10");
		MainActivity mainActivity = (MainActivity) getActivity();
		// The host activity must be a MainActivity. Starting the task is left to it.
		mainActivity.startTask(new InfoListRefreshTask(param));

	}

	/**
	 * 加载更多关注资讯
	 */
	final void loadMoreAttention(){
		ArrayList attentionList = (ArrayList) memberCache.getCacheItem("attentionList");
		int curPage = 0;
		int totalPage = 0;

		// Acts as a busy flag: a request is sent only when it reads "true", and it is set to
		// "false" once the request starts. Further pulls do nothing until something sets it back
		// to "true".
		String finishLoad = memberCache.getStringCacheItem("infoAttention_loadfinish");

		// An empty "gz" filter uses the user's products. Otherwise the string becomes
		// "gz,start,end". The gz value must parse as an integer, because Integer.valueOf is used
		// to compute the end date.
		String gz = (String)((HashMap)memberCache.getCacheItem("info_map_ppwind")).get("gz");

		StringBuilder productStringBuilder = new StringBuilder();

		String strProductList = "";
		if(Utilities.isEmptyAsString(gz)){
			strProductList = SubscriptionHelper.getUserProductIdAndDate();
		}else {
			String endDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(gz));
			String startDate = SubscriptionHelper.getDefaultSubscriptionDate();
			productStringBuilder.append(gz);
			productStringBuilder.append(",");
			productStringBuilder.append(startDate);
			productStringBuilder.append(",");
			productStringBuilder.append(endDate);
			strProductList = productStringBuilder.toString();
		}

		ArrayList productList = (ArrayList)memberCache.getCacheItem("zixuanStockList");

		ArrayList tradeList = (ArrayList)memberCache.getCacheItem("zixuanTradeList");

		StringBuffer idxsBuffer = new StringBuffer();
		StringBuffer tradeBuffer = new StringBuffer();

		if(productList!=null&&productList.size()!=0){
			for(int i = 0;i<productList.size();i++){
				if(i==productList.size()-1){
					idxsBuffer.append((String)((Map)productList.get(i)).get("market")+":"+(String)((Map)productList.get(i)).get("stock_code"));
				}else {
					idxsBuffer.append((String)((Map)productList.get(i)).get("market")+":"+(String)((Map)productList.get(i)).get("stock_code")+",");
				}

			}
		}
		if(tradeList!=null&&tradeList.size()!=0){
			for(int i = 0;i<tradeList.size();i++){
				if(i==tradeList.size()-1){
					tradeBuffer.append((String)((Map)tradeList.get(i)).get("industry_code"));
				}else{
					tradeBuffer.append((String)((Map)tradeList.get(i)).get("industry_code")+",");
				}
			}
		}

		String strStockCodes = idxsBuffer.toString().trim();
		String strIndexIds = tradeBuffer.toString().trim();

		if(finishLoad.equals("true")){
			if(attentionList!=null&&attentionList.size()>0){
				// The current and total page numbers are read from the last entry in the list. An
				// empty or missing list leaves both at 0.
				curPage = ((InfoListEntity)attentionList.get(attentionList.size()-1)).getCur_page();
				totalPage = ((InfoListEntity)attentionList.get(attentionList.size()-1)).getTotal_page();
			}
			// With current page 2 of 5, page 3 is requested. With 5 of 5, or when the total is 0,
			// the last-page toast is shown and the load-more spinner is stopped.
			if(totalPage != 0 &&curPage != totalPage){
				curPage = curPage+1;
				String strCurNum = String.valueOf(curPage);

				Parameter param = new Parameter();
				param.addParameter("funcid", "205046");
				param.addParameter("stock_codes",strStockCodes);
				param.addParameter("index_ids",strIndexIds);
				param.addParameter("cur_num", strCurNum);
				param.addParameter("product_and_date", strProductList);
				param.addParameter("page_num", "10");
				MainActivity mainActivity = (MainActivity)getActivity();
				// Unlike the refresh tasks, this request is also given the activity.
				mainActivity.startTask(new AttentionListRequest(param, getActivity()));
				memberCache.addCacheItem("infoAttention_loadfinish", "false");
			}else{
				Toast.makeText(getActivity(), "亲！已经是最后一页了...", Toast.LENGTH_LONG).show();
				attentionXListView.stopLoadMore();
			}
		}
	}


	/**
	 * 请求宏,行,个,订阅新闻
	 */
	void refreshList(int refreshType){
		// The subscription type is handed to LatestNewsManager. Every other type builds a
		// first-page request from the filter map and the matching progress flag.
		String infoTag;
		String strProductDate;
		CallBack.SchedulerCallBack callbackName = null;
		String pageFinish = null;
		if(refreshType==TYPE_SUBSCRIPTION){
			LatestNewsManager.getInstance().loadLatestNews(true);
		}else{
			StringBuilder productStringBuilder = new StringBuilder();
			// The cached filter map written through initSearchDialog. Its "hg", "hy" and "gg"
			// values select the product filter for each type.
			HashMap map = (HashMap) memberCache.getCacheItem("info_map_ppwind");
			Parameter param = new Parameter();
			// Only the macroscopic, trade and single types set a flag key, a category tag, a
			// filter value and a task class. The task is built with param before the entries below
			// are added to it.
			switch(refreshType){
			case TYPE_MACROSCOPIC:
				pageFinish = memberCache.getStringCacheItem("infoMacroscopicList_refreshfinish");
				infoTag = "1";
				strProductDate = (String) map.get("hg");
				callbackName = new PullDownRefreshRequest(param);
				break;
			case TYPE_TRADE:
				pageFinish = memberCache.getStringCacheItem("infoTradeList_refreshfinish");
				DebugLog.d("info",""+pageFinish);
				infoTag = "2";
				strProductDate = (String)map.get("hy");
				callbackName = new TradeRefreshTask(param);
				break;
			case TYPE_SINGLE:
				pageFinish = memberCache.getStringCacheItem("infoSingleList_refreshfinish");
				macroscopicItems = (ArrayList) memberCache.getCacheItem("infoSingleList");
				infoTag = "3";
				strProductDate = (String)map.get("gg");
				callbackName = new IndustryInfoListRequest(param);
				break;
			default:
				infoTag = null;
				strProductDate = null;
				callbackName = null;
				break;
			}

			// The refresh flag must read "true" for a request to be sent. The matching flag is
			// then set to "false" by the switch below.
			if(pageFinish.equals("true")){
				String strProductList = "";
				// An empty filter falls back to SubscriptionHelper's default product string built
				// with 5. Otherwise the string becomes "id,start,end", with the id parsed as an
				// integer for the end date.
				if(Utilities.isEmptyAsString(strProductDate)){
					strProductList = SubscriptionHelper.getDefaultProductIdAndDates(5);
				}else {
					String endDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(strProductDate));
					String startDate = SubscriptionHelper.getDefaultSubscriptionDate();
					productStringBuilder.append(strProductDate);
					productStringBuilder.append(",");
					productStringBuilder.append(startDate);
					productStringBuilder.append(",");
					productStringBuilder.append(endDate);
					strProductList = productStringBuilder.toString();
				}
				DebugLog.d("strProductDate",strProductList);
				// A refresh always requests page 1 with 10 items per page.
				param.addParameter("funcid", "205046");
				param.addParameter("category", infoTag);
				param.addParameter("product_and_date", strProductList);
				param.addParameter("cur_num", "1");
				param.addParameter("page_num", "10");

				MainActivity mainActivity = (MainActivity) getActivity();
				mainActivity.startTask(callbackName);
				// After starting the task, the type's refresh flag is set to "false". The
				// macroscopic case also stores REFRESH_MACROSCOPIC as true.
				switch(refreshType){
				case TYPE_MACROSCOPIC:
					memberCache.addCacheItem("infoMacroscopicList_refreshfinish", "false");
					memberCache.addCacheItem("REFRESH_MACROSCOPIC", true);
					break;
				case TYPE_TRADE:
					memberCache.addCacheItem("infoTradeList_refreshfinish", "false");
					break;
				case TYPE_SINGLE:
					memberCache.addCacheItem("infoSingleList_refreshfinish", "false");
					break;
				}
			}
		}
	}

	/**
	 * 将加载完成的标志设置为true
	 */
	public void markLoadFinished(final int refreshType) {
		// refreshType is never read here. All three load-more flags are set to "true", which lets
		// loadMore send requests again for each list.
		String[] loadFinishTags = {
				"infoTradeList_loadfinish",
				"infoMacroscopicList_loadfinish",
				"infoSingleList_loadfinish"
		};
		for (String tag:loadFinishTags) {
			memberCache.addCacheItem(tag, "true");
		}
	}

	/**
	 * 加载更多宏,行,个新闻
	 */
	void loadMore(int refreshType){
		// The subscription type only stops the list's spinners. The other types request the page
		// after the one currently held.
		int totalPage = 0;
		int curPage = 0;
		CallBack.SchedulerCallBack callbackName = null;
		String finishKey = null;
		String strCurrentPage = null;
		ArrayList tmpList = null;
		if(refreshType==TYPE_SUBSCRIPTION){
			subscriptionXListView.stopLoadMore();
			subscriptionXListView.stopRefresh();
		}else{
			Parameter param = new Parameter();
			//筛选参数{hg:"",hy:"",gg:"",gz:"",at:""}
			HashMap map = (HashMap) memberCache.getCacheItem("info_map_ppwind");
			String infoTag;
			String strProductDate;
			switch(refreshType){
			case TYPE_MACROSCOPIC:
				DebugLog.d("hg","开始加载...0");
				// Only the exact string "false" stops the call. Because equals is called on the
				// literal, a missing flag (null) lets the load continue.
				if("false".equals(memberCache.getStringCacheItem("infoMacroscopicList_loadfinish"))) return;
				tmpList = (ArrayList)memberCache.getCacheItem("infoMacroscopicList");
				if(tmpList!=null&&tmpList.size()>0){
					// For the macroscopic list, the current page comes from the last entry and the
					// total from the first. The trade and single cases read both from the last
					// entry.
					curPage = ((InfoListEntity)tmpList.get(tmpList.size()-1)).getCur_page();
					totalPage = ((InfoListEntity)tmpList.get(0)).getTotal_page();
				}
				strProductDate = (String)map.get("hg");
				callbackName = new MacroscopicTagRequest(param);
				finishKey = "infoMacroscopicList_loadfinish";
				infoTag = "1";
				break;
			case TYPE_TRADE:
				if("false".equals(memberCache.getStringCacheItem("infoTradeList_loadfinish"))) return;
				tmpList = (ArrayList)memberCache.getCacheItem("infoTradeList");
				if(tmpList!=null&&tmpList.size()>0){
					curPage = ((InfoListEntity)tmpList.get(tmpList.size()-1)).getCur_page();
					totalPage = ((InfoListEntity)tmpList.get(tmpList.size()-1)).getTotal_page();
				}
				strProductDate = (String)map.get("hy");
				callbackName = new TradeLoadMoreTask(param);
				finishKey = "infoTradeList_loadfinish";
				infoTag = "2";
				break;
			case TYPE_SINGLE:
				if("false".equals(memberCache.getStringCacheItem("infoSingleList_loadfinish"))) return;
				tmpList = (ArrayList)memberCache.getCacheItem("infoSingleList");
				if(tmpList!=null&&tmpList.size()>0){
					curPage = ((InfoListEntity)tmpList.get(tmpList.size()-1)).getCur_page();
					totalPage = ((InfoListEntity)tmpList.get(tmpList.size()-1)).getTotal_page();
				}
				strProductDate = (String)map.get("gg");
				callbackName = new SingleInfoLoader(param);
				finishKey = "infoSingleList_loadfinish";
				infoTag = "3";
				break;
			default:
				finishKey = null;
				infoTag = null;
				strProductDate = null;
				callbackName = null;
				break;
			}

			String strProductList = "";
			StringBuilder productStringBuilder = new StringBuilder();
			// Builds the product string the same way as loadMoreAttention. An empty filter uses
			// the user's products, otherwise it becomes "id,start,end".
			if(Utilities.isEmptyAsString(strProductDate)){
				strProductList = SubscriptionHelper.getUserProductIdAndDate();
			}else {
				String endDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(strProductDate));
				String startDate = SubscriptionHelper.getDefaultSubscriptionDate();
				productStringBuilder.append(strProductDate);
				productStringBuilder.append(",");
				productStringBuilder.append(startDate);
				productStringBuilder.append(",");
				productStringBuilder.append(endDate);
				strProductList = productStringBuilder.toString();
			}
			DebugLog.d("hg","开始加载...1");
			// Current page 1 of 3 sends cur_num "2". When the total is 0 or already reached, the
			// request is skipped and the list's load-more is stopped.
			if(totalPage != 0 && curPage != totalPage){
				DebugLog.d("hg","开始加载...02");
				curPage = curPage+1;
				strCurrentPage = String.valueOf(curPage);

				param.addParameter("funcid", "205046");
				param.addParameter("category", infoTag);
				param.addParameter("cur_num", strCurrentPage);
				param.addParameter("product_and_date", strProductList);
				MainActivity mainActivity = (MainActivity) getActivity();
				mainActivity.startTask(callbackName);
				// Marks this list busy, so the check at the top of its case returns early until
				// the flag is reset.
				memberCache.addCacheItem(finishKey, "false");
			}else{
				DebugLog.d("hg","开始加载...03");
				Toast.makeText(getActivity(), "亲！已经是最后一页了...", Toast.LENGTH_LONG).show();
				// Only the three handled types have a list to stop. Other types only see the
				// toast.
				switch(refreshType){
				case TYPE_MACROSCOPIC:
					hgListView.stopLoadMore();
					break;
				case TYPE_TRADE:
					tradeXListView.stopLoadMore();
					break;
				case TYPE_SINGLE:
					singleXListView.stopLoadMore();
					break;
				}
			}
		}
	}

	/**
	 * Sets each product's last-read time from the "last_read_time" preferences. The key is
	 * String.valueOf of the product entry, and the fallback is the current date-time as formatted
	 * by Utilities. A null or empty product list does nothing.
	 */
	public static void restoreLastReadTimes(Context context){
		TimeManager timeManager = TimeManager.getInstance();
		SharedPreferences readTimePrefs = context.getSharedPreferences("last_read_time", Context.MODE_PRIVATE);
		ArrayList products = InfoProductManager.getInstance().getProducts();
		String defaultReadTime = Utilities.parseDateTimeToString(timeManager.getCurrentDate(), true);
		if (products!=null && !products.isEmpty()) {
			for(int index=0;index<products.size();index++){
				String lastreadT = readTimePrefs.getString(String.valueOf(products.get(index)), defaultReadTime);
				((InformationProductEntity)products.get(index)).setLastreadtime(lastreadT);
			}
		}
	}

	/**
	 * Saves the current time under the product id, then gives every product with that id the same
	 * time and an unread count of 0. If formatting returns null, nothing is written, but matching
	 * products still receive that value and a zero count.
	 */
	public static void markProductRead(Context context,final int productId) {
		String lastreadT = Utilities.parseDateTimeToString(TimeManager.getInstance().getCurrentDate(), true);
		if(lastreadT!=null) {
			try {
				SharedPreferences readTimePrefs = context.getSharedPreferences("last_read_time", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = readTimePrefs.edit();
				edit.putString(String.valueOf(productId), lastreadT);
				// commit writes synchronously. Its boolean result is not checked, and any
				// exception is caught and printed.
				edit.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ArrayList products = InfoProductManager.getInstance().getProducts();
		if (products!=null && !products.isEmpty()) {
			for (int index=0;index<products.size();index++) {
				// Each entry has its own try block, so an entry that fails, such as one that is
				// not an InformationProductEntity, does not stop the others from updating.
				try {
				InformationProductEntity product = ((InformationProductEntity)products.get(index));
				if (product.getProductId()==productId) {
					product.setLastreadtime(lastreadT);
					product.setUnreadcount(0);
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
