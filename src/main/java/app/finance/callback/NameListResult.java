package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

/**
 * Callback for the stock name list request (funcno 20007). Success carries no bundle.
 */
public class NameListResult {

    public CallBack.MessageCallBack createCallBack() {
        return new TaskStatusCallBack();
    }
}
