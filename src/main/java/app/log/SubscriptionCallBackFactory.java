/*
 * Creates SubscriptionMessageCallBack instances that reach the shared MemberCache through this
 * factory's memberCache field.
 */
package app.log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class SubscriptionCallBackFactory {
		DataCache dataCache = DataCache.getInstance();
		MemberCache memberCache = dataCache.getCache();
		public CallBack.MessageCallBack createCallBack()
		{
			return new SubscriptionMessageCallBack(this);
		}

}
