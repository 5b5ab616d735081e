/*
 * Handles subscription results for the product subscription screen. What 1 and what 2 show error
 * Toasts, and what 0 opens ApplySuccessActivity with the product_id from SubscribeProductActivity.
 * What 1000 shows an alert that cannot be cancelled; its only button uses DismissClickListener.
 * The owner is a DelayedCallBackProvider.
 */
package app.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.ApplySuccessActivity;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;

/**
 * <p>
 * 订阅服务 回调函数
 * </p>
 *
 */
class SubscribeProductMessageCallBack implements CallBack.MessageCallBack {

    final DelayedCallBackProvider owner;

    /**
     * 构造函数
     */
    SubscribeProductMessageCallBack(DelayedCallBackProvider callbackProvider) {

        this.owner = callbackProvider;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {
        SubscribeProductActivity subscribeProductActivity = null;
        try {

            // The cast is guarded, so for any other context what 0 builds the Intent but starts
            // nothing.
            if(context instanceof SubscribeProductActivity)
                subscribeProductActivity =  (SubscribeProductActivity)context;

            switch (what) {

                // 系统异常
                case 1 :

                    // 提示用户，系统异常
                    Toast.makeText(context, "调用接口异常：错误代码（" + data.get("error_code")
                            + "），异常信息（" + data.get("msg") + "）", Toast.LENGTH_LONG).show();
                    break;

                // 网络异常
                case 2 :

                    // 提示网络不给力，请重试
                    Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                    break;

                // 申请成功，跳转申请成功页面
                case 0 :
                    Intent intent = new Intent(context,ApplySuccessActivity.class);

                    if(null != subscribeProductActivity) {
                        intent.putExtra("product_id", subscribeProductActivity.getProductId());
                        subscribeProductActivity.startActivity(intent);
                    }
                    break;

                case 1000:
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    // Because the alert cannot be cancelled, back presses and outside taps do not
                    // close it. It closes only through its button.
                    builder.setCancelable(false);
                    builder.setNegativeButton("确定", new DismissClickListener(this));
                    builder.setMessage("对不起，您已经试用过该产品，不能再次试用！请您选择付费版进行订阅");
                    builder.create().show();
                break;

            }
        } catch (Exception e) {
            // Exceptions, such as a null Bundle on what 1, are printed, and nothing further is
            // shown.
            e.printStackTrace();
        }
    }
}
