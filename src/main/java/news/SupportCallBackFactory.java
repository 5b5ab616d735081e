/*
 * Creates a new SupportMessageCallBack for each support result.
 */
package news;

import com.jalvirex.adf.core.CallBack;

/**
 * 支持回调构建类
 *
 */
public class SupportCallBackFactory {

	public CallBack.MessageCallBack createCallBack() {
		return new SupportMessageCallBack(this);
	}

}
