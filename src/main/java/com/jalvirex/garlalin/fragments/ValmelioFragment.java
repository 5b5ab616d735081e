/*
 * Builds the valmelio screen out of four inflated page views in a ViewPager: market index, trade,
 * single stock and optional. Each list view gets an adapter over an ArrayList read back from the
 * cache, and the tab, page, click and long-click events are wired through
 * MainActivity.registerListener to shared controller instances. Data arrives through tasks started
 * on MainActivity. In onCreateView these are the market index request and the trade-name request,
 * each sent only when its data is missing. The single-stock list pages through the pull-down
 * callbacks onRefresh and onLoadMore, which take the page number, stock type and sort state from
 * the cache. The getters at the end hand the built widgets and adapters to outside code.
 */
package com.jalvirex.garlalin.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.valmelio.ValmelioDapanTask;
import app.valmelio.ValmelioStockListTask;
import app.valmelio.ValmelioTradeNameLoader;
import app.valmelio.StockListCallBack;
import app.talvino.ValmelioSingleController;
import app.talvino.ValmelioTabController;
import app.talvino.OptionalListScrollListener;
import app.talvino.OptionalSingleController;
import app.talvino.OptionalTradeController;
import app.talvino.SingleStockController;
import app.talvino.SingleStockListener;
import app.talvino.TradeListListener;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioDapanAdapter;
import com.jalvirex.garlalin.adapters.ValmelioOptionalSingleAdapter;
import com.jalvirex.garlalin.adapters.ValmelioOptionalTradeAdapter;
import com.jalvirex.garlalin.adapters.ValmelioSingleAdapter;
import com.jalvirex.garlalin.adapters.ValmelioTradeAdapter;
import com.jalvirex.garlalin.adapters.ViewListPagerAdapter;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the four valmelio pages in one ViewPager and keeps their item lists in the shared
 * MemberCache under string keys, so controllers and tasks reach the same lists through those keys.
 * It is also the pull-down listener of the single-stock list.
 */
public class ValmelioFragment extends Fragment implements PullDownView.OnPullDownListener {
	private static final int MSG_REFRESH = 1;									// 下拉刷新的消息标识
	/**
	 * RefreshHandler calls the no-argument Handler constructor, so it is bound to the Looper of
	 * the thread that constructs this fragment.
	 */
	private Handler refreshHandler = new RefreshHandler(this);
	private RadioGroup valmelioRadioGroup;
	private RadioButton marketIndexRadio;
	private RadioButton singleStockRadio;
	private RadioButton manageTradeRadio;
	private RadioButton zxRadio;
	public View marketView;			// 资讯大盘视图
	public View tradeView;			// 资讯交易视图
	public View singleView;			// 个股视图
	public View optionalView;		// 自选股视图
	private OptionalListScrollListener tradeHelper;
	private ValmelioTradeAdapter tradeAdapter;		// 资讯交易适配
	private ArrayList tradeItems = new ArrayList();
	/**
	 * Package-private so RefreshHandler can reach it to end the refresh animation.
	 */
	PullDownView singleStockPullDown;
	private ValmelioSingleAdapter singleAdapter;	// 单股的资讯listview adapter
	protected ArrayList valmelioItems = new ArrayList();	// 单股的资讯items
	DataCache dataCache = DataCache.getInstance();							// 缓存
	/**
	 * Every cache key read or written in this class goes through this one memberCache.
	 */
	MemberCache memberCache = dataCache.getCache(); 						// 数据缓存实现类
	private TextView shAView;										// 上证A
	private TextView shBView;										// 上证B
	private TextView sAView;										// 深证A
	private TextView sBView;										// 深证B
	private TextView hAView;										// 恒生A
	private TextView hBView;										// 恒生B
	private TextView zxbView;										// 中小板
	private TextView cybView;										// 创业板
	private TextView singleStockNameView;							// 股票名称控件
	private TextView sortView;										// 排序按钮
	private TextView industrySortView;								// 交易板块排序按钮
	private TextView changeOptionalView;							// 切换自选股
	private ProgressDialog progressDialog;
	private SingleStockListener priceLabelListener;
	private SingleStockController singleStockListener;				// 单股listview事件
	private Button searchSingleButton;								// 搜索按钮
	/**
	 * Written to the cache under curPage_singstock in onCreateView; onRefresh and onLoadMore read
	 * the page from the cache, never from this field.
	 */
	private int singleStockPage = 0;										// 当前页
	private TextView sanbanView;									// 三板
	private ArrayList optionalSingleItems = new ArrayList();	// 自选股单股
	private ArrayList optionalTradeItems = new ArrayList();
	private ArrayList dapanItems = new ArrayList();			// 大盘的items
	private TradeListListener tradeListener;
	private OptionalTradeController optionalTradeListener;
	private OptionalSingleController optionalSingleListener;
	private ArrayList optionalSingleList;
	private ViewPager viewPager;									/*ViewPager标识*/
	private ValmelioTabController marketController;				//标签切换事件
	private LayoutInflater inflater;
	private List pageViews;							// 各页面视图的集合
	private ListView dapanListView;					// 定义大盘的ListView
	private ListView singleStockListView;			// 个股
	private ListView optionalSingleListView;        // 自选股个股
	private ListView optionalTradeListView;			// 自选股交易
	private ListView tradeListView;					// 资讯交易
	private ValmelioSingleController dapanListener;		// 定义资讯大盘listener对象
	private ValmelioOptionalSingleAdapter optionalSingleAdapter;
	private ValmelioOptionalTradeAdapter optionalTradeAdapter;
	private ArrayList optionalTradeList;
	private LinearLayout manageTradeLayout;			// 管理交易视图切换
	private LinearLayout dapanLayout;				// 大盘布局
	private LinearLayout optionalLayout;			// 自选股布局
	private LinearLayout zixuanSingleLayout;		// 自选股个股布局
	private LinearLayout zixuanTradeLayout;			// 自选股交易布局
	private LinearLayout zixuanChangeLayout;		// 自选股标题切换控制
	private PopupWindow popupWindow;
	private View popupView;							// 显示股票类型单选项
	private ArrayList dapanList;					// 定义大盘存数据的LIST
	private ValmelioDapanAdapter dapanAdapter;	// 定义大盘适配器
	private ArrayList valmelioList;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	/**
	 * Builds all four pages on every call. Every cache key written here must match the key read in
	 * onRefresh, onLoadMore and by the other users of these lists.
	 */
	@SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

