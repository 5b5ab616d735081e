/*
 * Creates LatestNewsCallBack instances, each reading the member cache obtained here from the
 * DataCache singleton when the factory is built.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class LatestNewsCallBackFactory {
    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    public LatestNewsCallBackFactory() {
    }

    public CallBack.MessageCallBack createCallBack() {
        return new LatestNewsCallBack(this);
    }

}
