/*
 * Creates the time-chart message callback, which keeps this factory as its owner and uses its
 * class as the log tag.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class TimeChartCallBackFactory {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack createMessageCallBack() {
		return new TimeChartMessageCallBack(this);
	}
}
