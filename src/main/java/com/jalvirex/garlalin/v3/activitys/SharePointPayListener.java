/*
 * Handles the pay button. It disables and greys the button, then places a points order through
 * SharePoint.sharePointOrder with the user id, the intent's "id", a period code, the number and
 * the current local time. The outcome reaches SharePointResultHandler through resultHandler, which
 * finishes the screen.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

import cn.sharesdk.onekeyshare.androidshare.SharePoint;

import com.jalvirex.android.event.R;

import app.account.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;

class SharePointPayListener implements View.OnClickListener {

    final SharePointActivity activity;

    SharePointPayListener(SharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payButton.setClickable(false);
        activity.payButton.setText("兑换中...");
        activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.gray1));
        // A period of "月" maps to "0", and anything else to "2". The time is formatted as
        // yyyy-MM-dd HH:mm:ss in the default time zone.
        SharePoint.sharePointOrder(activity.resultHandler,
                UserSession.getInstance().getUser().getUserid(),
                activity.getIntent().getStringExtra("id"),
                activity.period.equals("月") ? "0" : "2",
                activity.number,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }
}
