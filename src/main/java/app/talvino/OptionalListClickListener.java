package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.ValmelioZixuanActivity;
import com.jalvirex.garlalin.entitys.ValmelioOptionalEntity;

import java.util.ArrayList;

/**
 * Opens ValmelioZixuanActivity for a tapped row of the watch list. The scroll callbacks are
 * attached by register but do nothing.
 */
public class OptionalListClickListener extends ListenerControllerAdapter
		implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener {
	/**
	 * These values (5, 6) are only meaningful to this class's register. Other listeners reuse the
	 * same numbers for different events, so pass this class's constants.
	 */
	public static final int TYPE_LIST_ITEM = 5;
	public static final int TYPE_LIST_SCROLL = 6;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public OptionalListClickListener() {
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

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position indexes the cached "valmelioOptionalList" directly. That entry
		// must exist and be in the same order as the rows the list shows.
		ArrayList<ValmelioOptionalEntity> optionalList = (ArrayList<ValmelioOptionalEntity>) memberCache
				.getCacheItem("valmelioOptionalList");
		Intent intent = new Intent(getContext(), ValmelioZixuanActivity.class);
		intent.putExtra("stock_name", optionalList.get(position).getStock_name());
		intent.putExtra("market_code", optionalList.get(position).getMarket_code());
		intent.putExtra("code_type", optionalList.get(position).getCode_type());
		getContext().startActivity(intent);
	}
}
