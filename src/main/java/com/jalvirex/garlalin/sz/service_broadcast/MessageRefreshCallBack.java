/*
 * Runs when the transfer started by RefreshSchedulerCallBack completes: it refreshes the
 * latest-news adapter at once, then posts message 0 to BootService's refreshHandler, which
 * refreshes it again.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import android.content.Context;
import android.os.Bundle;

import app.ids.LatestNewsManager;

import com.jalvirex.adf.core.CallBack;

//提交任务完成后的回调
class MessageRefreshCallBack implements CallBack.MessageCallBack {
    final RefreshSchedulerCallBack schedulerCallBack;

    MessageRefreshCallBack(RefreshSchedulerCallBack scb) {
        this.schedulerCallBack = scb;
    }


    @Override
    public void handler(Context context, int iResultCode, Bundle msgReply) {
        LatestNewsManager.getInstance().getAdapter().notifyDataSetChanged();
        schedulerCallBack.service.refreshHandler.sendEmptyMessage(0);

    }
}
