// Stand-in for Baidu Frontia (com.baidu.frontia), which is not available here.
package com.baidu.frontia;

import android.content.Context;

/**
 * Frontia set-up; the stand-in has nothing to initialise.
 */
public class FrontiaApplication {
    public static void initFrontiaApplication(Context context) {
    }
}
