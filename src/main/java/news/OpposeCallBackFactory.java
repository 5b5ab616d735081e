/*
 * Creates a new OpposeMessageCallBack for each oppose result.
 */
package news;

import com.jalvirex.adf.core.CallBack;

/**
 * 反对回调构建类
 *
 */
public class OpposeCallBackFactory {

	public CallBack.MessageCallBack createCallBack() {
		return new OpposeMessageCallBack(this);
	}

}
