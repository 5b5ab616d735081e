/*
 * Applies an oppose result on the comment screen, acting only when the context is exactly
 * CommentActivity. Key "true" finds the comment with the returned comment_id in the cached
 * commentActivityList, adds one to its oppose count, refreshes the adapter and shows a success
 * toast; key "two" shows an already-opposed toast.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;

import java.util.ArrayList;

class OpposeCommentCallBack implements CallBack.MessageCallBack {
	final NewsCallbackProvider owner;

	OpposeCommentCallBack(NewsCallbackProvider owner) {
		this.owner = owner;
	}

	public void handler(Context context, int what,
			Bundle bundle) {
		String key;
		try {
			key = bundle.getString("key");
			if (key.equals("true")) {// 本地保存
				if (context.getClass().equals(CommentActivity.class)) {
					CommentActivity commentAct = (CommentActivity)context;
				String comment_id = bundle.getString("comment_id");//取到回复ＩＤ

				ArrayList comments = (ArrayList)this.owner.memberCache
												.getCacheItem("commentActivityList");
				for(int i = 0; i < comments.size(); i++){//找到相应的信息修改其结果+1
					if(((CommentActivityEntity)comments.get(i)).getComment_id().equals(comment_id)){
					// The count is stored as a string, so "7" becomes 8 and is written back as
					// "8"; a non-numeric count throws NumberFormatException, which is caught and
					// printed, so no refresh or toast follows.
					int count = Integer.parseInt(((CommentActivityEntity)comments.get(i)).getOppose_num());
					int newCount = count + 1;
						((CommentActivityEntity)comments.get(i)).setOppose_num(String.valueOf(newCount));
						// Only the first comment with a matching id is changed.
						break;
					}
				}
				// The adapter is refreshed even when no comment matched.
				commentAct.getAdapter().notifyDataSetChanged();
			
				
				Toast.makeText(commentAct, "反对成功！", Toast.LENGTH_SHORT)
						.show();
			}
		}	
			if (key.equals("two")) {
				if (context.getClass().equals(CommentActivity.class)) {
					CommentActivity commentAct = (CommentActivity)context;
			
					Toast.makeText(commentAct, "您已反对，不能重复反对！", Toast.LENGTH_SHORT).show();

				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} 
	}
}
