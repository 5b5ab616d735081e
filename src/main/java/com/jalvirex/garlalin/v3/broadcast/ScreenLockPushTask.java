/*
 * Timer task run by ScreenBroadcastReceiver on the Timer's own background thread; each tick calls
 * PushHelper.startPush with the context captured at screen-off, then logs.
 */
package com.jalvirex.garlalin.v3.broadcast;

import android.content.Context;

import com.jalvirex.garlalin.sn.baidu.push.PushHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.TimerTask;

class ScreenLockPushTask extends TimerTask
{
    final ScreenBroadcastReceiver receiver;
	ScreenLockPushTask(ScreenBroadcastReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	final Context context;
    @Override
    public void run()
    {
    	PushHelper.startPush(context);
    	DebugLog.iLog("锁屏....","BaiduPush.initBaiduPush...."); 
    }
}