		// Passing false keeps the layout from being attached to container here; the fragment
		// framework adds the returned view itself.
		View view = layoutInflater.inflate(R.layout.valmelio_fragment, container, false); // 加载资讯版面
		/****************************************大盘界面*************************************************/
		memberCache.addCacheItem("valmelioDapanList", dapanItems);  // 将大盘界面的list添加到缓存中
		// The adapter is built on the list held under this key rather than on the field, so
		// whatever fills the list stored under "valmelioDapanList" feeds this adapter. The same
		// pattern follows for the other lists.
		dapanList = (ArrayList) memberCache.getCacheItem("valmelioDapanList");
		dapanAdapter = new ValmelioDapanAdapter(this.getActivity(), dapanList);
		
		//缓存资讯的item
		memberCache.addCacheItem("valmelioList", valmelioItems);
		// The page count starts from singleStockPage, which is 0 unless changed elsewhere.
		memberCache.addCacheItem("curPage_singstock", singleStockPage);	// 缓存单股资讯的加载页面
		valmelioList = (ArrayList) memberCache.getCacheItem("valmelioList");
		singleAdapter = new ValmelioSingleAdapter(this.getActivity(), valmelioList);
		// 将item添加到缓存中
		memberCache.addCacheItem("valmelioOptionalSingleList", optionalSingleItems);
		optionalSingleList = (ArrayList) memberCache.getCacheItem("valmelioOptionalSingleList");
		optionalSingleAdapter = new ValmelioOptionalSingleAdapter(this.getActivity(), optionalSingleList);
		memberCache.addCacheItem("valmelioOptionalTradeList", optionalTradeItems);
		optionalTradeList = (ArrayList) memberCache.getCacheItem("valmelioOptionalTradeList");
		optionalTradeAdapter = new ValmelioOptionalTradeAdapter(this.getActivity(), optionalTradeList);
		memberCache.addCacheItem("valmelioTradeList", tradeItems);
		// Unlike the other four lists, this adapter takes the field itself rather than the value
		// read back from the cache key.
		tradeAdapter = new ValmelioTradeAdapter(this.getActivity(), tradeItems);
		
