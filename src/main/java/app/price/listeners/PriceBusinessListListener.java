/*
 * Routes input on the industry stock list screen. register attaches this object as a click or
 * item-click listener, and each callback fetches the current screen through its static accessor
 * before acting. A tapped row opens the stock screen with that row's name, code and market, while
 * header clicks flip the sort order or close the screen.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class PriceBusinessListListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
	private PriceBusinessListActivity activity;
	private MemberCache cache = DataCache.getInstance().getCache();
	
	public PriceBusinessListListener() {
		super();
	}

	@Override
	public void register(int eventId, View view) {
		// eventId picks the hook to attach. Any other id leaves the view unwired, and item clicks
		// are wired only when the view is a ListView.
		switch(eventId){
		// click event
		case 7974913:
			view.setOnClickListener(this);
			break;
		// item click event
		case 7974916:
			if(view instanceof ListView){
				((ListView)view).setOnItemClickListener(this);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The screen is looked up again on every callback, so the listener acts on whatever
		// instance the accessor returns at that moment.
		activity = PriceBusinessListActivity.getInstance();
		switch(parent.getId()){
		case R.id.pricelist_lv:
			activity.dataList.get(position - 1);
			Intent intent = new Intent(activity,StockActivity.class);
			// List positions run one ahead of dataList indices, so tapping position 3 reads
			// element 2.
			intent.putExtra("name", ((PriceInfo)activity.dataList.get(position - 1)).getName());
			intent.putExtra("code", ((PriceInfo)activity.dataList.get(position - 1)).getCode());
			intent.putExtra("market", ((PriceInfo)activity.dataList.get(position - 1)).getMarket());
			activity.startActivity(intent);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		activity = PriceBusinessListActivity.getInstance();
		switch (v.getId()) {
		case R.id.list_type_linearlayout:
			activity.toggleSortOrder();
			break;
		case R.id.price_list_goback:
			activity.finish();
			break;
		}
	}

}
