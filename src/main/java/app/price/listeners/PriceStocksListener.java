/*
 * Routes clicks and list-item taps on the stock list screen to the PriceStocksActivity that hosts
 * them, reading and writing that activity's public fields directly. register attaches this object
 * as a view's click listener or item-click listener, chosen by the action code it is given. Each
 * callback then casts getContext() to PriceStocksActivity, so this listener only works on views of
 * that activity. Tapping a row opens StockActivity for that stock. Each market entry in the popup
 * relabels the type header, highlights itself, closes the popup, resets sortOrder, sets type and
 * calls onRefresh.
 */
package app.price.listeners;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.PriceInfo;

public class PriceStocksListener extends ListenerControllerAdapter implements
		OnClickListener, OnItemClickListener {
	/**
	 * Reassigned from getContext() at the start of every callback, so it carries nothing from one
	 * event to the next.
	 */
	private PriceStocksActivity priceStocksActivity;

	@Override
	public void register(int action, View view) {
		// Action codes other than the two cases below attach nothing. For the item-click code, a
		// view that is neither a ListView nor a GridView is also left without a listener.
		switch (action) {
		// click action
		case 7974913:
			view.setOnClickListener(this);
			break;
		// list item click action
		case 7974916:
			if (view instanceof ListView)
				((ListView) view).setOnItemClickListener(this);
			else if (view instanceof GridView)
				((GridView) view).setOnItemClickListener(this);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		priceStocksActivity = (PriceStocksActivity) getContext();
		// Only taps on the view with id customListView open a stock; any other AdapterView using
		// this listener is ignored.
		if (parent.getId() == R.id.customListView) {
			Intent intent = new Intent(priceStocksActivity, StockActivity.class);
			// Row position maps to stocks index position - 1: a tap on position 3 reads
			// stocks.get(2). Position 0 has no entry, and stocks must hold at least position
			// items.
			intent.putExtra("name", priceStocksActivity.stocks.get(position - 1)
					.getName());
			intent.putExtra("code", priceStocksActivity.stocks.get(position - 1)
					.getCode());
			intent.putExtra("market", priceStocksActivity.stocks.get(position - 1)
					.getMarket());
			// The extras use the literal keys name, code and market, so the receiving screen must
			// read those same keys.
			priceStocksActivity.startActivity(intent);
		}

	}

	@Override
	public void onClick(View v) {
		priceStocksActivity = (PriceStocksActivity) getContext();
		// These are separate ifs rather than else-ifs; since the view ids differ, a single click
		// runs one branch.
		if (v.getId() == R.id.stock_type) {
			// Shows the market popup anchored below the tapped view; the market entries handled
			// next belong to that popup, which is why each of their branches dismisses it.
			priceStocksActivity.popupWindow.showAsDropDown(v);
		}
		// Every market branch repeats the same steps: copy the chosen entry's text into typeText,
		// give only that entry the white background and the other six the gray one, dismiss the
		// popup, then set sortOrder and type and reload. Adding a market means adding its text
		// view to the background list in every branch.
		if (v.getId() == R.id.stock_sz_a) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.szAText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.popupWindow.dismiss();
			// sortOrder and type must both be set before onRefresh, or the reload uses the
			// previous filter or ordering. Changing market always restarts at sort order 0.
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "0";

			priceStocksActivity.onRefresh();
		}
		// Same steps as the branch above, with szBText highlighted and type set to "1".
		if (v.getId() == R.id.stock_sz_b) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.szBText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.popupWindow.dismiss();
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "1";
			priceStocksActivity.onRefresh();
		}
		// Same steps, highlighting shAText and setting type to "9".
		if (v.getId() == R.id.stock_sh_a) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.shAText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.popupWindow.dismiss();
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "9";
			priceStocksActivity.onRefresh();
		}
		// Same steps, highlighting shBText and setting type to "10".
		if (v.getId() == R.id.stock_sh_b) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.shBText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.popupWindow.dismiss();
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "10";
			priceStocksActivity.onRefresh();
		}
		// Same steps, highlighting zxbText and setting type to "2".
		if (v.getId() == R.id.stock_zxb) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.zxbText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.popupWindow.dismiss();
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "2";
			priceStocksActivity.onRefresh();
		}
		// Same steps, highlighting cybText and setting type to "18".
		if (v.getId() == R.id.stock_cyb) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.cybText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.popupWindow.dismiss();
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "18";
			priceStocksActivity.onRefresh();
		}
		// Same steps, highlighting sanbanText and setting type to "17".
		if (v.getId() == R.id.stock_sanban) {
			priceStocksActivity.typeText
					.setText(priceStocksActivity.sanbanText.getText());
			priceStocksActivity.szAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.szBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shAText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.shBText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.zxbText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.cybText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_gray);
			priceStocksActivity.sanbanText
					.setBackgroundResource(R.drawable.popupwindow_textview_bg_white);
			priceStocksActivity.popupWindow.dismiss();
			priceStocksActivity.sortOrder = 0;
			priceStocksActivity.type = "17";
			priceStocksActivity.onRefresh();
		}
		// Toggling the order keeps the current type, unlike the market branches, which always
		// reset sortOrder to 0.
		if (v.getId() == R.id.type_linearlayout) {
			priceStocksActivity.toggleSortOrder();
		}
		// finish() closes this screen, returning to the previous one in the back stack.
		if (v.getId() == R.id.stocks_goback) {
			priceStocksActivity.finish();
		}

	}

}
