package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;

import java.util.ArrayList;

/**
 * 自选行业列表：点击行打开该行业的 ValmelioTradeActivity。The row is read from the cached
 * "valmelioOptionalTradeList", since the adapter's getItem returns only the position.
 */
public class OptionalTradeController extends ListenerControllerAdapter
		implements AdapterView.OnItemClickListener {
	public static final int TYPE_LIST_ITEM = 5;
	MemberCache memberCache = DataCache.getInstance().getCache();

	@Override
	public void register(int type, View view) {
		if (type == TYPE_LIST_ITEM) {
			((ListView) view).setOnItemClickListener(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList tradeList = (ArrayList) memberCache.getCacheItem("valmelioOptionalTradeList");
		Intent intent = new Intent(getContext(), ValmelioTradeActivity.class);
		intent.putExtra("tradeEntity", (ValmelioTradeEntity) tradeList.get(position));
		getContext().startActivity(intent);
	}
}
