/*
 * Handles a load-more result for the info list. Key "net" only stops the load-more indicator,
 * marks loading finished and shows a network-error toast. Every other key appends the rows from
 * the bundle to the cached "infoMacroscopicList", stops the indicator, redraws the adapter and
 * stores the key as the load-finish flag.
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

class MacroscopicListMessageCallBack implements CallBack.MessageCallBack {
	final InfoListCallBackFactory owner;

	MacroscopicListMessageCallBack(InfoListCallBackFactory infolistcallbackfactory) {
		this.owner = infolistcallbackfactory;
	}

	public void handler(Context context, int what, Bundle bundle) {
		DebugLog.debug("hg","hg12");
		DebugLog.debug("key",bundle.getString("key"));
		// The key is compared without a null check, so a bundle without "key" throws a
		// NullPointerException here.
		String key = bundle.getString("key");
		MainActivity mainActivity = MainActivity.getInstance();
		if (key.equals("true")) {
			DebugLog.debug("hg","hg13");
			refreshList(bundle,key, mainActivity);
		} else if (key.equals("net")) {
			DebugLog.debug("hg","hg14");
			InfoFragment infoFragment = (InfoFragment) mainActivity
					.getSupportFragmentManager().findFragmentByTag("infoFragment");
			if (infoFragment != null)
				((XListView) infoFragment.hgView.findViewById(R.id.lv_hg))
						.stopLoadMore();
			// The flag is set to "true" even when the fragment is missing.
			owner.memberCache.addCacheItem(
					"infoMacroscopicList_loadfinish",
					"true");
			Toast.makeText(mainActivity, "网络不给力！", Toast.LENGTH_SHORT).show();
		} else {
			DebugLog.debug("hg","hg18");
			refreshList(bundle,key, MainActivity.getInstance());
		}
	}

	/**
	 * Unlike the "net" path, the load-finish flag is written only when the fragment exists.
	 */
	private void refreshList(Bundle bundle, String key, MainActivity mainActivity) {
		// 将需要添加的对象放到list中
		ArrayList macroscopicList = (ArrayList) owner.memberCache
				.getCacheItem("infoMacroscopicList");
		DebugLog.debug("宏观items数量",""+macroscopicList.size());
		InfoFragment infoFragment = (InfoFragment) mainActivity
				.getSupportFragmentManager().findFragmentByTag("infoFragment");
		DebugLog.debug("InfoMacroscopicCustMessageActionSecond--infoFragemt!=null",(infoFragment!=null)+"");
		if (infoFragment != null) {
			ArrayList infoMaps = (ArrayList) bundle.getParcelableArrayList("list");
			// Element 0 of the bundled list holds the new rows. They are appended in place, so the
			// adapter shows them after notifyDataSetChanged.
			macroscopicList.addAll((ArrayList) infoMaps.get(0));
			// 停止刷新
			((XListView) infoFragment.hgView.findViewById(R.id.lv_hg))
					.stopLoadMore();
			infoFragment.getMacroscopicAdapter().notifyDataSetChanged();
			owner.memberCache.addCacheItem(
					"infoMacroscopicList_loadfinish",
					key);
		}
	}
}
