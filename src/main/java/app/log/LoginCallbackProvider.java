/*
 * Hands out a message callback built around this provider.
 */
package app.log;

import com.jalvirex.adf.core.CallBack;

public class LoginCallbackProvider {

	public CallBack.MessageCallBack getCallback() {
		return new RegisterResultCallBack(this);
	}
}
