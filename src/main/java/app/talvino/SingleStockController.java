package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.valmelio.SingleStockListTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.SingleStockSearchActivity;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;

import java.util.HashMap;

/**
 * 个股列表：点击行打开个股详情，搜索按钮打开个股搜索，排序按钮切换涨跌顺序并重新加载第一页。
 */
public class SingleStockController extends ListenerControllerAdapter
		implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final int TYPE_SEARCH_CLICK = 1;
	public static final int TYPE_SORT_CLICK = 2;
	public static final int TYPE_LIST_ITEM = 5;
	MemberCache memberCache = DataCache.getInstance().getCache();
	private ValmelioFragment fragment;
	private ValmelioSingleActivity activity;
	private Button searchButton;

	public void setFragment(ValmelioFragment fragment) {
		this.fragment = fragment;
	}

	public void setActivity(ValmelioSingleActivity activity) {
		this.activity = activity;
	}

	public void setSearchButton(Button searchButton) {
		this.searchButton = searchButton;
	}

	@Override
	public void register(int type, View view) {
		switch (type) {
		case TYPE_SEARCH_CLICK:
		case TYPE_SORT_CLICK:
			view.setOnClickListener(this);
			break;
		case TYPE_LIST_ITEM:
			((ListView) view).setOnItemClickListener(this);
			break;
		default:
			break;
		}
	}

	/**
	 * The row's entity goes to ValmelioSingleActivity as "tradeEntity", as the search result does.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ValmelioSingleEntity entity = (ValmelioSingleEntity) parent.getItemAtPosition(position);
		if (entity == null) {
			return;
		}
		Intent intent = new Intent(getContext(), ValmelioSingleActivity.class);
		intent.putExtra("tradeEntity", entity);
		getContext().startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		if (view == searchButton) {
			getContext().startActivity(new Intent(getContext(), SingleStockSearchActivity.class));
			return;
		}
		// 排序："sort_state" flips between "up" (order 1) and "down" (order 0); the list loaded
		// last (stock_name_tag_map "two" entries) is requested again from page 1.
		String state = "up".equals(memberCache.getCacheItem("sort_state")) ? "down" : "up";
		memberCache.addCacheItem("sort_state", state);
		HashMap nameHashMap = (HashMap) memberCache.getCacheItem("stock_name_tag_map");
		String type = nameHashMap == null ? null : (String) nameHashMap.get("stock_type_two");
		if (type == null || type.equals("")) {
			return;
		}
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "21000");
		parameter.addParameter("version", "1");
		parameter.addParameter("sort", "1");
		parameter.addParameter("order", state.equals("up") ? "1" : "0");
		parameter.addParameter("rowOfPage", "14");
		parameter.addParameter("curPage", "1");
		parameter.addParameter("type", type);
		parameter.addParameter("name", nameHashMap.get("stock_name_two"));
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
		getTaskScheduler().start(new SingleStockListTask(parameter));
		memberCache.addCacheItem("curPage_singstock", 0);
		if (fragment != null) {
			fragment.getProgressDialog().show();
		}
	}
}
