/*
 * Opens InfoActivity for a tapped row of a list whose entries are cached under "infoSingleList".
 * The fragment given by setFragment supplies the activity context and starts the activity, so it
 * must be set before the first click. The scroll callbacks are empty, so this controller does no
 * paging.
 */
package app.info;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

public class InfoSingleListController extends ListenerControllerAdapter implements AbsListView.OnScrollListener ,AdapterView.OnItemClickListener{

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private String direction;
    private Fragment fragment;
    public static final int SCROLL = 6;
    /**
     * SCROLL and ITEM_CLICK are the ids passed to register(); a view registered under either must
     * be a ListView.
     */
    public static final int ITEM_CLICK = 5;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void register(int viewId, View view) {
        switch (viewId){
            case ITEM_CLICK:
                ((ListView)view).setOnItemClickListener(this);
                break;
            case SCROLL:
                ((ListView)view).setOnScrollListener(this);
                break;
        }
    }

    /**
     * Intentionally no scroll handling; the listener is attached but does nothing.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList infoList = (ArrayList) memberCache.getCacheItem("infoSingleList");
        // Positions are shifted by one: tapping position 1 reads entry 0. Position 0 gives index
        // -1, and the list throws.
        int product_id = ((InfoListEntity) infoList.get(position - 1)).getProduct_id();

        // Product ids 2, 3, 4 and 14 map to fixed names; any other id sends a null productName.
        String productName = null;
        if(product_id == 2){
            productName = "上证早知道";
        }else if(product_id == 3){
            productName = "上证决策参考";
        }else if(product_id == 4){
            productName = "上证实时速递";
        }else if(product_id == 14){
            productName = "上证盘前宝";
        }
        Intent intent = new Intent(fragment.getActivity(), InfoActivity.class);
        intent.putExtra("article_id",((InfoListEntity) infoList.get(position - 1)).getArticle_id());
        intent.putExtra("product_id",String.valueOf(((InfoListEntity) infoList.get(position - 1)).getProduct_id()));
        // Passes the marker "from_mainactivity" to InfoActivity along with the article and product
        // ids.
        intent.putExtra("from","from_mainactivity");
        intent.putExtra("productName",productName);
        fragment.startActivity(intent);
        DebugLog.debug("article_id_gegu", "article_id===" + ((InfoListEntity) infoList.get(position - 1)).getArticle_id());
    }
}
