/*
 * Creates a StockChartCallBack bound to this provider. getAction is a second entry point that
 * returns a fresh callback on each call, exactly as createCallBack does. The provider also takes
 * the shared MemberCache when it is built.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import price.constants.CommentCallBackFactory;

public class StockChartProvider implements CommentCallBackFactory {

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public CallBack.MessageCallBack createCallBack() {
        return new StockChartCallBack(this);
    }

    public CallBack.MessageCallBack getAction() { return createCallBack(); }
}
