/*
 * Background thread that deletes every ArticleDao row in one transaction and then closes the DAO,
 * holding the DAO's lock throughout.
 */
package news;

import app.articledb.ArticleDao;

class CacheClearThread
        extends Thread {
    final MacroscopicInfoLoader loader;

    @Override
    public void run() {
        ArticleDao dao = ArticleDao.getInstance();
        synchronized (dao) {
            dao.beginTransaction();
            dao.deleteAll();
            dao.endTransaction();
            dao.close();
        }
    }

    CacheClearThread(MacroscopicInfoLoader loader) {
        this.loader = loader;
    }
}
