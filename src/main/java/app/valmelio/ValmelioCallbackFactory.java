/*
 * Creates ZixuanChangeCallBack callbacks, giving each this factory so it can reach the MemberCache
 * taken from DataCache.getInstance().
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**
 * 行情信息callbacker工厂类
 * @describe
 *  行情信息的回调函数，回调句柄为ZixuanChangeCallBack
 *
 */
public class ValmelioCallbackFactory {
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public CallBack.MessageCallBack createCallback(){
		return new ZixuanChangeCallBack(this);
	}
}
