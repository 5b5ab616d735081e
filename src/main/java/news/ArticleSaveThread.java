/*
 * Runs off the caller's thread: it writes the list entities through FtInfoDao, records each
 * article id through ZxInfoDao, then has the request fetch and store every article's details. Each
 * DAO's writes run while holding that DAO's singleton as the lock.
 */
package news;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.articledb.FtInfoDao;
import app.articledb.ZxInfoDao;

import java.util.List;

/**
 * 保存文章详情任务
 * 
 */
class ArticleSaveThread extends Thread {

	final AttentionListRequest request;
	final List entities;
	final List articleIds;

	ArticleSaveThread(AttentionListRequest attentionRequest, List entities,
			List articleIds) {
		this.request = attentionRequest;
		this.entities = entities;
		this.articleIds = articleIds;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		//保存列表。
		FtInfoDao ftInfoDao = FtInfoDao.getInstance();
		synchronized (ftInfoDao) {
			ftInfoDao.beginWrite();
			for (Object o : entities) {
				InfoListEntity entity = (InfoListEntity)o;
				ftInfoDao.insertOrUpdate(entity, true);
			}
			ftInfoDao.commitAndClose();
			ftInfoDao.closeDatabase();
		}
		//保存文章Id
		ZxInfoDao zxInfoDao = ZxInfoDao.getInstance();
		synchronized (zxInfoDao) {
			zxInfoDao.beginTransaction();
			for ( int articleId : (List<Integer>)articleIds) {
				zxInfoDao.insertIfAbsent(articleId);
			}
			zxInfoDao.endTransaction();
			zxInfoDao.close();
		}
		
		// request.entities holds the same entity objects as the list saved above, since
		// AttentionListRequest fills both from each row.
		request.fetchArticleDetails(request.entities);
	}
}
