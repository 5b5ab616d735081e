/*
 * Click listener that opens MoreUserLoginActivity with the extra main set to true, using the
 * context it was given, and then dismisses its dialog.
 */
package com.jalvirex.garlalin.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;

final class OpenLoginClickListener implements View.OnClickListener {

    final Context context;
    final Dialog dialog;

    OpenLoginClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, MoreUserLoginActivity.class);
        intent.putExtra("main", true);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
