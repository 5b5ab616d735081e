/*
 * Handles a result code from the one-key registration SMS. On RESULT_OK it toasts and stores a
 * "sended" system property inside a DAO transaction, and on RESULT_CANCELED it only toasts.
 */
package app.garlalin.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

import com.jalvirex.garlalin.activitys.ResultCallback;

class SmsDeliveryCallback implements ResultCallback {
	final UserLoginListener owner;
	private final ProgressDialog dialog;

	SmsDeliveryCallback(UserLoginListener owner, ProgressDialog dialog) {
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
		case Activity.RESULT_CANCELED:
			Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
			break;
		}
		// Dismissal sits after the switch, so every result code, including unlisted ones with no
		// toast, closes the dialog.
		dialog.dismiss();
	}
}
