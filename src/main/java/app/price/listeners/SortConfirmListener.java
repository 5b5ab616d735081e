/*
 * Positive-button handler for the sort dialog. It reloads every stock from optionalDao sorted by
 * code in ascending order, clears all selections and saves the new order.
 */
package app.price.listeners;

import android.content.DialogInterface;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

class SortConfirmListener implements DialogInterface.OnClickListener {

    final PriceEditListener owner;

    public void onClick(DialogInterface dialog, int which) {
        owner.priceActivity.deleteText.setText("删除");
        owner.priceActivity.deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
        // The count passes through String.valueOf and then Integer.parseInt, so whatever numeric
        // type countStocks returns, a value outside int range throws NumberFormatException.
        List list = owner.priceActivity.optionalDao.listStocksSorted(0, Integer.parseInt(String.valueOf(owner.priceActivity.optionalDao.countStocks())), "code", "ASC");
        // stockList is cleared and refilled in place, so the field keeps the same list object
        // rather than getting a new one.
        owner.priceActivity.stockList.clear();
        for (int j = 0; j < list.size(); j++) {
            owner.priceActivity.stockList.add(list.get(j));
        }
        for (int k = 0; k < owner.priceActivity.stockList.size(); k++) {
            ((PriceInfo) owner.priceActivity.stockList.get(k)).setCheckBoxBooean(false);
        }
        owner.priceActivity.checkAllBox.setChecked(false);
        owner.priceActivity.optionalAdapter.notifyDataSetChanged();
        owner.priceActivity.saveSortOrder();
    }

    SortConfirmListener(PriceEditListener listener) {
        super();
        owner = listener;
    }
}
