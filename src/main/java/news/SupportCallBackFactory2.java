/*
 * Creates SupportCommentCallBack instances; each factory fetches the shared MemberCache once so
 * its callback can read the cached comment list.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**
 * 评论支持回调
 */
public class SupportCallBackFactory2 {
	MemberCache memberCache;
	DataCache dataCache;
	public SupportCallBackFactory2() {
		this.dataCache = DataCache.getInstance();
		this.memberCache = dataCache.getCache();
	}

	public CallBack.MessageCallBack createCallBack() {
		return new SupportCommentCallBack(this);
	}

}
