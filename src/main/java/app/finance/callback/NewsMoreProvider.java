/*
 * Supplies a new NewsMoreCallBack bound to this provider on each createCallBack call.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;
import price.constants.CommentCallBackFactory;

public class NewsMoreProvider implements CommentCallBackFactory {
    @Override
    public CallBack.MessageCallBack createCallBack() {
        return new NewsMoreCallBack(this);
    }
}
