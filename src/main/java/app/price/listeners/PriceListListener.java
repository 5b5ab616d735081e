/*
 * Handles input on the ranked stock list screen. A row tap opens the stock screen with the row's
 * name, code, market and type, but only when the screen's listMode is "ONE". Header clicks either
 * close the screen or flip its sort order.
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
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class PriceListListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener{
	private PriceListActivity activity;
	private MemberCache cache = DataCache.getInstance().getCache();

	public PriceListListener() {
		super();
	}

	@Override
	public void register(int eventId, View view) {
		// Item clicks are wired only when the view is a ListView, and any other event id leaves
		// the view untouched.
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
		// The screen is the adapter-supplied context cast to the list screen, so the listener must
		// be registered on that screen.
		activity = (PriceListActivity)getContext();
		switch(parent.getId()){
		case R.id.pricelist_lv:
			// listMode must be non-null here because equals is called on it. Rows are one behind
			// positions, so position 2 reads element 1.
			if(activity.listMode.equals("ONE")){
				activity.dataList.get(position - 1);
				Intent intent = new Intent(activity,StockActivity.class);
				intent.putExtra("name", ((PriceInfo)activity.dataList.get(position - 1)).getName());
				intent.putExtra("code", ((PriceInfo)activity.dataList.get(position - 1)).getCode());
				intent.putExtra("market", ((PriceInfo)activity.dataList.get(position - 1)).getMarket());
				intent.putExtra("type", ((PriceInfo)activity.dataList.get(position - 1)).getType());
				activity.startActivity(intent);
			}else if(activity.listMode.equals("TWO")){
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		activity = (PriceListActivity)getContext();
		// Each header id maps to a single screen action, and any other id is ignored.
		switch (v.getId()) {
		case R.id.price_list_goback:
			activity.finish();
			break;
		case R.id.list_type_linearlayout:
			activity.toggleSortOrder();
			break;
		}
	}

}
