/*
 * Runs on the UI thread after a page load. When the status is "true", it appends the new entries
 * (element 0 of the delivered list) to the cached "positiveEnergyList" in place, removes the
 * footer if present, refreshes the adapter and reopens the "loading_ok" gate. Any other status
 * does nothing. An exception is printed and swallowed, which leaves the gate closed.
 */
package app.energy2;

import android.widget.ListView;

import com.jalvirex.garlalin.adapters.EnergyAdapter;
import com.jalvirex.garlalin.entitys.EnergyEntity;

import java.util.ArrayList;

class PositiveListUiUpdater implements Runnable {
    final PositiveEnergyController owner;
    final String status;
    final ArrayList list;

    PositiveListUiUpdater(PositiveEnergyController owner, String status, ArrayList list) {
        this.owner = owner;
        this.status = status;
        this.list = list;
    }

    @Override
    public void run() {
        try {
            if (status.equals("true")) {
                ListView ls = owner.fragment.getEnergyListView();
                EnergyAdapter adapter = owner.fragment.getEnergyAdapter();
                ArrayList<EnergyEntity> newEntries = (ArrayList<EnergyEntity>) list.get(0);
                //将新的list追加到原有的list中
                ArrayList<EnergyEntity> cachedList = (ArrayList<EnergyEntity>) owner.memberCache.getCacheItem("positiveEnergyList");
                // Appends to the cached list object itself, so the next scroll reads the new last
                // entry's cur_page.
                cachedList.addAll(newEntries);
                if(ls.getFooterViewsCount()!=0){
                    ls.removeFooterView(owner.fragment.getFooterView());
                }
                adapter.notifyDataSetChanged();//数据发生了变化，对页面刷新
                //供下次加载判断
              ArrayList list4 = (ArrayList<EnergyEntity>) owner.memberCache.getCacheItem("positiveEnergyList");
                // Reopened last, after the merge and refresh, so a new page request can only start
                // once this page is on screen.
                owner.memberCache.addCacheItem("loading_ok","loading_ok");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