		// optional_tag gets the string "false" only when absent, so a value stored elsewhere
		// survives the view being rebuilt.
		if(memberCache.getCacheItem("optional_tag") == null){
			memberCache.addCacheItem("optional_tag", "false");
		}
		// Created only once, with all four entries empty. The "one" entries hold the selected
		// stock and the "two" entries the loaded one. onRefresh and onLoadMore take the type from
		// stock_type_two, and onRefresh sends no first-page request while that entry is empty.
		if(memberCache.getCacheItem("stock_name_tag_map") == null){
			HashMap<String, String> stockNameTagMap = new HashMap<String, String>();
			stockNameTagMap.put("stock_name_one", ""); // 当前选中股票的名称
			stockNameTagMap.put("stock_type_one", "");	  // 当前选中股票的类型
			stockNameTagMap.put("stock_name_two", ""); // 当前加载股票的名称
			stockNameTagMap.put("stock_type_two", "");	  // 当前加载股票的类型
			memberCache.addCacheItem("stock_name_tag_map", stockNameTagMap);
		}
		
		viewPager = (ViewPager)view.findViewById(R.id.valmelio_viewpager); // 获取view page对象
		inflater = LayoutInflater.from(getActivity());   // 获取LayoutInflater对象
		// The page views are inflated with no parent, so their root layout params are not resolved
		// against a container.
		marketView = inflater.inflate(R.layout.valmelio_listview_stock_market, null);	// 加载资讯大盘页面
		singleView = inflater.inflate(R.layout.valmelio_listview_single, null);  		// 加载个股页面
		optionalView = inflater.inflate(R.layout.valmelio_listview_optional_share, null); // 加载自选股页面
		tradeView = inflater.inflate(R.layout.valmelio_listview_manage_trade, null);		// 加载交易页面
		// The trade sort label lives in tradeView and is registered with the trade list listener
		// further down.
		industrySortView = (TextView)tradeView.findViewById(R.id.industry_sort);
		// popupWindow单选项view
		popupView = inflater.inflate(R.layout.valmelio_single_stock_ppwindow, null); 
		
		searchSingleButton = (Button)singleView.findViewById(R.id.btn_search_single);  // 搜索
		changeOptionalView = (TextView)optionalView.findViewById(R.id.tv_change_optional); // 切换自选股
		
		// 股票类型单选项
		shAView = (TextView)popupView.findViewById(R.id.sh_a);
		shBView = (TextView)popupView.findViewById(R.id.sh_b);
		sAView = (TextView)popupView.findViewById(R.id.s_a);
		sBView = (TextView)popupView.findViewById(R.id.s_b);
		hAView = (TextView)popupView.findViewById(R.id.h_a);
		hBView = (TextView)popupView.findViewById(R.id.h_b);
		zxbView = (TextView)popupView.findViewById(R.id.zxb);
		cybView = (TextView)popupView.findViewById(R.id.cyb);
		// All nine option views belong to popupView, so they exist and can take listeners before
		// showPopupWindow first shows the popup.
		sanbanView = (TextView)popupView.findViewById(R.id.sanban);
		
		// The list order fixes the page indices: 0 market, 1 trade, 2 single stock, 3 optional, so
		// setCurrentItem(0) opens the market page.
		pageViews = new ArrayList();
		pageViews.add(marketView);
		pageViews.add(tradeView);
		pageViews.add(singleView);   
		pageViews.add(optionalView);	// 自选股页面
		
		
		viewPager.setAdapter(new ViewListPagerAdapter(pageViews) );// 设置 viewpage的适配
		viewPager.setCurrentItem(0);   // 默认进入第一个视图
		// 获取资讯标签的单选组
		valmelioRadioGroup = (RadioGroup)view.findViewById(R.id.rg_valmelio);
		marketIndexRadio = (RadioButton) view.findViewById(R.id.rb_market_index);       // 栏目切换->大盘标签
		singleStockRadio = (RadioButton) view.findViewById(R.id.rb_stock_single);		// 栏目切换->个股标签
		zxRadio = (RadioButton) view.findViewById(R.id.rb_zx);						    // 栏目切换->自选标签
		manageTradeRadio = (RadioButton) view.findViewById(R.id.rb_manage_trade);		// 栏目切换->交易标签
		
