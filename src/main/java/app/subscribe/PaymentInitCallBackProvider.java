/*
 * Factory that returns a new PaymentInitDialogCallBack bound to this provider on every call; the
 * cache field is reachable through that owner reference.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

/**
 * 支付初始化请求回调
 */
public class PaymentInitCallBackProvider implements CallBackFactory {
    MemberCache cache = DataCache.getInstance().getCache();

    public CallBack.MessageCallBack createCallBack() {
        return new PaymentInitDialogCallBack(this);
    }

}
