/*
 * Turns login outcome codes, delivered as Message.what on the listener's handler, into UI
 * reactions. Each fixed negative code, and any code that is not listed, dismisses the progress
 * dialog and shows a toast. Code 1 clears cached info lists and the optional stock table, queues a
 * background sort task and sends the user on to the main screen. Code 0 arrives when that task
 * completes.
 */
package app.garlalin.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.history.OptionalStockDao;
import app.ids.LatestNewsManager;
import app.sync.SortedIdsTask;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.RemoteLoginHandler;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import com.jalvirex.adf.core.cache.MemberCache;

import app.account.UserSession;

import java.util.ArrayList;

class LoginResultHandler extends Handler {
	final UserLoginListener controller;

	LoginResultHandler(UserLoginListener controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		// The handler is handed to UserSession.loginWithParameters in UserLoginListener; code 0 is
		// posted by LoginHandlerCallback.
		switch (msg.what) {
		case -2:// remoteuserlogin
			controller.progressDialog.dismiss();
			RemoteLoginHandler.handleRemoteLogin(controller.activity);
			break;
		// Each fixed negative code from here on dismisses the dialog and shows its own short
		// toast, and nothing else changes.
		case -20500501:
			controller.progressDialog.dismiss();
			Toast.makeText(controller.activity, "登录名不能为空", Toast.LENGTH_SHORT).show();
			break;
		case -20500502:
			controller.progressDialog.dismiss();
			Toast.makeText(controller.activity, "密码不能为空", Toast.LENGTH_SHORT).show();
			break;
		case -20500503:
			controller.progressDialog.dismiss();
			Toast.makeText(controller.activity, "用户不存在", Toast.LENGTH_SHORT).show();
			break;
		case -20500504:
			controller.progressDialog.dismiss();
			Toast.makeText(controller.activity, "密码不正确", Toast.LENGTH_SHORT).show();
			break;
		case -20500505:
			controller.progressDialog.dismiss();
			Toast.makeText(controller.activity, "调用登录过程异常", Toast.LENGTH_SHORT).show();
			break;
		// Reached when the SortedIdsTask queued in case 1 completes, so the news refresh runs only
		// after that task.
		case 0:
			controller.progressDialog.dismiss();
			LatestNewsManager.getInstance().refreshNews();
			break;
		case 1:
			// progressDialog is assigned only in UserLoginListener's not-logged-in branch, so it
			// can still be null here.
			if (controller.progressDialog != null) {
				controller.progressDialog.dismiss();
			}
			UserEntity user=UserSession.getInstance().getUser();
			// Success holds only when the session has a user with a login id; otherwise the else
			// branch toasts a credentials error.
			if(user!=null&&user.getLoginid()!=null){
				MemberCache memberCache = controller.memberCache;
				// The three lists are cleared in place, so every holder of the same list objects
				// sees them empty; a missing cache entry is skipped.
				ArrayList macroscopicList = (ArrayList) memberCache.getCacheItem("infoMacroscopicList");
				ArrayList tradeList = (ArrayList) memberCache.getCacheItem("infoTradeList");
				ArrayList singleList = (ArrayList) memberCache.getCacheItem("infoSingleList");
				
				if(macroscopicList != null){
					macroscopicList.clear();
				}
				if(tradeList != null){
					tradeList.clear();
				}
				if(singleList != null){
					singleList.clear();
				}
				new OptionalStockDao(controller.getContext()).recreateTable();
				// 登录成功
				MyApplication.isUpdateChecked = true;
				// The callback posts code 0 back to this handler once the task finishes.
				controller.taskScheduler.execute(new SortedIdsTask(controller.getContext(), true), new LoginHandlerCallback(this));
				final Context context = controller.getContext();
	            DebugLog.log("TAG","" + (context instanceof MoreUserLoginActivity));
				// Navigation happens only when the listener's context is the login activity.
				if (context instanceof MoreUserLoginActivity) {
					MoreUserLoginActivity activity = (MoreUserLoginActivity) context;
					// When the activity was opened from the main screen, a fresh MainActivity is
					// started and this activity finished; the break skips the remaining steps.
					if (activity.fromMain) {
						activity.startActivity(new Intent(context, MainActivity.class));
						activity.finish();
						break;
					}
					DebugLog.log("-----", MainActivity.instanceCount + "--");
					// With no live MainActivity, one is launched with the fromLaunch extra after
					// the syncing and exiting flags are set.
					if (MainActivity.instanceCount == 0) {
						MyApplication.isSyncing = true;
						Intent intent = new Intent(context, MainActivity.class);
						intent.putExtra("fromLaunch", "000");
					
						MyApplication.isExiting = true;
						activity.startActivity(intent);
						activity.finish();
					} 
					// Reached whenever fromMain is false, so the login activity closes whether or
					// not MainActivity was launched.
					activity.finish();
				}
			}else{
				Toast.makeText(controller.activity, "用户名或者密码错误", Toast.LENGTH_SHORT).show();
			}
			
			break;
		// Any code not listed above is treated as an unknown error.
		default:
			controller.progressDialog.dismiss();
			Toast.makeText(controller.activity, "未知错误", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
