/*
 * Reacts to the outcome of an order-status change. It first closes the progress dialog when the
 * context is a SubscribeProductActivity. It then refreshes subscriptions on a new thread for code
 * 0 and shows the same failure prompt for codes 1 and 2.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;

class OrderStatusCallBack implements CallBack.MessageCallBack{

	final OrderStatusCallBackProvider owner;

	OrderStatusCallBack(OrderStatusCallBackProvider orderStatusCallBackProvider) {
		this.owner = orderStatusCallBackProvider;
	}

	@Override
	public void handler(Context context, int what, Bundle data) {
		
		DialogFrame dialogFrame = new DialogFrame(context);
		if(context instanceof SubscribeProductActivity){
			((SubscribeProductActivity)context).dismissProgress();//关闭进度框
		}
		switch (what) {
		case 0:
			Thread thread = new RefreshSubscriptionThread(this);
			thread.start();
			break;
		case 1:
			dialogFrame.prompt("由于网络原因，订单状态修改失败，请联系星河客服手动修改，抱歉。");
			break;
		case 2:
			// Codes other than 0, 1 and 2 fall through the switch with no effect.
			dialogFrame.prompt("由于网络原因，订单状态修改失败，请联系星河客服手动修改，抱歉。");
			break;
		}
	}

}
