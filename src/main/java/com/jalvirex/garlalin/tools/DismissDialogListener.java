/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.jalvirex.garlalin.tools;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
