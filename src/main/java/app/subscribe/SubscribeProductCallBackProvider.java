/*
 * Builds a new SubscribeProductCallBack on each call with itself as the owner, and createCallBack
 * just returns getCallBack. The memberCache field takes the shared cache from DataCache when the
 * provider is created.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

public class SubscribeProductCallBackProvider implements CallBackFactory {
	MemberCache memberCache = DataCache.getInstance().getCache();
	
	public SubscribeProductCallBackProvider() {
	}
	
	public CallBack.MessageCallBack getCallBack() {
		CallBack.MessageCallBack messageCallBack = new SubscribeProductCallBack(this);
		return messageCallBack;
	}

	public CallBack.MessageCallBack createCallBack() { return getCallBack(); }
	
}
