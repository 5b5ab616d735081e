/*
 * Handles the send-code button on the quick registration screen. Once the trimmed phone number
 * passes CommonUtils.isPhoneNumber, it greys out and disables the button and enables the password
 * field. It then builds the SMS text from a resource template with a six-character generated
 * string and sends it through a RecommendTask. Last, it starts the activity's countdown timer.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

import app.subscribe.RecommendTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.RandomStringGenerator;

/**
 * Send code listener for quick register activity
 */
class QuickRegisterSendCodeListener implements View.OnClickListener {

    QuickRegisterSendCodeListener(QuickRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isPhoneNumber(
                (activity.phoneEdit).getText().toString().trim())) {
            Toast.makeText(activity, "您输入的手机号格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            activity.getPasswordButton.setBackgroundResource(R.color.gray1);
            activity.getPasswordButton.setClickable(false);
            activity.passwordEdit.setEnabled(true);
            // The trimmed phone number is stored in passwordText and the generated string in
            // phoneText. That string replaces the literal word password in the template.
            activity.passwordText = (activity.phoneEdit).getText().toString().trim();
            activity.phoneText = RandomStringGenerator.generate(6);
            String content = activity.getResources().getString(R.string.register_pwd_sms)
                    .replace("password", activity.phoneText);
            Parameter param = new Parameter();
            // The number is read from the field and trimmed again here, so the value sent matches
            // the one that was validated.
            param.addParameter("mobile", (activity.phoneEdit).getText().toString().trim());
            param.addParameter("content", content);
            param.addParameter("from", getClass().getName());
            RecommendTask task = new RecommendTask(param);
            activity.startTask(task);
            activity.countDownTimer.start();
        }
    }

    final QuickRegisterActivity activity;
}
