/*
 * Keeps the latest instance in a static field and makes the back key need a double press before
 * exiting. A first press, or one more than two seconds after the last, shows a long toast and
 * records the time. A second press within two seconds clears application state, removes and
 * finishes the activity, stops BootService and ends the process.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class ProductActivity extends BasicActivity{
    static ProductActivity instance = null;
    private long lastBackTime;
    private long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

    public static ProductActivity getInstance(){
        if (instance != null)
        {
            return instance;
        }
        return null;
    }
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// startTime begins at 0, so the first back press after launch takes this branch and
			// only shows the toast.
			if (System.currentTimeMillis()-startTime>2000){
				Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG).show();
                startTime=System.currentTimeMillis();
				return true;
			}
			DebugLog.logInfo("MyApplication.clear()","2");
			MyApplication.clear();
			MyApplication.removeActivity(this);

			finish();

			DebugLog.logInfo("MainActivity", "onKeyDown");
			stopService(new Intent(getApplicationContext(), BootService.class));
			System.exit(-1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
