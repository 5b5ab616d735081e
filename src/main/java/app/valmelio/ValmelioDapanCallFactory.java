/*
 * Hands out a DapanListCallBack bound to this factory; the callback uses this factory's
 * memberCache to find the cached "valmelioDapanList".
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class ValmelioDapanCallFactory {
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    /** 获取大盘数据信息回调函数 */
    public CallBack.MessageCallBack getCallBack() {
        return new DapanListCallBack(this);
    }
}
