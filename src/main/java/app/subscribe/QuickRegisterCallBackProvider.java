/*
 * Factory for quick-register dialog callbacks; getCallBack is a plain alias of createCallBack, and
 * both return a new instance each time.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

/**
 * 快速注册回调
 */
public class QuickRegisterCallBackProvider implements CallBackFactory {
    MemberCache cache = DataCache.getInstance().getCache();

    public CallBack.MessageCallBack createCallBack() {
        return new QuickRegisterDialogCallBack(this);
    }

    public CallBack.MessageCallBack getCallBack() { return createCallBack(); }
}
