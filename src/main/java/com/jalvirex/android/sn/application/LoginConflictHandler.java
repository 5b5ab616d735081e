/*
 * Runs a two-step shutdown when the account is signed in elsewhere: message 1 shows a long toast
 * and schedules message 2, and message 2 finishes every tracked activity, stops BootService,
 * finishes the main activity and exits the process.
 */
package com.jalvirex.android.sn.application;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;

final class LoginConflictHandler extends Handler {

    public LoginConflictHandler() {
        super();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast.makeText(MyApplication.appContext, "您的账号已经在异地登录，请重新登录并修改密码，应用即将退!", Toast.LENGTH_LONG).show();
            // The 2000 ms delay keeps the toast on screen before the process exits.
            MyApplication.loginConflictHandler.sendEmptyMessageDelayed(2, 2000l);
        } else if (msg.what == 2) {
            try {
                MyApplication.clear();
                MyApplication.appContext.stopService(new Intent(MyApplication.appContext, BootService.class));
                MainActivity.getInstance().finish();
            }catch(Exception e) {
                e.printStackTrace(); 
            }finally {
                // This sits in finally, so the process exits even when the teardown above throws.
                System.exit(-1);
            }
        }
    }
}
