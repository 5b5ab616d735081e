/*
 * Applies an IndustryTradeRequest result to the fragment tagged "valmelioFragment" in
 * MainActivity. With key "true" it copies the received rows into the cached
 * "valmelioOptionalTradeList" and notifies the fragment's trade adapter. With key "false" it only
 * changes visibility. Both paths show the trade list, hide the single-stock list and
 * optional_layout, and store "optional_tag" as "true", the opposite of the "false" that
 * OptionalStockHandler writes when it shows the other list.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioOptionalTradeAdapter;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Shows the optional industry list in ValmelioFragment and hides the single-stock list and
 * optional_layout.
 */
class IndustryTradeHandler implements CallBack.MessageCallBack {
	final IndustryTradeCallbackFactory factory;
	IndustryTradeHandler(IndustryTradeCallbackFactory factory){
		this.factory = factory;
	}

	public void handler(Context context, int eventAction, Bundle bundle) {
		try {
			DebugLog.log("key",bundle.getString("key"));
			String key = bundle.getString("key");
			if (key.equals("true")) {
				// Only a MainActivity context is handled here; with any other context a key of
				// "true" changes nothing.
				if (context.getClass().equals(MainActivity.class)) {
					MainActivity activity = (MainActivity) context;
					
					ArrayList arr = (ArrayList)factory.memberCache.getCacheItem("valmelioOptionalTradeList");
					ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
					ListView optionalTradeListView = valmelioFragment.getOptionalTradeListView();
					ListView optionalSingleListView = valmelioFragment.getOptionalSingleListView();
					ValmelioOptionalTradeAdapter optionalTradeAdapter = valmelioFragment.getOptionalTradeAdapter();
					
					// The request wraps its entity list as element 0 of the parcelable "list", so
					// get(0) unwraps the actual rows.
					ArrayList<ValmelioTradeEntity> updateOptionalTradeList = (ArrayList<ValmelioTradeEntity>)bundle.getParcelableArrayList("list").get(0);
					// "valmelioOptionalTradeList" is cleared before the new rows are added,
					// so repeated loads replace its contents.
					arr.clear();
					arr.addAll(updateOptionalTradeList);
					optionalTradeAdapter.notifyDataSetChanged();
					
					LinearLayout ll = (LinearLayout)valmelioFragment.optionalView.findViewById(R.id.optional_layout);
					optionalTradeListView.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
					optionalSingleListView.setVisibility(View.GONE);
					factory.memberCache.addCacheItem("optional_tag", "true");
				}
			} else if (key.equals("false")) {
				// No rows are copied in this branch, so the list keeps whatever rows the last
				// successful load left in the cache.
				MainActivity activity = (MainActivity) context;
				ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
				ListView optionalTradeListView = valmelioFragment.getOptionalTradeListView();
				ListView optionalSingleListView = valmelioFragment.getOptionalSingleListView();
				
				LinearLayout ll = (LinearLayout)valmelioFragment.optionalView.findViewById(R.id.optional_layout);
				
				optionalTradeListView.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				optionalSingleListView.setVisibility(View.GONE);
				factory.memberCache.addCacheItem("optional_tag", "true");
			}
		} catch (Exception e) {
			// Any failure, such as a null key, a missing fragment or a missing cache entry, is
			// printed and swallowed, and handling stops at the failing step.
			e.printStackTrace();
		}
	}
}
