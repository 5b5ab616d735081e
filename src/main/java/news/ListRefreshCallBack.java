/*
 * Applies an info-list refresh result to the fragment tagged "infoFragment" in the MainActivity
 * singleton. It dispatches on the bundle's "key". "true" and any unrecognised key merge the new
 * entities into the front of the cached "infoSingleList". "no_data" and "ref-net" stop the list's
 * refresh and show a toast. Each handled path stores a value under "infoSingleList_refreshfinish"
 * in the factory's cache: "true" for the message cases, the key itself after a merge.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;

import java.util.ArrayList;

class ListRefreshCallBack implements CallBack.MessageCallBack {

    final ArticleCallbackFactory factory;

    ListRefreshCallBack(ArticleCallbackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int resultCode, Bundle data) {
        // Uses the MainActivity singleton, not the passed context, for both the fragment lookup
        // and the toasts.
        BasicActivity info = MainActivity.getInstance();
        // This cached list is edited in place, not replaced.
        ArrayList strArr = (ArrayList)factory.memberCache.getCacheItem("infoSingleList");
        InfoFragment si = (InfoFragment)info.getSupportFragmentManager().findFragmentByTag("infoFragment");
        
        try {
            // A bundle without "key" makes equals throw a NullPointerException, which the catch
            // below swallows with no UI change.
            String requestKey = data.getString("key");
            if (requestKey.equals("true")) {
                mergeNewItems(data, strArr, si, requestKey);
            } else if (requestKey.equals("no_data")) {

                // For "no_data" the toast and the cache flag also depend on the fragment being
                // present.
                if (si != null) {
                    ((XListView)si.singleView.findViewById(com.jalvirex.android.event.R.id.lv_single)).stopRefresh();
                    Toast.makeText(info, "提示：暂时还没有新的信息，请稍后刷新！", Toast.LENGTH_SHORT).show();
                    factory.memberCache.addCacheItem("infoSingleList_refreshfinish", "true");
                }
            } else if (requestKey.equals("ref-net")) {
              
                // For "ref-net" only stopRefresh needs the fragment; the toast and the flag always
                // run.
                if (si != null) ((XListView)si.singleView.findViewById(com.jalvirex.android.event.R.id.lv_single)).stopRefresh();
                Toast.makeText(info, "网络不给力！", Toast.LENGTH_SHORT).show();
                factory.memberCache.addCacheItem("infoSingleList_refreshfinish", "true");
            } else {
                // Any other key is merged exactly like "true".
                mergeNewItems(data, strArr, si, requestKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing at all, not even the cache flag, when the fragment is missing.
     */
    private void mergeNewItems(Bundle data, ArrayList strArr, InfoFragment si, String key) {

        if (si != null) {
            ((XListView) si.singleView.findViewById(com.jalvirex.android.event.R.id.lv_single)).stopRefresh();
            InfoSingleAdapter infoSingleAdapter = si.getSingleAdapter();

            ArrayList<InfoListEntity> newList = (ArrayList<InfoListEntity>) data.getParcelableArrayList("list").get(0);
           
            try {
                // walk backwards so the newest entries end up at the top
                for (int i = newList.size() - 1; i >= 0; i--) {

                    InfoListEntity infoListEntity = newList.get(i);
                    if (!strArr.contains(infoListEntity))
                        strArr.add(0, infoListEntity);
                }
            } catch (Exception e) {
                // An exception partway leaves a partly merged list; the adapter is still notified
                // below.
                e.printStackTrace();
            }
            infoSingleAdapter.notifyDataSetChanged();
            // Stores the dispatch key, "true" on the normal path.
            factory.memberCache.addCacheItem("infoSingleList_refreshfinish", key);
            factory.memberCache.getStringCacheItem("infoSingleList_refreshfinish");
        }
    }
}
