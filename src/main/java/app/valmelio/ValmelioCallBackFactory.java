/*
 * Hands out message callbacks that share one MemberCache taken from DataCache.getInstance(): one
 * fills the single-stock list from refresh results, and the other opens the single-stock detail
 * screen.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class ValmelioCallBackFactory {

    DataCache dataCache;
    MemberCache memberCache;

    public ValmelioCallBackFactory() {
        dataCache = DataCache.getInstance();
        memberCache = dataCache.getCache();
    }

    /**
     * item 刷新回调函数
     */
    public CallBack.MessageCallBack newRefreshCallBack() {
        return new SingleStockRefreshCallBack2(this);
    }

    /**
     * item 详情回调函数
     */
    public CallBack.MessageCallBack newDetailCallBack() {

        return new SingleDetailCallBack(this);
    }

}
