/*
 * Creates TradeCallBack instances that share this factory's member cache, taken from the DataCache
 * singleton, and its infoFragment field, which each callback overwrites with the fragment it
 * finds.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.fragments.InfoFragment;

public class TradeCallBackFactory {

    InfoFragment infoFragment;
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    public CallBack.MessageCallBack createCallBack() {
        return new TradeCallBack(this);
    }
}
