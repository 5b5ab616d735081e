/*
 * Shows the outcome of a recommend-friend request: an alert on success, toasts on failure.
 */
package app.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.RecommendFriendActivity;

/**
 * 发送推荐好友弹出对话框回调
 */
class RecommendFriendDialogCallBack implements CallBack.MessageCallBack {
    final RecommendFriendCallBackProvider owner;

    RecommendFriendDialogCallBack(RecommendFriendCallBackProvider ref) {
        owner = ref;
    }

    public void handler(Context context, int messageID, Bundle bundle) {
        try {
            RecommendFriendActivity dialog = null;
            // The progress dialog is dismissed only when the context is a RecommendFriendActivity,
            // and then for every message ID.
            if (context instanceof RecommendFriendActivity) {
                dialog = (RecommendFriendActivity) context;
                dialog.getProgressDialog().dismiss();
            }
            switch (messageID) {
                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("您的推荐好友请求已经成功受理");
                    //单击"确定"后将输入框中的手机号清空
                    builder.setPositiveButton("确定",new ClearInputOnClickListener(this,context));
                    AlertDialog infoDialog = builder.create();
                    infoDialog.show();
                    break;
                case 1:
                    // Constant-first, so a missing error_code gives false instead of throwing; the
                    // value was stored as a String, so equals matches on text. This code gets its
                    // own centered toast and stops there.
                    if("-20504905".equals(bundle.get("error_code"))){
                        Toast toast=Toast.makeText(context,"该好友已经被其他用户推荐，请您重新选择其他好友", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    }
                    // Other codes show the raw code and server message.
                    Toast.makeText(context, "调用接口异常：错误代码（" +
                            bundle.get("error_code") + "），异常信息（" + bundle.get("msg") + "）",
                            Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
