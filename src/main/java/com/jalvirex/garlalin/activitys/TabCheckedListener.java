package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.fragments.MoreFragment;

 /**
  * Each tab starts a separate activity instead of swapping content in place.
  */
 class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
     final MainActivity activity;

     TabCheckedListener(MainActivity paramMainActivity) {
         this.activity = paramMainActivity;
     }

     public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {

         // Ids other than these three are ignored.
         switch (paramInt) {
             case R.id.tb_subscription:
                 Intent localIntent = new Intent(this.activity, EnergyFragment.class);
                 this.activity.startActivity(localIntent);
                      return;
             case R.id.tb_more:
                 localIntent = new Intent(this.activity, MoreFragment.class);
                 this.activity.startActivity(localIntent);
                      return;

             case R.id.tb_valmelio:
                 localIntent = new Intent(this.activity, PriceActivity.class);
                 this.activity.startActivity(localIntent);
                      return;
         }
     }
 }
