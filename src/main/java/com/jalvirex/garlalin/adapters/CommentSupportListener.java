/*
 * Click handler that records the logged-in user's support for one comment. It has the same flow as
 * the opposition handler: it checks the session user, toasts and returns when there is none, and
 * otherwise sends function 205015 with operate type "0" and the comment id.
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
import news.SupportCommentTask;

/**
 * 评论的支持事件
 */
class CommentSupportListener implements OnClickListener {

	// 评论
	final CommentActivityEntity comment;

	final CommentActivityAdapter adapter;

	CommentSupportListener(CommentActivityAdapter adapter, CommentActivityEntity comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	// 支持动作
	@Override
	public void onClick(View v) {

		UserEntity user = UserSession.getInstance().getUser();
		if (user == null || user.getUserid() == null) {
			Toast.makeText(adapter.context, "您尚未登录,不能进行支持操作！", Toast.LENGTH_SHORT).show();
			return;
		}

		String userId = user.getUserid();
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205015");
		// 用户ID
		parameter.addParameter("user_id", userId);
		// 操作类型
		parameter.addParameter("operate_type", "0");
		// 评论ID
		parameter.addParameter("comment_id", this.comment.getComment_id());
		// Same request shape as the opposition handler, so only operate_type tells the server
		// which action this is; the task runs through the adapter's context, which must be a
		// BasicActivity.
		SupportCommentTask supportTask = new SupportCommentTask(parameter);
		((BasicActivity)adapter.context).startTask(supportTask);

	}
}
