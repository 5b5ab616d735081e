package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**
 * 行情资讯列表的回调函数，回调句柄为ConjunctureInfoHandler
 */
public class ValmelioInfoCallbackFactory {
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * Each call returns a new ValmelioInfoHandler that reaches the cache through this factory.
	 */
	public CallBack.MessageCallBack createCallback(){
		return new ValmelioInfoHandler(this);
	}
}
