/*
 * Runs on the UI thread after ImageDecodeThread. When decoding produced a bitmap, it calls
 * updateImageState with VISIBLE, GONE, VISIBLE and that bitmap.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.graphics.Bitmap;
import android.view.View;

class ImageShowRunnable implements Runnable {

    final Bitmap bitmap;

    final ImageDecodeThread decodeThread;

    ImageShowRunnable(ImageDecodeThread decodeThread, Bitmap bitmap) {
        this.decodeThread = decodeThread;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {

        // A null bitmap leaves the state set by the click (VISIBLE, VISIBLE, GONE) as it is.
        if (bitmap != null) {
            decodeThread.listener.adapter.activity.updateImageState(View.VISIBLE, View.GONE, View.VISIBLE, bitmap);

        }
    }
}
