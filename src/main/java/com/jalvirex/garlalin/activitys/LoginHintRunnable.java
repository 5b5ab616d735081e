/*
 * Runnable posted to the UI thread by LocalUserLoadThread; it shows a long toast telling the user
 * to check login or subscription.
 */
package com.jalvirex.garlalin.activitys;

import android.widget.Toast;

class LoginHintRunnable implements Runnable
{
    final LocalUserLoadThread  parent;
    LoginHintRunnable(LocalUserLoadThread  parent)
    {
        this.parent = parent ;
    }
    
    @Override
    public void run()
    {
        Toast.makeText(parent.activity.getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();
    }
}
