/*
 * Applies an attention list result to InfoFragment, which is looked up by tag in MainActivity
 * rather than in the given context. The "key" string picks the branch: "true" merges the packed
 * list into the cached "attentionList", "false" and "ref-net" clear it and hide the layout, and
 * any other key does nothing. Exceptions, such as a null key or a missing fragment on the clearing
 * branches, are printed and dropped.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;

import java.util.ArrayList;

public class AttentionRefreshCallBack implements CallBack.MessageCallBack {

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	@SuppressWarnings("unchecked")
	@Override
	public void handler(Context context, int what, Bundle data) {
		BasicActivity mainActivity = MainActivity.getInstance();
		InfoFragment infoFrg = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");

		try {

			String key = data.getString("key");
			// Every branch except the null-list one touches this cached list; if it is missing,
			// the call throws there and the exception is only printed.
			ArrayList<InfoListEntity> attentionList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("attentionList");

			if (key.equals("true")) {
				if (infoFrg != null) {

					XListView lv = (XListView) infoFrg.attentionView.findViewById(R.id.lv_attention);

					InfoAttentionAdapter atadapter = infoFrg.getAttentionAdapter();

					// Element 0 is the entities list packed by AttentionListRequest.notifyResult;
					// it is null when no response has filled it.
					ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) data.getParcelableArrayList("list").get(0);
					if (list == null) {
						Toast.makeText(context, "无查询数据", Toast.LENGTH_SHORT).show();
						lv.stopRefresh();
						// The finish flags store the key, which here is "true".
						memberCache.addCacheItem("infoAttention_loadfinish", key);
						memberCache.addCacheItem("infoAttention_refreshfinish", key);

					} else {

						// Merges by equals, keeping the cached order and appending new items:
						// cached [A, B] and incoming [B, C] give [A, B, C].
						for (InfoListEntity entity : list) {
							if (!attentionList.contains(entity)) {
								attentionList.add(entity);
							}
						}

						atadapter.notifyDataSetChanged();

						// 停止下拉刷新
						lv.stopRefresh();
						// The finish flags are set here and also in the null-list case, which
						// stops the refresh as well.
						memberCache.addCacheItem("infoAttention_loadfinish", key);
						memberCache.addCacheItem("infoAttention_refreshfinish", key);
					}
				}
			} else if (key.equals("false")) {

				// Unlike the "ref-net" branch, this one leaves the finish flags unset.
				LinearLayout layout = (LinearLayout) infoFrg.attentionView.findViewById(R.id.attention_layout);
				InfoAttentionAdapter atadapter = infoFrg.getAttentionAdapter();
				attentionList.clear();
				atadapter.notifyDataSetChanged();
				layout.setVisibility(View.GONE);
				XListView lv = (XListView) infoFrg.attentionView.findViewById(R.id.lv_attention);
				lv.stopRefresh();// 停止下拉刷新
				lv.setVisibility(View.VISIBLE);
				Toast.makeText(infoFrg.getActivity(), "没有相关的资讯！", Toast.LENGTH_SHORT).show();

			} else if (key.equals("ref-net")) {

				LinearLayout layout = (LinearLayout) infoFrg.attentionView
						.findViewById(R.id.attention_layout);
				InfoAttentionAdapter atadapter = infoFrg.getAttentionAdapter();
				attentionList.clear();
				atadapter.notifyDataSetChanged();
				layout.setVisibility(View.GONE);
				XListView lv = (XListView) infoFrg.attentionView
						.findViewById(R.id.lv_attention);
				lv.stopRefresh();// 停止刷新
				lv.setVisibility(View.VISIBLE);
				Toast.makeText(mainActivity, "网络不给力！", Toast.LENGTH_SHORT).show();
				// The flags take the literal "true" here, since key holds "ref-net".
				memberCache.addCacheItem("infoAttention_loadfinish", "true");
				memberCache.addCacheItem("infoAttention_refreshfinish", "true");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
