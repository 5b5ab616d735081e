package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**个股列表更新
* @describe
*  行情信息个股栏的回调函数，回调句柄为ConjunctureListHandler
*
 */
public class ValmelioListCallbackFactory {
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * Each call returns a new ValmelioListHandler bound to this factory's cache.
	 */
	public CallBack.MessageCallBack createCallback(){
		return new ValmelioListHandler(this);
	}
}
