/*
 * Shows the latest news list through an adapter shared from the LatestNewsManager singleton, with
 * pull-to-refresh only and load-more disabled. initData requests with tag 16 and a pull requests
 * with tag 4, both with empty parameters. onProgress ignores the tag and the result and only
 * redraws, so this class never sets the adapter's data itself.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.ids.LatestNewsManager;
import app.information.InfoHomePresenter;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.LatestNewsAdapter;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.ui.MyListview;

/**
 * 订阅
 */
public class SubscriptionFragment extends BaseInfoFragment{
	private MyListview subscriptionListView;
	private LatestNewsAdapter newsAdapter;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.info_listview_subscription_v3, null);
	}

	/**
	 * The list listener is set in initData instead, so nothing is bound here.
	 */
	@Override
	public void bindEvents() {

	}

	@Override
	public void initData() {
		subscriptionListView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		newsAdapter = LatestNewsManager.getInstance().getAdapter();
		// The adapter is shared, so each initData points it at the current activity.
		newsAdapter.setContext(getActivity());
		subscriptionListView.setAdapter(newsAdapter);

		subscriptionListView.setPullLoadEnable(false);
		subscriptionListView.setPullRefreshEnable(true);
		subscriptionListView.setXListViewListener(this);

		Parameters params = new Parameters();
		requestData(new InfoHomePresenter(), 16, params);
	}

	@Override
	public void onRefresh() {
		Parameters params = new Parameters();
		requestData(new InfoHomePresenter(), 4, params);
	}

	@Override
	public void findViews(View v) {
		progressBar = (ProgressBar) v.findViewById(R.id.pb);
		subscriptionListView = (MyListview) v.findViewById(R.id.lv_subscription);
	}
	
	public void onProgress(int tag, Object obj) {
		newsAdapter.notifyDataSetChanged();
		subscriptionListView.stopRefresh();
		progressBar.setVisibility(View.GONE);
		
		if (subscriptionListView.getVisibility() == View.GONE) {
			subscriptionListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * On failure the list is still shown with whatever the shared adapter holds, and the refresh
	 * indicator stops.
	 */
	@Override
	public void onEvent(int tag, Object obj) {
		progressBar.setVisibility(View.GONE);
		if (subscriptionListView.getVisibility() == View.GONE) {
			subscriptionListView.setVisibility(View.VISIBLE);
		}
		subscriptionListView.stopRefresh();
	}
}
