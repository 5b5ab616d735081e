/*
 * Handles input on a market overview screen whose ranking is chosen by three checkable buttons.
 * Grid and list taps open detail screens for the tapped stock. Clicking the sort header flips a
 * sort-direction flag for the checked button, kept in the shared member cache, and then redraws.
 * The footer opens the full ranked list with sort parameters matching the checked button. Changes
 * to the checked button refresh the display, and the loading-error area reloads everything.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class PriceHuShenListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener {
    private PriceHuShenActivity activity;
    /**
     * Holds the sort-direction flags under "sort", "sort1" and "sort2", one for each ranking
     * button, so each button keeps its own direction across clicks and switches.
     */
    private MemberCache cache = DataCache.getInstance().getCache();

    public PriceHuShenListener() {
        super();
    }

    @Override
    public void register(int eventId, View view) {
        // Three kinds of hook are handled. Clicks go on any view, checked-change only on a
        // CompoundButton, and item clicks on a ListView or GridView. Other ids or view types are
        // left unwired.
        switch(eventId){
        // click event
        case 7974913:
            view.setOnClickListener(this);
            break;
        // checked change event
        case 7974914:
            if(view instanceof CompoundButton) {
                ((CompoundButton)view).setOnCheckedChangeListener(this);
            }
            break;
        // item click event
        case 7974916:
            if(view instanceof ListView) {
                ((ListView) view).setOnItemClickListener(this);
            }else if(view instanceof GridView) {
                ((GridView) view).setOnItemClickListener(this);
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity = (PriceHuShenActivity)getContext();
        // Two independent switches test the parent id, and a given parent matches at most one.
        // Grid taps read activity.dataList and open the details screen; list taps read the list
        // adapter's data and open the stock screen. Positions are used unshifted here, so position
        // 0 reads element 0.
        switch(parent.getId()){
        case R.id.hushen_gridview_other:
            Intent intent = new Intent(activity.getApplicationContext(),StockDetailsActivity.class);
            intent.putExtra("name", activity.dataList.get(position).getName());
            intent.putExtra("code", activity.dataList.get(position).getCode());
            intent.putExtra("market", activity.dataList.get(position).getMarket());
            intent.putExtra("type", activity.dataList.get(position).getType());
            activity.startActivity(intent);
            break;
        }
        switch(parent.getId()){
        case R.id.hushen_listview:
            Intent intent = new Intent(activity.getApplicationContext(),StockActivity.class);
            intent.putExtra("name", ((PriceInfo)activity.listAdapter.dataList.get(position)).getName());
            intent.putExtra("code", ((PriceInfo)activity.listAdapter.dataList.get(position)).getCode());
            intent.putExtra("market", ((PriceInfo)activity.listAdapter.dataList.get(position)).getMarket());
            intent.putExtra("type", ((PriceInfo)activity.listAdapter.dataList.get(position)).getType());
            activity.startActivity(intent);
            break;
        }
    }

    @Override
    public void onClick(View v) {
        activity = (PriceHuShenActivity)getContext();
        switch (v.getId()) {
        case R.id.sort_ll:
            // The first checked button, in the order gain, turnover, amplitude, decides which flag
            // flips. If none is checked, no flag changes, but the icons and display are still
            // refreshed below.
            if(activity.uppercentRadio.isChecked()) {
                String sort = (String)cache.getCacheItem("sort");
                if(sort == null) {
                    // A missing flag starts at "1", and after that "0" and "1" alternate, so
                    // successive clicks give "1", "0", "1". Any other stored value is left as it
                    // is.
                    cache.addCacheItem("sort", "1");
                }else if("0".equals(sort)) {
                    cache.addCacheItem("sort", "1");
                }else if("1".equals(sort)) {
                    cache.addCacheItem("sort", "0");
                }
            }else if(activity.hslRadio.isChecked()) {
                String sort = (String)cache.getCacheItem("sort1");
                if(sort == null) {
                    cache.addCacheItem("sort1", "1");
                }else if("0".equals(sort)) {
                    cache.addCacheItem("sort1", "1");
                }else if("1".equals(sort)) {
                    cache.addCacheItem("sort1", "0");
                }
            }else if(activity.fluxRadio.isChecked()) {
                String sort = (String)cache.getCacheItem("sort2");
                if(sort == null) {
                    cache.addCacheItem("sort2", "1");
                }else if("0".equals(sort)) {
                    cache.addCacheItem("sort2", "1");
                }else if("1".equals(sort)) {
                    cache.addCacheItem("sort2", "0");
                }
            }
            // The icons are updated from the new flag before the display refresh runs.
            activity.updateSortIcons();
            activity.refreshSortDisplay();
            break;
        case R.id.footer_ll:
            // The "ONE" extra is the same literal that PriceListListener compares listMode
            // against. The sort code differs for each checked button, while the order is "0" for
            // all three. With no button checked, no sort, order or title extras are added.
            Intent intent = new Intent(activity.getApplicationContext(),PriceListActivity.class);
            intent.putExtra("ONE", "ONE");
            intent.putExtra("type", "0:1:2:9:10:18");
            if(activity.uppercentRadio.isChecked()) {
                intent.putExtra("sort", "1");
                intent.putExtra("order", "0");
                intent.putExtra("title_name", "涨幅");
            }else if(activity.hslRadio.isChecked()) {
                intent.putExtra("sort", "8");
                intent.putExtra("order", "0");
                intent.putExtra("title_name", "换手率");
            }else if(activity.fluxRadio.isChecked()) {
                intent.putExtra("sort", "16");
                intent.putExtra("order", "0");
                intent.putExtra("title_name", "振幅");
            }
            activity.startActivity(intent);
            break;
        case R.id.ll_hushen_loading_error:
            // The loading view is shown and the error and scroll views are hidden before
            // refreshAll runs, so only progress is visible during the reload.
            PriceHuShenActivity.getInstance().loadingLayout.setVisibility(View.VISIBLE);
            PriceHuShenActivity.getInstance().loadingErrorLayout.setVisibility(View.GONE);
            PriceHuShenActivity.getInstance().scrollView.setVisibility(View.GONE);
            PriceHuShenActivity.getInstance().refreshAll();
            break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is never read, so the refresh runs on both checking and unchecking. All three
        // buttons lead to the same refresh, and any other id does nothing.
        activity = PriceHuShenActivity.getInstance();
        switch(buttonView.getId()) {
        case R.id.rb_upperacent_hushen:
            activity.refreshSortDisplay();
            break;
        case R.id.rb_hsl_hushen:
            activity.refreshSortDisplay();
            break;
        case R.id.rb_flux:
            activity.refreshSortDisplay();
            break;
        }
    }
}
