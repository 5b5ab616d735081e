/*
 * Creates a SubscriptionListCallBack on each call with itself as the owner. That callback stores
 * the received list through this provider's memberCache, which refers to the shared DataCache
 * cache.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

public class SubscriptionListCallBackProvider implements CallBackFactory {
	MemberCache memberCache = DataCache.getInstance().getCache();
	
	public SubscriptionListCallBackProvider() {
	}
	
	public CallBack.MessageCallBack getCallBack() {
		CallBack.MessageCallBack messageCallBack = new SubscriptionListCallBack(this);
		return messageCallBack;
	}
	
}
