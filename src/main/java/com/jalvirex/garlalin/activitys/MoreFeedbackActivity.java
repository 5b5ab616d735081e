package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.MoreFeedBackAdapter;
import app.log.CommentListRequest;

import java.util.ArrayList;

/**
 * 意见反馈页（FeedBackTabActivity的第一个标签）：提交建议，并列出该用户的反馈及回复。
 */
public class MoreFeedbackActivity extends BasicActivity {
	private EditText commentEdit;
	private Button submitButton;
	private ListView feedbackListView;
	private MoreFeedBackAdapter adapter;
	private FeedbackListener listener;

	/**
	 * The callbacks refill and prepend to this list in the cache item "feedBackActivityList".
	 */
	private ArrayList feedbackList = new ArrayList();

	MemberCache memberCache = DataCache.getInstance().getCache();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_feedback_activity);
		commentEdit = (EditText) findViewById(R.id.et_comment);
		submitButton = (Button) findViewById(R.id.btn_submit_advice);
		feedbackListView = (ListView) findViewById(R.id.lv_feedback);

		memberCache.addCacheItem("feedBackActivityList", feedbackList);
		adapter = new MoreFeedBackAdapter(this, feedbackList);
		feedbackListView.setAdapter(adapter);

		listener = new FeedbackListener();
		listener.setEditText(commentEdit);
		listener.setActivity(this);
		registerListener(FeedbackListener.CLICK_TYPE, submitButton, listener);

		// 我的反馈列表（用户参数由请求自己加入）
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205029");
		startTask(new CommentListRequest(parameter));
	}

	public MoreFeedBackAdapter getAdapter() {
		return adapter;
	}

	public MoreFeedBackAdapter getFeedbackAdapter() {
		return adapter;
	}

	public ListView getFeedbackListView() {
		return feedbackListView;
	}
}
