/*
 * Negative-button handler for the sort dialog opened by PriceEditListener. Its empty onClick
 * leaves the list order unchanged.
 */
package app.price.listeners;

import android.content.DialogInterface;

class SortCancelListener implements DialogInterface.OnClickListener{

    final PriceEditListener owner;

    public void onClick(DialogInterface dialog, int which) {
    }

    SortCancelListener(PriceEditListener listener) {
        super();
        owner = listener;
    }
}
