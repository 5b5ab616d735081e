/*
 * Applies an OptionalStockRequest result to the fragment tagged "valmelioFragment" in
 * MainActivity. With key "true" and a MainActivity context it replaces the contents of the cached
 * "valmelioOptionalSingleList" with the received rows and notifies the single adapter. With key
 * "false" it keeps the cached rows and only switches visibility. Either way the single-stock list
 * becomes visible, the trade list and optional_layout are hidden, and "optional_tag" is stored as
 * "false", the opposite of the value IndustryTradeHandler writes.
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
import com.jalvirex.garlalin.adapters.ValmelioOptionalSingleAdapter;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Shows the optional single-stock list in ValmelioFragment and hides the trade list and the
 * optional_layout view.
 */
class OptionalStockHandler implements CallBack.MessageCallBack {
	final OptionalStockCallbackFactory factory;
	OptionalStockHandler(OptionalStockCallbackFactory factory){
		this.factory = factory;
	}

	public void handler(Context context, int eventAction, Bundle bundle) {
		try {
			DebugLog.log("key",bundle.getString("key"));
			String key = bundle.getString("key");
			if (key.equals("true")) {
				if (context.getClass().equals(MainActivity.class)) {
					MainActivity activity = (MainActivity) context;
					
					ArrayList conjunctionOptionalSingleList = (ArrayList)factory.memberCache.getCacheItem("valmelioOptionalSingleList");
					ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
					// When findFragmentByTag finds nothing, this branch is skipped and no cache
					// entry or view is touched.
					if(valmelioFragment!=null){
						ListView optionalSingleListView = valmelioFragment.getOptionalSingleListView();
						ListView optionalTradeListView = valmelioFragment.getOptionalTradeListView();
						ValmelioOptionalSingleAdapter optionalSingleAdapter = valmelioFragment.getOptionalSingleAdapter();
						
						// Element 0 of the parcelable "list" is the entity list that
						// OptionalStockRequest wrapped before sending.
						ArrayList<ValmelioSingleEntity> updateOptionalSingleList = (ArrayList<ValmelioSingleEntity>)bundle.getParcelableArrayList("list").get(0);
						
						// Clearing and then adding keeps the same list object under
						// "valmelioOptionalSingleList", so the adapter is notified only after
						// both steps.
						if(conjunctionOptionalSingleList.size()>0){
							conjunctionOptionalSingleList.clear();
						}
						conjunctionOptionalSingleList.addAll(updateOptionalSingleList);
						
						optionalSingleAdapter.notifyDataSetChanged();
						
						LinearLayout ll = (LinearLayout)valmelioFragment.optionalView.findViewById(R.id.optional_layout);
						optionalSingleListView.setVisibility(View.VISIBLE);
						optionalTradeListView.setVisibility(View.GONE);
						ll.setVisibility(View.GONE);
						factory.memberCache.addCacheItem("optional_tag", "false");
					}
				}
			} else if (key.equals("false")) {
				// Here a null fragment or a non-MainActivity context raises an exception that the
				// catch below prints, and visibility stays unchanged.
				MainActivity activity = (MainActivity) context;
				ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
				ListView optionalSingleListView = valmelioFragment.getOptionalSingleListView();
				ListView optionalTradeListView = valmelioFragment.getOptionalTradeListView();
				
				LinearLayout ll = (LinearLayout)valmelioFragment.optionalView.findViewById(R.id.optional_layout);
				optionalSingleListView.setVisibility(View.VISIBLE);
				optionalTradeListView.setVisibility(View.GONE);
				ll.setVisibility(View.GONE);
				factory.memberCache.addCacheItem("optional_tag", "false");
			}
		} catch (Exception e) {
			// Errors, including a null key from a bundle without "key", are printed and dropped.
			e.printStackTrace();
		}
	}

}
