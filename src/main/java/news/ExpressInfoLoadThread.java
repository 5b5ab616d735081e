/*
 * Worker thread that queries the local article store for one product, shows any cached articles
 * first, and then always asks the task to fetch fresh articles from the server.
 */
package news;

import com.jalvirex.adf.core.MessageAction;

import app.articledb.FtInfoDao;

class ExpressInfoLoadThread extends Thread {
	final ExpressInfoTask task;
	final MessageAction action;

	ExpressInfoLoadThread(ExpressInfoTask task, MessageAction action) {
		this.task = task;
		this.action = action;
	}

	public void run() {
		String str = task.params.getString("product_and_date");
		
		// Only the text before the first comma is parsed as the product id, so a non-numeric
		// prefix throws NumberFormatException here.
		String productId = str.split(",")[0];
		FtInfoDao ftInfoDao = FtInfoDao.getInstance();
		ftInfoDao.beginWrite();
		task.infoList = ftInfoDao.queryByProductPaged(
				Integer.parseInt(productId), false, 20);
		ftInfoDao.commitAndClose();
		ftInfoDao.closeDatabase();

		// 先显示本地缓存的资讯，再从服务器拉取
		if (task.infoList.size() > 0) {
			task.dispatchInfo(this.action);
			task.fetchInfo(this.action);
		} else {
			task.fetchInfo(this.action);
		}

	}
}
