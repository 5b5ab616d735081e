/*
 * Turns a registration result key into feedback on the registration screen. Key "0" closes the
 * progress dialog, shows success and starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. "-20503001"
 * and "-20503002" close the dialog and explain the rejection. Any other key shows nothing.
 */
package app.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserRegisterActivity;

class RegisterResultCallBack implements CallBack.MessageCallBack {

    RegisterResultCallBack(LoginCallbackProvider provider) {
        this.parentCallBack = provider;
    }
    final LoginCallbackProvider parentCallBack;

    @Override
    public void handler(Context context, int what, Bundle data) {
        try {

            String key = data.getString("key");


            // This branch casts without checking the class, so any other context throws
            // ClassCastException, which the catch prints.
            if (key.equals("0")  ) {
                MoreUserRegisterActivity activity = (MoreUserRegisterActivity) context;
                activity.getProgressDialog().cancel();
                Toast.makeText(activity, "注册成功!", Toast.LENGTH_LONG ).show();

                // 注册成功后跳转到主页
                context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            } else if (key.equals("-20503001") && context.getClass().equals(MoreUserRegisterActivity.class)) {
                // The error branches require the exact MoreUserRegisterActivity class. For other
                // keys, such as "-20503003", no branch runs and the progress dialog is not
                // cancelled.
                MoreUserRegisterActivity activity = (MoreUserRegisterActivity) context;
                activity.getProgressDialog().cancel();
                Toast.makeText(activity, "登录名已存在，请重新输入!", Toast.LENGTH_LONG ).show();

            }else if ( key.equals("-20503002") && context.getClass().equals(MoreUserRegisterActivity.class)) {
                MoreUserRegisterActivity activity = (MoreUserRegisterActivity) context;
                activity.getProgressDialog().cancel();
                Toast.makeText(activity, "两次输入的密码不相同，请重新输入！", Toast.LENGTH_LONG ).show();

            }
        } catch (Exception e) {
            // A null bundle or a missing key also ends here.
            e.printStackTrace();

        }

    }
}
