/*
 * Opens the article detail screen when a row of the attention list is tapped. register attaches
 * the listener, and onItemClick then reads the list cached under "attentionList" at tap time. That
 * cache entry must therefore be filled before any tap.
 */
package app.info;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

public class AttentionListController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener {
    public static final int LIST_CLICK_TYPE = 1;

    @Override
    public void register(int type, View view) {
        // Only LIST_CLICK_TYPE attaches a listener; any other type leaves the view unchanged.
        switch (type){
            case LIST_CLICK_TYPE:
                ((ListView)view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MemberCache cache = DataCache.getInstance().getCache();
        ArrayList<InfoListEntity> singleList = (ArrayList<InfoListEntity>) cache
                .getCacheItem("attentionList");
        String productName = null;
        // The clicked position is shifted down by one, so row 1 reads element 0 of the cached
        // list.
        int product_id = singleList.get(position -1).getProduct_id();
        // Only product ids 2, 3, 4 and 14 get a display name; any other id sends a null
        // productName extra.
        if(product_id == 2){
            productName = "上证早知道";
        }else if (product_id == 3) {
            productName = "上证决策参考";
        }else if (product_id == 4) {
            productName = "上证实时速递";
        }else if (product_id == 14) {
            productName = "上证盘前宝";
        }
        Intent intent = new Intent(getContext(), InfoActivity.class);
        intent.putExtra("article_id", singleList.get(position-1).getArticle_id());
        // The product id travels as a String, e.g. 14 becomes "14".
        intent.putExtra("product_id", String.valueOf(singleList.get(position-1).getProduct_id()));
        intent.putExtra("productName", productName);
        intent.putExtra("from", "from_mainactivity");
        getContext().startActivity(intent);
    }
}
