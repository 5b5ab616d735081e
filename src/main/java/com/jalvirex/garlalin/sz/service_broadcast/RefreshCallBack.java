/*
 * Completion callback handed to the thread pool with SortedIdsTask in updateProductList; when
 * called it posts empty message 0 to the service's refreshHandler.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import app.callback.CompletionCallback;

class RefreshCallBack implements CompletionCallback {
    final BootService service;
    RefreshCallBack(BootService service) {
        this.service = service;
    }

    @Override
    public void handler() {
        service.refreshHandler.sendEmptyMessage(0);
    }
}
