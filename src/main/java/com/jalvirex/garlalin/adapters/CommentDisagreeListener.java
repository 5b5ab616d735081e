/*
 * Click handler that records the logged-in user's opposition to one comment. It reads the user
 * from the session and shows a toast and stops when no user or user id is present. Otherwise it
 * builds a request with function id 205015, operate type "1" and the comment id, and starts it as
 * a task on the adapter's context.
 */
package com.jalvirex.garlalin.adapters;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import app.account.UserSession;
import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import news.OpposeCommentTask;

/**
 * 评论的反对事件
 */
class CommentDisagreeListener implements OnClickListener {

	// 评论
	final CommentActivityEntity comment;

	final CommentActivityAdapter adapter;

	CommentDisagreeListener(CommentActivityAdapter adapter, CommentActivityEntity comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	// 反对动作
	@Override
	public void onClick(View v) {

		UserEntity user = UserSession.getInstance().getUser();
		DebugLog.log("反对", (user == null) + "");
		if (user == null || user.getUserid() == null) {
			Toast.makeText(adapter.context, "您尚未登录,不能进行反对操作！", Toast.LENGTH_SHORT).show();
			return;
		}

		String userId = user.getUserid();
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205015");
		// 用户ID
		parameter.addParameter("user_id", userId);
		// 操作类型
		parameter.addParameter("operate_type", "1");
		// 评论ID
		parameter.addParameter("comment_id", this.comment.getComment_id());
		// The adapter's context is cast to BasicActivity to start the task, so this listener only
		// works in lists hosted by such an activity.
		OpposeCommentTask opposeTask = new OpposeCommentTask(parameter);
		((BasicActivity)adapter.context).startTask(opposeTask);
	}
}
