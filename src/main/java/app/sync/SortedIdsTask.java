/*
 * Builds the display order of five news category ids and the per-category summary lists, from the
 * server or from the local database. run takes the server path only when needLogin is set and the
 * network is connected. Otherwise it reloads products and summaries from the DAOs. Both paths end
 * in showNews, which on the main thread sorts the ids by the date of each list's first entry,
 * stores them under "SORTED_IDS" and in LatestNewsManager.sortedIds, and replaces productNews. The
 * mode constructor leaves needLogin false, so those tasks always take the database path.
 */
package app.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.account.InfoProductManager;
import app.account.NetManager;
import app.account.UserSession;
import app.articledb.DaoduDao;
import app.articledb.ProductDao;
import app.callback.Task;
import app.ids.LatestNewsManager;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

/** 获取最新文章ID缓存 */
public class SortedIdsTask implements Task { 

	// 默认的排序ids
	public static final short[] defaultSortIds = { 2, 3, 4, 13, 14};
	// 缓存管理的数据
	MemberCache cache = DataCache.getInstance().getCache();
	private NetManager dataSource = NetManager.getInstance();
	// 产品列表管理器
	InfoProductManager syncManager = InfoProductManager.getInstance();
	// 用户账号管理器
	UserSession userManager = UserSession.getInstance();
	// 文章id缓存
	LatestNewsManager idCache = LatestNewsManager.getInstance();

	/**
	 * Set by one constructor; run reads it only in an empty branch.
	 */
	int mode; // 运行模式
	
	private Context context;
	
	/**
	 * Chooses server versus database refresh; run forces it false without a network.
	 */
	private boolean needLogin;
	
	/**
	 * 构造方法
	 * 
	 * @param mode
	 *            运行模式
	 */
	public SortedIdsTask(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	public SortedIdsTask(Context context, boolean needLogin) {
		this.context = context;
		this.needLogin = needLogin;
	}
	
	/**
	 * Loads products, subscriptions and last-read times before the summaries, then shows them.
	 */
	private HashMap refreshFromServer() {
		HashMap daoduList;
		// 刷新产品列表 
		syncManager.loadProducts(null);
		// 刷新订阅产品ID列表
		userManager.refreshSubscriptions();
		
		// 最后浏览时间
		InfoFragment.restoreLastReadTimes(context);
		
		LatestNewsManager idCache = LatestNewsManager.getInstance();
		idCache.setContext(this.context);
		
		// 获取 文章排序的顺序
		daoduList = idCache.loadNewsSummaries(dataSource.isNetworkConnected());
		// The default order is stored only if showNews throws here, which happens when already on
		// the main thread; a posted runnable fails later, outside this try.
		try {
			showNews(daoduList);
		} catch (Exception e) {
			// 出现异常时，排序ids 使用默认的排序
			cache.addCacheItem("SORTED_IDS", defaultSortIds);
		}
		return daoduList;
	}

	/**
	 * 从本地数据库刷新产品列表和导读列表
	 */
	public synchronized void refreshFromCache() {
		// 刷新产品列表
		InfoProductManager productManager = InfoProductManager.getInstance();
		ProductDao productDao = ProductDao.getInstance();
		ArrayList productList = productDao.queryAll();

		synchronized (productDao) {
			productDao.beginTransaction();
			productManager.setProducts(productList);
			productDao.commitAndClose();
			productDao.closeDatabase();
		}

		HashMap daoDuList = null;
		
		DaoduDao daoDu = DaoduDao.getInstance();
		synchronized (daoDu) {
			daoDu.beginWrite();
			daoDuList = daoDu.queryAll();
			daoDu.endWrite();
			daoDu.closeDatabase();
		}
		
		// Null or empty results skip showNews, leaving the previous ids and summaries in place.
		if (daoDuList != null && !daoDuList.isEmpty()) {
			DebugLog.log("daoDuList", "" + daoDuList.size());
			showNews(daoDuList);
		}
	}

	/**
	 * Sorts the ids and replaces the summaries on the main thread: the info page's list reads both
	 * as its adapter's data, which may only change there.
	 */
	private void showNews(final HashMap news) {
		Runnable show = new Runnable() {
			public void run() {
				sortIds(news);
				idCache.productNews.clear();
				idCache.productNews.putAll(news);
			}
		};
		// Runs at once on the main thread, otherwise posts to it.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			show.run();
		} else {
			new Handler(Looper.getMainLooper()).post(show);
		}
	}

	private void sortIds(HashMap daoDuList) {
		try {
			// Starting order when sorting, distinct from defaultSortIds, which is used only on the
			// server-path fallback.
			short[] sortIdsValue = { 13, 2, 3, 4, 14 };
			// Only the first len positions are compared: with 3 map entries, only 13, 2 and 3 can
			// move, and 4 and 14 stay last.
			int len = Math.min(daoDuList.size(), sortIdsValue.length);
			// An empty map stores the unsorted order and returns before sortedIds is refilled.
			if (len < 1) {
				cache.addCacheItem("SORTED_IDS", sortIdsValue);
				return;
			}
			String date1, date2;

			// 按各列表第一条的时间冒泡排序，较新的排在前面
			for (int i = 0; i < len; i++) {
				for (int j = 0; j < len - i - 1; j++) {

					String sortId1 = String.valueOf(sortIdsValue[j]);
					String sortId2;
					
					// A pair is compared only when both lists have a first item; otherwise no swap
					// happens, so an empty category keeps its place.
					if (daoDuList.get(sortId1) != null && ((ArrayList)daoDuList.get(sortId1)).size() >= 1 ) {
						date1 = (String)((ArrayList)daoDuList.get(sortId1)).get(0);
						sortId2 = String.valueOf(sortIdsValue[j + 1]);

						if (daoDuList.get(sortId2) != null && ((ArrayList)daoDuList.get(sortId2)).size() >= 1) {
							date2 = (String)((ArrayList)daoDuList.get(sortId2)).get(0);
							int result = CommonUtils.compareDateTime(date1, date2);
							// Swaps when compareDateTime returns a negative value for the pair.
							if (result < 0) {
								short s = sortIdsValue[j];
								sortIdsValue[j] = sortIdsValue[j + 1];
								sortIdsValue[j + 1] = s;
							}
						}

					}
				}
			}
			cache.addCacheItem("SORTED_IDS", sortIdsValue);
			
			// 将排序序列存放到待处理的缓存
			ArrayList list = LatestNewsManager.getInstance().sortedIds;
			list.clear();
			for (int i = 0; i < sortIdsValue.length; i++) {
				DebugLog.log("toSortIds", "" + sortIdsValue[i]);
				list.add((Short)sortIdsValue[i]);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void run() {
		// Without a network the server path is skipped even if login was requested.
		if(!NetManager.getInstance().isNetworkConnected()) {
			needLogin = false;
		}
		if (mode != 0 && needLogin) {
		}
		if (needLogin) {
			refreshFromServer();
		} else {
			refreshFromCache();
		}
	}
}
