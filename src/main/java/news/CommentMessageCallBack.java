/*
 * Adds newly loaded comments to the list shown by CommentActivity. The list held in the member
 * cache under "commentActivityList" is changed in place and the ListView's adapter is only
 * notified, so the new rows show only if the adapter draws on that cached list. A success toast
 * follows. Any key other than "true", or a context whose class is not exactly CommentActivity,
 * does nothing. Every exception is caught and printed.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.adapters.CommentActivityAdapter;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

class CommentMessageCallBack implements CallBack.MessageCallBack {
    final CommentCallBackFactory factory;

    CommentMessageCallBack(CommentCallBackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int msgWhat, Bundle value) {
        try {

            String key = value.getString("key");
            if (key.equals("true")) {
                if (context.getClass().equals(CommentActivity.class)) {
                    CommentActivity activity = (CommentActivity) context;

                    ArrayList objects = (ArrayList) factory.memberCache.getCacheItem("commentActivityList");
                    // the "list" entry wraps the comment list as its first element
                    ArrayList<CommentActivityEntity> temp_comment = (ArrayList<CommentActivityEntity>) ((ArrayList) value.getIntegerArrayList("list")).get(0);
                    // Index 0 puts the new comments ahead of those already cached, keeping the
                    // order in which they were received.
                    objects.addAll(0, temp_comment);
                    ListView commentList = (ListView) activity.findViewById(R.id.lv_comment);
                    CommentActivityAdapter adapter = (CommentActivityAdapter) commentList.getAdapter();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(activity.getBaseContext(), "评论成功！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
