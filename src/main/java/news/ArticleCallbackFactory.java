/*
 * Builds message callbacks on request: it takes the shared MemberCache from the DataCache
 * singleton when constructed, and each createCallBack call returns a new ListRefreshCallBack that
 * is given this factory.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class ArticleCallbackFactory {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();

	public ArticleCallbackFactory() {
	}

	public CallBack.MessageCallBack createCallBack() {
		return new ListRefreshCallBack(this);
	}
}
