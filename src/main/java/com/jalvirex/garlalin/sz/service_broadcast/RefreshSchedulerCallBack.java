/*
 * Scheduler callback started by updateProductList; when run it calls transferAction on the given
 * action with -1, no payload and a MessageRefreshCallBack that leads back to this service's
 * refreshHandler.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;

//任务执行
class RefreshSchedulerCallBack implements CallBack.SchedulerCallBack {
    final BootService service;
    RefreshSchedulerCallBack(BootService service) {
        this.service = service;
    }
    @Override
    public void handler(MessageAction action) {
        int refreshInterval = -1;
        action.transferAction(refreshInterval, null, new MessageRefreshCallBack
                (this));
    }
}
