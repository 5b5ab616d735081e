/*
 * Handles the messages from ApkDownloadCallBack on the thread of the looper it was created on:
 * what 1 copies downloadStatus into the progress bar, what 2 calls installApk, and any other value
 * is ignored.
 */
package com.jalvirex.garlalin.fragments;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
    final MoreFragment fragment;

    DownloadProgressHandler(MoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            this.fragment.progressBar.setProgress(this.fragment.downloadStatus);

            break;

        case 2:
            this.fragment.installApk();

            break;

        default:
            break;
        }
    }
}
