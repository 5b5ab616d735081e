/*
 * Supplies a new NewsMoreSimpleCallBack bound to this provider on each createCallBack call.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;
import price.constants.CommentCallBackFactory;

public class NewsMoreSimpleProvider implements CommentCallBackFactory {
    @Override
    public CallBack.MessageCallBack createCallBack() {
        return new NewsMoreSimpleCallBack(this);
    }
}
