/*
 * Runnable posted to the UI thread by LocalUserLoadThread; it shows a long "fetching article"
 * toast on the application context.
 */
package com.jalvirex.garlalin.activitys;

import android.widget.Toast;

class LoadingToastRunnable2 implements Runnable
{
    final LocalUserLoadThread  parent;
    LoadingToastRunnable2(LocalUserLoadThread  parent)
    {
        this.parent = parent ;
    }
    
    @Override
    public void run()
    {
        Toast.makeText(parent.activity.getApplicationContext(), "资讯获取中", Toast.LENGTH_LONG).show();
    }
}
