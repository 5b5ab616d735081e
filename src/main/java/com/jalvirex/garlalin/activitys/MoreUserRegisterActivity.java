/*
 * Builds the registration form and passes each of its input fields to a MoreUserRegisterListener,
 * which receives clicks from both the register button and the return view. The activity holds no
 * validation or request logic of its own. onCreate only binds views, prepares a spinner dialog and
 * wires the listener, and the dialog is reachable through getProgressDialog. The activity adds
 * itself to MyApplication on create and removes itself on destroy.
 */
package com.jalvirex.garlalin.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.garlalin.listeners.MoreUserRegisterListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;

public class MoreUserRegisterActivity extends BasicActivity {

	/**
	 * 返回按钮
	 */
	private ImageView returnView;

	/**
	 * 注册按钮
	 */
	private Button registerButton;

	/**
	 * 登录用户名输入框
	 */
	private EditText userLoginNameEdit;

	/**
	 * 用户密码输入框
	 */
	private EditText passwordEdit;

	/**
	 * 确定密码输入框
	 */
	private EditText passwordConfirmEdit;

	/**
	 * Contact fields, each handed to the listener by its own setter in onCreate.
	 */
	private EditText phoneEdit, emailEdit, nickNameEdit, companyEdit;

	private MoreUserRegisterListener listener;

	private ProgressDialog progressDialog;

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate, so MyApplication drops this instance once it is
		// destroyed.
		MyApplication.removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_user_register);
		MyApplication.addActivity(this);
		// 初始化控件
		passwordEdit = (EditText) findViewById(R.id.user_login_password_edt);
		passwordConfirmEdit = (EditText) findViewById(R.id.user_login_password_edt_two);
		registerButton = (Button) findViewById(R.id.btn_register);

		returnView = (ImageView) findViewById(R.id.user_register_return);
		userLoginNameEdit = (EditText) findViewById(R.id.user_login_name_edt);

		emailEdit = (EditText) findViewById(R.id.et_email);
		nickNameEdit = (EditText) findViewById(R.id.et_nick_name);
		companyEdit = (EditText) findViewById(R.id.et_oa_company);
		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		// Not shown by this class. The back key can dismiss it, but a touch outside cannot.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("注册中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		// Every edit field and the activity reach the listener before either view is registered
		// with it.
		listener = new MoreUserRegisterListener();
		listener.setPasswordEdit(passwordEdit);
		listener.setRePasswordEdit(passwordConfirmEdit);
		listener.setActivity(this);
		listener.setEmailEdit(emailEdit);
		listener.setLoginIdEdit(userLoginNameEdit);
		listener.setMobileEdit(phoneEdit);
		listener.setNameEdit(nickNameEdit);
		listener.setCompanyEdit(companyEdit);
		// 注册事件
		registerListener(MoreUserRegisterListener.CLICK_TYPE, registerButton, listener);
		registerListener(MoreUserRegisterListener.CLICK_TYPE, returnView, listener);

	}

}
