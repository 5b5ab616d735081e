/*
 * Loads one message row's image in the background. It reads the URL from the ImageView's tag,
 * fetches and decodes it, stores a non-null bitmap in the activity's bitmapCache under that URL,
 * and then posts ImageSetRunnable to apply it on the UI thread. ImageSetRunnable checks the tag
 * again, so a recycled row that now shows another URL keeps its own image.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jalvirex.garlalin.v3.uitl.ImageStreamLoader;

import java.io.IOException;
import java.io.InputStream;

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
            // The row's own URL, from its image's tag, so the cache key and the tag check use the
            // value of this row.
            String url = (String) imageView.getTag();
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
            // A failed decode gives null; nothing is cached or posted then, and the view keeps
            // what it had.
            if (bitmap != null) {
                adapter.activity.bitmapCache.put(url, bitmap);

                adapter.activity.runOnUiThread(new ImageSetRunnable(this,
                        url, bitmap));
            }
        } catch (IOException e) {
            // Fetch or close errors are only printed, and the row is left unchanged.
            e.printStackTrace();
        }
    }
}
