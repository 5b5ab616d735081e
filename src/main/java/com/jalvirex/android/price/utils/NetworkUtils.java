/*
 * Checks network connectivity through ConnectivityManager. checkNetworkAndToast builds on
 * isNetworkConnected, which scans every network for one in the CONNECTED state, and shows a
 * centred long toast when none is found. The instance method isNetworkAvailable looks only at the
 * active network and whether it is available.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

public class NetworkUtils
{
    private static Toast toast;

    /** 获取当前的网络状态 */

    public static boolean isNetworkConnected(Context context)
    {
        boolean bisConnFlag = false;
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null)
        {
            NetworkInfo[] networkinfo = conManager.getAllNetworkInfo();
            if (networkinfo != null)
            {
                // Stops at the first network reporting CONNECTED. A missing service or a null
                // network list leaves the result false.
                for (int i = 0; i < networkinfo.length; i++)
                {
                    if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        bisConnFlag = true;
                        break;
                    }
                }
            }
        }
        return bisConnFlag;

    }

    public static boolean checkNetworkAndToast(Context context)
    {
        boolean netWorkFlag = true;

        if (!isNetworkConnected(context))// 手机无网络连接,需要进行网络设置
        {
            // The new toast replaces the reference in the static field, and the method then
            // returns false.
            toast = Toast.makeText(context, "网络连接不可用，请检查您的网络是否正常！", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            netWorkFlag = false;
        }
        
        return netWorkFlag;
    }

    public boolean isNetworkAvailable(final Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean netWorkFlag = false;
        // A null active network means there is no default network, so the result stays false.
        if (cm.getActiveNetworkInfo() != null)
        {
            netWorkFlag = cm.getActiveNetworkInfo().isAvailable();
        }
        return netWorkFlag;
    }
}
