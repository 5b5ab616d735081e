/*
 * Turns a message code into user feedback: codes 1 and 2 show short and long toasts, code 4 passes
 * the context to RemoteLoginHandler, and any other code does nothing.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.garlalin.tools.RemoteLoginHandler;

class LoginPromptCallBack implements CallBack.MessageCallBack{

	final LoginCallBackProvider owner;

	LoginPromptCallBack(LoginCallBackProvider loginCallBackProvider) {
		this.owner = loginCallBackProvider;
	}

	@Override
	public void handler(Context context, int what, Bundle data) {		
		// Logs on every call, whatever the code, and uses the provider class as the log tag.
		Logger.info(LoginCallBackProvider.class,"提示在其他地方登陆");	
		switch (what) {
		case 1:
			Toast.makeText(context, "访问服务器出现异常,请检查网络后重试！",
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// 请求出错
			Toast.makeText(context, "网络不给力，请重试！",
					Toast.LENGTH_LONG).show();
			break;
		case 4:
			// 其他人登入提示
			RemoteLoginHandler.handleRemoteLogin(context);
			break;
		default:
			break;
		}
	}

}
