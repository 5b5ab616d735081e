package app.pay.signing;

import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;

/**
 * 调起支付宝支付：the payment runs on its own thread and its raw result is posted to the handler
 * as message "what".
 */
public class PayClient {

    /**
     * Returns true once the payment has been started.
     */
    public boolean pay(final String orderInfo, final Handler handler, final int what,
            final SubscribeProductActivity activity) {
        new Thread() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo);
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
        return true;
    }
}
