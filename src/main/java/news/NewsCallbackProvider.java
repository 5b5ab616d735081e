/*
 * Supplies an OpposeCommentCallBack bound to this provider, whose memberCache field is the shared
 * cache obtained from DataCache.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class NewsCallbackProvider {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();

	public CallBack.MessageCallBack getCallBack() {
		return new OpposeCommentCallBack(this);
	}
}
