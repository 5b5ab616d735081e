/*
 * Hosts the quote screen: four child activities are started through a LocalActivityManager, their
 * window views become the pages of a ViewPager, and tab labels plus a cursor image follow the
 * selected page. Tab taps and page changes both run per-page entry logic that loads a page fully
 * on its first visit, asks it to refresh on later visits and cancels refresh tasks of other pages.
 * The watchlist edit popup works on stockList, read from the local DAO in sort order, and writes
 * reordering back through saveSortOrder. Lifecycle callbacks reload the visible page on resume and
 * stop child refresh timers on pause, while a date kept in SharedPreferences skips the stock list
 * download when today's load is already recorded.
 */
package com.jalvirex.android.price.activities;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.cashflow.AddOptionTask;
import app.cashflow.PriceListTask;
import app.cashflow.StkStateDateCallBack;
import app.price.listeners.PriceEditListener;
import app.history.OptionalStockDao;
import app.history.StockDao;
import app.account.TimeManager;
import app.account.UserSession;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.DragSortListViewAdapter;
import com.jalvirex.android.price.adapters.ViewArrayPagerAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.others.DownloadStockService;
import com.jalvirex.android.price.views.CustomViewPager;
import com.jalvirex.android.price.views.dragsortlist.DragSortListView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import com.jalvirex.garlalin.v3.uitl.UpdateHelper;

import java.util.ArrayList;
import java.util.List;

public class PriceActivity extends BasicActivity {
	/**
	 * Set in onCreate to the most recently created instance and read through getInstance; it stays
	 * null until the first onCreate runs.
	 */
	private static PriceActivity instance;
	private LayoutInflater inflater;
	private Resources resources;

	/**
	 * Static so code without a reference to this activity can reach the pager; it is assigned in
	 * initViewPager, and loadOptionalStocks reads it, so it must be set before initEditPopup runs.
	 */
	public static CustomViewPager pager = null;
	public ImageView backButton, searchButton, refreshButton, editButton, cursorImage;

	public LinearLayout sortLayout;
	public PopupWindow editPopup;
	private View editView;
	public DragSortListViewAdapter optionalAdapter;
	public DragSortListView dragListView;
	public RelativeLayout checkLayout, deleteLayout;
	public CheckBox checkAllBox;
	public TextView deleteText;
	public ImageView deleteIcon;
	/**
	 * Raw list whose elements are cast to PriceInfo everywhere; its order is the order of the edit
	 * list and becomes the persisted sort value in saveSortOrder.
	 */
	public List stockList;
	public OptionalStockDao optionalDao;

	public ColorStateList unselectedColor, selectedColor;
	private PriceEditListener clickHandler = new PriceEditListener();// 点击事件
	private LocalActivityManager activityManager = null;

	private TextView optionalTab, hushenTab, exponentTab, businessTab;
	private RadioGroup bottomGroup;
	private static final int defaultLimit = 100;
	private int cursorOffset = 0;// 动画图片偏移量
	private int cursorWidth;// 下标宽度
	private int currentTab = 0;// 当前页卡

	/**
	 * First-visit flags for the four pages: while a flag is false, entering that page performs its
	 * full initial load; once true, entering it only asks the child page to refresh if its data is
	 * stale or due.
	 */
	private boolean exponentLoaded = false, optionalLoaded = false, hushenLoaded = false, businessLoaded = false;
	public TextView titleText;
	private TextView newHintText;

	/**
	 * Decor views of the child activities in tab order, so index 0 to 3 here matches the pager
	 * position and the TabClickListener index.
	 */
	private ArrayList pageViews = new ArrayList();
	private long lastTime;

	/**
	 * 上次返回键点击时间
	 */
	private long lastBackPressTime;

