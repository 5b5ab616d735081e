/*
 * Handles comment and feedback result messages on the UI side, branching on the string under the
 * bundle's "key". For "true" on a MoreFeedbackActivity, it refills the cached feedback list from
 * the message and reveals the list. For "null" on a CommentActivity, it reveals the empty comment
 * list and shows a prompt. The cache is reached through the factory that built this callback, and
 * any failure, such as a missing key, is printed and swallowed.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.activitys.MoreFeedbackActivity;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

class CommentCallBack implements CallBack.MessageCallBack {

    CommentCallBack(CommentCallBackFactory factory) {
        this.factory = factory;
    }

    /**
     * Supplies memberCache, the shared cache that holds "feedBackActivityList".
     */
    final CommentCallBackFactory factory;

    @Override
    public void handler(Context context, int what, Bundle data) {
        try
        {
            String key = data.getString("key");
            // getClass().equals matches the exact activity class only, so a subclass or any other
            // context skips this branch; a null key throws here and ends in the catch.
            if (key.equals("true") && context.getClass().equals(MoreFeedbackActivity.class)) {
                MoreFeedbackActivity activity = (MoreFeedbackActivity) context;
                ArrayList<CommentActivityEntity> dataList = (ArrayList<CommentActivityEntity>) factory.memberCache.getCacheItem("feedBackActivityList");
                // The cached list is cleared and refilled in place, so every holder of this same
                // list object sees the new rows.
                dataList.clear();
                ArrayList list = data.getIntegerArrayList("list");
                // The message wraps the entity list as the first element of an outer list; an
                // absent or empty wrapper throws and is caught.
                ArrayList<CommentActivityEntity> dataList2 = (ArrayList<CommentActivityEntity>) list.get(0);
                dataList.addAll(dataList2);
                ListView lv_b = activity.getFeedbackListView();
                activity.getFeedbackAdapter().notifyDataSetChanged();
                LinearLayout layout = (LinearLayout) activity.findViewById(R.id.layout_loading);
                lv_b.setVisibility(ListView.VISIBLE);
                layout.setVisibility(View.GONE);
            }
            if (key.equals("null") && context.getClass().equals(CommentActivity.class)) {
                CommentActivity activity = (CommentActivity) context;
                LinearLayout layout = (LinearLayout) activity.findViewById(R.id.layout_loading);
                ListView lv_b = (ListView) activity.findViewById(R.id.lv_comment);
                lv_b.setVisibility(ListView.VISIBLE);
                layout.setVisibility(View.GONE);
                Toast.makeText(activity, "没有相关评论呢？马上评论吧！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
