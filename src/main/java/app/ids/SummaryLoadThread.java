package app.ids;

import app.articledb.DaoduDao;

import java.util.HashMap;

/**
 * Replaces the stored summaries with the ones just fetched; the offline path of
 * loadNewsSummaries reads them back from DaoduDao.
 */
class SummaryLoadThread extends Thread {
    final LatestNewsManager newsManager;
    final HashMap summaries;

    SummaryLoadThread(LatestNewsManager newsManager, HashMap summaries) {
        this.newsManager = newsManager;
        this.summaries = summaries;
    }

    @Override
    public void run() {
        DaoduDao daoduDao = DaoduDao.getInstance();
        synchronized (daoduDao) {
            try {
                daoduDao.beginWrite();
                try {
                    daoduDao.deleteAll();
                    daoduDao.saveAll(summaries);
                } finally {
                    try {
                        daoduDao.endWrite();
                    } finally {
                        daoduDao.closeDatabase();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
