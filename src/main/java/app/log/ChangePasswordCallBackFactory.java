/*
 * Hands out a fresh password-change message callback on each createCallBack call, passing itself
 * so the callback can reach these cache fields.
 */
package app.log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

// 读取的回调函数即ui端
public class ChangePasswordCallBackFactory {
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public CallBack.MessageCallBack createCallBack() {
		return new ChangePasswordMessageCallBack(this);
	}

}