	/**
	 * Returns the activity stored by the latest onCreate, or null if none has run yet.
	 */
	public static PriceActivity getInstance() {
		if (instance != null) {
			return instance;
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		setContentView(R.layout.price_main);
		loadVersion();
		instance = this;
		inflater = LayoutInflater.from(this);

		// 启动页面时先把指数代码放入缓存
		List list = new ArrayList();
		list.add("SH000001");
		list.add("SZ399001");
		list.add("SZ399006");
		// The three index codes go into the shared cache before initViewPager starts any child
		// activity.
		memberCache.addCacheItem("STOCK_CODE_LIST", list);
		// Single-activity mode; dispatchCreate passes the saved state to the manager before any
		// child is started in initViewPager.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);

		resources = getResources();
		unselectedColor = resources.getColorStateList(R.color.grayLittet);// tab默认字体颜色
		selectedColor = resources.getColorStateList(R.color.nav_font_df);// tab选中字体颜色
		titleText = (TextView) findViewById(R.id.tv_title);
		searchButton = (ImageView) findViewById(R.id.market_search);
		refreshButton = (ImageView) findViewById(R.id.market_refresh);
		editButton = (ImageView) findViewById(R.id.price_edit_btn);
		backButton = (ImageView) findViewById(R.id.goback_btn);
		sortLayout = (LinearLayout) findViewById(R.id.price_mian_sort);
		findViewById(R.id.ll_root).setLongClickable(true);
		editButton.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.GONE);
		newHintText = (TextView) findViewById(R.id.tv_new_hint);
		// Order matters: initCursor sets cursorWidth and cursorOffset, which TabPageChangeListener
		// copies into its fields when initViewPager constructs it, and initViewPager assigns
		// pager, which loadOptionalStocks inside initEditPopup reads.
		initCursor();
		initTabViews();
		initViewPager();
		initEditPopup();
		initBottomBar();
		// Runs last, after all views exist; it only posts delayed work to the handler.
		scheduleDataLoad();
	}

	private void initBottomBar() {
		// One shared PriceEditListener receives clicks from the header buttons and the sort bar
		// here, and from the popup's check and delete areas in initEditPopup.
		registerListener(7974913, searchButton, clickHandler);
		registerListener(7974913, refreshButton, clickHandler);
		registerListener(7974913, editButton, clickHandler);
		registerListener(7974913, backButton, clickHandler);
		registerListener(7974913, sortLayout, clickHandler);
		bottomGroup = (RadioGroup) findViewById(R.id.rg_bottom_info);
		bottomGroup.setOnCheckedChangeListener(bottomTabListener);

	}

	/**
	 * 初始化自选股编辑pop视图
	 */
	public void initEditPopup() {
		// Loads stockList first because the adapter created below is given that list.
		loadOptionalStocks();
		editView = inflater.inflate(R.layout.optional_edit, null);
		editView.setFocusableInTouchMode(true);
		// Created focusable and then set non-focusable right after, so the final popup state is
		// non-focusable; the edit view itself still accepts focus in touch mode.
		editPopup = new PopupWindow(editView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		editPopup.setFocusable(false);
		dragListView = (DragSortListView) editView.findViewById(R.id.list);
		optionalAdapter = new DragSortListViewAdapter(this, R.layout.optional_edit_list_item, stockList);
		dragListView.setAdapter(optionalAdapter);
		dragListView.setDropListener(dropListener);
		checkAllBox = (CheckBox) editView.findViewById(R.id.check_all);
		deleteText = (TextView) editView.findViewById(R.id.delet_textview);
		deleteIcon = (ImageView) editView.findViewById(R.id.delet_image);
		checkLayout = (RelativeLayout) editView.findViewById(R.id.check_layout);
		deleteLayout = (RelativeLayout) editView.findViewById(R.id.delet_layout);
		registerListener(7974913, deleteLayout, clickHandler);
		// Delete starts disabled; updateDeleteState enables it once at least one row is checked.
		deleteLayout.setClickable(false);
		registerListener(7974913, checkLayout, clickHandler);
	}

	public void loadOptionalStocks() {
		optionalDao = new OptionalStockDao(this);
		stockList = new ArrayList();
		// Reads every stored row: the count is turned into an int through its string form and used
		// as the upper bound of a range starting at 0, ordered by the sort field that
		// saveSortOrder writes.
		stockList = optionalDao.listStocksSortedBySort(0, Integer.valueOf("" + optionalDao.countStocks()).intValue());
		if (!stockList.isEmpty()) {
			// Edit is shown only while the watchlist page is current; on other pages this branch
			// leaves the header buttons as they are.
			if (pager.getCurrentItem() == 0) {
				editButton.setVisibility(View.VISIBLE);
				backButton.setVisibility(View.GONE);

			}
			// Clears every row's check flag so each edit session starts with nothing selected.
			for (int i = 0; i < stockList.size(); i++) {
				((PriceInfo) stockList.get(i)).setCheckBoxBooean(false);

			}
		} else {
			// With no stocks there is nothing to edit, so both header buttons are hidden whatever
			// page is showing.
			editButton.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);

		}
	}

