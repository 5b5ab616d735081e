/*
 * Handles the delivery report of the registration SMS. On RESULT_OK it shows a toast, records the
 * "sended" property inside a SystemPropertyDao transaction and opens MoreUserLoginActivity from
 * the owner's context. On RESULT_CANCELED it only shows a toast. Every result then dismisses the
 * progress dialog and finishes the activity given as context.
 */
package app.info;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.ResultCallback;

class SmsDeliveryCallback implements ResultCallback {
    final ExpressListController owner;
    final ProgressDialog dialog;

    SmsDeliveryCallback(ExpressListController owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Context context, Intent intent, int result) {
        switch (result) {
            case Activity.RESULT_OK:
                Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT)
                        .show();
                SystemPropertyDao systemPropertyDao = new SystemPropertyDao(
                        context);
                // The begin/end pair wraps the single insert-or-update of the "sended" property.
                systemPropertyDao.beginTransaction();
                systemPropertyDao.insertOrUpdateProperty(
                        "sended", "sended", null,
                        true);
                systemPropertyDao.endTransaction();

                Intent loginIntent = new Intent(owner.getContext(),
                        MoreUserLoginActivity.class);
                loginIntent.putExtra("main", true);
                ((ExpressActivity) owner.getContext())
                        .startActivity(loginIntent);
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(context, "服务器未收到短信",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // Reached for every result, including unknown codes, so the dialog never outlives the
        // delivery report.
        dialog.dismiss();
        ((Activity) context).finish();
    }
}
