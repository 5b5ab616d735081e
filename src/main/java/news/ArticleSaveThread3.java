/*
 * Runs on its own thread. It first stores the loader's current articles list through FtInfoDao
 * while holding that DAO's lock. It then calls TradeListLoader.saveArticles, which fetches and
 * stores each listed id.
 */
package news;

import app.articledb.FtInfoDao;

import java.util.List;

class ArticleSaveThread3 extends Thread {
	final TradeListLoader loader;
	final List articleIds;
	
	ArticleSaveThread3(TradeListLoader loader, List articleIds) {
		super();
		this.loader = loader;
		this.articleIds = articleIds;
	}
	
	@Override
	public void run() {
		FtInfoDao dao = FtInfoDao.getInstance();
		synchronized (dao) {
			dao.beginWrite();
			dao.insertOrUpdateAll(this.loader.articles, true);
			dao.commitAndClose();
			dao.closeDatabase();
		}
		this.loader.saveArticles(this.articleIds);
	}
}
