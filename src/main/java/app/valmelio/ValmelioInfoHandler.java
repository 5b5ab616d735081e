/*
 * Takes the rows from element 0 of "list" and adds them to the cached "conjunctureinfoList", then
 * refreshes the activity's info adapter. It ends the PullDownView's loading state, hides
 * valmelio_info_layout and shows the list.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioInfoActivity;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Appends a loaded page of info items to the cached list shown by ValmelioInfoActivity. Other
 * contexts, and any key but "true", are ignored.
 */
class ValmelioInfoHandler implements CallBack.MessageCallBack {
	final ValmelioInfoCallbackFactory factory;

	ValmelioInfoHandler(ValmelioInfoCallbackFactory factory) {
		this.factory = factory;
	}

	public void handler(Context context, int eventAction, Bundle bundle) {
		try {
			DebugLog.log("key", bundle.getString("key"));
			String key = bundle.getString("key");
			if (key.equals("true")&&context.getClass().equals(ValmelioInfoActivity.class)) {
				ValmelioInfoActivity activity = (ValmelioInfoActivity) context;
				if (activity != null) {
					PullDownView infoSingleListView = (PullDownView) activity
							.findViewById(R.id.lv_valmelio_info);
					InfoSingleAdapter infoAdapter = activity.getInfoAdapter();
					ArrayList infoSingleList = (ArrayList) factory.memberCache
							.getCacheItem("conjunctureinfoList");
					
					ArrayList infoSingleLists = bundle
							.getParcelableArrayList("list");
					// Rows are appended, not replaced, so each page grows the cached list; if the
					// same page arrives twice, its rows appear twice.
					infoSingleList.addAll((ArrayList) infoSingleLists.get(0));
					DebugLog.log("22222222222222", ""+infoSingleList.size());
					infoAdapter.notifyDataSetChanged();
					
					LinearLayout ll = (LinearLayout) activity.findViewById(R.id.valmelio_info_layout);
					infoSingleListView.notifyDidLoad();
					ll.setVisibility(View.GONE);
					infoSingleListView.setVisibility(View.VISIBLE);
					// key is always "true" at this point, so the load-finished flag is stored as
					// the text "true".
					factory.memberCache.addCacheItem("infoSingleList_loadfinish", key);
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing cache entry or view, is printed, and handling stops
			// at the failing step.
			e.printStackTrace();
		}
	}
}
