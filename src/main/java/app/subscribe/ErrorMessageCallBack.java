/*
 * Shows a long Toast for the two failure results a task reports. For what 1 it formats the
 * error_code and msg values from the Bundle into the message, and for what 2 it shows a fixed
 * network-retry notice. Any other what value, including 0, shows nothing.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;

/**
 * <p>
 * MessageCallBack接口实现类，只显示接口异常和网络异常提示
 * </p>
 */
class ErrorMessageCallBack implements CallBack.MessageCallBack {

    final ErrorCallbackFactory owner;

    ErrorMessageCallBack(ErrorCallbackFactory callbackProvider) {

        this.owner = callbackProvider;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {

        switch (what) {

            case 1 :
                //异常代码。
                Toast.makeText(context, "调用接口异常：错误代码（" + data.get("error_code")
                        + "），异常信息（" + data.get("msg") + "）", Toast.LENGTH_LONG).show();
                break;

            case 2 :
                // 网络异常提示
                Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
