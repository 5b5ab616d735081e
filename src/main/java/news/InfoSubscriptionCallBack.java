/*
 * Receives the article list produced by ArticleDetailRequest2 and shows it in
 * InfoSubscriptionActivity. It pulls element 0 of the bundle's "list" array and copies its maps
 * into the list cached under "guShiTongList" in the factory's shared member cache. It then
 * refreshes the activity's adapter and shows the first item's date. Last, it swaps the scroll view
 * and the reading layout out for the list view.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.adapters.InfoGuShiTongAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class InfoSubscriptionCallBack implements CallBack.MessageCallBack {
    final InfoSubscriptionCallBackFactory owner;

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        try {

            ArrayList arraylist = bundle.getParcelableArrayList("list");
            List<Map<String,String>> list = (ArrayList<Map<String, String>>) arraylist.get(0);
            List<Map<String, String>> list2 = (ArrayList<Map<String, String>>) owner.memberCache.getCacheItem("guShiTongList");
            InfoSubscriptionActivity guShiTongActivity;
            // This is an exact class match, so a subclass of InfoSubscriptionActivity, or any
            // other context, is ignored.
            if (context.getClass().equals(InfoSubscriptionActivity.class)) {
                guShiTongActivity = (InfoSubscriptionActivity) context;

                if (guShiTongActivity != null) {
                    ListView listview = guShiTongActivity.getListView();
                    LinearLayout linearlayout = null;


                    try {
                        InfoGuShiTongAdapter infotrade = guShiTongActivity.getAdapter();
                        // The cached list is emptied and refilled in place, so the same list
                        // object stays under the cache key before the adapter is notified.
                        list2.clear();
                        list2.addAll(list);
                        infotrade.notifyDataSetChanged();
                        linearlayout = (LinearLayout) guShiTongActivity
                                .findViewById(R.id.yuedu_layout);

                        TextView date = guShiTongActivity.getDateText();
                        // An empty result makes get(0) throw here; the inner catch absorbs it, so
                        // the date is left unchanged while the views below are still switched.
                        String text = list.get(0).get("publish_date");
                        if (!Utilities.isEmptyAsString(text)) {
                            // A value in "yyyy-MM-dd hh:mm:ss" form is cut down to its
                            // "yyyy-MM-dd" date part.
                            String time = Utilities.formatDateTime(text, "yyyy-MM-dd hh:mm:ss","yyyy-MM-dd");
                            date.setText(time);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listview.setVisibility(View.VISIBLE);
                    guShiTongActivity.getScrollView().setVisibility(View.GONE);
                    linearlayout.setVisibility(View.GONE);
                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    InfoSubscriptionCallBack(InfoSubscriptionCallBackFactory infosubscriptioncallbackfactory) {
        super();
        this.owner = infosubscriptioncallbackfactory;
    }
}
