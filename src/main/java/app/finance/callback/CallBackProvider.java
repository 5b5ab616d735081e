/*
 * Supplies a new PriceListMessageCallback bound to this provider each time createCallBack is
 * called.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;
import price.constants.CommentCallBackFactory;

public class CallBackProvider implements CommentCallBackFactory {

    public CallBack.MessageCallBack createCallBack() {
            return new PriceListMessageCallback(this);
    }
}
