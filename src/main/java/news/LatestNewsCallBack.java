/*
 * Shows the latest-news subscription list in the info fragment of MainActivity when a bundle with
 * key "true" arrives from LatestNewsRequest. It makes sure a "subscriptionList" entry exists in
 * the shared member cache and seeds it from element 0 of the bundle's "list" array only when that
 * entry is empty. It then either shows the network-refresh view or refreshes the list, depending
 * on whether "prolist" holds any entries.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.LatestNewsAdapter;
import com.jalvirex.garlalin.fragments.InfoFragment;

import java.util.ArrayList;
import java.util.HashMap;

/*
*LatestNewsAdapter 数据刷新回调
*/
class LatestNewsCallBack implements CallBack.MessageCallBack {
    final LatestNewsCallBackFactory owner;

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        try {
            String key = bundle.getString("key");
            MainActivity activity = MainActivity.getInstance();
            // A missing key makes equals throw on null; the outer catch swallows that, so nothing
            // is shown.
            if (key.equals("true")) {

                ArrayList cacheItem = (ArrayList) this.owner.memberCache.getCacheItem("subscriptionList");
                // The request also fetches when no list is cached; the fetched list starts one.
                if (cacheItem == null) {
                    cacheItem = new ArrayList();
                    this.owner.memberCache.addCacheItem("subscriptionList", cacheItem);
                }

                InfoFragment infoFragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("infoFragment");

                if (infoFragment != null) {
                    ListView listview = (ListView) infoFragment.subscriptionView.findViewById(R.id.lv_subscription);
                    LatestNewsAdapter latestNewsAdapter = (LatestNewsAdapter) listview.getAdapter();

                    ArrayList arraylist = bundle.getParcelableArrayList("list");
                    ArrayList list = (ArrayList) arraylist.get(0);
                    // Because only an empty cache is filled, a later bundle never changes it. When
                    // the request served the cache itself, the bundle's list is the cached list,
                    // so nothing is added twice.
                    if (cacheItem.size() == 0) {
                        cacheItem.addAll(list);
                    }

                    HashMap cacheItem1 = (HashMap) this.owner.memberCache.getCacheItem("prolist");

                    // With no product details cached, the list is not shown; the fragment's
                    // network-refresh view is turned on instead.
                    if (cacheItem1 == null || cacheItem1.isEmpty()) {

                        infoFragment.setNetRefreshVisible(true);

                    } else {
                        latestNewsAdapter.notifyDataSetChanged();

                        LinearLayout linearLayout = (LinearLayout) infoFragment.subscriptionView
                                .findViewById(R.id.subscription_layout);
                        LinearLayout infoFragmentLayoutNetRefresh = (LinearLayout) infoFragment.subscriptionView
                                .findViewById(R.id.layout_net_refresh);
                        linearLayout.setVisibility(View.GONE);
                        infoFragmentLayoutNetRefresh.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    LatestNewsCallBack(LatestNewsCallBackFactory latestnewscallbackfactory) {
        super();
        this.owner = latestnewscallbackfactory;
    }
}
