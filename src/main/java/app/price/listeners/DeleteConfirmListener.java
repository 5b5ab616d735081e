/*
 * Positive-button handler for the delete dialog opened by PriceEditListener. It deletes each
 * checked stock locally and sends the same stocks to the server in the background. It then leaves
 * edit mode if every stock is gone, or otherwise stays in edit mode with only the back button
 * showing. Finally it resets the delete control.
 */
package app.price.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final PriceEditListener owner;

    public void onClick(DialogInterface dialog, int which)
    {
        // Collects the checked entries while deleting each one from optionalDao by id. This
        // collected list is also what the server thread receives.
        ArrayList deletedList = new ArrayList();
        for (int j = 0; j < owner.priceActivity.stockList.size(); j++)
        {
            if (((PriceInfo)owner.priceActivity.stockList.get(j)).isCheckBoxBooean())
            {
                owner.priceActivity.optionalDao.deleteById(Integer.valueOf(((PriceInfo)owner.priceActivity.stockList.get(j)).getId()));
                deletedList.add(owner.priceActivity.stockList.get(j));
            }
        }

        owner.deleteStocks(deletedList);
        // Compared before the removal loop below, while stockList still holds every row. With 3
        // rows all checked, 3 == 3 leaves edit mode; removing the rows first would compare 3 with
        // 0.
        if (deletedList.size() == owner.priceActivity.stockList.size())
        {
            owner.priceActivity.editPopup.dismiss();
            PriceActivity.getInstance().titleText.setText("\u884C\u60C5");
            owner.priceActivity.editButton.setVisibility(View.GONE);
            owner.priceActivity.backButton.setVisibility(View.GONE);
            owner.priceActivity.refreshButton.setVisibility(View.VISIBLE);
            owner.priceActivity.searchButton.setVisibility(View.VISIBLE);
            owner.priceActivity.sortLayout.setVisibility(View.GONE);
        } else
        {
            owner.priceActivity.backButton.setVisibility(View.VISIBLE);
            owner.priceActivity.editButton.setVisibility(View.GONE);
        }
        for (int k = 0; k < deletedList.size(); k++)
        {
            owner.priceActivity.stockList.remove(deletedList.get(k));
        }

        owner.priceActivity.optionalAdapter.notifyDataSetChanged();
        owner.priceActivity.deleteText.setText("\u5220\u9664");
        owner.priceActivity.deleteText.setTextColor(owner.priceActivity.selectedColor);
        owner.priceActivity.deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
        // Rebuilds the optional-stock views after the list has shrunk. The delete layout then
        // stops taking clicks until rows are checked again.
        PriceOptionalActivity.getInstance().initViews();
        PriceActivity.getInstance().deleteLayout.setClickable(false);
    }

    DeleteConfirmListener(PriceEditListener listener)
    {
        super();
        owner = listener;
    }
}
