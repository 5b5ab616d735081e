/*
 * Shows the result of an email update as a long toast, chosen by the status the update task
 * transfers: 0 confirms the change, 1 reports the server's error code and message, and 2 asks the
 * user to retry after a missing reply or failure.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;

class EmailUpdateCallBack implements CallBack.MessageCallBack {

    final EmailUpdateCallBackFactory factory;

    EmailUpdateCallBack(EmailUpdateCallBackFactory callBackFactory) {
        this.factory = callBackFactory;
    }

    @Override
    public void handler(Context context, int status, Bundle bundle)
    {
        switch (status) {
        case 0:
            Toast.makeText(context, "您的基本信息已经修改成功", Toast.LENGTH_LONG).show();
            break;
        case 1:
            // Status 1 relies on the task having filled the bundle with error_code and msg, which
            // it does only on that path.
            Toast.makeText(
                    context,
                    "调用接口异常：错误代码（" + bundle.get("error_code") + "），异常信息（"
                            + bundle.get("msg") + "）",
                    Toast.LENGTH_LONG).show();
            break;
        case 2:
            Toast.makeText(
                    context,
                    "网络不给力，请重试！",
                    Toast.LENGTH_LONG).show();
            break;
        // Any other status shows nothing.
        default:
            return;
        }
    }

}
