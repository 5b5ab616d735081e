/*
 * Runs the quick-registration screen, with a phone and password form, a button that requests a
 * password, and a 60-second countdown that relabels that button. Register, get-password and back
 * clicks are all registered with one QuickRegisterListener. The get-password button's click
 * handler is then set to a QuickRegisterSendCodeListener. The getters expose the fields, the
 * stored texts and the progress dialog, and onDestroy cancels the countdown so it stops writing to
 * the button once the screen is gone.
 */
package com.jalvirex.garlalin.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.garlalin.listeners.QuickRegisterListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;

/**
 * 快速注册界面。
 * 
 */
public class QuickRegisterActivity extends BasicActivity {
	/**
	 * 获取密码按钮
	 */
	Button getPasswordButton;

	/**
	 * 注册按钮
	 */
	private Button registerButton;
	EditText phoneEdit, passwordEdit;
	private ImageButton backButton;
	/**
	 * 界面显示的标题view。
	 */
	private TextView titleView;
	/**
	 * 获取DataCache实例。
	 */
	MemberCache memberCache = DataCache.getInstance().getCache();
	/**
	 * 事件监听器。
	 */
	private QuickRegisterListener listener = new QuickRegisterListener();

	private ProgressDialog progressDialog;

	private QuickRegisterActivity self;

	/**
	 * 短信验证码60秒倒计时。
	 */
	QuickRegisterCountDown countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.quick_register_activity);
		self = this;
		// The timer runs 60000 ms in total with a tick every 1000 ms. It is created here, but this
		// class never starts it.
		countDownTimer = new QuickRegisterCountDown(
				60000L, 1000);
		progressDialog = new ProgressDialog(this);
		// Not cancelable, so the back key cannot dismiss it while registration is in progress.
		progressDialog.setCancelable(false);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("正在注册...");
		registerButton = (Button) findViewById(R.id.btn_register);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		getPasswordButton = (Button) findViewById(R.id.btn_get_password);
		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		titleView.setText("注册");

		this.registerListener(7974913, registerButton,
				listener);
		this.registerListener(7974913, getPasswordButton,
				listener);
		this.registerListener(7974913, backButton,
				listener);

		// Runs after registerListener. If registerListener also sets a click listener on this
		// button, this call replaces it, because a view keeps only one OnClickListener.
		getPasswordButton
				.setOnClickListener(new QuickRegisterSendCodeListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cancels before super.onDestroy, so no later tick or finish callback touches the button.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 手机号码输入框内容。
	 */
	String phoneText = "";
	/**
	 * 登录密码输入框内容。
	 */
	String passwordText = "";

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public String getPhoneText() {
		return phoneText;
	}

	public QuickRegisterActivity getSelf() {
		return self;
	}

	public EditText getPhoneEdit() {
		return phoneEdit;
	}

	public EditText getPasswordEdit() {
		return passwordEdit;
	}

	public String getPasswordText() {
		return passwordText;
	}

	/**
	 * 短信验证码60秒倒计时。
	 */
	class QuickRegisterCountDown extends CountDownTimer {
		/**
		 * 构造方法。
		 * 
		 * @param millisInFuture
		 *            倒计时总时间(毫秒)
		 * @param countDownInterval
		 *            倒计时间隔(毫秒)
		 */
		public QuickRegisterCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the red background, makes the button clickable again and resets its label.
			getPasswordButton.setBackgroundResource(R.color.red);
			getPasswordButton.setClickable(true);
			getPasswordButton.setText("免费获取密码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, rounded down. For example, 59500 ms left shows 59.
			getPasswordButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}

	}

}
