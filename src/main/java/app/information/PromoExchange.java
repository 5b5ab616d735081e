package app.information;

import android.os.Handler;

import app.account.ThreadPoolManager;

public class PromoExchange {

    /**
     * 兑换
     *
     * @param handler   消息响应
     * @param promoCode 兑换码
     * @param imeiId    IMEI码
     */
    public static void exchange(Handler handler, String promoCode, String imeiId) {
        // Runs on the shared pool. The outcome arrives only through the handler, and the
        // completion callback does nothing.
        ThreadPoolManager.getInstance().execute(
                new PromoExchangeTask(promoCode, imeiId, handler), new NoOpCallback());
    }
}
