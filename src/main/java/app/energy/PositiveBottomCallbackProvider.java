/*
 * Supplies the bottom-loading callback along with the shared member cache taken from the DataCache
 * singleton.
 */
package app.energy;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class PositiveBottomCallbackProvider {
    DataCache dataCache = DataCache.getInstance();
    
    MemberCache memberCache = dataCache.getCache();
    
    public CallBack.MessageCallBack createCallback() {
        return new PositiveBottomCallBack(this);
    }
}
