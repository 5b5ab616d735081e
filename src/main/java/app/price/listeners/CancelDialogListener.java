/*
 * Handles the Cancel button of the removal confirmation dialog. It stores its owning listener, but
 * its click does nothing, so the dialog simply closes.
 */
package app.price.listeners;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(final StockDetailsListener stockDetailsListener) {
        listener = stockDetailsListener;
    }

    private final StockDetailsListener listener;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
