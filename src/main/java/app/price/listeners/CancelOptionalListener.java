package app.price.listeners;

import android.content.DialogInterface;

/**
 * Negative button of the remove dialog; it leaves the stored row and the label unchanged.
 */
class CancelOptionalListener implements
		DialogInterface.OnClickListener {
	final StockActivityController controller;

	CancelOptionalListener(
			StockActivityController stockactivitycontroller) {
		controller = stockactivitycontroller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog closes without changes.
	}

}
