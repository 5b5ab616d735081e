package com.jalvirex.garlalin.sn.service_broadcast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;

/**
 * Scheduler callback that hands the message action to InfoFragmentCallBack with code -1 and no
 * data.
 */
class RefreshSchedulerCallBack implements CallBack.SchedulerCallBack {

    final PushService service;
    RefreshSchedulerCallBack(PushService service) {
        this.service = service;
    }

    @Override
    public void handler(MessageAction messageAction) {
        messageAction.transferAction(-1, null, new InfoFragmentCallBack(this));
    }
}
