/*
 * Opens MySubscriptionActivity through the application context and then finishes the current
 * share-point screen. Because of finish, going back from the subscription screen does not return
 * to this one.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;

import com.jalvirex.garlalin.activitys.MySubscriptionActivity;

class MySharePointSubscribeListener implements View.OnClickListener {

    final MySharePointActivity activity;

    MySharePointSubscribeListener(MySharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent subscriptionItent = new Intent(activity.getApplicationContext(), MySubscriptionActivity.class);
        activity.startActivity(subscriptionItent);
        activity.finish();
    }
}
