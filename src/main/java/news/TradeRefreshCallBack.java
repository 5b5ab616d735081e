/*
 * UI callback for pull-to-refresh on the trade list. It reads the shared infoTradeList cache and
 * the infoFragment, then acts on the bundle key. It either shows a no-data or network toast, or
 * merges new entities at the top of the list, stopping the refresh and recording it under
 * infoTradeList_refreshfinish.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class TradeRefreshCallBack implements CallBack.MessageCallBack {
	final TradeRefreshCallbackProvider provider;
	
	TradeRefreshCallBack(TradeRefreshCallbackProvider provider) {
		super();
		this.provider = provider;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void handler(Context context, int messageType, Bundle bundle) {
		BasicActivity basicActivity = MainActivity.getInstance();
		ArrayList<Object> cachedList = (ArrayList<Object>) this.provider.memberCache
				.getCacheItem("infoTradeList");
		InfoFragment fragment = (InfoFragment) basicActivity
				.getSupportFragmentManager().findFragmentByTag("infoFragment");
		try {
			String key = bundle.getString("key");
			// Keys "no_data" and "ref-net" only stop the refresh. Any key other than these and
			// "true" is merged like "true" and stored as the finish flag.
			if(!key.equals("true")){
				if(key.equals("no_data")){
					// Without the fragment, the no_data case shows no toast and sets no flag,
					// while ref-net still does both.
					if(null != fragment){
						XListView xListView = (XListView)fragment.tradeView.findViewById(R.id.lv_trade);
						xListView.stopRefresh();
						Toast.makeText(basicActivity, "提示：暂时还没有新的信息，请稍后刷新！", Toast.LENGTH_SHORT).show();
						this.provider.memberCache.addCacheItem("infoTradeList_refreshfinish", "true");
					}
				}else if(key.equals("ref-net")){
					if(null != fragment){
						XListView xListView = (XListView)fragment.tradeView.findViewById(R.id.lv_trade);
						xListView.stopRefresh();
					}
					Toast.makeText(basicActivity, "网络不给力！", Toast.LENGTH_SHORT).show();
					this.provider.memberCache.addCacheItem("infoTradeList_refreshfinish", "true");
				} else {
					mergeRefreshedItems(bundle, cachedList, fragment, key);
				}
				return;
			}
			DebugLog.log("InfoTradeCustMessageActionSecond___infoFragment!=null",(fragment!=null) + "");
			mergeRefreshedItems(bundle, cachedList, fragment, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@SuppressWarnings("unchecked")
	private void mergeRefreshedItems(Bundle bundle,
			ArrayList<Object> cachedList, InfoFragment fragment, String key) {
		if (fragment != null) {
			ArrayList<InfoListEntity> entities = (ArrayList<InfoListEntity>) bundle
					.getParcelableArrayList("list").get(0);
			try {
				// walk backwards so the newest entries end up at the top
				for (int i = entities.size() - 1; i >= 0; i--) {
					InfoListEntity entity = entities.get(i);
					if (!cachedList.contains(entity)) {
						cachedList.add(0, entity);
					}
				}
			} catch (Exception e) {
			}
			XListView xListView = (XListView) fragment.tradeView
					.findViewById(R.id.lv_trade);
			xListView.stopRefresh();
			fragment.getTradeAdapter().notifyDataSetChanged();
			this.provider.memberCache.addCacheItem("infoTradeList_refreshfinish", key);
		}
	}
}
