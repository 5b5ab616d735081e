/*
 * Handles the tab group of an EnergyFragment. Each known tab builds an Intent with the fragment as
 * its context, starts the target screen and then finishes the fragment.
 */
package com.jalvirex.garlalin.fragments;

import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MainActivity;

class TabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
	final EnergyFragment fragment;
	
	TabCheckListener(EnergyFragment starFragment){
		fragment = starFragment;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tb_info:
			// The info tab starts MainActivity only when MyApplication.isUpdateChecked is set;
			// otherwise the fragment is still finished and nothing new is started.
			if(MyApplication.isUpdateChecked){
				Intent intentInfo = new Intent(fragment,MainActivity.class);
				fragment.startActivity(intentInfo);
			}
			fragment.finish();
			break;
		case R.id.tb_valmelio:
			Intent intentPrice = new Intent(fragment,PriceActivity.class);
			fragment.startActivity(intentPrice);
			fragment.finish();
			break;
		case R.id.tb_more:
			Intent moreInfo = new Intent(fragment,MoreFragment.class);
			fragment.startActivity(moreInfo);
			fragment.finish();
			break;			
		// Unknown ids neither start anything nor finish the fragment.
		default:
			break;
		}
		
	}

}
