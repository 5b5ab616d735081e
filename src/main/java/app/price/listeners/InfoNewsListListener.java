/*
 * Handles the back button and list taps for NewsMoreActivity2. A tap on news_more_lv opens
 * InfoActivity with the chosen article's details, and the back view finishes the activity.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.NewsMoreActivity2;
import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.Serializable;

public class InfoNewsListListener extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

    private NewsMoreActivity2 activity;

    @Override
    public void register(int kind, View view) {
        switch (kind) {
            // Kind 7974913 attaches the click handler to any view. Kind 7974916 attaches the item
            // handler only to a ListView or GridView, and other view types are skipped without
            // notice.
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 7974916:
                if (view instanceof ListView) {
                    ((ListView) view).setOnItemClickListener(this);
                } else if (view instanceof GridView) {
                    ((GridView) view).setOnItemClickListener(this);
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The context is cast again on each tap, so a context that is not NewsMoreActivity2 throws
        // ClassCastException.
        activity = (NewsMoreActivity2) getContext();
        switch (parent.getId()) {

            case R.id.news_more_lv:
                Intent intent = new Intent(activity, InfoActivity.class);
                // Each lookup uses position - 1, so tapping row 3 reads dataList entry 2. The
                // article id goes through Integer.parseInt, which throws NumberFormatException for
                // an id that is not numeric.
                DebugLog.log("article_id", ((NewsInfo) activity.dataList.get(position - 1)).getActicleId());
                intent.putExtra("type", activity.stateText);
                intent.putExtra("article_id", Integer.parseInt(((NewsInfo) activity.dataList.get(position - 1)).getActicleId()));
                intent.putExtra("product_id", ((NewsInfo) activity.dataList.get(position - 1)).getProductId());
                intent.putExtra("product_name", ((NewsInfo) activity.dataList.get(position - 1)).getProductName());
                intent.putExtra("from", "from_mainactivity");
                intent.putExtra("newsInfo", (Serializable) activity.dataList.get(position - 1));
                activity.startActivity(intent);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        activity = (NewsMoreActivity2) getContext();
        switch (view.getId()) {
            case R.id.news_more_goback:
                activity.finish();
                break;
        }
    }
}
