/*
 * Runs an Alipay payment for the subscription with the given order string. It turns the outcome
 * into a what=1 message for the activity's handler, and SubscribeProductHandler shows that
 * message's text as a toast. PayTask.pay blocks until the payment returns, which is why this runs
 * as a Runnable on its own thread.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Message;
import android.text.TextUtils;

import app.pay.signing.PaymentResultVerifier;

import payment.PayResult;

import com.alipay.sdk.app.PayTask;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

/**
 * Runnable for subscribe product activity alipay
 */
class SubscribePayRunnable implements Runnable {

    SubscribePayRunnable(SubscribeProductActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        String resultPay = alipay.pay(payInfo);
        DebugLog.log("resultPay", resultPay);

        PayResult payResult = new PayResult(resultPay);
        String resultStatus = payResult.getResultStatus();
        String resultCode = payResult.getResultCode();
        // A verifyResult of 1 means failure before the code is examined. Otherwise 9000 is success
        // and also triggers loadOrder, 8000 means the result is still being confirmed, and any
        // other code, null included, is reported as failure.
        if (PaymentResultVerifier.verifyResult(resultStatus) == 1) {
            Message aliPayMsg = new Message();
            aliPayMsg.what = 1;
            aliPayMsg.obj = "订阅失败";
            activity.handler.sendMessage(aliPayMsg);
        } else {
            // "9000" 表示支付成功
            if (TextUtils.equals(resultCode, "9000")) {
                Message aliPayMsg = new Message();
                aliPayMsg.what = 1;
                aliPayMsg.obj = "订阅成功";
                activity.handler.sendMessage(aliPayMsg);
                activity.loadOrder();
            } else if (TextUtils.equals(resultCode, "8000")) {
                Message aliPayMsg = new Message();
                aliPayMsg.what = 1;
                aliPayMsg.obj = "支付结果确认中";
                activity.handler.sendMessage(aliPayMsg);
            } else {
                Message aliPayMsg = new Message();
                aliPayMsg.what = 1;
                aliPayMsg.obj = "订阅失败";
                activity.handler.sendMessage(aliPayMsg);
            }
        }
    }

    final SubscribeProductActivity activity;

    final String payInfo;

}
