/*
 * Creates SingleKLineHandler callbacks, giving each one this factory and, through it, the
 * MemberCache taken from DataCache.getInstance().
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**K 线
* @describe
*  个股K线图的回调函数，回调句柄为SingleKLineHandler
*
 */
public class SingleKLineCallbackFactory {
	DataCache dataCache  = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	public CallBack.MessageCallBack createCallback(){
		return new SingleKLineHandler(this);
	}
}
