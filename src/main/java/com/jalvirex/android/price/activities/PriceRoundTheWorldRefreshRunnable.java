package com.jalvirex.android.price.activities;

/**
 * 下拉刷新的后台任务。列表数据是固定的, 任务只通知页面刷新已完成。
 */
class PriceRoundTheWorldRefreshRunnable implements Runnable {

	PriceRoundTheWorldRefreshRunnable(PriceRoundTheWorldActivity.RefreshListener listener) {
		this.listener = listener;
	}

	final PriceRoundTheWorldActivity.RefreshListener listener;

	@Override
	public void run() {
		PriceRoundTheWorldActivity.getInstance().handler
				.sendEmptyMessage(PriceRoundTheWorldActivity.MSG_REFRESH_COMPLETE);
	}
}
