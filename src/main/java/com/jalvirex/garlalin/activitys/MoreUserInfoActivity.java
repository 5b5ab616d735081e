package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.UserSession;
import app.more.UserInfoListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

/**
 * 用户信息界面：显示登录名与邮箱，可编辑邮箱、修改密码。点击事件都交给UserInfoListener。
 */
public class MoreUserInfoActivity extends BasicActivity {

	/**
	 * 返回按钮
	 */
	private ImageView returnView;

	/**
	 * 邮箱输入框
	 */
	private EditText emailEdit;

	/**
	 * 编辑/完成按钮
	 */
	private Button editButton;

	/**
	 * 修改密码标签，点击展开或收起密码面板
	 */
	private TextView passwordLabel;

	/**
	 * 密码面板
	 */
	private View passwordLayout;

	private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

	/**
	 * 确认修改密码按钮
	 */
	private Button changePasswordButton;

	private UserInfoListener listener;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_user_info_activity);
		MyApplication.addActivity(this);
		returnView = (ImageView) findViewById(R.id.user_info_return);
		emailEdit = (EditText) findViewById(R.id.et_user_email);
		editButton = (Button) findViewById(R.id.btn_edit_profile);
		passwordLabel = (TextView) findViewById(R.id.lab_info_pass);
		passwordLayout = findViewById(R.id.layout_password);
		oldPasswordEdit = (EditText) findViewById(R.id.et_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
		changePasswordButton = (Button) findViewById(R.id.but_modfiypwd);

		UserEntity user = UserSession.getInstance().getUser();
		((TextView) findViewById(R.id.tv_user_login_id)).setText(user.getLoginid());
		emailEdit.setText(user.getEmail());

		listener = new UserInfoListener();
		listener.setActivity(this);
		registerListener(UserInfoListener.TYPE_CLICK, returnView, listener);
		registerListener(UserInfoListener.TYPE_CLICK, editButton, listener);
		registerListener(UserInfoListener.TYPE_CLICK, passwordLabel, listener);
		registerListener(UserInfoListener.TYPE_CLICK, changePasswordButton, listener);
	}

	public Button getEditButton() {
		return editButton;
	}

	public EditText getEmailEdit() {
		return emailEdit;
	}

	public TextView getPasswordLabel() {
		return passwordLabel;
	}

	public View getPasswordLayout() {
		return passwordLayout;
	}

	public View getPasswordPanel() {
		return passwordLayout;
	}

	public EditText getOldPasswordEdit() {
		return oldPasswordEdit;
	}

	public EditText getOldPwdEdit() {
		return oldPasswordEdit;
	}

	public EditText getNewPasswordEdit() {
		return newPasswordEdit;
	}

	public EditText getNewPwdEdit() {
		return newPasswordEdit;
	}

	public EditText getConfirmPasswordEdit() {
		return confirmPasswordEdit;
	}

	public EditText getRepeatPwdEdit() {
		return confirmPasswordEdit;
	}

	public Button getChangePasswordButton() {
		return changePasswordButton;
	}
}
