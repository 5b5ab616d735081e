package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

/**
 * Callbacks for the StockDetailsActivity quote and ranking tasks.
 */
public class ActionStockListResult {

    public CallBack.MessageCallBack createCallBack() {
        return new TaskStatusCallBack();
    }

    public CallBack.MessageCallBack getCallBack() {
        return createCallBack();
    }
}
