/*
 * Handles taps on the index list screen. Registration wires this object as a click or item-click
 * listener. A tapped row opens the stock details screen with the row's name, code, market and
 * type. A tap on the loading-error area switches back to the loading view and requests the data
 * again.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class PriceExponentListener extends ListenerControllerAdapter implements View.OnClickListener,AdapterView.OnItemClickListener {
    private PriceExponentActivity activity;
    public PriceExponentListener() {
        super();
    }
    @Override
    public void register(int eventId, View view) {
        // Only the two event ids below are handled. Item clicks are wired for ListView or
        // GridView, and any other view is skipped without error.
        switch(eventId){
        // click event
        case 7974913:
            view.setOnClickListener(this);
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
        // The screen comes from the context supplied by the adapter base class, cast to the index
        // screen, so this listener has to be registered on that screen.
        activity = (PriceExponentActivity)getContext();
        switch(parent.getId()){
        case R.id.exponent_listview:
            Intent intent = new Intent(activity.getApplicationContext(),StockDetailsActivity.class);
            // Position 1 reads element 0 of dataList, because positions are one ahead of list
            // indices.
            intent.putExtra("name", ((PriceInfo)activity.dataList.get(position - 1)).getName());
            intent.putExtra("code", ((PriceInfo)activity.dataList.get(position - 1)).getCode());
            intent.putExtra("market", ((PriceInfo)activity.dataList.get(position - 1)).getMarket());
            intent.putExtra("type", ((PriceInfo)activity.dataList.get(position - 1)).getType());
            activity.startActivity(intent);
            break;
        }

    }

    @Override
    public void onClick(View v) {
        activity = (PriceExponentActivity)getContext();
        switch (v.getId()) {
        case R.id.ll_exponent_loading_error:
            // These calls go through the static accessor rather than the cast context above. The
            // loading view is shown and the error and content layouts are hidden before
            // requestData runs.
            PriceExponentActivity.getInstance().loadingLayout.setVisibility(View.VISIBLE);
            PriceExponentActivity.getInstance().errorLayout.setVisibility(View.GONE);
            PriceExponentActivity.getInstance().contentLayout.setVisibility(View.GONE);
            PriceExponentActivity.getInstance().requestData();
            break;
        }
    }

}
