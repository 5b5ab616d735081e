/*
 * Creates OptionalStockHandler callbacks, passing this factory so each handler reaches the
 * MemberCache taken from DataCache.getInstance() when the factory was built.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**自选股callbacker工厂类
* @describe
*  行情信息自选个股面板的回调函数，回调句柄为OptionalStockHandler
*
 */
public class OptionalStockCallbackFactory {
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public CallBack.MessageCallBack createCallback(){
		return new OptionalStockHandler(this);
	}
}
