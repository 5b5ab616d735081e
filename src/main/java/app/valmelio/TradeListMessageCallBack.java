/*
 * Applies freshly parsed industry-sector rows to the trade list in the "valmelioFragment" fragment
 * of MainActivity. The rows go into the list cached under "valmelioTradeList", and the adapter is
 * then notified. Finally the manage_trade_layout view is hidden and the list view shown. Nothing
 * happens when the context is not exactly MainActivity or the fragment is not found; any exception
 * is printed and swallowed.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioTradeAdapter;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;

import java.util.ArrayList;

class TradeListMessageCallBack implements CallBack.MessageCallBack {

	final TradeListCallBackFactory owner;

	TradeListMessageCallBack(TradeListCallBackFactory tlcbf) {
		owner = tlcbf;
	}

	@Override
	public void handler(Context ctx, int mId, Bundle b) {
		//行业版块 回调

		try {
			if (ctx.getClass().equals(MainActivity.class)) {
				final MainActivity activity = (MainActivity) ctx;
				// The cache must already hold a list under this key; a null here fails at clear()
				// and lands in the catch below.
				final ArrayList<ValmelioTradeEntity> trade = (ArrayList<ValmelioTradeEntity>) owner.memberCache
						.getCacheItem("valmelioTradeList");
				final ValmelioFragment fragment = (ValmelioFragment) activity
						.getSupportFragmentManager().findFragmentByTag(
								"valmelioFragment");
				if (fragment != null) {
					ListView listView = (ListView) fragment.tradeView.findViewById(R.id.lv_trade_stock);
					ValmelioTradeAdapter adapter = (ValmelioTradeAdapter) listView
							.getAdapter();
					// Element 0 of "list" is the sender's whole row list.
					ArrayList<ValmelioTradeEntity> newTrades=(ArrayList<ValmelioTradeEntity>) b.getParcelableArrayList("list").get(0);
					// Rows replace the cached list's contents, so a repeated delivery adds no
					// duplicates. notifyDataSetChanged only shows them if the adapter uses this
					// same cached list.
					trade.clear();
					trade.addAll(newTrades);
					adapter.notifyDataSetChanged();
					((LinearLayout) fragment.tradeView
									.findViewById(R.id.manage_trade_layout))
							.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
