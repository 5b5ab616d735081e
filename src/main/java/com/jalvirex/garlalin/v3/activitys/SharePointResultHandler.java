/*
 * Handles the order result. Any what other than -5 is taken as the new point balance: it is stored
 * as a string under "ownPoint" in the cached "sharePointMap", and a success toast follows. A what
 * of -5 shows a failure toast instead. Both paths set result code 1 and finish the activity.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;

import java.util.Map;

class SharePointResultHandler extends Handler {

    final SharePointActivity activity;

    SharePointResultHandler(SharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what != -5) {
            // If nothing is cached under "sharePointMap", shareMap is null and put throws.
            Map shareMap = (Map) DataCache.getInstance().getCache().getCacheItem("sharePointMap");
            shareMap.put("ownPoint", String.valueOf(msg.what));
            Toast.makeText(activity.getApplicationContext(), "兑换成功", Toast.LENGTH_LONG).show();
            activity.setResult(1);
        } else {
            activity.setResult(1);
            Toast.makeText(activity.getApplicationContext(), "兑换失败", Toast.LENGTH_LONG).show();
        }
        activity.finish();
    }
}
