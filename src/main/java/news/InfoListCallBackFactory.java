/*
 * Supplies MacroscopicListMessageCallBack instances, which reach the shared member cache through
 * this factory's memberCache field.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**
 * 信息列表回调构建类
 *
 */
public class InfoListCallBackFactory {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack createCallBack() {
		return new MacroscopicListMessageCallBack(this);
	}

}
