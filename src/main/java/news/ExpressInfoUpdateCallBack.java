/*
 * Handles the messages sent by ExpressInfoTask for the express news screen. Message 0 copies the
 * article list into the cached list infoMacroscopicEntityList, refreshes the adapter, stops the
 * pull-to-refresh and swaps the loading view for the content view; message 1 shows messageInfo as
 * a toast. Nothing happens while no ExpressActivity instance exists, and any exception is only
 * logged.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.tools.ToastUtils;

import java.util.ArrayList;

/**
 * 上证实时速递资讯数据回调
 *
 */
public class ExpressInfoUpdateCallBack implements CallBack.MessageCallBack {

	private RelativeLayout contentLayout;
	private LinearLayout emptyLayout;
	private InfoMacroscopicAdapter adapter;
	private ExpressActivity activity;
	private Message message;
	private Bundle bundle;
	private ArrayList expressInfoList;
	private ArrayList cacheList;
	private MemberCache memberCache = DataCache.getInstance().getCache();
	private XListView listView;

	@Override
	public void handler(Context context, int msgID, Bundle bundle) {
		try {
			String key = bundle.getString("key");
			activity = ExpressActivity.getInstance();
			if(activity!=null){
				switch (msgID) {
				case 0:
					cacheList = (ArrayList) this.memberCache
							.getCacheItem("infoMacroscopicEntityList");
					// The sender wrapped the article list as element 0 of this list, so element 0
					// is the list itself.
					expressInfoList = bundle.getIntegerArrayList("expressInfoList");
					ArrayList expressInfo = (ArrayList) expressInfoList.get(0);
					// A null wrapped list, from a dispatch made before infoList was assigned,
					// gives a not-found toast instead of updating the view.
					if(expressInfo == null){
						ToastUtils.showToast(context, "未查询到上证实时速递资讯!");
					}else{
						// Cleared and refilled in place, so the object stored under
						// infoMacroscopicEntityList stays the same one.
						cacheList.clear();
						cacheList.addAll(expressInfo);
						listView = (XListView) activity.findViewById(R.id.lv_pulldown_view);
						listView.stopRefresh();
						contentLayout = activity.getContentLayout();
						emptyLayout = activity.getLoadingLayout();
						adapter = activity.getAdapter();
						adapter.notifyDataSetChanged();
						emptyLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);
						// The key, "true" from dispatchInfo, is stored as both the load-finished
						// and the refresh-finished flag.
						this.memberCache.addCacheItem("szsssd_loadfinish", key);
						this.memberCache.addCacheItem("szsssd_refreshfinish", key);

					}
					
					break;
				case 1:
					ToastUtils.showToast(context, bundle.getString("messageInfo"));
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			Logger.info(ExpressInfoUpdateCallBack.class, "获取上证实时速递信息异常!", e);

		}
	}

}
