/*
 * Applies a refreshed news list to the main activity's info fragment. With key "true", it replaces
 * the cached "infoMacroscopicList" rows with element 0 of the bundled list and then refreshes
 * through the owner, or shows a no-data toast when that element is null. When the "hongguan" cache
 * flag is "true", it is reset to "false". Any other key just refreshes with state "true".
 * Exceptions are printed and swallowed.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.InfoFragment;

import java.util.ArrayList;

class InfoListMessageCallBack implements CallBack.MessageCallBack {

	final InfoListRefresher owner;

	InfoListMessageCallBack(
			InfoListRefresher refresher) {
		this.owner = refresher;
	}

	public void handler(Context context, int what, Bundle bundle) {
		Object object = null;
		MainActivity mainActivity = MainActivity.getInstance();
		// Bundle.getInt returns 0 for a missing category, and InfoListRefresher then keeps its
		// placeholder layout visible.
		int category = bundle.getInt("category");
		// 获取资讯Fragment
		InfoFragment infoFragment = (InfoFragment) mainActivity
				.getSupportFragmentManager().findFragmentByTag("infoFragment");
		try {
			String str = bundle.getString("key");
			if (str.equals("true")) {
				if (infoFragment != null) {
					// 将需要添加的对象放到list中
					ArrayList list = null;
					ArrayList macroscopicList = (ArrayList) owner.memberCache
							.getCacheItem("infoMacroscopicList");
					object = bundle
							.getIntegerArrayList("infoMacroscopicList");
					list = (ArrayList) ((ArrayList) object).get(0);
					if (list == null) {
						Toast.makeText(context,
								"无查询数据", Toast.LENGTH_SHORT)
								.show();
					} else {
						// An empty incoming list keeps the cached rows instead of clearing the
						// screen.
						if (!list.isEmpty()) {
							macroscopicList.clear();
							macroscopicList.addAll(list);
						}
						if(owner.memberCache.getCacheItem("hongguan") == null){
						}else if(owner.memberCache.getCacheItem("hongguan").equals(
								"true")){
							if (!list.isEmpty()) {
								macroscopicList.clear();
								macroscopicList.addAll(list);
							}
							owner.memberCache.addCacheItem("hongguan", "false");
						}
						owner.refreshList(str, infoFragment, category);
					}
				}
			} else {
				owner.refreshList("true", infoFragment, category);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
