/*
 * Handles an order result: code 0 starts payment on the activity, code 1 shows the server's error
 * code and message, and code 2 asks the user to retry with the pay button.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;

class SubscribeProductCallBack implements CallBack.MessageCallBack{

	final SubscribeProductCallBackProvider owner;

	SubscribeProductCallBack(
			SubscribeProductCallBackProvider subscribeProductCallBackProvider) {
		this.owner = subscribeProductCallBackProvider;
	}

	@Override
	public void handler(Context context, int what, Bundle data) {
		
		DialogFrame dialogFrame = new DialogFrame(context);
		// The context must be a SubscribeProductActivity. The cast runs before the switch, so any
		// other context throws whatever the code is.
		SubscribeProductActivity subscribeProductActivity = ((SubscribeProductActivity)context);
		switch (what) {
		case 0:
			subscribeProductActivity.startPayTask();
			break;
		case 1:
			// Code 1 needs a non-null bundle that holds error_code and msg.
			dialogFrame.prompt("下单出现异常，请重试或者联系星河客服：错误代码（"+data.get("error_code")+"），异常信息（"+data.get("msg")+"）");
			break;
		case 2:
			dialogFrame.prompt("网络不给力，请点击支付按钮重试");
			break;
		}
	}

}
