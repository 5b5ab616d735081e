/*
 * Shows the next batch of single-stock rows after a load-more request. For message 1 it updates
 * the ValmelioFragment inside MainActivity. For other messages it updates ValmelioTradeActivity,
 * with a MainActivity failure branch in each case. On key "true" it replaces the contents of the
 * parent's stockList with the bundle's rows, then refreshes the adapter and ends the pull-down
 * load. It also stores curPage_singstock plus one and swaps the hq_layout placeholder for the
 * list. On key "two" it ends the load and shows a toast. The message-1 path loads stockList from
 * the cache; the other path relies on it already being set.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioSingleAdapter;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class SingleStockLoadMoreCallBack implements CallBack.MessageCallBack {
    /**
     * Shares memberCache and the stockList field with the factory; this class assigns stockList
     * only on the message-1 success path.
     */
    final ValmelioListCallBackFactory parent;

    SingleStockLoadMoreCallBack(ValmelioListCallBackFactory parent) {
        this.parent = parent;
    }

    @Override
    public void handler(Context context, int what, Bundle bundle) {
        // A missing key makes equals throw below; this handler has no catch, so the exception
        // leaves it.
        String key = bundle.getString("key");
        if (what == 1) {

            if (key.equals("true") && context.getClass().equals(MainActivity.class)) {
                MainActivity activity = (MainActivity) context;
                // stockList is re-read from the cache under valmelioList each time;
                // notifyDataSetChanged below only shows the new rows if the adapter renders this
                // same list.
                parent.stockList = (ArrayList) parent.memberCache.getCacheItem("valmelioList");

                ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
                if (valmelioFragment != null) {
                    PullDownView pullDownView = (PullDownView) valmelioFragment.singleView.findViewById(R.id.lv_hq_single);
                    pullDownView.getListView();
                    ValmelioSingleAdapter adapter = valmelioFragment.getSingleAdapter();

                    // The bundle carries a parcelable list whose first element is itself the row
                    // list; an empty outer list throws IndexOutOfBoundsException.
                    ArrayList list = (ArrayList) bundle.getParcelableArrayList("list").get(0);

                    int curPage = parent.memberCache.getIntegerCacheItem("curPage_singstock");
                    DebugLog.log("当前第几页", curPage + "拉回几条数据" + list.size());
                    // Cleared before adding, so the list holds only the returned rows: a 10-row
                    // response leaves exactly 10 rows, whatever was shown before.
                    parent.stockList.clear();
                    parent.stockList.addAll(list);
                    adapter.notifyDataSetChanged();
                    pullDownView.notifyDidMore();
                    // The page counter advances only on success, e.g. a stored 2 becomes 3; the
                    // "two" branches leave it unchanged.
                    parent.memberCache.addCacheItem("curPage_singstock", curPage + 1);
                    LinearLayout hq_layout = (LinearLayout) valmelioFragment.singleView.findViewById(R.id.hq_layout);
                    pullDownView.notifyDidMore();
                    // Hiding hq_layout and showing pullDownView swaps the placeholder for the
                    // filled list.
                    hq_layout.setVisibility(View.GONE);
                    pullDownView.setVisibility(View.VISIBLE);
                    DebugLog.log("text----333", parent.memberCache.getIntegerCacheItem("curPage_singstock") + "");
                }
            } else if (key.equals("two") && context.getClass().equals(MainActivity.class)) {

                MainActivity mainActivity = (MainActivity) context;
                ValmelioFragment valmelioFragment = (ValmelioFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
                if (valmelioFragment != null) {
                    PullDownView pullDownView = (PullDownView) valmelioFragment.singleView.findViewById(R.id.lv_hq_single);
                    pullDownView.notifyDidMore();
                    Toast.makeText(valmelioFragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Needs parent.stockList to be non-null already; if no earlier message-1 success on
            // this factory has set it, and nothing else has, clear throws a NullPointerException.
            if (key.equals("true") && context.getClass().equals(ValmelioTradeActivity.class)) {
                ValmelioTradeActivity activity = (ValmelioTradeActivity) context;
                PullDownView pullDownView = activity.getPullDownView();
                pullDownView.getListView();
                ValmelioSingleAdapter adapter = activity.getAdapter();
                ArrayList list = (ArrayList) bundle.getParcelableArrayList("list").get(0);
                int curPage = parent.memberCache.getIntegerCacheItem("curPage_singstock");
                DebugLog.log("当前第几页", curPage + "拉回几条数据" + list.size());
                parent.stockList.clear();
                parent.stockList.addAll(list);
                adapter.notifyDataSetChanged();
                pullDownView.notifyDidMore();
                parent.memberCache.addCacheItem("curPage_singstock", curPage + 1);
                LinearLayout hq_layout = (LinearLayout) activity.findViewById(R.id.hq_layout);
                pullDownView.notifyDidMore();
                hq_layout.setVisibility(View.GONE);
                pullDownView.setVisibility(View.VISIBLE);
                DebugLog.log("text----333", parent.memberCache.getIntegerCacheItem("curPage_singstock") + "");
            } else if (key.equals("two") && context.getClass().equals(MainActivity.class)) {

                // A MainActivity context gets the failure message, whatever the message
                // number.
                MainActivity mainActivity = (MainActivity) context;
                ValmelioFragment valmelioFragment = (ValmelioFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
                // Unlike the message-1 branch, the fragment is not null-checked here, so a missing
                // valmelioFragment throws.
                PullDownView pullDownView = (PullDownView) valmelioFragment.singleView.findViewById(R.id.lv_hq_single);
                pullDownView.notifyDidMore();
                Toast.makeText(valmelioFragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
            } else if (key.equals("two") && context.getClass().equals(ValmelioTradeActivity.class)) {
                ValmelioTradeActivity activity = (ValmelioTradeActivity) context;
                PullDownView pullDownView = activity.getPullDownView();
                pullDownView.notifyDidMore();
                Toast.makeText(activity, "网络不给力！", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
