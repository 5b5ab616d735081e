/*
 * Handles the sent status of the registration SMS. On RESULT_OK it shows a toast, stores the
 * "sended" property in a SystemPropertyDao transaction and opens MoreUserLoginActivity, leaving
 * the progress dialog showing. Any other result code shows a failure toast, dismisses the dialog,
 * starts MainActivity and finishes the activity given as context.
 */
package app.info;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.ResultCallback;

class SmsSentCallback implements ResultCallback {
    final ExpressListController owner;
    final ProgressDialog dialog;

    SmsSentCallback(ExpressListController owner, ProgressDialog dialog) {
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
                // The property write is wrapped in begin/end so the stored "sended" flag is
                // written as one step.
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
            // Every non-OK code, not only one failure code, takes this path and leaves the
            // registration flow for MainActivity.
            default:
                Toast.makeText(context, "短信发送失败",
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                Intent mainIntent = new Intent(context,
                        MainActivity.class);
                context.startActivity(mainIntent);
                ((Activity) context).finish();
                break;
        }
    }
}
