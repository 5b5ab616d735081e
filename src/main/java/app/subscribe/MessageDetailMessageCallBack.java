/*
 * Renders the reply of SystemMessageDetailTask on the system message detail screen. On what 0 it
 * casts the context to SystemMsgDetailActivity and reads the serialized HashMap stored under
 * "data", which the task filled with title, content and create_date. What 1 and what 2 show error
 * Toasts.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.SystemMsgDetailActivity;

import java.util.HashMap;

/**
 * <p>
 * 系统消息-详情 页面 MessageCallBack 实现类
 * </p>
 *
 */
class MessageDetailMessageCallBack implements CallBack.MessageCallBack {

    final MessageDetailCallbackFactory owner;

    MessageDetailMessageCallBack(MessageDetailCallbackFactory callbackProvider) {
        this.owner = callbackProvider;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {

        try {

            // Any exception thrown inside the switch is caught and only printed, so the screen is
            // left unchanged. One example is a ClassCastException when the context is not a
            // SystemMsgDetailActivity.
            switch (what) {
                // 成功
                case 0 :

                    // Content and title go through Html.fromHtml, so any markup in them is
                    // rendered. create_date is set as plain text.
                    SystemMsgDetailActivity detailActivity
                            = (SystemMsgDetailActivity) context;

                    //系统消息内容
                    HashMap<String,String> systemmsg = (HashMap<String,String>) data.getSerializable("data");

                    //显示系统消息内容
                    detailActivity.getMsgContentText().
                            setText(Html.fromHtml(systemmsg.get("content")));
                    //显示系统消息标题
                    detailActivity.getMsgTitleText().setText(Html.fromHtml(systemmsg.get("title")));
                    //显示系统消息创建时间
                    detailActivity.getMsgTimeText().setText(systemmsg.get("create_date"));
                    break;

                // 异常提示
                case 1 :

                    //异常提示；
                    Toast.makeText(context, "调用接口异常：错误代码（" + data.get("error_code")
                            + "），异常信息（" + data.get("msg") + "）", Toast.LENGTH_LONG).show();
                    break;

                // 网络异常提示
                case 2 :

                    // 提示网络不给力，请重试
                    Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
