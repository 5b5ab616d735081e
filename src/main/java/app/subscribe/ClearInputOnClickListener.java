/*
 * On button press, dismisses the dialog and clears the phone input on the recommend-friend screen.
 */
package app.subscribe;

import android.content.Context;
import android.content.DialogInterface;

import com.jalvirex.garlalin.activitys.RecommendFriendActivity;

/**
 * 单击"确定"后将输入框中的手机号清空
 */
class ClearInputOnClickListener implements DialogInterface.OnClickListener {
    final RecommendFriendDialogCallBack owner;
    final Context context;

    ClearInputOnClickListener(RecommendFriendDialogCallBack ref, Context cxt) {
        owner = ref;
        context = cxt;
    }

    public void onClick(DialogInterface alertDialog, int which) {
        alertDialog.dismiss();
        // The context must be a RecommendFriendActivity; this cast is unchecked and throws for any
        // other context.
        RecommendFriendActivity dialog = (RecommendFriendActivity) context;
        dialog.getPhoneEdit().setText("");
    }
}