		// 资讯个股版面切换至全幅度，涨幅度，跌幅度的排序
		sortView = (TextView)singleView.findViewById(R.id.tv_sort);
		singleStockNameView = (TextView)singleView.findViewById(R.id.single_stock_name);
		// 个股下拉刷新
		singleStockPullDown = (PullDownView)singleView.findViewById(R.id.lv_hq_single);
		// The inner ListView of the pull-down view is what receives singleAdapter and the
		// single-stock item clicks.
		singleStockListView = singleStockPullDown.getListView();
		// Makes this fragment the target of onRefresh and onLoadMore for the single-stock list.
		singleStockPullDown.setOnPullDownListener(this);
		singleStockPullDown.enableAutoFetchMore(false, 1);
		
		dapanListView = (ListView)marketView.findViewById(R.id.lv_dapan);				// 初始大盘ListView
		optionalSingleListView = (ListView)optionalView.findViewById(R.id.lv_optional_single_stock); // 自选股单股
		optionalTradeListView = (ListView)optionalView.findViewById(R.id.lv_optional_trade_stock); // 自选股交易
		tradeListView = (ListView)tradeView.findViewById(R.id.lv_trade_stock);			// 资讯交易
		manageTradeLayout = (LinearLayout)tradeView.findViewById(R.id.manage_trade_layout); // 交易默认布局
		dapanLayout = (LinearLayout)marketView.findViewById(R.id.dapan_layout);			// 大盘默认布局
		optionalLayout = (LinearLayout)optionalView.findViewById(R.id.optional_layout);	// 自选大盘默认布局
		zixuanChangeLayout = (LinearLayout)optionalView.findViewById(R.id.zixuan_change_lay);	// 自选股标题切换布局
		zixuanSingleLayout = (LinearLayout)optionalView.findViewById(R.id.zixuan_single_layout);
		zixuanTradeLayout = (LinearLayout)optionalView.findViewById(R.id.zixuan_trade_layout);
		// 大盘数据适配
		dapanListView.setAdapter(dapanAdapter);
		singleStockListView.setAdapter(singleAdapter);
		optionalSingleListView.setAdapter(optionalSingleAdapter);
		optionalTradeListView.setAdapter(optionalTradeAdapter);
		tradeListView.setAdapter(tradeAdapter);
		// 创建大盘初始化的参数
		Parameter dapanParameter = new Parameter();
		// The configured STOCK_INDEX string is sent unchanged as stock_list.
		String types = ConfigStore.getConfigValue("system", "STOCK_INDEX");
		dapanParameter.addParameter("funcno", "20000");
		dapanParameter.addParameter("version", "1");
		dapanParameter.addParameter("stock_list", types); 
		// The same field string is repeated in onRefresh and onLoadMore; change all copies together.
		dapanParameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
		// The request runs only while the market list is empty. When it already has rows, for
		// example when the view is rebuilt on the same fragment, the list is shown at once and the
		// default layout is hidden.
		if(dapanList.size() == 0){
			// 大盘请求
			((MainActivity)this.getActivity()).startTask(new ValmelioDapanTask(dapanParameter));
		}else{
			dapanListView.setVisibility(View.VISIBLE);
			dapanLayout.setVisibility(View.GONE);
		}
		// 查询行业名称（行业标签的 bk_list）
		if(memberCache.getCacheItem("valmelioTradeName") == null){
			// The valmelioTradeName key is checked here but never written here, so this request
			// repeats on each view creation until something else stores that key.
			Parameter tradeNameParameter = new Parameter();
			tradeNameParameter.addParameter("funcid", "205006");
			((MainActivity)this.getActivity()).startTask(new ValmelioTradeNameLoader(tradeNameParameter));
		}
		/*******************************************大盘事件**************************************************/
		// 资讯标签切换事件
		marketController = new ValmelioTabController();
		marketController.setViewPager(viewPager);    	// 滑动切换Fragment(资讯栏目)
		marketController.setRadioMarket(marketIndexRadio);	// 切换至大盘
		marketController.setRadioSingle(singleStockRadio);	// 切换至个股
		marketController.setRadioZixuan(zxRadio);			// 切换至自选
		marketController.setRadioTrade(manageTradeRadio);	// 切换至交易
		// setFragment lets the tab controller reach this fragment as well as the views passed to
		// it above.
		marketController.setFragment(this);
		marketController.setZixuanStockList(optionalSingleListView);
		marketController.setZixuanTradeList(optionalTradeListView);
		marketController.setTradeLayout(manageTradeLayout);
		marketController.setTradeList(tradeListView);
		marketController.setZixuanStockLayout(optionalLayout);  // 显示自选股默认布局
		marketController.setMarketIndexList(dapanListView);     //显示大盘
		marketController.setPullDownView(singleStockPullDown);	// 显示个股listview
		marketController.setTitleView(changeOptionalView);		// 切换自选股
		// The same marketController instance is then registered for three events: checked change
		// on the radio group, page change on the ViewPager and clicks on zixuanChangeLayout.
		marketController.setZixuanTradeLayout(zixuanChangeLayout);
		((MainActivity)this.getActivity()).registerListener(ValmelioTabController.EVENT_CHECKED_CHANGE, valmelioRadioGroup, marketController); // 切换资讯标签
		((MainActivity)this.getActivity()).registerListener(ValmelioTabController.EVENT_PAGE_CHANGE, viewPager, marketController); 		// 页面滑动
		((MainActivity)this.getActivity()).registerListener(ValmelioTabController.EVENT_CLICK, zixuanChangeLayout, marketController); 		// 自选股切换
		// One instance serves both item clicks on the market list and long clicks on the optional
		// single-stock list.
		dapanListener = new ValmelioSingleController();
		((MainActivity)this.getActivity()).registerListener(ValmelioSingleController.EVENT_ITEM_CLICK, dapanListView, dapanListener);
		((MainActivity)this.getActivity()).registerListener(ValmelioSingleController.EVENT_ITEM_LONG_CLICK, optionalSingleListView, dapanListener);
		// Two separate TradeListListener instances are used. This one takes trade list item clicks
		// and the sort label, and tradeListener below takes long clicks on the optional trade
		// list.
		TradeListListener industryListener = new TradeListListener();
		((MainActivity)this.getActivity()).registerListener(TradeListListener.TYPE_LIST_ITEM, tradeListView, industryListener);
		((MainActivity)this.getActivity()).registerListener(TradeListListener.TYPE_LABEL_CLICK, industrySortView, industryListener);
		tradeListener = new TradeListListener();
		((MainActivity)this.getActivity()).registerListener(TradeListListener.TYPE_LIST_LONG_CLICK, optionalTradeListView, tradeListener);
		// 个股股票按股票代码读取与切换
		singleStockListener = new SingleStockController();
		// Like the tab controller, this one gets the fragment and the search button it also
		// listens to.
		singleStockListener.setFragment(this);
		singleStockListener.setSearchButton(searchSingleButton);
		((MainActivity)this.getActivity()).registerListener(SingleStockController.TYPE_LIST_ITEM, singleStockListView, singleStockListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockController.TYPE_SORT_CLICK, sortView, singleStockListener); // 切换个股排序
		((MainActivity)this.getActivity()).registerListener(SingleStockController.TYPE_SEARCH_CLICK, searchSingleButton, singleStockListener); // 点击搜索按钮
		// 个股股票类型切换
		progressDialog = new ProgressDialog(this.getActivity());
		// The dialog is only configured here, not shown; it reaches other code through
		// priceLabelListener and getProgressDialog.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("loading...");
		progressDialog.setIndeterminate(false);
		// The nine option views go to this listener through one setter each, together with the
		// popup, its content view, the anchor title and the dialog. The same instance is then
		// registered for clicks on all nine options and on the stock name view.
		priceLabelListener = new SingleStockListener();
		priceLabelListener.setHighView(cybView);		// 创业板 
		priceLabelListener.setChangePercentView(hAView);// 恒生A
		priceLabelListener.setVolumeView(hBView);		// 恒生B
		priceLabelListener.setPriceView(sAView);		// 深A
		priceLabelListener.setChangeView(sBView);		// 深B
		priceLabelListener.setStockNameView(shAView);	// 上A
		priceLabelListener.setStockCodeView(shBView);	// 上B
		priceLabelListener.setLowView(sanbanView);      // 三板
		priceLabelListener.setAmountView(zxbView);      // 中小板
		priceLabelListener.setPopupWindow(popupWindow); // 股票类型弹出窗
		priceLabelListener.setPopupContentView(popupView); // 股票类型的单选项
		// showPopupWindow drops the popup below this same view.
		priceLabelListener.setAnchorView(singleStockNameView); // 股票标题
		priceLabelListener.setProgressDialog(progressDialog);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, cybView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, hAView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, hBView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, sAView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, sBView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, shAView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, shBView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, sanbanView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, zxbView, priceLabelListener);
		((MainActivity)this.getActivity()).registerListener(SingleStockListener.TYPE_VIEW_CLICK, singleStockNameView, priceLabelListener);
		// Item clicks on the optional trade list go here, while long clicks on that list go to
		// tradeListener.
		optionalTradeListener = new OptionalTradeController();
		((MainActivity)this.getActivity()).registerListener(OptionalTradeController.TYPE_LIST_ITEM, optionalTradeListView, optionalTradeListener);
		optionalSingleListener = new OptionalSingleController();
		((MainActivity)this.getActivity()).registerListener(OptionalSingleController.TYPE_LIST_ITEM, optionalSingleListView, optionalSingleListener);
		
        return view;
    }

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// The page comes from the cache, so work done elsewhere that moves curPage_singstock
		// changes what this method requests.
		int curPage = memberCache.getIntegerCacheItem("curPage_singstock");
		HashMap nameHashMap =  (HashMap)memberCache.getCacheItem("stock_name_tag_map");
		String type = (String)nameHashMap.get("stock_type_two");
		// The sort state maps to the order parameter: "up" gives "1", and any other value or no
		// entry gives "0", while the sort parameter itself is always "1".
		String sort = "0";
		if(memberCache.getCacheItem("sort_state") != null){
			if(memberCache.getCacheItem("sort_state").equals("up")){
				sort = "1";
			}
		}
		DebugLog.log("下拉刷新当前第几页------", Integer.toString(curPage));
		// Page 0 or 1 reloads page 1. Any higher page reloads the page before it, so a current
		// page of 3 requests curPage "2".
		if(curPage == 0 || curPage == 1 ){
	         DebugLog.log("下拉刷新01------", curPage + "  ye");
	         // A null or empty stock_type_two sends nothing on this branch, so the pull-down gets
	         // no new data from here.
	         if(type != null && !type.equals("")){
	        	 // 创建股票列表的参数
					Parameter param = new Parameter();
					param.addParameter("funcno", "21000");
					param.addParameter("version", "1");
					param.addParameter("sort", "1");
					param.addParameter("order", sort);
					param.addParameter("rowOfPage", "14");   //每页显示条数(条/页)
					param.addParameter("curPage", "1");		 // 当前加载第1页
					param.addParameter("type", type);
					param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
					((MainActivity)this.getActivity()).startTask(new StockListCallBack(param));
	         }
			
	    }else{
	    	 // This branch sends the request even when the type is empty or null.
	    	 DebugLog.log("下拉刷新>2------", curPage + "  ye");
	    	 // 创建股票列表的参数，加载上一页
				Parameter param = new Parameter();
				param.addParameter("funcno", "21000");
				param.addParameter("version", "1");
				param.addParameter("sort", "1");
				param.addParameter("order", sort);
				param.addParameter("rowOfPage", "14");   //每页显示条数(条/页)
				// Worked value: curPage 5 gives "4"; only this branch can request a page other
				// than 1.
				param.addParameter("curPage", Integer.toString(curPage -1 ));
				param.addParameter("type", type);
				param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
				((MainActivity)this.getActivity()).startTask(new StockListCallBack(param));
	    }
	}

	/* 
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// 创建股票列表的参数
		HashMap nameHashMap =  (HashMap)memberCache.getCacheItem("stock_name_tag_map");
		// Reads the map built in onCreateView, so this needs the view to have been created at
		// least once for the cache entry to exist.
		String type = (String)nameHashMap.get("stock_type_two");
		// Requests the page after curPage_singstock (for example, 2 gives page 3) with the same
		// type, order and row count as onRefresh, but through ValmelioStockListTask. Unlike the
		// first branch of onRefresh, it sends the request even when the type is empty.
		int curPage = memberCache.getIntegerCacheItem("curPage_singstock");
		memberCache.getStringCacheItem("valmelioList_loadfinish");
		DebugLog.log("更多刷新", curPage + "===");
		String sort = "0";
		if(memberCache.getCacheItem("sort_state") != null){
			if(memberCache.getCacheItem("sort_state").equals("up")){
				sort = "1";
			}
		}
		// Marks the single-stock list as not finished loading before the next-page task starts.
		memberCache.addCacheItem("valmelioList_loadfinish", "false");
		Parameter param = new Parameter();
		DebugLog.log("更多刷新+1", Integer.toString(curPage +1));
		param.addParameter("funcno", "21000");
		param.addParameter("version", "1");
		param.addParameter("sort", "1");
		param.addParameter("order", sort);
		param.addParameter("rowOfPage", "14");   //每页显示条数(条/页)
		// Worked value: curPage 0 gives "1", and 2 gives "3".
		param.addParameter("curPage", Integer.toString(curPage + 1));		 // 加载下一页
		param.addParameter("type", type);
		param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
		((MainActivity)this.getActivity()).startTask(new ValmelioStockListTask(param));
	}
	/**
	 * 显示popupWindow
	 */
	public void showPopupWindow(){
		// Each call builds a new PopupWindow, full width and content height, over the same
		// popupView; the field then points to the newest window.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 填充view对象
		
		// The empty background lets the window be dismissed by touches outside it, together with
		// setOutsideTouchable below.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(singleStockNameView, 0, 0);
		popupWindow.setFocusable(true); // 设置获点焦点
		popupWindow.setOutsideTouchable(true); //外部点击空白处消失
		// The focus and outside-touch settings are made after showAsDropDown, so update() applies
		// them to the window already on screen.
		popupWindow.update(); 
		
	}

	/**
	 * Like most of the getters below, this returns a field set in onCreateView, so it returns null
	 * until the first view has been created.
	 */
	public TextView getSingleStockNameView() {
		return singleStockNameView;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * Returns the adapter built over the list read back from the valmelioList cache key.
	 */
	public ValmelioSingleAdapter getSingleAdapter() {
		return singleAdapter;
	}

	/**
	 * Its list is the one stored under valmelioOptionalSingleList.
	 */
	public ValmelioOptionalSingleAdapter getOptionalSingleAdapter() {
		return optionalSingleAdapter;
	}

	/**
	 * Its list is the one stored under valmelioOptionalTradeList.
	 */
	public ValmelioOptionalTradeAdapter getOptionalTradeAdapter() {
		return optionalTradeAdapter;
	}

	public ListView getOptionalSingleListView() {
		return optionalSingleListView;
	}

	public ListView getOptionalTradeListView() {
		return optionalTradeListView;
	}

	/**
	 * The option getters return the views inside popupView, which keep their registered
	 * priceLabelListener clicks.
	 */
	public TextView getShAView() {
		return shAView;
	}

	public TextView getShBView() {
		return shBView;
	}

	public TextView getSAView() {
		return sAView;
	}

	public TextView getSBView() {
		return sBView;
	}

	public TextView getHAView() {
		return hAView;
	}

	public TextView getHBView() {
		return hBView;
	}

	public TextView getZxbView() {
		return zxbView;
	}

	public TextView getCybView() {
		return cybView;
	}

	public LinearLayout getZixuanChangeLayout() {
		return zixuanChangeLayout;
	}

	/**
	 * Replaces only this field; marketController and the click registration keep the layout given
	 * to them in onCreateView.
	 */
	public void setZixuanChangeLayout(LinearLayout zixuanChangeLayout) {
		this.zixuanChangeLayout = zixuanChangeLayout;
	}

	public TextView getSanbanView() {
		return sanbanView;
	}

	/**
	 * This layout and zixuanTradeLayout are looked up in onCreateView but passed to no controller
	 * there; these getters are the only way they leave this class.
	 */
	public LinearLayout getZixuanSingleLayout() {
		return zixuanSingleLayout;
	}

	public LinearLayout getZixuanTradeLayout() {
		return zixuanTradeLayout;
	}

}
