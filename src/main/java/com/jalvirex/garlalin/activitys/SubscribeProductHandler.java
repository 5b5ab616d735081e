/*
 * Handles messages for the subscribe product screen. Every message first closes the progress
 * dialog. Then what=1 shows the text in obj, what=2 shows it as a check result, and what=1000
 * stores arg1 as ownPoint in the cached sharePointMap and redraws the price view. Any exception
 * from these steps is caught and printed.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.Map;

/**
 * Handler for subscribe product activity
 */
class SubscribeProductHandler extends Handler {

    SubscribeProductHandler(SubscribeProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            activity.dismissProgress();
            String strRet = (String) msg.obj;
            DebugLog.d(getClass().getSimpleName(), "支付结果：" + strRet);
            switch (msg.what) {
                case 1:
                    // String.valueOf turns a null obj into the text null rather than throwing.
                    Toast.makeText(activity, String.valueOf(msg.obj),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(activity, "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1000: {
                    int usePoint = msg.arg1;
                    @SuppressWarnings("unchecked")
                    Map<String, String> shareData = (Map<String, String>) DataCache.getInstance()
                            .getCache().getCacheItem("sharePointMap");
                    // When no sharePointMap is cached, the point value is dropped but the price
                    // view is still refreshed.
                    if (shareData != null) {
                        shareData.put("ownPoint", String.valueOf(usePoint));
                    }
                    activity.clickListener.refreshPriceView(activity);
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final SubscribeProductActivity activity;
}
