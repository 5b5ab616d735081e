/*
 * Handles taps on the stock search screen by casting getContext() to SearchStockActivity and
 * acting on its public fields. register attaches this object as a click listener for one action
 * code and as an item-click listener for another. Picking a result stores it in historyStore if it
 * is not there yet, then opens one of two screens chosen by its type. The remaining clicks go
 * back, hide the stock keyboard, delete the listed history, or toggle the search type.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class SearchStockListener extends ListenerControllerAdapter implements
		OnClickListener, OnItemClickListener {
	private SearchStockActivity searchStockActivity;

	@Override
	public void register(int action, View view) {
		switch (action) {
		// click action
		case 7974913:
			view.setOnClickListener(this);
			break;
		// list item click action
		case 7974916:
			// Only a ListView gets the item-click listener here; a GridView is ignored, unlike in
			// PriceStocksListener.
			if (view instanceof ListView) {
				((ListView) view).setOnItemClickListener(this);

			}
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The context must be a SearchStockActivity, and searchResults is indexed at position - 1.
		// Position 0 has no entry, and searchResults must hold at least position items.
		searchStockActivity = (SearchStockActivity) getContext();
		if (parent.getId() == R.id.sesrch_listview) {
			// findByKey looks the result up by name, market and code; a null result means it is
			// not stored yet.
			PriceInfo priceInfoForSearch = searchStockActivity.historyStore
					.findByKey(searchStockActivity.searchResults.get(position - 1).getName(),
							searchStockActivity.searchResults.get(position - 1)
									.getMarket(),
							searchStockActivity.searchResults.get(position - 1)
									.getCode());
			PriceInfo priceInfo = searchStockActivity.searchResults
					.get(position - 1);

			if (priceInfoForSearch == null) {
				// priceInfo is the same list element, so setting sort 0 here also changes the
				// object passed to addHistory. A result already found in the store is not added
				// again.
				searchStockActivity.searchResults.get(position - 1).setSort(0);
				searchStockActivity.historyStore.addHistory(priceInfo);
			}

			// Results of type "15" or "7" open StockDetailsActivity; any other type, including
			// null, opens StockActivity. Both intents carry the same four extras.
			if (!"15".equals(searchStockActivity.searchResults.get(position - 1)
					.getType())&&!"7".equals(searchStockActivity.searchResults.get(position - 1)
							.getType())) {
				Intent intent = new Intent(searchStockActivity,
						StockActivity.class);
				intent.putExtra("name",
						searchStockActivity.searchResults.get(position - 1).getName());
				intent.putExtra("code",
						searchStockActivity.searchResults.get(position - 1).getCode());
				intent.putExtra("market", searchStockActivity.searchResults.get(
						position - 1).getMarket());
				intent.putExtra("type",
						searchStockActivity.searchResults.get(position - 1).getType());
				searchStockActivity.startActivity(intent);
			} else {
				Intent intent = new Intent(searchStockActivity,
						StockDetailsActivity.class);
				intent.putExtra("name",
						searchStockActivity.searchResults.get(position - 1).getName());
				intent.putExtra("code",
						searchStockActivity.searchResults.get(position - 1).getCode());
				intent.putExtra("market", searchStockActivity.searchResults.get(
						position - 1).getMarket());
				intent.putExtra("type",
						searchStockActivity.searchResults.get(position - 1).getType());
				searchStockActivity.startActivity(intent);
			}
		}

	}

	@Override
	public void onClick(View v) {
		searchStockActivity = (SearchStockActivity) getContext();
		if (v.getId() == R.id.search_goback) {
			searchStockActivity.finish();
		} else if (v.getId() == R.id.seacher_layout) {
			// The stock keyboard is only hidden while it is shown. The shown flag is cleared before
			// hideKeyboard runs.
			if (searchStockActivity.keyboardHelper.getShown()) {
				searchStockActivity.keyboardHelper.setShown(false);
				searchStockActivity.keyboardHelper.hideKeyboard();
			}
		} else if (v.getId() == R.id.tv_clear_history) {
			// Only entries currently in searchResults are deleted from the history store, one by id,
			// and loadHistory runs after all deletes finish.
			for (int i = 0; i < searchStockActivity.searchResults.size(); i++) {
				searchStockActivity.historyStore
						.deleteById(Integer.valueOf(searchStockActivity.searchResults.get(i).getId()));
			}
			searchStockActivity.loadHistory();
		}else if (v.getId() == R.id.search_type) {
			searchStockActivity.toggleSearchType();
		}
	}

}
