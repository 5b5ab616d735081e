/*
 * Runs UserSession's subscription refresh on a separate thread, so the handler that starts it
 * returns without waiting.
 */
package app.subscribe;

import app.account.UserSession;

class RefreshSubscriptionThread extends Thread{

	final OrderStatusCallBack owner;
	
	RefreshSubscriptionThread(OrderStatusCallBack orderStatusCallBack) {
		super();
		this.owner = orderStatusCallBack;
	}

	@Override
	public void run(){
		UserSession.getInstance().refreshSubscriptions();//刷新订阅数据
	}
}
