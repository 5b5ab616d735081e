/*
 * Screen for setting a new password for the phone number passed in the launching intent's
 * "phoneNumber" extra. onCreate binds the views, shows the number, and wires the next button to
 * ResetPasswordSubmitListener and the back button to ResetPasswordBackListener. The submit
 * listener reads the two password fields and phoneNumber from here and gets its result through
 * handler, which finishes the screen or re-enables next.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;

public class NewResetPasswordActivity extends BasicActivity {

    private ImageButton back_ib;
    private TextView title_tv;
    private TextView phone_et;
    EditText new_pwd_et;
    EditText new_pwd_confirm_et;
    String phoneNumber;

    Button next;

    protected Handler handler = new NewResetPasswordHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity_new);
        back_ib = (ImageButton) findViewById(R.id.ib_back);
        title_tv = (TextView) findViewById(R.id.tv_title);
        new_pwd_et = (EditText) findViewById(R.id.new_pwd_et);
        new_pwd_confirm_et = (EditText) findViewById(R.id.new_pwd_confirm_et);
        phone_et = (TextView) findViewById(R.id.phone_tv);
        title_tv.setText("重置密码");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        // A missing or empty extra shows the literal text "null". phoneNumber itself stays null or
        // empty, and that is what the submit sends.
        if (TextUtils.isEmpty(phoneNumber)){
            phone_et.setText("null");
        }else{
            phone_et.setText(phoneNumber);
        }
        next = (Button)findViewById(R.id.next);
        next.setOnClickListener(new ResetPasswordSubmitListener(this));
        back_ib.setOnClickListener(new ResetPasswordBackListener(this));
    }
}
