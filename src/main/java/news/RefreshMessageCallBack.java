/*
 * Applies a refresh result to the info screen. It gets the activity from MainActivity, finds the
 * fragment tagged infoFragment, reads the cached infoMacroscopicList, and branches on the bundle's
 * key. Rows under "true", or under any unrecognised key, are merged into the cached list and the
 * adapter is told to redraw. "no_data" and "ref-net" stop the list's refresh and show a toast. The
 * infoMacroscopicList_refreshfinish marker is set whenever the fragment is found, and for
 * "ref-net" even when it is not.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class RefreshMessageCallBack implements CallBack.MessageCallBack {

    final RefreshCallbackFactory factory;

    RefreshMessageCallBack(RefreshCallbackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {
        // The activity comes from MainActivity's static instance, not from the context argument.
        BasicActivity activity = MainActivity.getInstance();
        // updateList inserts into this cached list directly; no new list is stored back in the
        // cache.
        ArrayList arrayCache = (ArrayList) this.factory.memberCache
                .getCacheItem("infoMacroscopicList");
        InfoFragment infoFragment = (InfoFragment) activity
                .getSupportFragmentManager().findFragmentByTag("infoFragment");

        try {
            String key = data.getString("key");
            // A missing key makes getString return null, so equals throws and the outer catch only
            // prints the stack trace.
            if (key.equals("true")) {
                updateList(data, arrayCache, infoFragment, key);
            } else if (key.equals("no_data")) {
                if (infoFragment != null) {
                    ((XListView) infoFragment.hgView.findViewById(R.id.lv_hg))
                            .stopRefresh();
                    Toast.makeText(activity, "提示：暂时还没有新的信息，请稍后刷新！",
                            Toast.LENGTH_SHORT).show();
                    // Here the marker is set to "true" only when the fragment exists.
                    this.factory.memberCache.addCacheItem(
                            "infoMacroscopicList_refreshfinish", "true");
                }
            } else if (key.equals("ref-net")) {
                if (infoFragment != null) {
                    ((XListView) infoFragment.hgView.findViewById(R.id.lv_hg))
                            .stopRefresh();
                }
                // For "ref-net", the toast and the marker do not depend on the fragment being
                // found.
                Toast.makeText(activity, "网络不给力！", Toast.LENGTH_SHORT).show();
                this.factory.memberCache.addCacheItem(
                        "infoMacroscopicList_refreshfinish", "true");
            } else {
                // Any key other than the three named is merged like "true", and that key is then
                // stored as the finish marker.
                updateList(data, arrayCache, infoFragment, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges new rows in front of the cached list. It walks the bundled rows from last to first
     * and inserts each at index 0 unless contains finds it. Example: with cache [C] and rows [A,
     * B, C], C is skipped, B gives [B, C], and A gives [A, B, C].
     */
    @SuppressWarnings("rawtypes")
    private void updateList(Bundle data, ArrayList arrayCache,
                            InfoFragment infoFragment, String key) {
        if (infoFragment != null) {
            ArrayList temp;
            ArrayList arrayItem;
            InfoListEntity infoEntity;
            temp = data.getParcelableArrayList("infoMacroscopicList");
            // A missing or empty outer list skips the merge, but the refresh is still stopped, the
            // adapter redrawn and the key recorded.
            if (temp != null && !temp.isEmpty()) {
                arrayItem = (ArrayList) temp.get(0);

                // Any failure in the merge, such as a null cache list or an element of another
                // type, is dropped silently; rows already inserted stay.
                try {
                    for (int i = arrayItem.size() - 1; i >= 0; i--) {
                        infoEntity = (InfoListEntity) arrayItem.get(i);
                        if (!arrayCache.contains(infoEntity)) {

                            arrayCache.add(0, infoEntity);
                        }
                    }
                } catch (Exception e) {
                }
            }
            ((XListView) infoFragment.hgView.findViewById(R.id.lv_hg))
                    .stopRefresh();
            infoFragment.getMacroscopicAdapter().notifyDataSetChanged();
            // Stores the key itself, so "true" or the unrecognised key becomes the finish marker.
            this.factory.memberCache.addCacheItem(
                    "infoMacroscopicList_refreshfinish", key);
            DebugLog.log(
                    "**********",
                    this.factory.memberCache.getStringCacheItem("infoMacroscopicList_refreshfinish"));
        }
    }
}
