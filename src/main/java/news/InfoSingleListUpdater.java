/*
 * Receives the list messages that InfoListLoader.sendResult sends. refreshList finds the
 * InfoFragment by tag, stores it and its list view in fields, copies the received entities into
 * the cached "infoSingleList", and notifies the adapter. The finally block then uses those fields
 * to stop the refresh, hide single_layout when the category is not 0, show the list, and set both
 * finish flags to true. The finally block does nothing when no fragment was found.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.fragments.InfoFragment;

import java.util.ArrayList;

class InfoSingleListUpdater implements CallBack.MessageCallBack {
	final InfoCallbackFactory factory;
	private InfoFragment fragment;
	private XListView listView;

	InfoSingleListUpdater(InfoCallbackFactory factory) {
		this.factory = factory;
	}

	@Override
	public void handler(Context context, int what, Bundle bundle) {
		// If "cateroy" is absent, Bundle.getInt gives 0, so single_layout stays visible.
		int category = bundle.getInt("cateroy");

		try {
			MainActivity activity = MainActivity.getInstance();
			String key = bundle.getString("key");
			// Both branches make the same call. A null key throws here, and the exception is
			// caught and printed.
			if (key.equals("true")) {
				this.refreshList(context, bundle, activity, category);
			} else {
				activity = MainActivity.getInstance();
				this.refreshList(context, bundle, activity, category);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// On a freshly created updater, a null fragment means refreshList did not find one. In
			// that case the refresh is not stopped and no flags are set.
			if (this.fragment != null) {
				LinearLayout layout = (LinearLayout) this.fragment.singleView.findViewById(R.id.single_layout);
				this.fragment.getAttentionAdapter().notifyDataSetChanged();
				this.listView.stopRefresh();
				// Category 0 comes from the stored-list load and keeps the layout visible.
				// Category 1 comes from the server or offline path and hides it.
				if (category != 0) {
					layout.setVisibility(View.GONE);
				}

				this.listView.setVisibility(View.VISIBLE);
				this.factory.memberCache.addCacheItem("infoSingleList_loadfinish", true);
				this.factory.memberCache.addCacheItem("infoSingleList_refreshfinish", true);
			}

		}

	}

	private void refreshList(Context context, Bundle bundle, MainActivity activity, int category) {
		this.fragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("infoFragment");
		if (this.fragment != null) {
			this.listView = (XListView) this.fragment.singleView.findViewById(R.id.lv_single);
			InfoSingleAdapter adapter = this.fragment.getSingleAdapter();
			// Expects "infoSingleList" to already be in the cache. This is the same list object
			// that the adapter is notified about after the contents change.
			ArrayList cached = (ArrayList) this.factory.memberCache.getCacheItem("infoSingleList");
			ArrayList list = (ArrayList) bundle.getParcelableArrayList("list").get(0);
			// A null list means entities was never assigned, for example offline before any load.
			// Only a toast is shown.
			if (list == null) {
				Toast.makeText(context, "无查询数据", Toast.LENGTH_SHORT).show();
			} else {
				// An empty list keeps the old cached rows, so a refresh that returns nothing does
				// not blank the view.
				if (!list.isEmpty()) {
					cached.clear();
					cached.addAll(list);
				}

				// When "gegu" is "true", the cache is cleared and refilled even if the list is
				// empty, and the flag is then reset to "false". With 0 received rows, this leaves
				// the cache empty.
				if (this.factory.memberCache.getCacheItem("gegu") != null && this.factory.memberCache.getCacheItem("gegu").equals("true")) {
					cached.clear();
					cached.addAll(list);
					this.factory.memberCache.addCacheItem("gegu", "false");
				}

				adapter.notifyDataSetChanged();
			}
		}

	}
}
