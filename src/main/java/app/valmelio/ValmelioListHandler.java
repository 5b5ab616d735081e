/*
 * Applies a refreshed single-stock page to MainActivity's "valmelioFragment". With key "true" it
 * replaces the contents of the cached "valmelioList" with the received rows, redraws the single
 * adapter and ends the pull-down refresh on lv_hq_single. It also steps the "curPage_singstock"
 * counter back by one. Any other key, another context or a missing fragment leaves everything
 * unchanged.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioSingleAdapter;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class ValmelioListHandler implements CallBack.MessageCallBack {
	final ValmelioListCallbackFactory factory;
	ValmelioListHandler(ValmelioListCallbackFactory factory){
		this.factory = factory;
	}

	public void handler(Context context, int eventAction, Bundle bundle) {
		try {
			DebugLog.log("ValmelioCustMessageAction+key",bundle.getString("key"));
			String key = bundle.getString("key");
			if (key.equals("true")) {
				if (context.getClass().equals(MainActivity.class)) {
					MainActivity activity = (MainActivity) context;
					ArrayList singleStockList = (ArrayList)factory.memberCache.getCacheItem("valmelioList");
					ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
					if(valmelioFragment!=null){
						
						PullDownView singleStocksList = (PullDownView)valmelioFragment.singleView.findViewById(R.id.lv_hq_single);
						ValmelioSingleAdapter singleStocksAdapter = valmelioFragment.getSingleAdapter();
						
						ArrayList<ValmelioSingleEntity> singleList = (ArrayList<ValmelioSingleEntity>)bundle.getParcelableArrayList("list").get(0);
						
						// The counter is decreased only when it is 2 or more, and values of 1 or
						// less are left as they are; for example 3 becomes 2, while 1 stays 1.
						int curpage = factory.memberCache.getIntegerCacheItem("curPage_singstock");
						if(curpage>=2){
							factory.memberCache.addCacheItem("curPage_singstock", curpage-1);
							DebugLog.log("下拉刷新", ""+curpage);
						}
						// Clearing and then adding keeps the same list object under
						// "valmelioList", so only its contents change.
						singleStockList.clear();
						singleStockList.addAll(singleList);
						
						singleStocksAdapter.notifyDataSetChanged();
						// Ends the pull-down view's refresh state only after the adapter holds the
						// new rows.
						singleStocksList.notifyDidRefresh();
						curpage = factory.memberCache.getIntegerCacheItem("curPage_singstock");
					}
				}
			} 
		} catch (Exception e) {
			// Exceptions, including a null key or a missing cache entry, are printed and
			// swallowed.
			e.printStackTrace();
		}
	}

}
