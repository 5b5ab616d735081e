/*
 * Supplies a new PriceFlagCallBack bound to this provider on each createCallBack call.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;
import price.constants.CommentCallBackFactory;

public class PriceFlagProvider implements CommentCallBackFactory {

    @Override
    public CallBack.MessageCallBack createCallBack() {
        return new PriceFlagCallBack(this);
    }
}
