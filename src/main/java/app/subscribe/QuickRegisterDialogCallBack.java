/*
 * Reports the outcome of a quick registration and, on success, starts an automatic login with the
 * new credentials.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;

import app.log.LoginTask;

/**
 * 快速注册弹出对话框回调
 */
class QuickRegisterDialogCallBack implements CallBack.MessageCallBack {
    final QuickRegisterCallBackProvider owner;

    QuickRegisterDialogCallBack(QuickRegisterCallBackProvider ref) {
        owner = ref;
    }

    public void handler(Context context, int messageID, Bundle bundle) {
        try {
            DialogFrame dialog = new DialogFrame(context);
            // The progress dialog is dismissed before the switch, so this happens for every
            // message ID.
            if (context instanceof QuickRegisterActivity) {
                QuickRegisterActivity dia = (QuickRegisterActivity) context;
                dia.getProgressDialog().dismiss();
            }
            switch (messageID) {
                case 0:
                    dialog.prompt("您已经成功完成注册");
                    // Message 0 needs a Parameter under register_data holding login_id and
                    // password; if it is absent the null access throws and is caught below, so no
                    // login starts.
                    Parameter data = (Parameter) bundle.get("register_data");
                    //注册成功后开始自动登录
                    Parameter param = new Parameter();
                    param.addParameter("funcid", "205005");
                    param.addParameter("login_id", data.getString("login_id"));
                    param.addParameter("password", data.getString("password"));
                    ((BasicActivity) context).startTask(new LoginTask(param));
                    break;
                case 1:
                    // 接口返回异常信息
                    String errCode = bundle.getString("error_code");
                    // error_code must be present, or this throws and no prompt appears. The tasks
                    // store String.valueOf of the numeric code, so this compares decimal text; any
                    // other code gets a generic prompt with code and message.
                    if (errCode.equals("-20503001")) {
                        dialog.prompt("此手机号已经被注册，注册失败");
                        break;
                    }
                    dialog.prompt("调用接口异常：错误代码（" + bundle.get("error_code") + "），异常信息（" + bundle.get("msg") + "）");
                    break;
                case 2:
                    // 简单错误信息
                    dialog.prompt("网络不给力，请重试");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
