/*
 * Tab bar listener for MainActivity that opens a screen for each checked radio id: the
 * subscription tab starts EnergyFragment, the more tab starts MoreFragment and tb_valmelio starts
 * PriceActivity, each through an Intent. Any other id does nothing.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.fragments.MoreFragment;

 class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
     final MainActivity activity;

     TabCheckedListener(MainActivity mainActivity) {
         this.activity = mainActivity;
     }

     public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

         switch (checkedId) {
             case R.id.tb_subscription:
                 // The intent variable declared in this case is reused by the later cases, since
                 // all case labels share one switch scope.
                 Intent intent = new Intent(this.activity, EnergyFragment.class);
                 this.activity.startActivity(intent);
                      return;
             case R.id.tb_more:
                 intent = new Intent(this.activity, MoreFragment.class);
                 this.activity.startActivity(intent);
                      return;

             case R.id.tb_valmelio:
                 intent = new Intent(this.activity, PriceActivity.class);
                 this.activity.startActivity(intent);
                      return;
         }
     }
 }
