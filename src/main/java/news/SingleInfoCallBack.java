/*
 * Receives the load-more pages that SingleInfoLoader sends. Key "true" appends the page to the
 * cached "infoSingleList", stops load-more and notifies the adapter. Key "net" only stops
 * load-more. Both set "infoSingleList_loadfinish" to the string "true", while
 * InfoSingleListUpdater stores Boolean true under the same key. Any other key follows the "true"
 * steps and stores that key as the value.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class SingleInfoCallBack implements CallBack.MessageCallBack {
	final SingleInfoCallbackFactory factory;

	SingleInfoCallBack(SingleInfoCallbackFactory factory) {
		this.factory = factory;
	}

	@Override
	public void handler(Context context, int what, Bundle bundle) {
		// A null key is logged as it is, then makes key.equals throw. Nothing in this method
		// catches that exception.
		DebugLog.debug("key", bundle.getString("key"));
		DebugLog.debug("single", "04");
		String key = bundle.getString("key");
		MainActivity activity = MainActivity.getInstance();
		InfoSingleAdapter adapter;
		if (key.equals("true")) {
			DebugLog.debug("single", "05");
			ArrayList cached = (ArrayList) this.factory.memberCache.getCacheItem("infoSingleList");
			InfoFragment fragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("infoFragment");
			// Without the fragment, load-more is not stopped and the finish flag is not set.
			if (fragment != null) {
				XListView listView = (XListView) fragment.singleView.findViewById(R.id.lv_single);
				listView.stopLoadMore();
				adapter = fragment.getSingleAdapter();
				// Appends rather than replaces. With 20 cached rows and a 20-row page, the cache
				// holds 40.
				cached.addAll((ArrayList) bundle.getParcelableArrayList("list").get(0));
				adapter.notifyDataSetChanged();
				this.factory.memberCache.addCacheItem("infoSingleList_loadfinish", key);
			}
		} else if (key.equals("net")) {
			DebugLog.debug("single", "06");
			InfoFragment fragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("infoFragment");
			if (fragment != null) {
				XListView listView = (XListView) fragment.singleView.findViewById(R.id.lv_single);
				listView.stopLoadMore();
			}
			this.factory.memberCache.addCacheItem("infoSingleList_loadfinish", "true");
		} else {
			DebugLog.debug("single", "07");
			ArrayList cached = (ArrayList) this.factory.memberCache.getCacheItem("infoSingleList");
			InfoFragment fragment = (InfoFragment) MainActivity.getInstance().getSupportFragmentManager().findFragmentByTag("infoFragment");
			if (fragment != null) {
				XListView listView = (XListView) fragment.singleView.findViewById(R.id.lv_single);
				listView.stopLoadMore();
				adapter = fragment.getSingleAdapter();
				cached.addAll((ArrayList) bundle.getParcelableArrayList("list").get(0));
				adapter.notifyDataSetChanged();
				this.factory.memberCache.addCacheItem("infoSingleList_loadfinish", key);
			}
		}

	}
}
