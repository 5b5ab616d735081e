/*
 * Lists subscriptions in a ListView and routes back clicks and list events to one
 * MySubscriptionListener under two different event codes. The adapter is built over the
 * subscriptions field in onCreate. refreshList only asks that adapter to redraw and never replaces
 * its data. It runs on every resume, and getAdapter and getSelf let outside code reach the adapter
 * and the activity.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.garlalin.listeners.MySubscriptionListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.MySubscriptionListAdapter;

import java.util.List;

public class MySubscriptionActivity extends BasicActivity {
	private List subscriptions;
	private ListView listView;
	private ImageButton backButton;
	/**
	 * 界面显示的标题view。
	 */
	private TextView titleView;
	private MySubscriptionListener listener;
	private MySubscriptionActivity self;
	private MySubscriptionListAdapter adapter;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_subscription_activity);
		MyApplication.addActivity(this);
		listener = new MySubscriptionListener();
		self = this;
		listView = (ListView) findViewById(R.id.lv_my_subscription);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("我的订阅");
		adapter = new MySubscriptionListAdapter(this, subscriptions);
		listView.setAdapter(adapter);
		// The numeric codes choose the event type each view is registered for. The back button and
		// the list use different codes.
		this.registerListener(7974913, backButton,
				listener);
		this.registerListener(7974916, listView,
				listener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one right after onCreate, so data changed
		// while another screen was on top is redrawn.
		refreshList();
	}

	public void refreshList() {
		// Guards against a call before onCreate has bound the list. The cast expects the adapter
		// type set in onCreate.
		if (listView != null) {
			((MySubscriptionListAdapter) listView.getAdapter())
					.notifyDataSetChanged();
		}
	}

	public MySubscriptionActivity getSelf() {
		return self;
	}

	public MySubscriptionListAdapter getAdapter() {
		return adapter;
	}

}
