/*
 * Turns search task results into updates on the SearchStockActivity singleton. Task 0 sends
 * message 0 to the activity's handler, SEARCH_RESULT_MESSAGE runs a search, and tasks 1 and 2
 * switch to the image view.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.SearchStockActivity;

class SearchStockMessageCallback implements CallBack.MessageCallBack {
    SearchStockCallbackProvider owner;
    
    SearchStockMessageCallback(SearchStockCallbackProvider owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int taskId, Bundle data) {
        // No context type check is made: every branch reaches the activity through getInstance,
        // and unknown ids fall out of the switch with no effect.
        switch (taskId) {
        case 0:
            SearchStockActivity.getInstance().getHandler().sendEmptyMessage(0);
            break;
        case SearchStockCallbackProvider.SEARCH_RESULT_MESSAGE:
            SearchStockActivity.getInstance().searchStocks(data.getString("key"));
            break;
        case 1:
            // Tasks 1 and 2 have the same effect: show the search image and take the result list
            // out of the layout.
            SearchStockActivity.getInstance().searchImage.setVisibility(View.VISIBLE);
            SearchStockActivity.getInstance().searchListView.setVisibility(View.GONE);
            break;
        case 2:
            SearchStockActivity.getInstance().searchImage.setVisibility(View.VISIBLE);
            SearchStockActivity.getInstance().searchListView.setVisibility(View.GONE);
            break;
        }
    }
}
