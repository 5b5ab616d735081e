/*
 * Builds the message callback that refreshes the time chart page, passing this factory in so the
 * callback reads the member cache held here.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class TimeChartCallBackFactory2
{
  DataCache dataCache = DataCache.getInstance();
  MemberCache memberCache = this.dataCache.getCache();

  public CallBack.MessageCallBack createCallBack()
  {
    return new TimeChartUpdateCallBack(this);
  }
}
