/*
 * Holds a reference to the shared MemberCache and hands itself to each new OtherPeopleCallBack it
 * creates.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class OtherPeopleCallBackProvider {
	DataCache dataCache = DataCache.getInstance();
	MemberCache cache = dataCache.getCache();
	
	
	public CallBack.MessageCallBack getCallBack(){
		return new OtherPeopleCallBack(this);
	}
}
