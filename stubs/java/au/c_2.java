// Stand-in for the ProGuard-renamed WeChat open SDK API (factory and API object), which is not available here.
package au;

import android.content.Context;

/**
 * WeChat API: a(context, appId) creates it, a(appId) registers the app, d() gives the supported API
 * level. No WeChat is reachable, so registering fails and the level is 0.
 */
public class c_2 {
    public static c_2 a(Context context, String appId) {
        return new c_2();
    }

    public boolean a(String appId) {
        return false;
    }

    public int d() {
        return 0;
    }
}
