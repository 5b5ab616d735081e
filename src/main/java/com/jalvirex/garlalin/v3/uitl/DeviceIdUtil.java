/*
 * Returns the device identifier reported by the telephony system service, obtained through the
 * given context.
 */
package com.jalvirex.garlalin.v3.uitl;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 获取设备标识号
 */
public class DeviceIdUtil {
    /**
     * 获取设备标识码
     *
     * @param context
     *
     * @return String
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}
