/*
 * Handles a dialog button by closing the dialog and setting MoreFragment's updating flag, which
 * ends the ApkDownloadCallBack loop after its current chunk.
 */
package com.jalvirex.garlalin.fragments;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
    final MoreFragment fragment;

    DownloadCancelListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.updating = true;
    }
}
