/*
 * Confirms removal of a stock from the user's watchlist. On the dialog button it reports the
 * change through PriceActivity.submitStockOperation, sets the detail screen's button back to its
 * add state, deletes the local record and refreshes the dependent screens.
 */
package app.price.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.history.OptionalStockDao;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class CancelOptionalClickListener implements DialogInterface.OnClickListener {
    StockDetailsListener owner;
    OptionalStockDao updater;
    
    CancelOptionalClickListener(StockDetailsListener owner, OptionalStockDao helper) {
        this.owner = owner;
        this.updater = helper;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消自选
        try {
            // Passes operation code "1" for this stock. A failure here is only logged, and the
            // local removal below still runs.
            PriceActivity.getInstance().submitStockOperation(owner.activity.stockMarket, owner.activity.stockCode,"1");
        } catch (Exception e) {
            DebugLog.info("CancelOptionalClickListener", "submitStockOperation: " + e);
        }
        owner.activity.addOptionalText.setText("添加自选");
        owner.activity.addOptionalImage.setImageResource(R.drawable.add_optional);
        updater.deleteByNameMarketCode(owner.activity.stockName, owner.activity.stockMarket, owner.activity.stockCode);
        // Each refresh has its own try, so a missing or failing screen does not stop the others or
        // the final toast.
        try {
            PriceActivity.getInstance().initEditPopup();
        } catch (Exception e) {
            DebugLog.info("CancelOptionalClickListener", "initEditPopup: " + e);
        }
        try {
            PriceOptionalActivity.getInstance().initViews();
        } catch (Exception e) {
            DebugLog.info("CancelOptionalClickListener", "initViews: " + e);
        }
        Toast.makeText(owner.activity, "取消自选成功", Toast.LENGTH_SHORT).show();
    }
}
