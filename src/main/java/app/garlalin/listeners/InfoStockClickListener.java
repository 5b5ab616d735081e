/*
 * Routes a tap on the quote home page's stock list to the matching detail screen. register
 * attaches this object as a click or item-click listener, and onItemClick then reads whichever of
 * the list adapter's three lists is non-empty, takes the row at the tapped position and starts an
 * activity with that row's fields as extras. Three lists are also read from the shared member
 * cache when the object is built.
 */
package app.garlalin.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.adapters.InfoActivityStockAdapter;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * 行情首页监听
 */
public class InfoStockClickListener extends ListenerControllerAdapter
                                 implements View.OnClickListener , AdapterView.OnItemClickListener{

    /**
     * Ids accepted by register; any other id is ignored and no listener is attached.
     */
    public final static int VIEW_CLICK = 0x01;
    public final static int ITEM_CLICK = 0x02;

    private Intent intent;
    /**
     * Set only by the one-argument constructor; onItemClick reads the list view from it, so with
     * the no-argument constructor every item tap throws inside the try and ends there.
     */
    private InfoActivity activity;

    int tradePage = 1;
    int singlePage = 1;

    DataCache dataCache = DataCache.getInstance();
    /**
     * Field initializers run top to bottom, so memberCache is ready before the list fields below
     * read from it.
     */
    MemberCache memberCache = dataCache.getCache();

    private ArrayList stockList;
    /**
     * Looked up once, at construction, under this key; a value stored under the key later is not
     * picked up by this object.
     */
    private ArrayList dapanList = ((ArrayList) memberCache.getCacheItem("stockDapanLiat"));
    private ArrayList tradeList =  ((ArrayList) memberCache.getCacheItem("stockTradeList"));
    private ArrayList singleList =  ((ArrayList) memberCache.getCacheItem("stockSingleList"));

    public InfoStockClickListener (){}

    public InfoStockClickListener (InfoActivity activity){
        this.activity= activity;
    }

    @Override
    public void register(int id , View view){


        switch(id){
            case VIEW_CLICK:
                view.setOnClickListener(this);
                break;

            case ITEM_CLICK:
                ((ListView) view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            try {

                InfoActivityStockAdapter adapter = (InfoActivityStockAdapter) activity.getStockListView().getAdapter();
                    DebugLog.log("---------", "-------");

                // The lists are tried in a fixed order, Dlist, then Slist, then Tlist, and only
                // the first non-empty one is used; position is an index into that list, so it must
                // line up with the rows the adapter shows.
                if (adapter.getDlist() != null && adapter.getDlist().size() != 0) {
                    ValmelioDapanEntity conDapanSelectEntity = (ValmelioDapanEntity) adapter.getDlist().get(position);
                    intent = new Intent(getContext(), StockDetailsActivity.class);
                    intent.putExtra("name", conDapanSelectEntity.getStock_name());
                    intent.putExtra("code", conDapanSelectEntity.getStock_code());
                    intent.putExtra("market", conDapanSelectEntity.getMarket_code());
                    intent.putExtra("type", conDapanSelectEntity.getCode_type());
                    getContext().startActivity(intent);

                } else if (adapter.getSlist() != null && adapter.getSlist().size() != 0) {
                    ValmelioSingleEntity conSingleSelectEntity = (ValmelioSingleEntity) adapter.getSlist().get(position);
                    String cp = conSingleSelectEntity.getCurrent_price();
                    // Only the exact string "0.0" counts as a halted stock and shows a short toast
                    // instead of opening the quote screen; "0" or "0.00" would not match and would
                    // open it.
                    if ("0.0".equals(cp)) {
                        Toast.makeText(getContext(), "当前股票已停盘！", Toast.LENGTH_SHORT).show();
                    } else {
                        // This branch and the trade branch build a local Intent, so the intent
                        // field keeps whatever the index branch last set.
                        Intent intent = new Intent(getContext(), StockActivity.class);
                        intent.putExtra("name", conSingleSelectEntity.getStock_name());
                        intent.putExtra("code", conSingleSelectEntity.getStock_code());
                        intent.putExtra("market", conSingleSelectEntity.getMarket_code());
                        getContext().startActivity(intent);
                    }
                } else if (adapter.getTlist() != null && adapter.getTlist().size() != 0) {

                    ValmelioTradeEntity conTradeSelectEntity = (ValmelioTradeEntity) adapter.getTlist().get(position);
                    Intent intent = new Intent(getContext(), ValmelioTradeActivity.class);
                    // Only the industry code is passed, under the extra key stock_code.
                    intent.putExtra("stock_code", conTradeSelectEntity.getIndustry_code());
                    getContext().startActivity(intent);

                }
            }catch(Exception e){
                // Any exception while resolving the row or launching, such as a bad cast or an
                // index out of range, closes the whole activity when one is set.
                if(activity!=null)
                    activity.finish();
            }
        } catch (Exception e) {
            // Reached only if the inner handler itself throws, for example from finish; the error
            // is printed and the tap ends.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        v.getId();

    }

}
