/*
 * Holds the shared cache handles and the most recent chartList, and hands out a KlineCallBack
 * bound to this factory so that the callback can store the loaded list here.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import java.util.ArrayList;

public class KlineCallFactory {
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    ArrayList chartList;

    /** 获取K线数据回调函数 */
    public CallBack.MessageCallBack getCallBack() {
        return new KlineCallBack(this);
    }
}
