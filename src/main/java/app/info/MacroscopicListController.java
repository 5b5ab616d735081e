/*
 * Opens the article detail screen when a row of the macro list is tapped, reading rows from the
 * list cached under "infoMacroscopicList" at tap time. setFragment must be called before any tap,
 * because the Intent is built from and started through that fragment.
 */
package app.info;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

public class MacroscopicListController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener {
    public static final int MACRO_CLICK_TYPE = 5;
    public static final int OTHER_CLICK_TYPE = 6;

    private Fragment fragment;
    private String  title;

    /**
     * Both are fetched once, at construction; the list itself is looked up again on every tap.
     */
    DataCache dataCache = DataCache.getInstance();
    MemberCache cache = dataCache.getCache();

    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void register(int type,View view){
        // Only MACRO_CLICK_TYPE attaches a listener; OTHER_CLICK_TYPE and every other value leave
        // the view untouched.
        switch (type){
            case MACRO_CLICK_TYPE:
                ((ListView)view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String productName = null;
        ArrayList<InfoListEntity> singleList = (ArrayList<InfoListEntity>) cache.getCacheItem("infoMacroscopicList");
        // The position is shifted down by one, so row 1 opens element 0 of the cached list.
        int product_id = singleList.get(position -1).getProduct_id();
        // Product ids 2, 3, 4, 13 and 14 map to display names; any other id sends a null
        // productName.
        if(product_id == 2){
            productName = "上证早知道";
        }else if (product_id == 3) {
            productName = "上证决策参考";
        }else if (product_id == 4) {
            productName = "上证实时速递";
        }else if (product_id == 13) {
            productName = "上证特供";
        }else if (product_id == 14) {
            productName = "上证盘前宝";
        }
        Intent intent = new Intent(fragment.getActivity(), InfoActivity.class);
        intent.putExtra("article_id", singleList.get(position-1).getArticle_id());
        intent.putExtra("product_id", String.valueOf(singleList.get(position-1).getProduct_id()));
        intent.putExtra("productName", productName);
        intent.putExtra("from", "from_mainactivity");
        fragment.startActivity(intent);
    }
}
