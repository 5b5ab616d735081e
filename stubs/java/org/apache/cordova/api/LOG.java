// Stand-in for Apache Cordova's LOG (org.apache.cordova.api), which is not available in this package.
package org.apache.cordova.api;

import android.util.Log;

/**
 * Error logging through android.util.Log.
 */
public class LOG {
    public static void e(String tag, String s) {
        Log.e(tag, s);
    }
}
