/*
 * Comment screen for one article. It shares a comment list through the member cache under
 * commentActivityList, binds that list to the list view with CommentActivityAdapter, and starts a
 * comment-list request for the article id taken from the intent. A single CommentListener serves
 * both the send and return icons and receives the text field and this activity. onDestroy empties
 * the cached list so that the next visit starts blank.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import app.garlalin.listeners.CommentListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.CommentActivityAdapter;

import news.CommentListRequest;

import java.util.ArrayList;

/**
 * 
 * 说明:评论页面
 *
 */
public class CommentActivity extends BasicActivity {

	private ImageView returnView;
	private ImageView sendView;

	private EditText commentEditText;
	private ListView commentListView;
	private CommentActivityAdapter adapter;
	private CommentListener commentListener;

	DataCache dataCache=DataCache.getInstance();
	MemberCache memberCache=dataCache.getCache();
	
	/**
	 * Used only to seed the cache entry the first time; after that, the cached list is the one
	 * bound.
	 */
	private ArrayList commentList=new ArrayList();

	public CommentActivityAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.comment_activity);


		// The list is cached only when the entry is missing, so later instances reuse the same
		// object.
		if(memberCache.getCacheItem("commentActivityList")==null){
			memberCache.addCacheItem("commentActivityList", commentList);
		}

		// This local shadows the field. The adapter is bound to the cached object, so any code
		// holding that cache entry shares the adapter's data.
		ArrayList commentList=(ArrayList) memberCache.getCacheItem("commentActivityList");

		String articleId=getIntent().getStringExtra("article_id");

		commentEditText=(EditText) findViewById(R.id.et_comment);
		sendView=(ImageView) findViewById(R.id.img_comment);
		commentListView=(ListView) findViewById(R.id.lv_comment);
		returnView=(ImageView) findViewById(R.id.img_return);

		//绑定适配器
		adapter=new CommentActivityAdapter(this, commentList);
		commentListView.setAdapter(adapter);

		commentListener=new CommentListener();
		commentListener.setCommentInput(commentEditText);
		commentListener.setCommentActivity(this);
		// Both views share one listener under clickType.
		registerListener(CommentListener.clickType, sendView, commentListener);
		registerListener(CommentListener.clickType, returnView, commentListener);

		Parameter p=new Parameter();
		p.addParameter("funcid", "205014");
		// other_id is null if the intent had no article_id extra.
		p.addParameter("other_id", articleId);
		p.addParameter("comment_type", "0");

		CommentListRequest task=new CommentListRequest(p);
		startTask(task);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		ArrayList commentList=(ArrayList) memberCache.getCacheItem("commentActivityList");
		// Clears the list in place instead of removing the entry, so the cached object stays
		// shared. This relies on onCreate having created the entry.
		commentList.clear();
	}
	
}
