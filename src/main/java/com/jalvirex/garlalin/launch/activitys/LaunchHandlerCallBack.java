/*
 * When the sorted-id sync completes, posts message 0 to the activity's handler, so the news
 * refresh runs through LaunchHandler.
 */
package com.jalvirex.garlalin.launch.activitys;

import app.callback.CompletionCallback;

class LaunchHandlerCallBack implements CompletionCallback {
    final LaunchHandler launchHandler;

    LaunchHandlerCallBack(LaunchHandler launchHandler) {
        this.launchHandler = launchHandler;
    }

    public void handler() {
        this.launchHandler.activity.handler.sendEmptyMessage(0);
    }
}
