/*
 * Refreshes the stock list screen when task 0 completes and ignores every other task id.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceStocksActivity;

class PriceStocksMessageCallback implements CallBack.MessageCallBack {
    PriceStocksCallbackProvider owner;
    
    PriceStocksMessageCallback(PriceStocksCallbackProvider owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int taskId, Bundle data) {
        switch (taskId) {
        case 0:
            // The type test only gates the call: the refresh goes to the PriceStocksActivity
            // singleton, not to the context object itself.
            if(context instanceof PriceStocksActivity) {
                PriceStocksActivity.getInstance().updateList();
            }
            break;

        default:
            break;
        }
    }
}
