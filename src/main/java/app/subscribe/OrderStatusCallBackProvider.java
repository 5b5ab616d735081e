/*
 * Creates a new OrderStatusCallBack on each getCallBack call with itself as the owner, and keeps a
 * reference to the shared DataCache member cache.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

public class OrderStatusCallBackProvider implements CallBackFactory {
	MemberCache memberCache = DataCache.getInstance().getCache();
	
	public OrderStatusCallBackProvider() {
	}
	
	public CallBack.MessageCallBack getCallBack() {
		CallBack.MessageCallBack messageCallBack = new OrderStatusCallBack(this);
		return messageCallBack;
	}
	
}
