/*
 * Handles the confirm button of the removal dialog that StockActivityController.onClick builds. It
 * reverses that method's add step by resetting the label, deleting the stored row by name, market
 * and code, and notifying the price screens.
 */
package app.price.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.history.OptionalStockDao;

class ConfirmOptionalListener implements
		DialogInterface.OnClickListener {
	final StockActivityController controller;
	final OptionalStockDao os;

	ConfirmOptionalListener(
			StockActivityController stockactivitycontroller, OptionalStockDao optionalstockdao) {
		controller = stockactivitycontroller;
		os = optionalstockdao;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Restoring the add label makes the next tap on the same control take the add branch
		// again.
		controller.activity.addOptionalText.setText("添加自选");
		os.deleteByNameMarketCode(
				controller.activity.priceInfo.getName(),
				controller.activity.priceInfo.getMarket(),
				controller.activity.priceInfo.getCode());
		try {
			PriceActivity.getInstance().initEditPopup();
		} catch (Exception e) {
			DebugLog.info("ConfirmOptionalListener", "initEditPopup: " + e);
		}
		try {
			PriceOptionalActivity.getInstance().initViews();
		} catch (Exception e) {
			DebugLog.info("ConfirmOptionalListener", "initViews: " + e);
		}
		try {
			// Operation code "1" is sent here against "0" in the add path; each call is guarded,
			// so a failure is only logged and the toast and flush still run.
			PriceActivity.getInstance().submitStockOperation(
					controller.activity.priceInfo.getMarket(),
					controller.activity.priceInfo.getCode(), "1");
		} catch (Exception e) {
			DebugLog.info("ConfirmOptionalListener", "submitStockOperation: " + e);
		}
		Toast.makeText(controller.activity, "取消自选成功", Toast.LENGTH_SHORT).show();
		MyApplication.getInstance().flushResponses();

	}

}
