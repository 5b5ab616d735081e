/*
 * Reacts to screen broadcasts by starting a repeating push task when the screen goes off and
 * cancelling it when the screen comes on. The Timer is kept in this receiver instance, so the
 * cancel reaches it only when the same instance received the screen-off broadcast. Unlock is only
 * logged.
 */
package com.jalvirex.garlalin.v3.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.Timer;
import java.util.TimerTask;

public class ScreenBroadcastReceiver extends BroadcastReceiver{
	private String action = null;   
	private Timer screenTimer;
	private TimerTask lockTask;
    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();     
        if (Intent.ACTION_SCREEN_ON.equals(action)) {  
            if(screenTimer!=null){
                screenTimer.cancel();
                screenTimer = null;
            }
            DebugLog.iLog("开屏...","开屏..."); 
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  
        	DebugLog.iLog("锁屏....","锁屏...."); 
        	screenTimer = new Timer();
        	lockTask = new ScreenLockPushTask(this, context);
        	// First run after 1000 ms, then every 1000*60*3 = 180000 ms, three minutes.
        	screenTimer.schedule(lockTask, 1000, 1000*60*3);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {  
        	DebugLog.iLog("解锁....","BaiduPush.initBaiduPush...."); 
        }  
    }

}
