/*
 * Builds the login screen, sends every click to one UserLoginListener, and clears state left by
 * any earlier login as the screen opens. onCreate binds the views, prepares a spinner dialog,
 * deletes stored login properties, resets login entries in the shared cache, recreates the
 * optional-stock table and drops its cached lists. registerCallbacks ties SMS sent and delivered
 * broadcasts to the two ResultCallback objects it receives, and onDestroy unregisters whichever
 * pair was registered last. The getters expose the views and the dialog to outside code.
 */
package com.jalvirex.garlalin.activitys;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.UserSession;
import app.articledb.SystemPropertyDao;
import app.history.OptionalStockDao;
import app.garlalin.listeners.UserLoginListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class MoreUserLoginActivity extends BasicActivity implements SendCallbackProvider {

	private UserLoginListener loginListener;
	/**
	 * 返回按纽
	 */
	private ImageView returnView;

	/**
	 * 用户登录名输入框
	 */

	private EditText userNameEdit;

	/**
	 * 用户密码输入框
	 */
	private EditText passwordEdit;

	/**
	 * 其他输入框
	 */
	private EditText extraEdit;

	/**
	 * 登录按纽
	 */
	private Button loginButton, registerButton, forgetPwdButton,
			onekeyLoginButton;
	/**
	 * Static, so getProgressDialog can return it without an activity reference. Each onCreate
	 * replaces it, so it refers to the dialog of the most recently created login screen.
	 */
	static ProgressDialog progressDialog;

	/**
	 * Shared cache. onCreate resets login entries in it that outlive this screen.
	 */
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * Read from the boolean intent extra "main", and false when the launching intent does not
	 * carry it.
	 */
	public boolean fromMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_user_login_activity);
		MyApplication.addActivity(this);

		fromMain = getIntent().getBooleanExtra("main", false);

		// 初始化控件
		returnView = (ImageView) findViewById(R.id.user_return);
		userNameEdit = (EditText) findViewById(R.id.user_name_edt);
		passwordEdit = (EditText) findViewById(R.id.user_password_edt);
		onekeyLoginButton = (Button) findViewById(R.id.btn_onkeylogin);
		loginButton = (Button) findViewById(R.id.login_button);
		registerButton = (Button) findViewById(R.id.btn_register);
		forgetPwdButton = (Button) findViewById(R.id.btn_forget_pwd);
		// Configured here but never shown by this class. setCancelable(true) lets the back key
		// dismiss it, while touches outside do not. The key listener is built with this activity.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("登录中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnKeyListener(new LoginDialogKeyListener(this));
		// 注册监听事件
		loginListener = new UserLoginListener();
		loginListener.setActivity(this);
		registerListener(UserLoginListener.LISTENER_CLICK, returnView,
				loginListener);
		registerListener(UserLoginListener.LISTENER_CLICK, loginButton,
				loginListener);
		registerListener(UserLoginListener.LISTENER_CLICK, registerButton,
				loginListener);
		registerListener(UserLoginListener.LISTENER_CLICK, forgetPwdButton,
				loginListener);
		registerListener(UserLoginListener.LISTENER_CLICK, onekeyLoginButton,
				loginListener);
		// Each time the screen is created, this removes the stored system properties in the
		// "login" category.
		new SystemPropertyDao(this).deleteByCategory("login");

		UserSession userSession = UserSession.getInstance();
		UserEntity userEntity = userSession.getUser();
		if (userEntity.getSubscriptions() != null) {
			List subscriptionsList = new ArrayList();
		}

		// Sets the cached login list to null and the unique key to an empty string, so values from
		// an earlier session do not carry into this login.
		memberCache.addCacheItem("loginList", null);
		memberCache.addCacheItem("unique_key", "");
		// 清除个股的缓存
		new OptionalStockDao(this).recreateTable();
		memberCache.remove("OptionalStk");// 删除上次用户的自选股缓存
		memberCache.remove("PriceAllOptionalRequest");// 所有的自选股版块的缓存
	}

	/**
	 * sms_sent与sms_delivered这两个常量用来做为广播接收器的标识符。
	 * 它们会在Broadcast Intent中使用以用于表示消息已送出以及消息已经送达的事件。
	 */
	private static final String SMS_SEND_ACTIOIN = "sms_sent";
	private static final String SMS_DELIVERY_ACTION = "sms_delivered";

	/**
	 * Hold the receivers registered by the latest registerCallbacks call. They stay null until the
	 * first call, which the null checks in registerCallbacks and onDestroy rely on.
	 */
	BroadcastReceiver smsSentReceiver;
	BroadcastReceiver smsDeliveredReceiver;

	/**
	 * Each call replaces the pair registered before; onDestroy unregisters the pair held in these
	 * fields.
	 */
	@Override
	public void registerCallbacks(final ResultCallback sentCallbackProvider,
			final ResultCallback deliveredCallbackProvider) {
		// Only the sent receiver is null-checked. Both fields are assigned together below, so a
		// non-null sent receiver means the delivered receiver was registered too.
		if (this.smsSentReceiver != null) {
			this.unregisterReceiver(this.smsSentReceiver);
			this.unregisterReceiver(this.smsDeliveredReceiver);
		}
		// Sent broadcasts go to a LoginResultReceiver and delivered ones to a
		// LoginBroadcastReceiver. Each is built with this activity and its own callback.
		this.smsSentReceiver = new LoginResultReceiver(this,
				sentCallbackProvider);
		this.smsDeliveredReceiver = new LoginBroadcastReceiver(this,
				deliveredCallbackProvider);
		this.registerReceiver(this.smsSentReceiver, new IntentFilter(
				MoreUserLoginActivity.SMS_SEND_ACTIOIN));
		this.registerReceiver(this.smsDeliveredReceiver, new IntentFilter(
				MoreUserLoginActivity.SMS_DELIVERY_ACTION));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
		// Unregisters only when registerCallbacks has run. Otherwise the receivers would stay
		// registered against a destroyed activity.
		if (smsSentReceiver!=null)
			unregisterReceiver(smsSentReceiver);
		if (smsDeliveredReceiver!=null)
			unregisterReceiver(smsDeliveredReceiver);
		
	}

	public static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public ImageView getReturnView() {
		return returnView;
	}

	public EditText getUserNameEdit() {
		return userNameEdit;
	}

	public EditText getPasswordEdit() {
		return passwordEdit;
	}

	public EditText getExtraEdit() {
		return extraEdit;
	}

	public Button getLoginButton() {
		return loginButton;
	}

}
