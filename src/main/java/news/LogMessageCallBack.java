/*
 * Message callback that, for any what code, only logs whether the bundle's key string is null,
 * followed by the key's value. It reads nothing else and changes no state.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

/**
 * MessageCallBack实例，负责log消息处理业务
 */
class LogMessageCallBack implements CallBack.MessageCallBack {

    final LogCallbackFactory factory;

    LogMessageCallBack(LogCallbackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {
        String key = data.getString("key");
        DebugLog.log("key是否为空", (key == null) + "-88888888888888-" + key);
    }
}
