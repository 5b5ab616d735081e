package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.garlalin.adapters.MoreSubscriptionAdapter;
import app.log.SubscriptionRequest;

import java.util.ArrayList;

/**
 * Lists the user's subscribed products (funcid 205037). The rows go into the cached
 * "moresubscriptionList", which SubscriptionMessageCallBack fills before it shows the list and
 * hides the loading layout.
 */
public class MoreSubscriptionActivity extends BasicActivity {
	private ListView listView;
	private LinearLayout layout;
	private MoreSubscriptionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new LinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		layout.addView(new ProgressBar(this));
		listView = new ListView(this);
		listView.setVisibility(View.GONE);
		FrameLayout root = new FrameLayout(this);
		root.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		root.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(root);

		ArrayList subscriptions = new ArrayList();
		DataCache.getInstance().getCache().addCacheItem("moresubscriptionList", subscriptions);
		adapter = new MoreSubscriptionAdapter(this, subscriptions);
		listView.setAdapter(adapter);

		Parameter param = new Parameter();
		param.addParameter("funcid", "205037");
		startTask(new SubscriptionRequest(param));
	}

	public ListView getListView() {
		return listView;
	}

	public MoreSubscriptionAdapter getAdapter() {
		return adapter;
	}

	/**
	 * The loading layout shown until the first result arrives.
	 */
	public LinearLayout getLayout() {
		return layout;
	}
}
