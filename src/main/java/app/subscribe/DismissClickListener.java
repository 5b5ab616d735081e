/*
 * Dialog click listener whose onClick dismisses the dialog that raised the click, whichever button
 * was pressed, and which holds the callback passed at construction.
 */
package app.subscribe;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SubscribeProductMessageCallBack holder;

    DismissClickListener(SubscribeProductMessageCallBack callBack) {
        this.holder = callBack;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
