/*
 * Factory whose createCallBack returns a CommentMessageCallBack2 bound to this instance, which
 * also holds the shared member cache.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class AttentionCallBackFactory extends CommentCallBackFactory {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack createCallBack() {

		return new CommentMessageCallBack2(this);

	}
}
