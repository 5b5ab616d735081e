/*
 * Applies the share-point history result. A non-null msg.obj replaces the activity's historyList
 * and refreshes the adapter; a null one shows a no-records toast. msg.what carries the point
 * balance, and -1 is shown as 0. The progress bar is hidden in every case.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class SharePointListHandler extends Handler {

    final MySharePointActivity activity;

    SharePointListHandler(MySharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        Object resultObj = msg.obj;
        int ownPoint = msg.what;
        if (resultObj != null) {
            activity.historyList = (List) resultObj;
            activity.adapter.notifyDataSetChanged();

        } else
            Toast.makeText(activity.getApplicationContext(), "无积分兑换记录", Toast.LENGTH_SHORT).show();
        if (ownPoint != -1)
            activity.pointView.setText(String.valueOf(ownPoint));
        else
            activity.pointView.setText("0");
        activity.progressBar.setVisibility(View.GONE);
    }
}
