/*
 * Confirms a completed payment. It shows the total fee taken from the cached order, reveals a
 * one-day hint when the cached package choice is the by-day option, and starts a PayStateThread
 * built with this activity. The back and confirm buttons share one SubscriptionReturnListener
 * under the same event code. The order must be cached under "ORDER" before the screen starts, and
 * the package id is read from "PACKAGE_ID".
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.garlalin.listeners.SubscriptionReturnListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.OrderEntity;

public class PaySuccessActivity extends BasicActivity {
	/**
	 * 确定按钮
	 */
	Button confirmButton;
	/**
	 * 总费用
	 */
	private TextView totalFeeView;
	/**
	 * 返回按钮
	 */
	private ImageButton backButton;
	/**
	 * 标题
	 */
	private TextView titleView;

	/**
	 * 一天账户的提示messageview.
	 */
	private TextView oneDayHintView;

	MemberCache memberCache = DataCache.getInstance().getCache();
	/**
	 * 确认，返回按钮事件监听器
	 */
	private SubscriptionReturnListener listener = new SubscriptionReturnListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.pay_success_activity);
		bindViews();

		this.registerListener(7974913, backButton,
				listener);
		this.registerListener(7974913, confirmButton,
				listener);

		titleView.setText("支付成功");
		// The total is the order number times the price. For example, 3 at a price of 10 displays
		// 30, or 30.0 if the price is floating point. An order must be cached under "ORDER" for
		// this to work.
		OrderEntity oe = (OrderEntity) memberCache.getCacheItem("ORDER");
		totalFeeView.setText(String.valueOf(oe.getOrderNum() * oe.getPrice()));
		// The id falls back to 0 when nothing is cached. It is compared against the by-day
		// checkbox's view id, so only that choice makes the hint visible.
		int packageId = (Integer) memberCache.getCacheItem("PACKAGE_ID", 0);
		if (packageId != 0 && packageId == R.id.cb_by_day) {
			oneDayHintView.setVisibility(View.VISIBLE);
		}
		new PayStateThread(this).start();
	}

	/**
	 * 绑定界面组件。
	 */
	private void bindViews() {
		confirmButton = ((Button) findViewById(R.id.btn_confirm));
		totalFeeView = (TextView) findViewById(R.id.tv_total_fee);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		oneDayHintView = (TextView) findViewById(R.id.tv_buy_one_day_success_hint);
	}

}
