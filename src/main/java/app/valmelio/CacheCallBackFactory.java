/*
 * Builds an OptionalTradeResultCallBack tied to this factory, which also holds the shared data
 * cache and its member cache, both fetched when the factory is created.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class CacheCallBackFactory {


    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    
    public CallBack.MessageCallBack createCallBack() {
        return new OptionalTradeResultCallBack(this);
    }
}
