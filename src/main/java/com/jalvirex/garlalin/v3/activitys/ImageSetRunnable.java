/*
 * Sets a loaded bitmap on the row's ImageView on the UI thread, but only if the view's tag still
 * equals the URL that was loaded.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.graphics.Bitmap;

class ImageSetRunnable implements Runnable {

    final Bitmap bitmap;

    final String url;

    final ImageLoadThread loadThread;

    ImageSetRunnable(ImageLoadThread loadThread, String url, Bitmap bitmap) {
        this.loadThread = loadThread;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Example: the tag moved from URL A to URL B while A loaded, so A's bitmap is dropped.
        if (url.equals(loadThread.imageView.getTag().toString())) {
            loadThread.imageView.setImageBitmap(bitmap);
        }
    }
}