	/**
	 * 设置分页标签视图
	 */
	private void initTabViews() {
		optionalTab = (TextView) findViewById(R.id.market_optional);
		hushenTab = (TextView) findViewById(R.id.market_hushen);
		exponentTab = (TextView) findViewById(R.id.market_exponent);
		businessTab = (TextView) findViewById(R.id.market_stock);
		// Page 0 is the initial page, so only its label starts in the selected colour;
		// onPageSelected recolours all four labels later.
		optionalTab.setTextColor(selectedColor);
		hushenTab.setTextColor(unselectedColor);
		exponentTab.setTextColor(unselectedColor);
		businessTab.setTextColor(unselectedColor);
		optionalTab.setOnClickListener(new TabClickListener(0));
		hushenTab.setOnClickListener(new TabClickListener(1));
		exponentTab.setOnClickListener(new TabClickListener(2));
		businessTab.setOnClickListener(new TabClickListener(3));
	}

	/**
	 * 设置分页视图
	 */
	private void initViewPager() {
		pager = (CustomViewPager) findViewById(R.id.viewpage);
		pager.setPagingEnabled(true);
		Intent optionalIntent = new Intent(this, PriceOptionalActivity.class);
		Intent hushenIntent = new Intent(this, PriceHuShenActivity.class);
		Intent exponentIntent = new Intent(this, PriceExponentActivity.class);
		Intent businessIntent = new Intent(this, PriceBusinessActivity.class);
		pageViews.add(startTabActivity("A", optionalIntent));
		pageViews.add(startTabActivity("B", hushenIntent));
		pageViews.add(startTabActivity("C", exponentIntent));
		pageViews.add(startTabActivity("D", businessIntent));
		ViewArrayPagerAdapter pagerAdapter = new ViewArrayPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		// setCurrentItem(0) runs before the change listener is attached, so no onPageSelected
		// fires during setup and no child load starts here.
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new TabPageChangeListener());
	}

	/**
	 * 初始化tab动画
	 */
	private void initCursor() {
		cursorImage = (ImageView) findViewById(R.id.cursor);
		// Splits the screen width into four equal slots, one per tab; on a 1080-pixel-wide display
		// the cursor becomes 270 by 5 pixels.
		int mScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(); // 获取分辨率宽度
		cursorWidth = mScreenWidth / 4; // 每个页卡的宽度
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cursorWidth, 5); // 一个滑块图片的高
		cursorImage.setLayoutParams(lp);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 下标在页卡内居中的偏移量
		cursorOffset = (dm.widthPixels / 4 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);
	}

	private View startTabActivity(String Id, Intent intent) {
		// Starts the child under the given id and returns its window's root view for use as a
		// pager page.
		Window window = activityManager.startActivity(Id, intent);
		return window.getDecorView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKey = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Double-press exit: a press more than 2000 ms after the previous one only warns and
			// records the time, a press within 2000 ms exits; with presses at 10000 and 11500 ms,
			// the first warns because lastBackPressTime starts at 0 and the second exits.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				DebugLog.log("MyApplication.clear()", "2");
				// Exit path clears the application's activity registry, finishes, stops
				// BootService and ends the process; nothing after System.exit runs.
				MyApplication.clear();
				MyApplication.removeActivity(this);
				this.finish();
				DebugLog.log("MainActivity", "onKeyDown");
				Intent it = new Intent(getApplicationContext(), BootService.class);
				stopService(it);
				System.exit(-1);
			}
			break;

		default:
			// Keys other than back keep the default handling and its return value.
			isKey = super.onKeyDown(keyCode, event);
			break;
		}
		return isKey;
	}

	/**
	 * Recomputes the popup's delete control and select-all box from scratch by counting every
	 * checked row.
	 */
	public void updateDeleteState() {
		int isCheckCount = 0;
		for (int i = 0; i < stockList.size(); i++) {
			if (((PriceInfo) stockList.get(i)).isCheckBoxBooean()) {
				isCheckCount++;
			}
		}
		// Example: five rows with two checked give a clickable 删除(2) with the active icon, and
		// select-all unchecked.
		if (isCheckCount > 0) {
			deleteLayout.setClickable(true);
			deleteText.setText("删除(" + isCheckCount + ")");
			deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_img);
		} else {
			deleteLayout.setClickable(false);
			deleteText.setText("删除");
			deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
		}
		// An empty list makes both counts 0, so select-all ends up checked.
		if (isCheckCount == stockList.size()) {
			checkAllBox.setChecked(true);
		} else {
			checkAllBox.setChecked(false);

		}
	}

	/**
	 * Each row's sort becomes its list index and is written back one row at a time, so after a
	 * drag the stored values run 0..n-1 in display order, the order listStocksSortedBySort reads
	 * back.
	 */
	public void saveSortOrder() {
		for (int i = 0; i < stockList.size(); i++) {
			((PriceInfo) stockList.get(i)).setSort(i);
			optionalDao.updateStock((PriceInfo) stockList.get(i));
		}

	}

	/**
	 * Handles taps on the four tab labels by index: it runs the entry logic for the target page
	 * itself, then moves the pager.
	 */
	public class TabClickListener implements View.OnClickListener {
		private int tabIndex = 0;

		public TabClickListener(int tabIndex) {
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View arg0) {
			switch (tabIndex) {
			case 0:// 自选
				if (!stockList.isEmpty()) {

					editButton.setVisibility(View.VISIBLE);
					backButton.setVisibility(View.GONE);
				}
				// Setting the flag here means that if the pager then reports the page change,
				// onPageSelected sees it set and takes the refresh branch instead of loading
				// again.
				if (!optionalLoaded) {
					optionalLoaded = true;
					PriceOptionalActivity.getInstance().initViews();
					PriceOptionalActivity.getInstance().fetchStocks();
				} else {
					PriceOptionalActivity.getInstance().refreshIfStale();
				}
				// A child's refresh task is cancelled only when both its task and its timer exist;
				// the timer itself is left running here, unlike in onPause.
				if (PriceExponentActivity.getInstance().refreshTask != null) {
					if (PriceExponentActivity.getInstance().refreshTimer != null) {
						PriceExponentActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceHuShenActivity.getInstance().refreshTask != null) {
					if (PriceHuShenActivity.getInstance().refreshTimer != null) {
						PriceHuShenActivity.getInstance().refreshTask.cancel();
					}
				}
				break;
			case 1:// 沪深
				editButton.setVisibility(View.GONE);
				if (!hushenLoaded) {
					hushenLoaded = true;
					// First visit shows the loading layout and hides the error and content views
					// before starting the full refresh.
					PriceHuShenActivity.getInstance().loadingLayout.setVisibility(View.VISIBLE);
					PriceHuShenActivity.getInstance().loadingErrorLayout.setVisibility(View.GONE);
					PriceHuShenActivity.getInstance().scrollView.setVisibility(View.GONE);
					PriceHuShenActivity.getInstance().refreshAll();
				} else
					PriceHuShenActivity.getInstance().checkRefresh();
				if (PriceExponentActivity.getInstance().refreshTask != null) {
					if (PriceExponentActivity.getInstance().refreshTimer != null) {
						PriceExponentActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceOptionalActivity.getInstance().refreshTask != null) {
					if (PriceOptionalActivity.getInstance().timer != null) {
						PriceOptionalActivity.getInstance().refreshTask.cancel();
					}
				}

				break;

			case 2:// 指数
				editButton.setVisibility(View.GONE);
				if (!exponentLoaded) {
					exponentLoaded = true;
					PriceExponentActivity.getInstance().loadingLayout.setVisibility(View.VISIBLE);
					PriceExponentActivity.getInstance().errorLayout.setVisibility(View.GONE);
					PriceExponentActivity.getInstance().contentLayout.setVisibility(View.GONE);
					PriceExponentActivity.getInstance().requestData();
				} else {
					PriceExponentActivity.getInstance().refreshIfDue();
				}
				if (PriceHuShenActivity.getInstance().refreshTask != null) {
					if (PriceHuShenActivity.getInstance().refreshTimer != null) {
						PriceHuShenActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceOptionalActivity.getInstance().refreshTask != null) {
					if (PriceOptionalActivity.getInstance().timer != null) {
						PriceOptionalActivity.getInstance().refreshTask.cancel();
					}
				}
				break;

			case 3:// 个股
				editButton.setVisibility(View.GONE);
				// This page has no refresh call on later visits; its summary is requested once, on
				// first entry.
				if (!businessLoaded) {
					businessLoaded = true;
					PriceBusinessActivity.getInstance().requestSummary();
				}
				if (PriceHuShenActivity.getInstance().refreshTask != null) {
					if (PriceHuShenActivity.getInstance().refreshTimer != null) {
						PriceHuShenActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceExponentActivity.getInstance().refreshTask != null) {
					if (PriceExponentActivity.getInstance().refreshTimer != null) {
						PriceExponentActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceOptionalActivity.getInstance().refreshTask != null) {
					if (PriceOptionalActivity.getInstance().timer != null) {
						PriceOptionalActivity.getInstance().refreshTask.cancel();
					}
				}

				break;

			}

			// Moves the pager only after the page-specific work above.
			pager.setCurrentItem(tabIndex);
		}
	}

	public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Cursor x for each slot measured from the first: one slot is cursorWidth plus the offset
		 * on both sides, so with 1080 px and offset 0, one = 270, two = 540, three = 810; all
		 * three are fixed when initViewPager constructs the listener.
		 */
		int one = cursorOffset * 2 + cursorWidth;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量
		int three = one * 3;// 页卡1 -> 页卡4 偏移量

		@Override
		public void onPageSelected(int position) {
			// The switch builds a TranslateAnimation from the x of the page being left
			// (currentTab) to the x of the new page; moving from page 1 to page 3 animates from
			// one to three, 270 to 810 in the example above.
			Animation animation = null;
			switch (position) {
			case 0:// 自选
				if (!stockList.isEmpty()) {
					editButton.setVisibility(View.VISIBLE);
				}
				if (!optionalLoaded) {
					optionalLoaded = true;
					PriceOptionalActivity.getInstance().initViews();
					PriceOptionalActivity.getInstance().fetchStocks();
				} else {
					PriceOptionalActivity.getInstance().refreshIfStale();
				}
				if (PriceExponentActivity.getInstance().refreshTask != null) {
					if (PriceExponentActivity.getInstance().refreshTimer != null)
						PriceExponentActivity.getInstance().refreshTask.cancel();
				}
				if (PriceHuShenActivity.getInstance().refreshTask != null) {
					if (PriceHuShenActivity.getInstance().refreshTimer != null) {
						PriceHuShenActivity.getInstance().refreshTask.cancel();
					}
				}

				// Returning to page 0 animates to x 0, while leaving page 0 starts from
				// cursorOffset.
				if (currentTab == 1)
					animation = new TranslateAnimation(one, 0, 0, 0);
				else if (currentTab == 2) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				} else if (currentTab == 3)
					animation = new TranslateAnimation(three, 0, 0, 0);
				optionalTab.setTextColor(selectedColor);
				hushenTab.setTextColor(unselectedColor);
				exponentTab.setTextColor(unselectedColor);
				businessTab.setTextColor(unselectedColor);

				break;

			case 1:// 沪深
				editButton.setVisibility(View.GONE);
				if (!hushenLoaded) {
					hushenLoaded = true;
					PriceHuShenActivity.getInstance().loadingLayout.setVisibility(View.VISIBLE);
					PriceHuShenActivity.getInstance().loadingErrorLayout.setVisibility(View.GONE);
					PriceHuShenActivity.getInstance().scrollView.setVisibility(View.GONE);
					PriceHuShenActivity.getInstance().refreshAll();
				} else
					PriceHuShenActivity.getInstance().checkRefresh();
				if (PriceExponentActivity.getInstance().refreshTask != null) {
					if (PriceExponentActivity.getInstance().refreshTimer != null) {
						PriceExponentActivity.getInstance().refreshTask.cancel();
					}
				}

				if (currentTab == 0)
					animation = new TranslateAnimation(cursorOffset, one, 0, 0);
				else if (currentTab == 2) {
					animation = new TranslateAnimation(two, one, 0, 0);
				} else if (currentTab == 3)
					animation = new TranslateAnimation(three, one, 0, 0);

				optionalTab.setTextColor(unselectedColor);
				hushenTab.setTextColor(selectedColor);
				exponentTab.setTextColor(unselectedColor);
				businessTab.setTextColor(unselectedColor);

				break;
			case 2:// 指数
				editButton.setVisibility(View.GONE);
				if (!exponentLoaded) {
					exponentLoaded = true;
					PriceExponentActivity.getInstance().loadingLayout.setVisibility(View.VISIBLE);
					PriceExponentActivity.getInstance().errorLayout.setVisibility(View.GONE);
					PriceExponentActivity.getInstance().contentLayout.setVisibility(View.GONE);
					PriceExponentActivity.getInstance().requestData();
				} else {
					PriceExponentActivity.getInstance().refreshIfDue();
				}
				if (PriceHuShenActivity.getInstance().refreshTask != null) {
					if (PriceHuShenActivity.getInstance().refreshTimer != null) {
						PriceHuShenActivity.getInstance().refreshTask.cancel();
					}
				}

				if (currentTab == 3)
					animation = new TranslateAnimation(three, two, 0, 0);
				else if (currentTab == 1) {
					animation = new TranslateAnimation(one, two, 0, 0);
				} else if (currentTab == 0)
					animation = new TranslateAnimation(cursorOffset, two, 0, 0);
				optionalTab.setTextColor(unselectedColor);
				hushenTab.setTextColor(unselectedColor);
				exponentTab.setTextColor(selectedColor);
				businessTab.setTextColor(unselectedColor);

				break;
			case 3:// 个股
				editButton.setVisibility(View.GONE);
				if (!businessLoaded) {
					businessLoaded = true;
					PriceBusinessActivity.getInstance().requestSummary();

				}
				if (PriceHuShenActivity.getInstance().refreshTask != null) {
					if (PriceHuShenActivity.getInstance().refreshTimer != null) {
						PriceHuShenActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceExponentActivity.getInstance().refreshTask != null) {
					if (PriceExponentActivity.getInstance().refreshTimer != null) {
						PriceExponentActivity.getInstance().refreshTask.cancel();
					}
				}
				if (PriceOptionalActivity.getInstance().refreshTask != null) {
					if (PriceOptionalActivity.getInstance().timer != null) {
						PriceOptionalActivity.getInstance().refreshTask.cancel();
					}
				}
				if (currentTab == 2)

					animation = new TranslateAnimation(two, three, 0, 0);
				else if (currentTab == 1) {
					animation = new TranslateAnimation(one, three, 0, 0);
				} else if (currentTab == 0)
					animation = new TranslateAnimation(cursorOffset, three, 0, 0);
				optionalTab.setTextColor(unselectedColor);
				hushenTab.setTextColor(unselectedColor);
				exponentTab.setTextColor(unselectedColor);
				businessTab.setTextColor(selectedColor);

				break;

			}

			// position becomes the new current tab; the switch above reads currentTab as the tab being
			// left, so this assignment must stay after it.
			currentTab = position;
			// Zero duration with fill-after makes the cursor jump to the new slot and stay there
			// instead of sliding.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(0);
			cursorImage.startAnimation(animation);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	@Override
	protected void onResume() {
		// Reloads only the page currently shown; other pages run their entry logic when next
		// selected.
		switch (pager.getCurrentItem()) {
		case 0:
            // The first resume after creation requests the user's stock list; later resumes
            // rebuild the views and fetch again.
            if(firstResume){
				firstResume = false;
				PriceOptionalActivity.getInstance().fetchUserStocks();
			}else {
                PriceOptionalActivity.getInstance().initViews();
                PriceOptionalActivity.getInstance().fetchStocks();
            }
			break;
		case 1:
			PriceHuShenActivity.getInstance().refreshCount = 0;
			PriceHuShenActivity.getInstance().refreshAll();
			break;
		case 2:
			PriceExponentActivity.getInstance().requestData();
			break;
		case 3:
			break;

		}
		
		// The badge is recomputed on every resume, so a count that changed while away is shown.
		updateBadge();
		super.onResume();
	}

	@Override
	protected void onPause() {
		DebugLog.debug("protected void onPause() ", "priceactivity");
		// Unlike tab switches, pausing cancels both the timer and the task of each child that has
		// both, so their periodic refresh stops while this screen is in the background.
		if (PriceExponentActivity.getInstance().refreshTask != null) {
			if (PriceExponentActivity.getInstance().refreshTimer != null) {
				DebugLog.debug("protected void onPause() ", "priceactivity--------------1");
				PriceExponentActivity.getInstance().refreshTimer.cancel();
				PriceExponentActivity.getInstance().refreshTask.cancel();
			}
		}

		if (PriceHuShenActivity.getInstance().refreshTask != null) {
			if (PriceHuShenActivity.getInstance().refreshTimer != null) {
				DebugLog.debug("protected void onPause() ", "priceactivity--------------2");
				PriceHuShenActivity.getInstance().refreshTimer.cancel();
				PriceHuShenActivity.getInstance().refreshTask.cancel();
			}
		}

		if (PriceOptionalActivity.getInstance().refreshTask != null)
			if (PriceOptionalActivity.getInstance().timer != null) {
				DebugLog.debug("protected void onPause() ", "priceactivity--------------3");
				PriceOptionalActivity.getInstance().timer.cancel();
				PriceOptionalActivity.getInstance().refreshTask.cancel();
			}

		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onDestroy() {
		// Forwards destruction to the child activities, passing whether this activity is
		// finishing, before the host itself is destroyed.
		activityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
		List<String> stockCodeList = new ArrayList<String>();
		// Removes the two watchlist entries from the shared cache when this activity is destroyed.
		memberCache.remove("OptionalStk");
		memberCache.remove("PriceAllOptionalRequest");
	}

	private void updateBadge() {
        // Badge total is the unread message count plus one when an update is available: 2 messages
        // with an update show 3, and 0 messages with an update show 1.
        int unreadCount = UpdateHelper.getMessageCount(this);
        if (UpdateHelper.isNewUpdateAvailable(this)) {
            unreadCount++;
            if (newHintText != null) newHintText.setVisibility(View.VISIBLE);
        } else {
            if (newHintText != null) newHintText.setVisibility(View.GONE);
        }
        // With no messages and no update the badge was hidden above and stays hidden.
        if (unreadCount > 0) {
            newHintText.setVisibility(View.VISIBLE);
            newHintText.setText(String.valueOf(unreadCount));
        }
    }

	/**
	 * 缓存对象
	 */
	private MemberCache memberCache = DataCache.getInstance().getCache();

	/**
	 * 是否是第1次获得焦点
	 */
	boolean firstResume = true;

	/**
	 * 延迟执行股票数据加载
	 */
	private Handler handler = new Handler();

	private TimeManager timeManager = TimeManager.getInstance();

	/**
	 * Gate for the daily list download: the current time is formatted, its colons removed and the
	 * remaining digits parsed as one integer, which must be at least 930.
	 */
	private static boolean isAfterOpenTime() {
		String times = Utilities.parseTimeToString(TimeManager.getInstance().getCurrentDate(), false).replace(":", "");
		if (Integer.parseInt(times) >= 930) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 如果还没有下载数据，并且时间过了今日开始时间；就开始下载数据 上次下载日期在SharedPreferences表的strDate中保存
	 */
	final void loadStockDataByDate() {
		// The task starts only after the opening-time check passes and when the stored load date
		// is empty (never saved) or differs from today's formatted date.
		if (isAfterOpenTime()) {
			String strCurDate = Utilities.parseDateTimeToString(timeManager.getCurrentDate(), false);
			if ("".equals(getLoadDate()) || !strCurDate.equals(getLoadDate())) {
				Parameter parameter = new Parameter();
				// Sends the last saved load date, with its hyphens removed, as startDate.
				parameter.addParameter("startDate", getLoadDate().replace("-", ""));
				startTask(new PriceListTask(parameter));
			}
		}
	}

	/**
	 * Same date check as loadStockDataByDate but without the opening-time gate, and it starts
	 * DownloadStockService instead of a task.
	 */
	public void startDownloadIfNeeded() {
		String strCurDate = Utilities.parseDateTimeToString(timeManager.getCurrentDate(), false);
		if ("".equals(getLoadDate()) || !strCurDate.equals(getLoadDate())) {
			Intent downloadIntent = new Intent(this, DownloadStockService.class);
			startService(downloadIntent);
		}
	}

	/**
	 * Records today's formatted date under strDate in the LoadStkDate preferences; both date
	 * checks compare against this value, so until it is saved each of them keeps treating the
	 * download as due.
	 */
	public void saveLoadDate() {
		String strCurDate = Utilities.parseDateTimeToString(timeManager.getCurrentDate(), false);
		SharedPreferences sp = getSharedPreferences("LoadStkDate", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("strDate", strCurDate);
		// commit writes synchronously and returns after the value is stored.
		editor.commit();
	}

	public String getLoadDate() {
		SharedPreferences sp = getSharedPreferences("LoadStkDate", Context.MODE_PRIVATE);
		// The empty-string default means no load date has been saved yet.
		return sp.getString("strDate", "");
	}

	/**
	 * 是否要下载股票数据
	 */
	public void scheduleDataLoad() {
		// Chooses the delayed job by the number of rows in the local stock table: under 9000 posts
		// PriceRefreshRunnable, otherwise PriceQueryRunnable, both after 2000 ms on this
		// activity's handler.
		if (new StockDao(this).count() < 9000) {
			handler.postDelayed(new PriceRefreshRunnable(this), 2000);
		} else {
			handler.postDelayed(new PriceQueryRunnable(this), 2000);
		}

	}

	/**
	 * Field initializers like this one run when the activity object is constructed, so the
	 * listener exists before initEditPopup hands it to the drag list.
	 */
	private DragSortListView.DropListener dropListener = new PriceDropListener(this);

	public void loadVersion() {
		Parameter param = new Parameter();
		// Sends a fixed version parameter of 1 through the StkStateDateCallBack task.
		param.addParameter("version", "1");
		startTask(new StkStateDateCallBack(param));
	}

	/**
	 * 页卡切换监听
	 */
	RadioGroup.OnCheckedChangeListener bottomTabListener = new PriceTabCheckListener(this);

	/**
	 * Builds a watchlist operation request from market, code and operation type; nothing is sent
	 * unless a user with a non-null id is in the session.
	 */
	public void submitStockOperation(String market, String stockCode, String type) {
		Parameter param = new Parameter();
		param.addParameter("market", market);
		param.addParameter("stock_code", stockCode);
		param.addParameter("operate_type", type);
		UserEntity user = UserSession.getInstance().getUser();
		if (user != null && user.getUserid() != null) {
			String unique_key = user.getUnique_key();
			String user_id = user.getUserid();
			// The credentials are attached only when both are non-empty; otherwise the task still
			// starts, without them.
			if (unique_key != null && !"".equals(unique_key) && user_id != null && !"".equals(user_id)) {
				param.addParameter("uniqueKey", unique_key);
				param.addParameter("user_id", user_id);
			}
			startTask(new AddOptionTask(param));
		}

	}
}
