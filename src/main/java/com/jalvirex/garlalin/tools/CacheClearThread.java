/*
 * Runs on a background thread to wipe cached news data. It first empties the four article lists
 * kept in the shared member cache. It then deletes every row through three DAO singletons. Each
 * DAO is locked on its own instance while a write or transaction is opened, all rows are deleted
 * and the connection is closed, so other code that synchronizes on the same instance cannot
 * interleave with the wipe.
 */
package com.jalvirex.garlalin.tools;

import app.articledb.ArticleDao;
import app.articledb.FtInfoDao;
import app.articledb.ZxInfoDao;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * 清除缓存数据
 */
final class CacheClearThread extends Thread{
    @Override
	public void run(){
		DebugLog.info("clear", "清除数据");

		MemberCache memberCache = DataCache.getInstance().getCache();


        // The lists are cleared in place rather than removed from the cache, so every holder of
        // the same list reference sees it empty. A key with nothing cached gives null and is
        // skipped.
        ArrayList infoMacroscopicList = (ArrayList) memberCache.getCacheItem(CacheKeys.INFO_MACROSCOPIC_LIST);
        ArrayList infoTradeList = (ArrayList) memberCache.getCacheItem(CacheKeys.INFO_TRADE_LIST);
        ArrayList infoSingleList = (ArrayList) memberCache.getCacheItem(CacheKeys.INFO_SINGLE_LIST);
        ArrayList attentionList = (ArrayList) memberCache
                .getCacheItem(CacheKeys.ATTENTION_LIST);

        if( infoMacroscopicList != null )
            infoMacroscopicList.clear();

        if( infoTradeList != null )
            infoTradeList.clear();

        if( infoSingleList != null )
            infoSingleList.clear();

        if( attentionList != null )
            attentionList.clear();
		
		//删除本地数据库
		FtInfoDao ftDbDao = FtInfoDao.getInstance();

		//同步访问数据库
		synchronized(ftDbDao){
			ftDbDao.beginWrite();

			ftDbDao.deleteAll();
			ftDbDao.commitAndClose();
			ftDbDao.closeDatabase();
		}
		

        ArticleDao dbDao = ArticleDao.getInstance();

        synchronized (dbDao) {
            dbDao.beginTransaction();

            dbDao.deleteAll();

            dbDao.endTransaction();
            dbDao.close();

        }

        //清除资讯表里数据
        ZxInfoDao zDbDao = ZxInfoDao.getInstance();
        
        synchronized(zDbDao){
        	zDbDao.beginTransaction();
        	
        	zDbDao.deleteAll();
        	
        	zDbDao.endTransaction();
        	zDbDao.close();
        	      	
        }
	}
}
