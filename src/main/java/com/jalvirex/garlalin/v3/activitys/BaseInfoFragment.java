/*
 * Supplies the shared lifecycle and request plumbing for the information list fragments. Android
 * calls onCreate, which keeps the activity as context, then onCreateView, which asks the subclass
 * for its layout. It then calls onActivityCreated, which runs findViews, initData and bindEvents
 * in that order. Requests go through requestData to a presenter, which answers on this fragment's
 * HttpCallback methods; those methods and the paging hooks do nothing by default, so subclasses
 * override only what they use.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.information.NewsBasePresenter;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.v3.http.HttpCallback;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.ui.MyListview;

public abstract class BaseInfoFragment extends Fragment implements XListView.XListViewListener, HttpCallback {

	protected View rootView;
	protected boolean loaded;
	/**
	 * Product id, category, extra and keyword start as empty strings rather than null, so
	 * subclasses can test and send them before anything is set.
	 */
	private String productId = "";
	private String category = "";
	private String extra = "";
	private String keyword = "";
	/**
	 * Set in onCreate to the host activity; subclasses and their click listeners use it to start
	 * activities.
	 */
	protected Context context;
	protected BaseAdapter adapter;
	protected ProgressBar progressBar;
	private ProgressBar loadingBar;
	private TextView emptyText;
	protected com.jalvirex.garlalin.v3.ui.MyListview listView;

	BaseAdapter listAdapter;

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}
	
	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the fragment is hosted in MainActivity, each resume registers it as that activity's
		// current fragment.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).setCurrentFragment(this);
		}
	}

	public BaseAdapter getListAdapter() {
		return listAdapter;
	}

	public MyListview getListView() {
		return listView;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * Passes the request to the presenter; results come back through the callback.
	 */
	public void requestData(NewsBasePresenter presenter, int flag,
			Parameters params) {
		// A null presenter is ignored, so no request is made and no callback arrives.
		if (presenter != null) {
			presenter.handleRequest(flag, params, this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	public Object getCacheValue(String key) {
		// Values come from the app-wide DataCache singleton by key; MacroscopicFragment, for
		// example, takes its starting list from here.
		MemberCache cache = DataCache.getInstance().getCache();
		Object obj = cache.getCacheItem(key);
		return obj;
	}
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept so that onActivityCreated can look up the views after the view has been
		// created.
		rootView = createView(inflater);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Subclasses' initData and bindEvents use the view fields that findViews assigns, so
		// findViews must run first.
		findViews(rootView);
		initData();
		bindEvents();

	}

	public abstract View createView(LayoutInflater inflater);

	public abstract void bindEvents();

	/**
	 * Does nothing by default; list subclasses override it to empty their list and request it
	 * again.
	 */
	public void clearAndReload() {
	}

	public abstract void findViews(View v);

	public abstract void initData();

	
	
	/**
	 * Pull-down on the list asks for newer items; subclasses that page by id override
	 * refreshNewer and loadOlder instead of onRefresh and onLoadMore.
	 */
	@Override
	public void onRefresh() {
		refreshNewer();
	}

	@Override
	public void onLoadMore() {
		loadOlder();
	}

	public void refreshNewer() {
	}

	public void loadOlder() {
	}

	/**
	 * The default callbacks ignore results. Subclasses compare tag with the flag they passed to
	 * requestData to tell a first page from an appended one.
	 */
	public void onProgress(int tag, Object obj) {

	}

	public void onEvent(int tag, Object obj) {

	}
	
	public void onComplete(int tag, Object obj){
		
	}

}
