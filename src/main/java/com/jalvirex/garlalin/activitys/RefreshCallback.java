/*
 * Completion callback for MainHandler's sync task that sends empty message 0 to the main
 * activity's handler once the task completes.
 */
package com.jalvirex.garlalin.activitys;

import app.callback.CompletionCallback;

  class RefreshCallback implements CompletionCallback {
     final MainHandler owner;

     RefreshCallback(MainHandler mainHandler) {
         this.owner = mainHandler;
     }

     @Override
     public void handler() {
         this.owner.activity.handler.sendEmptyMessage(0);
     }
 }
