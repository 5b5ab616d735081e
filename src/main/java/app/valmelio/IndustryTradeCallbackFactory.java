/*
 * Creates IndustryTradeHandler callbacks, passing this factory so each handler reads and writes
 * the MemberCache taken from DataCache.getInstance() when the factory was built.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**
 * 行情自选行业callbacker工厂类
 * @describe
 *	自选行业面板的回调函数，回调句柄为IndustryTradeHandler
 *
 */
public class IndustryTradeCallbackFactory {
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public CallBack.MessageCallBack createCallback(){
		return new IndustryTradeHandler(this);
	}
}
