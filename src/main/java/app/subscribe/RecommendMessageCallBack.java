/*
 * Handles the result of RecommendTask for several screens, choosing the message by the context
 * type and the "from" value in the Bundle. On what 0, a QuickRegisterActivity gets a dialog
 * prompt. Otherwise "from" selects a Toast for a reset-password verification code, a
 * reset-password new password or a sent recommendation, and only the last of these starts a
 * follow-up RecommendFriendTask. What 1 and what 2 show error prompts through DialogFrame.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;
import com.jalvirex.garlalin.activitys.RecommendFriendActivity;
import com.jalvirex.garlalin.activitys.ResetPasswordActivity;

import java.util.Map;

/**
 * <p>
 * 推荐短信接口MessageCallBack接口实现类，实现不同功能页面的显示
 * </p>
 *
 */
class RecommendMessageCallBack implements CallBack.MessageCallBack {

    final RecommendCallbackFactory owner;

    RecommendMessageCallBack(RecommendCallbackFactory callbackProvider) {

        this.owner = callbackProvider;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {

        try {

            DialogFrame dialogUtils = new DialogFrame(context);

            // Only a RecommendFriendActivity has its progress dialog dismissed here. This happens
            // for every what value, before any case runs, so the spinner closes whether the send
            // succeeded or failed.
            if(!(context instanceof QuickRegisterActivity)){
                if(context instanceof RecommendFriendActivity){
                    RecommendFriendActivity recommendFriendActivity = (RecommendFriendActivity)context;
                    recommendFriendActivity.getProgressDialog().dismiss();
                }
            }
            switch (what) {

                case 0 :

                    // QuickRegisterActivity leaves the case before "from" is read, so its Bundle
                    // is never touched on this path.
                    if(context instanceof QuickRegisterActivity){
                        dialogUtils.prompt("密码短信已经发送成功，请您注意查收");
                        break;
                    }
                    // 获取后台发短信如果成功，会返回 from 会返回该 class name
                    String fromClassName = data.getString("from");
                    // The first two branches compare "from" with full class names and the third
                    // with a simple name, so the caller must set "from" in the matching form.
                    // ResetPasswordMessageCallBack sends its factory's full name. If no branch
                    // matches, nothing is shown.
                    if(ResetPasswordActivity.class.getName().equals(fromClassName)){
                        Toast.makeText(context,"短信验证码已经发送成功，请您注意查收",Toast.LENGTH_LONG).show();
                    }else if(ResetPasswordCallbackFactory.class.getName().equals(fromClassName)){

                        if(context instanceof ResetPasswordActivity){
                            ResetPasswordActivity rpActivity
                                    = (ResetPasswordActivity) context;
                        }
                        Toast.makeText(context,"您的账号新密码已经发送成功，请您注意查收",Toast.LENGTH_LONG).show();
                    }else if(RecommendFriendCallBackFactory.class.getSimpleName().equals(fromClassName)){
                        Toast toast= Toast.makeText(context,"您的推荐短信已经发送成功",Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        // The sender number comes from login_id in the cached loginList map, and
                        // the recipient number comes from the activity's phone field.
                        String user_no = (String) ((Map)DataCache.getInstance().getCache().getCacheItem("loginList")).get("login_id");
                        if(context instanceof RecommendFriendActivity){
                            RecommendFriendActivity recommendFriendActivity = (RecommendFriendActivity)context;
                            String to_user_no =  recommendFriendActivity.getPhoneEdit().getText().toString();
                            Parameter recommendParam = new Parameter();

                            recommendParam.addParameter("from_user_no",user_no);
                            recommendParam.addParameter("to_user_no",to_user_no);
                            ((RecommendFriendActivity)context).startTask(new RecommendFriendTask(recommendParam));
                            recommendFriendActivity.getProgressDialog().show();

                        }
                    }

                    break;

                case 1 :
                    dialogUtils.prompt("调用接口异常：错误代码（" + data.get("error_code") + "），异常信息（"
                            + data.get("msg") + "）");
                    break;

                case 2 :
                    dialogUtils.prompt("网络不给力，请重试");
                    break;

                default :
                    break;
            }
        } catch (Exception e) {

            // Exceptions, such as a null Bundle on what 0 from a screen other than
            // QuickRegisterActivity, are printed, and the rest of the case is skipped.
            e.printStackTrace();
        }

    }
}
