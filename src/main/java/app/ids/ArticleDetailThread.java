package app.ids;

import app.articledb.ArticleDao;
import app.articledb.ArticleDetails;

/**
 * Stores one full-read article (funcid 205008) in the local article table, so it can be read
 * offline.
 */
class ArticleDetailThread extends Thread {
    final LatestNewsManager newsManager;
    final ArticleDetails article;

    ArticleDetailThread(LatestNewsManager newsManager, ArticleDetails article) {
        this.newsManager = newsManager;
        this.article = article;
    }

    @Override
    public void run() {
        ArticleDao articleDao = ArticleDao.getInstance();
        // Locking the DAO singleton keeps concurrent saves from interleaving their transactions.
        synchronized (articleDao) {
            try {
                articleDao.beginTransaction();
                try {
                    articleDao.insertOrUpdateArticle(article, true);
                } finally {
                    articleDao.endTransaction();
                    articleDao.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
