/*
 * Background thread that queries the singleton article DAO with 1 as the first argument and passes
 * the rows to the callback on this same thread.
 */
package app.info;

import app.articledb.FtInfoDao;

import java.util.ArrayList;

/**
 * 后台线程：读取类型1的数据并交给回调。
 */
final class TypeOneLoadThread extends Thread {
    final DataLoader.Callback callback;

    TypeOneLoadThread(DataLoader.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        FtInfoDao ftInfoDao = FtInfoDao.getInstance();
        ArrayList result;
        // Locking the shared DAO keeps the open, query and close steps from interleaving with the
        // other loader threads; the callback runs after the lock is released.
        synchronized (ftInfoDao) {
            ftInfoDao.openReadable();
            result = ftInfoDao.queryByCategoryPaged(1, false, 10);
            ftInfoDao.closeDatabase();
        }
        this.callback.onLoaded(result);
    }
}
