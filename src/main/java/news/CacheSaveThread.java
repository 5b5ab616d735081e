/*
 * Background thread that stores the loader's current entities, then each given result, in
 * FtInfoDao. Each batch is written under the DAO's lock as its own write. It then fetches and
 * stores the article details for the given ids on this same thread.
 */
package news;

import app.articledb.FtInfoDao;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.List;

class CacheSaveThread
        extends Thread {
    final MacroscopicInfoLoader loader;
    final List<Integer> articleIds;
    final List<InfoListEntity> results;

    @Override
    public void run() {
        FtInfoDao dao = FtInfoDao.getInstance();
        synchronized (dao) {
            dao.beginWrite();
            dao.insertOrUpdateAll(loader.entities, true);
            dao.commitAndClose();
            dao.closeDatabase();
        }
        FtInfoDao dao1 = FtInfoDao.getInstance();
        synchronized (dao1) {
            dao1.beginWrite();
            for (InfoListEntity entity : results) {
                dao1.insertOrUpdate(entity, false);
            }
            dao1.commitAndClose();
            dao1.closeDatabase();
        }
        // The detail fetch starts only after both writes have finished. An empty id list still
        // clears the article table and then fetches nothing.
        loader.loadArticles(articleIds, loader.parameter);
    }

    CacheSaveThread(MacroscopicInfoLoader loader, List<InfoListEntity> results, List<Integer> articleIds) {
        this.loader = loader;
        this.results = results;
        this.articleIds = articleIds;
    }
}
