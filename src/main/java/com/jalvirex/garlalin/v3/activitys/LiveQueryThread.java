/*
 * Background thread that reads live entries from LiveDao and hands them to the fragment through
 * postResults with the same queryType. It initializes the DAO with the fragment's activity, opens
 * it for reading and closes it before posting.
 */
package com.jalvirex.garlalin.v3.activitys;

import app.articledb.LiveDao;

import com.jalvirex.garlalin.entitys.Live;

import java.util.ArrayList;
import java.util.List;

class LiveQueryThread extends Thread{
	final LiveTreeFragment owner;
	final int queryType;
	LiveQueryThread(LiveTreeFragment ff,int queryType){
		this.owner=ff;
		this.queryType=queryType;
	}
	@SuppressWarnings("unused")
	public void run(){
		try {
			final int state = queryType;
			List<Live> list = new ArrayList<Live>();
			// The value is only replaced by types 2 and 1, from the last or first item's id.
			int maxId = 9999999;
			LiveDao dao = LiveDao.getInstance();
			LiveDao.initialize(owner.getActivity());
			dao.openReadableDatabase();
			// Only type 3 fills the list, with the first 20 rows of the live table.
			if(queryType == 3){
				list = dao.queryLives("select * from live limit 0,20", null, false);
			}else if(queryType == 2){
				maxId = Integer.parseInt(owner.liveItems.get(owner.liveItems.size()-1)
						.getId());
			}else{
				maxId = Integer.parseInt(owner.liveItems.get(0).getId());
			}
			dao.closeDatabase();
			// An empty or null result posts nothing.
			if (list != null && list.size() > 0) {
				owner.postResults(list,queryType);
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	

}
