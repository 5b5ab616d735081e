/*
 * Writes the Articles collected by InfoListAction into the article store on a background thread.
 * Each one is inserted or updated inside a single transaction, and the transaction is always ended
 * and the store closed, even after a failure.
 */
package news;

import app.articledb.Article;
import app.articledb.ArticleDao;

class SaveInfoThread extends Thread {

	final InfoListAction owner;

	SaveInfoThread(InfoListAction infolistaction) {
		this.owner = infolistaction;
	}

	public void run() {
		ArticleDao articleDao = ArticleDao.getInstance();
		// Locking on the shared ArticleDao instance keeps two save threads from interleaving their
		// transactions.
		synchronized (articleDao) {
			try {
				int i = owner.items.size();
				articleDao.beginTransaction();
				try {
					for (int j = 0; j < i; j++) {
						Article article = (Article) owner.items.get(j);
						articleDao.insertOrUpdateArticle(article, true);
					}
				} finally {
					articleDao.endTransaction();
					articleDao.close();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return;
		}
	}
}
