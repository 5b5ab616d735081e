/*
 * Hands out a fresh LoginPromptCallBack on each call, and createCallBack and getCallBack return
 * the same kind of object.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;

import app.protocol.keys.CallBackFactory;

public class LoginCallBackProvider implements CallBackFactory {

	public CallBack.MessageCallBack getCallBack() {
		CallBack.MessageCallBack messageCallBack = new LoginPromptCallBack(this);
		return messageCallBack;
	}

	public CallBack.MessageCallBack createCallBack() { return getCallBack(); }
	
}
