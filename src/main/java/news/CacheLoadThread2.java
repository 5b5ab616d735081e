/*
 * Background thread that loads cached articles for the request's category from FtInfoDao into the
 * loader's shared articles field. It reports them through sendResult with category 0, all while
 * holding the DAO's lock.
 */
package news;

import com.jalvirex.adf.core.MessageAction;

import app.articledb.FtInfoDao;

import java.util.ArrayList;

class CacheLoadThread2 extends Thread {
	final TradeListLoader loader;
	final MessageAction action;
	
	CacheLoadThread2(TradeListLoader loader, MessageAction action) {
		super();
		this.loader = loader;
		this.action = action;
	}
	
	@Override
	public void run() {
		FtInfoDao dao = FtInfoDao.getInstance();
		synchronized (dao) {
			dao.beginWrite();
			// Throws NumberFormatException if the category parameter is not a decimal integer,
			// which ends the thread before any result is sent.
			this.loader.articles = dao.queryByCategoryPaged(Integer.parseInt(this.loader.parameter.getString("category")), false, 20);
			ArrayList reversed = new ArrayList();
			int i = -1 + this.loader.articles.size();
			while (i >= 0) {
				reversed.add(this.loader.articles.get(i));
				--i;
			}
			dao.commitAndClose();
			dao.closeDatabase();
			this.loader.sendResult(this.action, 0);
		}
		return;
	}
}
