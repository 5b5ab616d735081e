/*
 * Shows a product introduction page titled 产品介绍. The back button is given a
 * ProductIntroduceBackListener built with this activity, set through setOnClickListener rather
 * than registerListener.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;

public class ProductIntroduceActivity extends BasicActivity {
	/**
	 * 返回按钮
	 */
	private ImageButton backButton;

	/**
	 * 标题
	 */
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.product_introduce_detail);
		this.backButton = ((ImageButton) findViewById(R.id.ib_back));
		this.titleView = ((TextView) findViewById(R.id.tv_title));
		this.titleView.setText("产品介绍");

		backButton.setOnClickListener(new ProductIntroduceBackListener(this));
	}
}
