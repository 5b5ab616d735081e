package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

/**
 * Each call returns a new EmptyCallBack bound to this factory.
 */
public class TaskResultFactory {

    public CallBack.MessageCallBack createCallback() {
        return new EmptyCallBack(this);
    }
}
