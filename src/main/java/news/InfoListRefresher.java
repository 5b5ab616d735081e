/*
 * Ends a pull-to-refresh on the info fragment. It redraws the list adapter, stops the XListView
 * refresh indicator, shows the list and hides the placeholder layout unless category is 0. It then
 * records the finish state under the load-finish and refresh-finish cache keys. A null fragment
 * makes it do nothing.
 */
package news;

import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.fragments.InfoFragment;

public class InfoListRefresher {
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    public CallBack.MessageCallBack createCallBack() {
        return new InfoListMessageCallBack(this);
    }

    final void refreshList(String finishState, InfoFragment infoFragment,
                           int category) {
        if (infoFragment != null) {
            XListView listView = (XListView) infoFragment.hgView
                    .findViewById(R.id.lv_hg);
            // 通知listAdapter
            infoFragment.getMacroscopicAdapter().notifyDataSetChanged();
            // 停止刷新
            listView.stopRefresh();
            LinearLayout layout = (LinearLayout) infoFragment.hgView.findViewById(R.id.hg_layout);
            if (category != 0) {
                layout.setVisibility(View.GONE);
            }
            listView.setVisibility(View.VISIBLE);
            // Both flags get the same value, for example "true" from InfoListMessageCallBack, so
            // both are marked finished together.
            memberCache.addCacheItem("infoMacroscopicList_loadfinish", finishState);
            memberCache.addCacheItem("infoMacroscopicList_refreshfinish", finishState);
        }
    }
}
