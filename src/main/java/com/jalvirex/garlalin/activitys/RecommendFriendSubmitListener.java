/*
 * Submits a friend's phone number for checking. A number that passes CommonUtils.isPhoneNumber is
 * sent as login_id in a RecommendFriendCheckTask. The progress dialog is then shown, the button is
 * greyed out and disabled, and the countdown timer starts. Otherwise a centred toast reports the
 * bad format.
 */
package com.jalvirex.garlalin.activitys;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.subscribe.RecommendFriendCheckTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.tools.CommonUtils;

/**
 * Submit listener for recommend friend
 */
class RecommendFriendSubmitListener implements View.OnClickListener {

    RecommendFriendSubmitListener(RecommendFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //验证手机号格式
        String phoneString = activity.getPhoneEdit().getText().toString();
        // The text is not trimmed, so any surrounding spaces reach the format check exactly as
        // typed.
        boolean isPhone = CommonUtils.isPhoneNumber(phoneString);
        if (isPhone) {
            Parameter param = new Parameter();
            param.addParameter("login_id", phoneString);
            RecommendFriendCheckTask checkTask = new RecommendFriendCheckTask(param);
            activity.startTask(checkTask);
            activity.getProgressDialog().show();
            activity.getRecommendButton().setBackgroundResource(R.color.gray1);
            activity.getRecommendButton().setClickable(false);
            activity.countDownTimer.start();
        } else {
            Toast toast = Toast.makeText(activity, "手机号格式错误，请重新输入", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    final RecommendFriendActivity activity;

}
