/*
 * Creates the trade-list message callback, which reads the cached trade list through this
 * factory's memberCache field.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class TradeListCallBackFactory {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack createMessageCallBack() {
		return new TradeListMessageCallBack(this);
	}
}
