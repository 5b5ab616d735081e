/*
 * Applies ExpressInfoFetcher's results to the live ExpressActivity instance and does nothing if
 * there is none. For what 0 it appends the new batch to the list cached under
 * "infoMacroscopicEntityList" and refreshes the activity's adapter. It then shows the content
 * layout and records the load as finished. For what 1 it only toasts the bundle's "messageInfo".
 * Any exception is logged.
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
 * 上证快讯调用方法
 */
public class ExpressListCallBack implements CallBack.MessageCallBack{
	private ArrayList expressInfos;//快讯集合
	private ArrayList dataList;
	private ExpressActivity activity;
	private XListView listView;
	private Bundle bundle;
	private Message message;
	private RelativeLayout listLayout;//数据布局
	private LinearLayout loadingLayout;//载入布局
	private InfoMacroscopicAdapter adapter;
	private MemberCache cache = DataCache.getInstance().getCache();
	public void handler(Context context, int what, Bundle bundle) {
		try {
			// Only what 0 bundles carry "key"; for what 1 this is null and is not used.
			String key = bundle.getString("key");
			/*实例化Activity*/
			activity = ExpressActivity.getInstance();
			if(activity == null){
				return;
			}
			switch(what){
			case 0:{
				/*数据加载完毕*/
				/*获得已有数据对象*/
				dataList = (ArrayList)cache.getCacheItem("infoMacroscopicEntityList");
				/*获得最新数据集合*/
				expressInfos = bundle.getIntegerArrayList("expressInfoList");
				/*获得第一个集合的数据*/
				ArrayList expressTmpInfos = (ArrayList)expressInfos.get(0);
				// Element 0 is the whole batch, matching the one-element wrapper the fetcher
				// builds.
				if(expressTmpInfos == null){
					ToastUtils.showToast(context,"未查询到上证实时速递资讯!");
					return;
				}
				/*批量添加数据到列表*/
				dataList.addAll(expressTmpInfos);
				// The cached list is appended to rather than replaced, so each load-more adds one
				// page before the adapter is notified.
				listView = (XListView)this.activity.findViewById(R.id.lv_pulldown_view);
				listView.stopLoadMore();
				listLayout = activity.getContentLayout();
				loadingLayout = activity.getLoadingLayout();
				adapter = activity.getAdapter();
				adapter.notifyDataSetChanged();
				// The loading view is swapped for the content view, and then key ("true") is
				// stored under "szsssd_loadfinish" to mark loading as done.
				loadingLayout.setVisibility(View.GONE);
				listLayout.setVisibility(View.VISIBLE);
				/*标记加载完成*/
				cache.addCacheItem("szsssd_loadfinish", key);
				break;
			}
			case 1:{
				/*通知加载失败*/
				ToastUtils.showToast(context,bundle.getString("messageInfo"));
				break;
			}
			}
		} catch (Exception e) {
			// A missing cached list or activity view ends here as a logged exception.
			Logger.info(ExpressListCallBack.class, "获取上证实时速递信息异常!", e);
		}
	}
}
