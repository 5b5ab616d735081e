/*
 * Runs the first step of password recovery, with phone and SMS-code fields, a get-code button and
 * a next button. Each button gets its own listener object built with this activity, and a
 * ResetPasswordWorkerThread built with this activity starts at the end of onCreate. The 60-second
 * ResetPasswordCountDownTimer and the ResetPasswordHandler are field initialisers, so both exist
 * before onCreate runs, and onDestroy cancels the timer.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;

/**
 * 重置密码一级页面。
 * 
 */
public class ResetPasswordActivity extends BasicActivity {
	/**
	 * 获取短信验证码按钮。
	 */
	Button getCodeButton;
	/**
	 * 提交按钮。
	 */
	private Button submitButton;
	/**
	 * 验证码输入框。
	 */
	EditText validCodeEdit;
	/**
	 * 手机号码输入框。
	 */
	EditText phoneEdit;
	/**
	 * 标题。
	 */
	private TextView titleView;
	/**
	 * 返回按钮。
	 */
	private ImageButton backButton;
	/**
	 * 下一步按钮。
	 */
	Button nextButton;
	private Object unusedObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.reset_password_activity);

		backButton = (ImageButton) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		validCodeEdit = (EditText) findViewById(R.id.et_valid_code);
		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		getCodeButton = (Button) findViewById(R.id.btn_get_valid_code);
		nextButton = (Button) findViewById(R.id.next);

		// Sets the title to 找回密码.
		titleView.setText("找回密码");

		// Each listener is constructed with this activity, giving it access to the package-private
		// fields and the getters below.
		getCodeButton.setOnClickListener(new ResetPasswordSendCodeListener(this));
		backButton.setOnClickListener(new ResetPasswordFinishListener(this));
		nextButton.setClickable(false);
		nextButton.setOnClickListener(new ResetPasswordVerifyListener(this));
		// Started only after all views are bound and all listeners are set.
		new ResetPasswordWorkerThread(this).start();
	}

	@Override
	protected void onDestroy() {
		// The timer is created by a field initialiser, so it is never null here.
		codeCountDown.cancel();
		super.onDestroy();
	}

	/**
	 * 用户输入的手机号码。
	 */
	private String phoneText = "";

	/**
	 * 用户输入的验证码。
	 */
	private String validCodeText = "";

	/**
	 * 用户输入的密码。
	 */
	private String passwordText = "";

	/**
	 * 60s限定验证码
	 */
	CountDownTimer codeCountDown = new ResetPasswordCountDownTimer(this,
			60000L, 1000);
	/**
	 * 用来接收自定义消息的Handler。
	 */
	Handler handler = new ResetPasswordHandler(this);

	public Button getCodeButton() {
		return getCodeButton;
	}

	public Button getSubmitButton() {
		return submitButton;
	}

	public EditText getValidCodeEdit() {
		return validCodeEdit;
	}

	public EditText getPhoneEdit() {
		return phoneEdit;
	}

	public String getPhoneText() {
		return phoneText;
	}

	public String getValidCodeText() {
		return validCodeText;
	}

	public String getPasswordText() {
		return passwordText;
	}
}
