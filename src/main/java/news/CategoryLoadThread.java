/*
 * Loads the stored entries for the owner's "category" parameter from FtInfoDao while holding the
 * lock on the DAO instance, and assigns them to owner.entities. It then sends them with category
 * 0. InfoListLoader.handler also assigns owner.entities, so each send carries whichever of the two
 * writes came last.
 */
package news;

import com.jalvirex.adf.core.MessageAction;

import app.articledb.FtInfoDao;

import java.util.ArrayList;

class CategoryLoadThread extends Thread {
	final InfoListLoader owner;
	final MessageAction action;

	CategoryLoadThread(InfoListLoader owner, MessageAction action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void run() {
		FtInfoDao dao = FtInfoDao.getInstance();
		synchronized (dao) {
			dao.beginWrite();
			// A missing or non-numeric "category" makes parseInt throw. Nothing here catches it,
			// so the lock is released and the thread ends without sending anything.
			owner.entities = dao.queryByCategoryPaged(Integer.parseInt(owner.params
											.getString("category")), false, 20);
			ArrayList reversed = new ArrayList();
			for (int i = owner.entities.size() - 1; i >= 0; i--) {
				reversed.add(owner.entities.get(i));
			}
			dao.commitAndClose();
			dao.closeDatabase();
		}

		owner.sendResult(this.action, 0);
	}
}
