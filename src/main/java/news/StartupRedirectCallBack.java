/*
 * Chooses what happens after NewsSortTask's message, by the kind of context it arrives on. On
 * MainActivity it refreshes the latest news when a fragment tagged infoFragment exists; on
 * MoreUserLoginActivity it dismisses the shared progress dialog if one is set and closes that
 * screen; otherwise, only when the owner's tabType is 0, it opens the user guide on first launch
 * or MainActivity afterwards and finishes the current activity.
 */
package news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.UserGuideActivity;
import com.jalvirex.garlalin.fragments.InfoFragment;

import app.ids.LatestNewsManager;

class StartupRedirectCallBack implements CallBack.MessageCallBack {
	final NewsSortTask owner;
	StartupRedirectCallBack(NewsSortTask owner) {
		this.owner = owner;
	}
    public void handler(Context context, int what, Bundle bundle){
    	if (context instanceof MainActivity) {
    		MainActivity mActivity = (MainActivity)context;
    		InfoFragment infoFragment = (InfoFragment) mActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
    		if(infoFragment!=null){
    			LatestNewsManager.getInstance().refreshNews();
    		}
    	}else if(context instanceof MoreUserLoginActivity){
				MoreUserLoginActivity mlActivity = (MoreUserLoginActivity)context;
				if(null != MoreUserLoginActivity.getProgressDialog()){
					MoreUserLoginActivity.getProgressDialog().dismiss();
				}
				mlActivity.finish();
    	}else if(this.owner.tabType==0){
    			Intent intent = new Intent();
    			SharedPreferences sp = context.getSharedPreferences("UPDATE_HISTORY",
    			Context.MODE_PRIVATE);
    			// is_first reads as 0 when never written, so the first launch shows the guide and
    			// stores 1, and later launches go straight to MainActivity.
    			int value = sp.getInt("is_first", 0);
    			// 首次启动时显示引导页
    			if(value == 0){
    				intent.setClass(context, UserGuideActivity.class);
    				SharedPreferences.Editor editor = sp.edit();
    				editor.putInt("is_first", 1);
    				editor.commit();
    			}else{
    				intent.setClass(context, MainActivity.class);
    			}
    			// The context must be an Activity here, because it is cast right after starting
    			// the new screen in order to finish itself.
    			context.startActivity(intent);
    			((Activity)context).finish();
    	}
    }
}
