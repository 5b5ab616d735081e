/*
 * UI callback for loading more trade news. It appends the received entities to the shared
 * infoTradeList cache, stops the list's load-more indicator, refreshes the trade adapter, and
 * records the load as finished under infoTradeList_loadfinish. Key "net" only stops loading and
 * shows a network toast. When the infoFragment is not found, nothing in the UI changes, but the
 * net branch still records completion.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class TradeLoadCallBack implements CallBack.MessageCallBack {
	final TradeLoadCallbackProvider provider;
	
	TradeLoadCallBack(TradeLoadCallbackProvider callbackProvider) {
		super();
		this.provider = callbackProvider;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void handler(Context context, int messageType, Bundle bundle){
		try {
			DebugLog.log("trade","trade04");
			// A bundle without a key makes equals throw, and the outer catch only prints the stack
			// trace.
			String key = bundle.getString("key");
			if(key.equals("true")){
				DebugLog.log("trade","trade06");
				MainActivity activity = MainActivity.getInstance(); 
				// The cached list is changed in place. If infoTradeList is missing, the entities
				// are dropped, but the view still stops loading and notifies the adapter.
				ArrayList<Object> list = (ArrayList<Object>) this.provider.memberCache.getCacheItem("infoTradeList");
				InfoFragment fragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("infoFragment");
				DebugLog.log("InfoTradeCustMessageActionSecond___infoFragment!=null",(fragment!=null) + "");
				if (null != fragment) {
					if (null != list) {
						// The bundle's list wraps the entities as its single element, as built by
						// TradeLoadMoreTask.
						list.addAll((ArrayList<Object>) bundle.getParcelableArrayList("list").get(0));
					}
					XListView listView = (XListView) fragment.tradeView.findViewById(R.id.lv_trade);
					listView.stopLoadMore();
					fragment.getTradeAdapter().notifyDataSetChanged();
					this.provider.memberCache.addCacheItem("infoTradeList_loadfinish", key);
				}
			}else if(key.equals("net")){
				DebugLog.log("trade","trade07");
				MainActivity activity = MainActivity.getInstance(); 
				InfoFragment fragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("infoFragment");
				if (null != fragment) {
					XListView listView = (XListView) fragment.tradeView.findViewById(R.id.lv_trade);
					listView.stopLoadMore();
				}
				// Set even when the fragment is missing, unlike the other branches.
				this.provider.memberCache.addCacheItem("infoTradeList_loadfinish", "true");
				Toast.makeText(activity, "网络不给力！", Toast.LENGTH_SHORT).show();
			} else {
				DebugLog.log("trade","trade08");
				ArrayList<Object> list = (ArrayList<Object>) this.provider.memberCache.getCacheItem("infoTradeList");
				InfoFragment fragment = (InfoFragment) MainActivity.getInstance().getSupportFragmentManager().findFragmentByTag("infoFragment");
				DebugLog.log("InfoTradeCustMessageActionSecond___infoFragment!=null",(fragment!=null) + "");
				if (null != fragment) {
					if (null != list) {
						list.addAll((ArrayList<Object>) bundle.getParcelableArrayList("list").get(0));
					}
					XListView listView = (XListView) fragment.tradeView.findViewById(R.id.lv_trade);
					listView.stopLoadMore();
					fragment.getTradeAdapter().notifyDataSetChanged();
					this.provider.memberCache.addCacheItem("infoTradeList_loadfinish", key);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
