package com.jalvirex.garlalin.sn.service_broadcast;

import android.content.Context;
import android.os.Bundle;

import app.ids.LatestNewsManager;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.InfoFragment;

class InfoFragmentCallBack implements CallBack.MessageCallBack {

    final RefreshSchedulerCallBack parentCallBack;
    InfoFragmentCallBack(RefreshSchedulerCallBack callBack) {
        this.parentCallBack = callBack;
    }

    @Override
    public void handler(Context context, int what, Bundle bundle) {
        // News is refreshed only when the context is MainActivity and its "infoFragment" exists.
        // Otherwise nothing happens.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;

            // The "infoFragment" tag must belong to an InfoFragment, or this cast throws.
            InfoFragment fragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");

            if (fragment != null) {
                LatestNewsManager.getInstance().refreshNews();
            }
        }
    }
}
