/*
 * Handles bottom-tab changes for PriceActivity by starting the chosen screen and then finishing
 * PriceActivity. Any other checked id is ignored, and the activity stays open.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.fragments.MoreFragment;

/**
 * 底部切换栏目切换到资讯、订阅、更多的监听
 * 
 */
class PriceTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	PriceTabCheckListener(PriceActivity priceactivity) {
		activity = priceactivity;
	}

	final PriceActivity activity;
	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
		switch (checkedId) {
		case R.id.tb_info:// 切换到资讯列表
			// The info tab starts MainActivity only when MyApplication.isUpdateChecked is true,
			// but the activity finishes either way, so with the flag false this screen closes
			// without this code opening another.
			if (MyApplication.isUpdateChecked) {
				Intent informationIntent = new Intent(activity,MainActivity.class);
				activity.startActivity(informationIntent);
			}
			activity.finish();
			break;
		case R.id.tb_subscription:// 切换到订阅页
			Intent energyIntent = new Intent(activity, EnergyFragment.class);
			activity.startActivity(energyIntent);
			activity.finish();
			break;
		case R.id.tb_more:// 切换到更多页
			Intent more = new Intent(activity, MoreFragment.class);
			activity .startActivity(more);
			activity.finish();
			break;
		default:
			break;
	}
 }
  
}
