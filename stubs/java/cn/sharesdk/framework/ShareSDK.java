// Stand-in for ShareSDK (cn.sharesdk.framework), a social sharing SDK that is not available here.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Start and stop of the sharing SDK; the stand-in has nothing to start.
 */
public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK() {
    }
}
