package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

/**
 * Callbacks for the StockActivity tasks; the three names return the same kind of callback.
 */
public class ActionFactory {

    public CallBack.MessageCallBack createCallBack() {
        return new TaskStatusCallBack();
    }

    public CallBack.MessageCallBack createCallback() {
        return createCallBack();
    }

    public CallBack.MessageCallBack create() {
        return createCallBack();
    }
}
