/*
 * Runs a single-stock search with a keyword field, a search button and a result list backed by a
 * SingleStockSearchListAdapter over the results list. One SingleStockSearchListener, given the
 * keyword field and this activity, is registered for search and back clicks, list item clicks and
 * keyword text changes. The loading view starts hidden. The getters and setResults give outside
 * code the loading view, hint view, adapter and results.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.garlalin.listeners.SingleStockSearchListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.SingleStockSearchListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单只股票查询页面。
 * 
 */
public class SingleStockSearchActivity extends BasicActivity {
	/**
	 * 显示单只股票搜索结果的列表ListView。
	 */
	private ListView resultList;
	/**
	 * 显示搜索结果提示语的TextView。
	 */
	private TextView hintView;
	/**
	 * 数据加载中界面布局。
	 */
	private View loadingView;
	/**
	 * 查询按钮。
	 */
	private Button searchButton;
	/**
	 * 输入搜索关键词edittext。
	 */
	private EditText searchEdit;
	/**
	 * 返回按钮。
	 */
	private ImageButton backButton;
	/**
	 * 事件监听器。
	 */
	private SingleStockSearchListener listener;
	/**
	 * 股票查询结果列表适配器。
	 */
	private SingleStockSearchListAdapter adapter;
	/**
	 * 页面返回数据列表。
	 */
	private List results = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.single_stock_search_activity);
		this.bindViews();
		// The adapter is built with the results list that exists at this point. setResults later
		// replaces only this activity's field and does not touch the adapter.
		adapter = new SingleStockSearchListAdapter(this, results);
		resultList.setAdapter(adapter);
		listener = new SingleStockSearchListener();
		listener.setKeywordEdit(searchEdit);
		listener.setActivity(this);

		// One listener takes all four registrations. The search and back buttons both use
		// CLICK_TYPE, the list uses ITEM_CLICK_TYPE and the keyword field uses TEXT_CHANGE_TYPE.
		this.registerListener(SingleStockSearchListener.CLICK_TYPE, searchButton,
				listener);
		this.registerListener(SingleStockSearchListener.ITEM_CLICK_TYPE, resultList,
				listener);
		this.registerListener(SingleStockSearchListener.CLICK_TYPE, backButton,
				listener);
		this.registerListener(SingleStockSearchListener.TEXT_CHANGE_TYPE, searchEdit, listener);

		// Hidden at start. Other code can reach it through getLoadingView.
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * 绑定界面组件。
	 */
	private void bindViews() {
		searchButton = (Button) findViewById(R.id.btn_search);
		loadingView = findViewById(R.id.layout_loading);
		hintView = (TextView) findViewById(R.id.tv_search_result_hint);
		resultList = (ListView) findViewById(R.id.lv_single_stock_search_result);
		searchEdit = (EditText) findViewById(R.id.et_search_input);
		backButton = (ImageButton) findViewById(R.id.ib_back);
	}

	public List getResults() {
		return results;
	}

	public void setResults(List results) {
		this.results = results;
	}

	public SingleStockSearchListAdapter getAdapter() {
		return adapter;
	}

	public View getLoadingView() {
		return loadingView;
	}

	public TextView getHintView() {
		return hintView;
	}

}
