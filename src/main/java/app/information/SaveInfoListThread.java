/*
 * Background job started by saveInfoListsAsync. It stores the list entries through FtInfoDao and
 * then downloads and stores each article's details by calling the owner's fetchArticleDetails on
 * this same thread.
 */
package app.information;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.articledb.FtInfoDao;

import java.util.List;

class SaveInfoListThread extends Thread {

    final NewsBasePresenter owner;
    final List infoList;
    final List articleIds;

    SaveInfoListThread(NewsBasePresenter owner, List infoList, List articleId) {
        super();
        this.owner = owner;
        this.infoList = infoList;
        this.articleIds = articleId;
    }

    public void run() {

        try {
            /**
             * 首先插入基本信息
             */
            FtInfoDao infoDao = FtInfoDao.getInstance();
            // The list is written twice, first in bulk with flag true and then entry by entry with
            // flag false. Each pass runs inside its own locked write that is committed and closed.
            synchronized (infoDao) {
                infoDao.beginWrite();
                infoDao.insertOrUpdateAll(infoList, true);
                infoDao.commitAndClose();
                infoDao.closeDatabase();
            }


            FtInfoDao categoriesDao = FtInfoDao.getInstance();
            synchronized (categoriesDao) {
                categoriesDao.beginWrite();
                for (InfoListEntity entity : (List<InfoListEntity>) infoList) {
                    categoriesDao.insertOrUpdate(entity, false);
                }
                categoriesDao.commitAndClose();
                categoriesDao.closeDatabase();
            }

            // Details are fetched only after both writes succeed. Any exception stops the
            // remaining steps and is only printed.
            owner.fetchArticleDetails(articleIds);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
