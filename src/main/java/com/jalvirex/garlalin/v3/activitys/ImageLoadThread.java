package com.jalvirex.garlalin.v3.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jalvirex.garlalin.v3.uitl.ImageStreamLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads one list image off the UI thread, caches it by URL and posts it back to the UI thread.
 */
class ImageLoadThread extends Thread {

    final MyMessageActivity.MessageAdapter adapter;

    final ImageView imageView;

    ImageLoadThread(MyMessageActivity.MessageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            // The URL is read once, so the cache key and the tag check use the same value even if
            // currentUrl changes meanwhile.
            String url = adapter.activity.currentUrl;
            InputStream icStream = new ImageStreamLoader().loadStream(
                    url, adapter.activity);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(icStream);
            } finally {
                if (icStream != null) {
                    icStream.close();
                }
            }
            // A stream that fails to decode is neither cached nor shown.
            if (bitmap != null) {
                adapter.activity.bitmapCache.put(url, bitmap);

                adapter.activity.runOnUiThread(new ImageSetRunnable(this,
                        url, bitmap));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
