/*
 * Builds the message callback that refreshes the K-line chart page; each callback keeps this
 * factory so it can read the member cache held here.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class KlineCallBackFactory
{
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = this.dataCache.getCache();
	
	public CallBack.MessageCallBack createCallBack()
	{
		return new KlineUpdateCallBack(this);
	}
}
