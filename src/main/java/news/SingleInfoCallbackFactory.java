/*
 * Builds message callbacks on request: it takes the shared MemberCache from the DataCache
 * singleton, and each new SingleInfoCallBack reads and writes the cached list through this
 * factory's field.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class SingleInfoCallbackFactory {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();

	public SingleInfoCallbackFactory() {
	}

	public CallBack.MessageCallBack createCallBack() {
		return new SingleInfoCallBack(this);
	}
}
