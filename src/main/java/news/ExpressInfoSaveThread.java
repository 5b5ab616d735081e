/*
 * Worker thread that writes every entity in the task's shared infoList to the local article store
 * in one write session, inserting or updating each, then closes the database.
 */
package news;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.articledb.FtInfoDao;

import java.util.Iterator;

class ExpressInfoSaveThread extends Thread {
	final ExpressInfoTask task;
	
	ExpressInfoSaveThread(ExpressInfoTask task) {

		this.task = task;

	}

	public void run() {
		FtInfoDao ftInfoDao = FtInfoDao.getInstance();
		ftInfoDao.beginWrite();
		Iterator iterator = task.infoList.iterator();
		while (iterator.hasNext()) {
			InfoListEntity entity = (InfoListEntity) iterator.next();
			ftInfoDao.insertOrUpdate(entity, true);
		}
		ftInfoDao.commitAndClose();
		ftInfoDao.closeDatabase();

	}
}
