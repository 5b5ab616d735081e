/*
 * Updates the comment screen when comment data arrives. It first shows the comment list and hides
 * the comment layout. When key is "true", it appends the rows from the bundle to the shared
 * "commentActivityList" cache entry and redraws the list adapter. When key is "null", it shows a
 * toast saying there are no comments. The context must be a CommentActivity; a failed cast, like
 * any other exception, is printed and swallowed.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.adapters.CommentActivityAdapter;

import java.util.ArrayList;

class CommentMessageCallBack2 implements CallBack.MessageCallBack {

	final CommentCallBackFactory owner;

	CommentMessageCallBack2(CommentCallBackFactory commentcallbackfactory) {
		this.owner = commentcallbackfactory;
	}

	public void handler(Context context, int what, Bundle bundle) {
		Object object = null;
		try {
			ArrayList list = null;
			String key = bundle.getString("key");
			CommentActivity commentActivity = (CommentActivity) context;
			ListView lv_comment = (ListView) commentActivity.findViewById(R.id.lv_comment);
			LinearLayout layout = (LinearLayout) commentActivity
					.findViewById(R.id.comment_layout);
			lv_comment.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			if (key.equals("true") && context.getClass().equals(CommentActivity.class)) {
				
				object = bundle.getIntegerArrayList("list");
				// 将需要添加的对象放到list中
				ArrayList list2 = (ArrayList) owner.memberCache
						.getCacheItem("commentActivityList");
				// Element 0 of the bundled list holds the rows. They are added in place to the
				// cached list, and then the adapter is told to redraw.
				list = (ArrayList) ((ArrayList) object).get(0);
				list2.addAll(list);
				((CommentActivityAdapter) lv_comment.getAdapter())
						.notifyDataSetChanged();
			}
			if (key.equals("null") && context.getClass().equals(CommentActivity.class)) {
				
				Toast.makeText(commentActivity, "没有相关评论呢？马上评论吧！",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
