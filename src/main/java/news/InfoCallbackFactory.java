/*
 * Builds message callbacks on request: it takes the shared MemberCache from the DataCache
 * singleton, and each new InfoSingleListUpdater reads and writes that cache through this factory's
 * field.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class InfoCallbackFactory {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();

	public InfoCallbackFactory() {
	}

	public CallBack.MessageCallBack createCallBack() {
		return new InfoSingleListUpdater(this);
	}
}
