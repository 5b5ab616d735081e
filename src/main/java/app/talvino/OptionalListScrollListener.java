/*
 * Pages stock rows into a list as the user scrolls, and opens a detail screen for a tapped row.
 * Both paths read shared state from the process-wide MemberCache. register wires a ListView to
 * this object for either scroll events (type 6) or row taps (type 5). A scroll that comes to rest
 * on the last row starts a ValmelioStockListTask for the page number cached under "curPage". The
 * "valmelioList_loadfinisf" flag keeps a second request from starting while one is pending.
 * setTradeType must be called before the first load, because its value is sent as the request's
 * "type".
 */
package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import app.valmelio.ValmelioStockListTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.activitys.ValmelioZixuanActivity;
import com.jalvirex.garlalin.entitys.ValmelioOptionalEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Pages in more stocks for the trade type set by setTradeType when the list is scrolled to its
 * end. Row taps open ValmelioZixuanActivity.
 */
public class OptionalListScrollListener extends ListenerControllerAdapter
		implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener {
	public static final int TYPE_LIST_ITEM = 5;
	public static final int TYPE_LIST_SCROLL = 6;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * currentPage is rebuilt from the cache on every scroll-state change, even when no request
	 * follows. tradeType stays null until setTradeType is called.
	 */
	private String currentPage,tradeType;
	private ValmelioSingleActivity activity;

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setActivity(ValmelioSingleActivity activity) {
		this.activity = activity;
	}

	public OptionalListScrollListener() {
	}

	@Override
	public void register(int type, View view) {
		switch (type) {
		case TYPE_LIST_SCROLL:
			((ListView) view).setOnScrollListener(this);
			break;
		case TYPE_LIST_ITEM:
			((ListView) view).setOnItemClickListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The cached page number is sent as it is, so this method never advances the page itself.
		currentPage = Integer.toString(memberCache.getIntegerCacheItem("curPage"));

		// load the next page once the list rests at its last row
		if ((view.getLastVisiblePosition() + 1) == view.getCount()){
			// Example: with 10 rows and row 9 as the last visible one, 9 + 1 == 10 passes the test
			// above. The request then also waits for SCROLL_STATE_IDLE, so fling and touch-scroll
			// states at the bottom don't trigger it.
			if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
				if(memberCache.getStringCacheItem("valmelioList_loadfinisf").equals("true")){
					// Setting the flag to "false" before starting the task makes later idle events
					// at the bottom skip the request until the flag reads "true" again. The entry
					// must already exist, since equals is called on whatever the cache returns.
					memberCache.addCacheItem("valmelioList_loadfinisf", "false");
					Parameter parameter=new Parameter();
					DebugLog.log("pagezhi1", currentPage);
					parameter.addParameter("funcno", "21000");
					parameter.addParameter("version", "1");
					parameter.addParameter("sort", "1");
					parameter.addParameter("order", "0");
					parameter.addParameter("rowOfPage", "10");
					parameter.addParameter("curPage", currentPage);
					parameter.addParameter("type", tradeType);
					this.getTaskScheduler().start(new ValmelioStockListTask(parameter));
				}	
			
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every extra is copied from the cached entity at the tapped position, so the cached list
		// must match the displayed rows in order and length.
		ArrayList<ValmelioOptionalEntity> optionalList = (ArrayList<ValmelioOptionalEntity>) memberCache
				.getCacheItem("valmelioOptionalList");
		Intent intent = new Intent(getContext(), ValmelioZixuanActivity.class);
		intent.putExtra("stock_name", optionalList.get(position).getStock_name());
		intent.putExtra("stock_code", optionalList.get(position).getStock_code());
		intent.putExtra("current_price", optionalList.get(position).getCurrent_price());
		intent.putExtra("zuiGaoJia", optionalList.get(position).getZuiGaoJia());
		intent.putExtra("zuiDiJia", optionalList.get(position).getZuiDiJia());
		intent.putExtra("opening_price", optionalList.get(position).getOpening_price());
		intent.putExtra("yesterday_price", optionalList.get(position).getYesterday_price());
		intent.putExtra("total_amount", optionalList.get(position).getTotal_amount());
		intent.putExtra("zongLiang", optionalList.get(position).getZongLiang());
		intent.putExtra("market_code", optionalList.get(position).getMarket_code());
		intent.putExtra("code_type", optionalList.get(position).getCode_type());
		getContext().startActivity(intent);
	}
}
