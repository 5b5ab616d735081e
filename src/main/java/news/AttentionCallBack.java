/*
 * Merges newly loaded followed-news items into the cached attention list and refreshes the
 * attention tab of the info fragment. It finds the fragment by tag through the MainActivity
 * instance and appends the message's items that the list does not already contain. It then
 * notifies the adapter, ends the list's refresh and load-more states, and records the key in two
 * cache flags. If the fragment is not found, neither the screen nor those flags change.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class AttentionCallBack implements CallBack.MessageCallBack {

    AttentionCallBack(AttentionCallBackFactory2 factory) {
        this.factory = factory;
    }

    final AttentionCallBackFactory2 factory;

    @Override
    public void handler(Context context, int what, Bundle data) {
        DebugLog.log("关注已经完成..", "注已经完成..");
        try
        {
            String key = data.getString("key");
            // Shared through the cache, so appending here changes the list that every other reader
            // of "attentionList" gets.
            ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) factory.memberCache.getCacheItem("attentionList");
            InfoFragment infoFragment = (InfoFragment) MainActivity.getInstance().getSupportFragmentManager()
                    .findFragmentByTag("infoFragment");
            if (infoFragment != null) {
                InfoAttentionAdapter adapter = infoFragment.getAttentionAdapter();
                XListView attentionListView = (XListView) infoFragment.attentionView.findViewById(R.id.lv_attention);
                ArrayList list = data.getParcelableArrayList("list");
                // The new items are the first element of "list". An absent or empty wrapper skips
                // the merge but still ends the loading state below.
                if (list != null && !list.isEmpty()) {
                    ArrayList<InfoListEntity> newItems = (ArrayList<InfoListEntity>) list.get(0);
                    if (newItems != null) {
                        for (InfoListEntity entity : newItems) {
                            // contains relies on InfoListEntity.equals, so equal items are not
                            // duplicated. For example, cached [A, B] plus new [B, C] gives [A, B,
                            // C].
                            if (!attentionList.contains(entity)) {
                                attentionList.add(entity);
                            }

                        }
                        // Runs the same de-duplicated append when the cached "guanzhu" flag is the
                        // string "true", then stores "false" so the flag applies to one message
                        // only.
                        if (factory.memberCache.getCacheItem("guanzhu") !=null && factory.memberCache.getCacheItem("guanzhu").equals("true")) {
                            for (InfoListEntity entity : newItems) {
                                if (!attentionList.contains(entity)) {
                                    attentionList.add(entity);
                                }
                            }
                            factory.memberCache.addCacheItem("guanzhu", "false");
                        }

                        attentionListView.requestLayout();
                        adapter.notifyDataSetChanged();
                    }
                }

                LinearLayout layout = (LinearLayout) infoFragment.attentionView.findViewById(R.id.attention_layout);

                // Runs whether or not new items arrived, so a refresh or load-more that brings no
                // data still stops.
                attentionListView.stopRefresh();
                layout.setVisibility(View.GONE);
                attentionListView.setVisibility(View.VISIBLE);
                attentionListView.stopLoadMore();
                // Both flags receive the message key, which is null if the bundle has none.
                factory.memberCache.addCacheItem("infoAttention_loadfinish", key);
                factory.memberCache.addCacheItem("infoAttention_refreshfinish", key);
            }

            DebugLog.log("关注更新完成..", "注更新完成..");

        } catch (Exception e) {
            // A null attentionList together with new items throws inside the merge and lands here,
            // so refresh and load-more keep running.
            e.printStackTrace();
        }
    }
}
