/*
 * Offline fallback started by AttentionListRequest.handler: under the FtInfoDao lock it adds
 * stored entities for the request's category to the request's entities list, then reports through
 * notifyResult.
 */
package news;

import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.articledb.FtInfoDao;
import app.articledb.ZxInfo;

import java.util.ArrayList;
import java.util.List;

class AttentionLoadThread extends Thread {

	final AttentionListRequest request;

	final MessageAction messageAction;

	AttentionLoadThread(AttentionListRequest attentionRequest, MessageAction messageAction) {
		this.request = attentionRequest;
		this.messageAction = messageAction;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// 获取关注list
		MemberCache memberCache = request.dataCache.getCache();

		FtInfoDao ftInfoDao = FtInfoDao.getInstance();
		ArrayList<ZxInfo> zxList = (ArrayList<ZxInfo>) memberCache.getCacheItem("zxlist");
		synchronized (ftInfoDao) {
			ftInfoDao.beginWrite();
			try {
			// With no cached "zxlist", nothing is queried and notifyResult sends entities as it
			// stands.
			if (zxList != null) {
				// Offline before any online answer, entities does not exist yet.
				if (request.entities == null) {
					request.entities = new ArrayList<InfoListEntity>();
				}
				for (int i = 0; i < zxList.size(); i++) {
					List<InfoListEntity> articleList = new ArrayList<InfoListEntity>();
					ZxInfo zxInfo = zxList.get(i);

					// The query depends only on the request's category, so every pass returns the
					// same rows, and contains, which compares by equals, adds each one only once.
					int category = Integer.parseInt(request.params.getString("category"));
					articleList = ftInfoDao.queryByCategoryPaged(category, false, 20);

					for (InfoListEntity info : articleList) {
						if (!request.entities.contains(info)) {
							request.entities.add(info);
						}
					}
				}
			}
			} finally {
				// Commit and close run even when the parse or the query throws; such an exception
				// then leaves run and no result is sent.
				ftInfoDao.commitAndClose();
				ftInfoDao.closeDatabase();
			}
		}
		request.notifyResult(messageAction);
	}
}
