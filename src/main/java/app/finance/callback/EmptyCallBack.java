/*
 * Callback that ignores every code: its switch has only a default branch that returns, so handler
 * has no effect for any input or context.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;

class EmptyCallBack implements CallBack.MessageCallBack{
    final TaskResultFactory provider;

    EmptyCallBack(TaskResultFactory provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch(code) {
        default:
            return;}
            
    }
}
