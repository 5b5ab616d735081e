/*
 * Shows a failure prompt when payment setup fails.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;

/**
 * 支付初始化请求弹出对话框回调
 */
class PaymentInitDialogCallBack implements CallBack.MessageCallBack {
    final PaymentInitCallBackProvider owner;

    PaymentInitDialogCallBack(PaymentInitCallBackProvider ref) {
        owner = ref;
    }

    public void handler(Context context, int messageID, Bundle bundle) {
        DialogFrame dialog = new DialogFrame(context);
        // Messages 1 and 2 get the same prompt; any other ID, such as a success, shows nothing,
        // though the DialogFrame is still created.
        switch (messageID) {
            // 接口返回错误或请求异常
            case 1:
            case 2:
                dialog.prompt("支付功能初始化失败，请检查您的网络并返回我的订阅界面");
                break;
            default:
                break;
        }
    }

}
