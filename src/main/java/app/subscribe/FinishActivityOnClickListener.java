/*
 * Closes the subscribe-product screen when the dialog's button is pressed.
 */
package app.subscribe;

import android.content.Context;
import android.content.DialogInterface;

import com.jalvirex.garlalin.activitys.SubscribeProductActivity;

/**
 * 单击'确定'后关闭对话框，结束Activity
 */
class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    final ProductPriceDialogCallBack owner;
    final Context context;

    FinishActivityOnClickListener(ProductPriceDialogCallBack ref, Context cxt) {
        owner = ref;
        context = cxt;
    }

    public void onClick(DialogInterface alertDialog, int which) {
        // Any other context is left as is; the alert still closes, because AlertDialog buttons
        // dismiss it by default.
        if (context instanceof SubscribeProductActivity) {
            SubscribeProductActivity dialog = (SubscribeProductActivity) context;
            dialog.finish();
        }
    }
}
