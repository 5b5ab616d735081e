/*
 * Handles a stock list's events: a tap opens the stock details screen, reaching the bottom at rest
 * requests the next page, and a long press opens an inline delete panel on one saved stock. State
 * is shared through the singleton member cache. A tap reads its row from the cached market list.
 * Paging uses the cached "curPage" value and a load-finished flag. A long press reads the
 * saved-stock list captured at construction and stores the pressed position in the cache. register
 * must run for each event code before its callback can fire.
 */
package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.account.UserSession;
import app.valmelio.AddZixuanTask;
import app.valmelio.ValmelioStockListTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * 列表点击进入详情、滚动到底部加载下一页、长按显示删除自选
 */
public class ValmelioSingleController extends ListenerControllerAdapter
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Codes given to register to pick which listener goes on the ListView; a code not listed here
     * attaches nothing.
     */
    public static final int EVENT_ITEM_CLICK = 5;
    public static final int EVENT_SCROLL = 6;
    public static final int EVENT_ITEM_LONG_CLICK = 7;
    private Intent intent;
    /**
     * Text form of the cached page number, refreshed on every scroll state change.
     */
    private String pageNumber;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private View deleteLayout;
    /**
     * Looked up once when the controller is built, so long presses index into the list object the
     * cache held at that moment, even if the cache later stores a different one.
     */
    private ArrayList optionalSingleList = (ArrayList) memberCache
            .getCacheItem("valmelioOptionalSingleList");
    private ValmelioSingleEntity selectedEntity;
    /**
     * Keeps one delete panel open at a time: false while a panel shows, set back to true by either
     * panel button.
     */
    private boolean canShowDelete = true;

    private ValmelioSingleActivity activity;

    private String type;


    public ValmelioSingleController() {

    }

    public void setType (String type) {
        this.type = type;
    }

    public void setActivity(ValmelioSingleActivity activity) {
        this.activity = activity;
    }

    /**
     * Each code casts the view to ListView, so a view of another type throws ClassCastException.
     */
    @Override
    public void register(int eventType, View view) {
        switch (eventType) {
            case EVENT_ITEM_CLICK:
                ((ListView) view).setOnItemClickListener(this);
                break;
            case EVENT_SCROLL:
                ((ListView) view).setOnScrollListener(this);
                break;
            case EVENT_ITEM_LONG_CLICK:
                ((ListView) view).setOnItemLongClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // Rows come from the cached market list, not from this controller's saved-stock list.
        // index must be within that list or get throws.
        ArrayList mDataList = (ArrayList) memberCache
                .getCacheItem("valmelioDapanList");
        intent = new Intent(getContext(), StockDetailsActivity.class);
        intent.putExtra("name",
                ((ValmelioDapanEntity) mDataList.get(index)).getStock_name());
        intent.putExtra("code",
                ((ValmelioDapanEntity) mDataList.get(index)).getStock_code());
        intent.putExtra("market",
                ((ValmelioDapanEntity) mDataList.get(index)).getMarket_code());
        intent.putExtra("type",
                ((ValmelioDapanEntity) mDataList.get(index)).getCode_type());
        getContext().startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Read on every state change, even when no request follows; e.g. a cached 3 becomes "3".
        pageNumber = Integer.toString(memberCache.getIntegerCacheItem("curPage"));
        // The bottom test needs the last visible row to be the final row. With 10 rows and last
        // visible position 9, 9 + 1 == 10 passes, and a request then also needs SCROLL_STATE_IDLE.
        if ((view.getLastVisiblePosition() + 1 == view.getCount())
                && scrollState == SCROLL_STATE_IDLE) {
            // Only a flag of exactly "true" lets a request start.
            if (memberCache.getStringCacheItem("valmelioList_loadfinisf").equals("true")) {
                // The flag is cleared before the task starts, so further idle events at the bottom
                // add no duplicate request. It stays "false" until something else stores "true"
                // again.
                memberCache.addCacheItem("valmelioList_loadfinisf", "false");
                Parameter parameter = new Parameter();
                DebugLog.log("pagezhi1", pageNumber);
                parameter.addParameter("funcno", "21000");
                parameter.addParameter("version", "1");
                parameter.addParameter("sort", "1");
                parameter.addParameter("order", "0");
                // Ten rows per page. curPage is the cached value unchanged, with no increment
                // here.
                parameter.addParameter("rowOfPage", "10");
                parameter.addParameter("curPage", pageNumber);
                // type is whatever setType stored, or null if it was never called.
                parameter.addParameter("type", type);
                getTaskScheduler().start(new ValmelioStockListTask(parameter));
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * A long press always returns true, so it is consumed and no item click follows it.
     */
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        if (canShowDelete) {
            // position indexes the saved-stock list, so its order must match the rows shown.
            selectedEntity = (ValmelioSingleEntity) optionalSingleList.get(position);
            deleteLayout = view.findViewById(R.id.delete_layout);
            Button buttonDelete = (Button) view.findViewById(R.id.delete_sure);
            Button buttonCancer = (Button) view.findViewById(R.id.delete_cancer);
            deleteLayout.setVisibility(View.VISIBLE);
            buttonDelete.setOnClickListener(new DeleteClickListener());
            buttonCancer.setOnClickListener(new DeleteClickListener());
            // The pressed row's position is stored in the shared cache under "delete_zixuan_id".
            memberCache.addCacheItem("delete_zixuan_id", position);
            canShowDelete = false;
            // This first long press is consumed as well, so no item click follows it.
            return true;
        } else {
            // While a panel is already open, further long presses are consumed and change nothing.
            return true;
        }
    }

    /**
     * One class serves both panel buttons. The clicked view's id picks the branch, and other ids
     * do nothing.
     */
    private class DeleteClickListener implements View.OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_sure:
                    // Stock code and market come from the entity chosen at the long press; the
                    // user id comes from the current session.
                    String market_code = selectedEntity.getMarket_code();
                    String userid = UserSession.getInstance().getUser().getUserid();
                    Parameter parameter = new Parameter();
                    parameter.addParameter("funcid", "205009");
                    parameter.addParameter("user_id", userid);
                    parameter.addParameter("market", market_code);
                    parameter.addParameter("stock_code", selectedEntity.getStock_code());
                    // operate_type "1" is sent through AddZixuanTask along with the stock and
                    // user.
                    parameter.addParameter("operate_type", "1");
                    getTaskScheduler().start(new AddZixuanTask(parameter));
                    // The panel hides and long presses are re-enabled as soon as the task starts,
                    // without waiting for its result.
                    deleteLayout.setVisibility(View.GONE);
                    canShowDelete = true;
                    break;
                case R.id.delete_cancer:
                    // Cancel only hides the panel and re-enables long presses. No request is sent.
                    deleteLayout.setVisibility(View.GONE);
                    canShowDelete = true;
                    break;
            }
        }
    }

}
