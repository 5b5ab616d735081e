/*
 * Shows a ranked price list whose title, mode, sort key and sort order come from the launching
 * intent. onCreate reads those extras and builds two adapters over the same dataList. initViews
 * attaches one adapter, chosen by title, and sets up the header, then loadData picks the request
 * key from the extras. requestList always asks for page 1 through a PriceListLoader task.
 * Pull-to-refresh resets the row count to 10, and load-more grows it by 10, so a load-more fetches
 * a longer first page. The static instance and the PriceListHandler built on this activity let
 * other code reach the activity.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.adapters.PriceStockListViewAdapter;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import app.cashflow.PriceListLoader;
import app.price.listeners.PriceListListener;

import java.util.ArrayList;
import java.util.List;

public class PriceListActivity extends BasicActivity implements CustomListView.LoadListener {
	/**
	 * Both adapters wrap this one list, so refilling it in place is seen by whichever adapter is
	 * attached.
	 */
	public List dataList = new ArrayList();
	public String sortKey = "";
	public String sortOrder = "";
	public String titleName = "";
	public String listMode = "";
	public String extra = "";
	/**
	 * Sent as rowOfPage. Two load-mores after a refresh request 30 rows on page 1.
	 */
	public int rowsPerPage = 10;
	public LinearLayout typeLayout;
	/**
	 * Set in onCreate and returned by getInstance; nothing here clears it.
	 */
	static PriceListActivity instance = null;
	private CustomListView listView;
	private TextView titleView, listTypeView;
	private ImageView upDownImage, goBackImage;
	PriceHuShenListViewAdapter huShenAdapter;
	PriceStockListViewAdapter stockAdapter;
	private PriceListListener clickListener = new PriceListListener();
	/**
	 * onDestroy removes the "PriceListRequest" entry from this cache.
	 */
	MemberCache requestCache = DataCache.getInstance().getCache();
	public Handler handler = new PriceListHandler(this);

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.price_list_activity);
		this.listMode = getIntent().getStringExtra("ONE");
		this.titleName = getIntent().getStringExtra("title_name");
		this.sortKey = getIntent().getStringExtra("sort");
		this.sortOrder = getIntent().getStringExtra("order");
		huShenAdapter = new PriceHuShenListViewAdapter(this,dataList);
		stockAdapter = new PriceStockListViewAdapter(this,dataList);
		this.instance = this;
		initViews();
		loadData();
	}

	public void initViews() {
		listView = (CustomListView)findViewById(R.id.pricelist_lv);
		// The first pair of titles gets huShenAdapter and the second pair gets stockAdapter. Any
		// other title leaves the list with no adapter from this method.
		if("涨幅".equals(this.titleName) || "跌幅".equals(this.titleName)){
			listView.setAdapter(huShenAdapter);
		}else{
			if("换手率".equals(this.titleName) || "振幅".equals(this.titleName)){
				listView.setAdapter(stockAdapter);
			}
		}
		
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		registerListener(7974916, listView, this.clickListener);
		
		goBackImage = (ImageView)findViewById(R.id.price_list_goback);
		registerListener(7974913, goBackImage, this.clickListener);
		
		titleView = (TextView)findViewById(R.id.topbar_title);
		listTypeView = (TextView)findViewById(R.id.list_type);

		if (this.listMode.equals("ONE")) {
			if (this.titleName.equals("涨幅") || this.titleName.equals("跌幅")) {
				listTypeView.setText("涨跌幅");
			} else{
				listTypeView.setText(this.titleName);
			}
			titleView.setText(this.titleName +"榜");
		}else if (this.listMode.equals("TWO")) {
			listTypeView.setText("涨跌幅");
			titleView.setText(this.titleName);
		} 

		upDownImage = (ImageView)findViewById(R.id.list_up_down);
		// The arrow is set only for sort key "1": down for order "0", up for order "1".
		if (this.sortKey.equals("1")){
			if (this.sortOrder.equals("0")) {
				upDownImage.setImageResource(R.drawable.common_functionbar_arrow_down);
			} else if (this.sortOrder.equals("1")){
				upDownImage.setImageResource(R.drawable.common_functionbar_arrow_up);
			}
		} 
		typeLayout = (LinearLayout)findViewById(R.id.list_type_linearlayout);
		registerListener(7974913, typeLayout, this.clickListener);
	}

	public void finishLoading(){
		// onRefresh resets the count to 10, so 10 means the last load was a refresh. Any larger
		// count means a load-more, whose footer is stopped instead.
		if (this.rowsPerPage == 10) {
			listView.enableToPullDowning();
			listView.setPullLoadEnable(true);
			listView.stopRefresh();
		} else {
			listView.enableToPullDowning();
			listView.stopLoadMore();
			listView.setPullRefreshEnable(true);
		}
	}

	public void loadData() {
		// A stockIndex extra takes precedence over type. Index "SH:000001" is requested as type
		// "9:10" rather than by its code.
		if (getIntent().getExtras().containsKey("stockIndex")){
			String stockIndex = getIntent().getStringExtra("stockIndex");
			if (stockIndex.equals("SH:000001")){
				requestList("type", "9:10");
			} else {
				requestList("stockIndex", stockIndex);
			}
		} else if (getIntent().getExtras().containsKey("type")){
			requestList("type", getIntent().getStringExtra("type"));
		}
	}
	
	public void requestList(String key, String value) {
		Parameter parameter = new Parameter();
		// The key picks funcno 21000 or 21002. Any other key sends no funcno.
		if ("type".equals(key))
			parameter.addParameter("funcno", String.valueOf(21000));
		else if ("stockIndex".equals(key))
			parameter.addParameter("funcno", String.valueOf(21002));
		parameter.addParameter("version", String.valueOf("1"));
		parameter.addParameter("sort", String.valueOf(this.sortKey));
		parameter.addParameter("order", String.valueOf(this.sortOrder));
		parameter.addParameter("curPage", String.valueOf(1));
		parameter.addParameter("rowOfPage", String.valueOf(this.rowsPerPage));
		parameter.addParameter(key, value);
		// The sort key goes into the field list, so sort key "1" gives "22:23:24:2:1:21:12".
		parameter.addParameter("field", String.valueOf("22:23:24:2:" + this.sortKey + ":21:12"));
		startTask(new PriceListLoader(parameter));
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Returns null until some instance has run onCreate.
	 */
	public static PriceListActivity getInstance(){
		if (instance != null) {
			return instance;
		} else {
			return null;
		}
	}
	
	/**
	 * The target is cleared and then refilled in order, so the same list object, and any adapter
	 * holding it, ends up with newList's elements.
	 */
	public void copyList(List targetList, List newList) {
		targetList.clear();
		for (int i = 0; i < newList.size(); ++i) {
			targetList.add(newList.get(i));
		}

	}

	/**
	 * Flips the order between "1" and "0" and updates the arrow. Any other value is left as it is,
	 * but the list is still re-requested below with the current row count.
	 */
	public void toggleSortOrder() {
		if (this.sortOrder.equals("1")) {
			this.sortOrder = "0";
			upDownImage.setImageResource(R.drawable.common_functionbar_arrow_down);
			if (this.sortKey.equals("1")) {
				listTypeView.setText("涨跌幅");
				titleView.setText(getString(R.string.list_type) + "榜");
			}
		} else if (this.sortOrder.equals("0")) {
			this.sortOrder = "1";
			upDownImage.setImageResource(R.drawable.common_functionbar_arrow_up);
			if (this.sortKey.equals("1")) {
				listTypeView.setText("涨跌幅");
				titleView.setText(getString(R.string.down) + "榜");
			}
		}

		if (getIntent().getExtras().containsKey("stockIndex")) {
			String stockIndex = getIntent().getStringExtra("stockIndex");
			if (stockIndex.equals("SH:000001")) {
				requestList("type", "9:10");
			} else {
				requestList("stockIndex", stockIndex);
			}
		} else if (getIntent().getExtras().containsKey("type")) {
			requestList("type", getIntent().getStringExtra("type"));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. Every key returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestCache.remove("PriceListRequest");
	}

	@Override
	public void onRefresh() {
		// A refresh goes back to a single page of 10 rows.
		this.rowsPerPage = 10;
		loadData();
	}

	@Override
	public void onLoadMore() {
		this.rowsPerPage += 10;
		loadData();
	}

	public final static int TYPE_DEFAULT = 0;
	public final static int TYPE_ALT = 2;
}
