/*
 * Factory that gives the callback framework a new PriceListEmptyCallback, bound to this provider,
 * on each request.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

import price.constants.CommentCallBackFactory;

public class PriceListCallbackProvider implements CommentCallBackFactory {

    @Override
    public CallBack.MessageCallBack createCallback() {
        return new PriceListEmptyCallback(this);
    }

}
