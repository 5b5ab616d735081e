/*
 * Handles ResetPasswordTask results on the reset-password screen and chains a second request. On
 * what 0 it fills the send_new_pwd string resource with the new password from the Bundle. It then
 * starts a RecommendTask that texts the message to the phone number typed in the activity, tagging
 * "from" with the factory's class name so RecommendMessageCallBack shows the matching Toast. Other
 * what values show Toasts, including USER_NOT_EXIST_CODE for an unknown user.
 */
package app.subscribe;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ResetPasswordActivity;

/**
 * <p>
 * 重置密码接口回调函数，实现页面显示
 * </p>
 *
 */
class ResetPasswordMessageCallBack implements CallBack.MessageCallBack {

    final ResetPasswordCallbackFactory owner;

    /**
     * 构造函数
     *
     * @param callbackProvider
     */
    ResetPasswordMessageCallBack(ResetPasswordCallbackFactory callbackProvider) {

        this.owner = callbackProvider;
    }

    @Override

    /**
     * 处理方法，实现接口返回后页面的逻辑
     *
     * @param context 上下文
     *
     * @param what 处理标识值
     *
     * @param data 消息体
     */
    public void handler(Context context, int what, Bundle data) {
        try {
            // The cast runs for every what value, so the context must be a ResetPasswordActivity.
            // Only Resources.NotFoundException is caught, so a failed cast propagates to the
            // caller.
            ResetPasswordActivity rpActivity = (ResetPasswordActivity) context;
            Parameter recommendParameter = new Parameter();
            switch (what) {

                case 0 :
                    // String.replace swaps every occurrence of the literal text password in the
                    // template, so other occurrences of that word are replaced too. A null
                    // password in the Bundle makes replace throw.
                    String successSMS = rpActivity.getResources().getString(R.string.send_new_pwd);

                    // 密码
                    String password = data.getString("password");

                    // 发送成功消息通知
                    successSMS = successSMS.replace("password", password);

                    // 组织推荐短信的http通信参数
                    // 手机号
                    recommendParameter.addParameter("mobile",
                            rpActivity.getPhoneEdit().getText().toString().trim());
                    // 短信内容
                    recommendParameter.addParameter("content", successSMS);
                    // 从那个页面传过来的
                    recommendParameter.addParameter("from", owner.getClass().getName());

                    // 发送推荐短信
                     rpActivity.startTask(new RecommendTask(recommendParameter));
                    break;

                // What 1 shows a fixed message and ignores the error_code and msg that the task
                // puts in the Bundle.
                case 1 :
                    // 异常提示
                    Toast.makeText(context, "重置密码失败，请重新获取密码", Toast.LENGTH_LONG).show();
                    break;

                case 2 :
                    // 网络异常提示
                    Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                    break;

                case ResetPasswordCallbackFactory.USER_NOT_EXIST_CODE :

                    // 提示用户不存在！
                    Toast.makeText(context, "该用户不存在", Toast.LENGTH_LONG).show();
                    break;
            }

        }catch(Resources.NotFoundException e){
            e.printStackTrace();
        }
    }
}
