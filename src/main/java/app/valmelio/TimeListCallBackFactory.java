/*
 * Creates the TimeChartCallBack that TimeListRequest sends; the callback reads the time list
 * through this factory's memberCache field.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class TimeListCallBackFactory {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack createCallBack() {
		return new TimeChartCallBack(this);
	}
}
