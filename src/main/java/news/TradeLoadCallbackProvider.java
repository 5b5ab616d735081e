/*
 * Creates TradeLoadCallBack instances bound to this provider, whose memberCache gives them the
 * shared cache from DataCache.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class TradeLoadCallbackProvider {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();
	
	public CallBack.MessageCallBack getCallBack(){
		return new TradeLoadCallBack(this);
	}
	
}
