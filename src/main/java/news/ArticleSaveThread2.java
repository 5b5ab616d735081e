/*
 * Runs after InfoListLoader has loaded a list from the server. It writes the owner's entities to
 * FtInfoDao while holding the lock on the DAO instance. After releasing that lock, it fetches and
 * stores each article's details through owner.saveArticles on this same thread.
 */
package news;

import app.articledb.FtInfoDao;

import java.util.List;

class ArticleSaveThread2 extends Thread {
	final InfoListLoader owner;
	final List articleIds;

	ArticleSaveThread2(InfoListLoader owner, List articleIds) {
		this.owner = owner;
		this.articleIds = articleIds;
	}

	@Override
	public void run() {
		FtInfoDao dao = FtInfoDao.getInstance();
		synchronized (dao) {
			dao.beginWrite();
			dao.insertOrUpdateAll(this.owner.entities, true);
			dao.commitAndClose();
			dao.closeDatabase();
		}

		this.owner.saveArticles(this.articleIds);

	}
}
