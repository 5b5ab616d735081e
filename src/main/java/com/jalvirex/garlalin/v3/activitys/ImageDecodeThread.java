/*
 * Background thread that fetches the image at the message screen's currentUrl through
 * ImageStreamLoader, decodes it and posts the Bitmap to ImageShowRunnable on the UI thread. The
 * stream is closed in the finally block whether or not decoding succeeds. An IOException is only
 * printed, so no UI update follows it.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvirex.garlalin.v3.uitl.ImageStreamLoader;

import java.io.IOException;
import java.io.InputStream;

class ImageDecodeThread extends Thread {

    final MessageItemClickListener listener;

    ImageDecodeThread(MessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // currentUrl is read when the thread runs, so a click made before this point changes
            // which image is fetched.
            InputStream icStream = new ImageStreamLoader().loadStream(
                    listener.adapter.activity.currentUrl, listener.adapter.activity);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(icStream);
            } finally {
                if (icStream != null) {
                    icStream.close();
                }
            }
            // The bitmap is null when decoding fails; ImageShowRunnable checks for that.
            listener.adapter.activity.runOnUiThread(new ImageShowRunnable(this, bitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
