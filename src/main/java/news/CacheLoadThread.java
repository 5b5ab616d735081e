/*
 * Background thread that reads the stored list for the loader's category from FtInfoDao into the
 * loader's entities field, then sends it through the loader with mode 0.
 */
package news;

import app.articledb.FtInfoDao;

import com.jalvirex.adf.core.MessageAction;

class CacheLoadThread
        extends Thread {
    final MacroscopicInfoLoader loader;
    final MessageAction action;

    @Override
    public void run() {
        FtInfoDao dao = FtInfoDao.getInstance();
        synchronized (dao) {
            dao.beginWrite();
            // A missing or non-numeric category value makes parseInt throw, which ends the thread
            // before sendResult runs.
            loader.entities = dao.queryByCategoryPaged(Integer.parseInt(loader.parameter.getString("category")), false, 20);
            dao.commitAndClose();
            dao.closeDatabase();
        }
        loader.sendResult(action, 0);
    }

    CacheLoadThread(MacroscopicInfoLoader loader, MessageAction action) {
        this.loader = loader;
        this.action = action;
    }
}
