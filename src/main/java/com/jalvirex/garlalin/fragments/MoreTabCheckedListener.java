/*
 * Switches screens when one of three radio tabs is checked. Each branch starts an activity from
 * the MoreFragment host and then finishes the host, so the current screen does not remain behind.
 */
package com.jalvirex.garlalin.fragments;

import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MainActivity;

/**
 * Listener for the three tabs.
 *
 */
class MoreTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MoreFragment fragment;

    MoreTabCheckedListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.tb_info:
            // The info tab starts MainActivity only when MyApplication.isUpdateChecked is true;
            // otherwise the screen just finishes.
            if (MyApplication.isUpdateChecked) {
                Intent intent = new Intent(this.fragment, MainActivity.class);
                this.fragment.startActivity(intent);
            }

            this.fragment.finish();

            break;

        case R.id.tb_valmelio:
            Intent conIntent = new Intent(this.fragment,
                    PriceActivity.class);
            this.fragment.startActivity(conIntent);
            this.fragment.finish();

            break;

        // EnergyFragment is launched through an Intent here, so it is started as an activity. A
        // checkedId matching none of the cases does nothing.
        case R.id.tb_subscription:
            Intent energyIntent = new Intent(this.fragment,
                    EnergyFragment.class);
            this.fragment.startActivity(energyIntent);
            this.fragment.finish();

            break;
        }
    }
}
