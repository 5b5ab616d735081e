/*
 * Handles a result code from the one-key registration SMS. RESULT_OK toasts and records the
 * "sended" system property in a DAO transaction, while any other code toasts a failure and closes
 * the dialog.
 */
package app.garlalin.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

import com.jalvirex.garlalin.activitys.ResultCallback;

class SmsSentCallback implements ResultCallback {
	final UserLoginListener owner;
	private final ProgressDialog dialog;

	SmsSentCallback(UserLoginListener owner, ProgressDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Context context, Intent intent, int resultCode) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();
			SystemPropertyDao sysPropDao = new SystemPropertyDao(context);
			sysPropDao.beginTransaction();
			sysPropDao.insertOrUpdateProperty("sended", "sended", null, true);
			sysPropDao.endTransaction();
			break;
		default:
			Toast.makeText(context, "短信发送失败", Toast.LENGTH_SHORT).show();
			// The dialog is dismissed here only; on success it stays showing, and dismissal is
			// left to the delivery callback registered with it.
			dialog.dismiss();
			break;
		}
	}
}
