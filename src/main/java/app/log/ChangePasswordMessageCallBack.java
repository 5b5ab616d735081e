/*
 * Receives the password-change outcome on the UI side and reacts to the string under "key", which
 * ChangePasswordTask sets to one of seven flags. Every flag except "true" only shows a toast.
 * "true" also stores the new password in the session user and resets the form on
 * MoreUserInfoActivity.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MoreUserInfoActivity;

import app.account.UserSession;

// ui端的函数
class ChangePasswordMessageCallBack implements CallBack.MessageCallBack {
	final ChangePasswordCallBackFactory factory;

	ChangePasswordMessageCallBack(ChangePasswordCallBackFactory factory) {
		this.factory = factory;
	}

	public void handler(Context context, int what, Bundle data) {
		try {
			// A bundle without "key" leaves flag null, so the first equals call throws and the
			// catch below prints the trace without showing any toast.
			String flag = data.getString("key");
			if (flag.equals("true")) {
				// This is an exact class match, so a subclass of MoreUserInfoActivity would skip
				// this branch.
				if (context.getClass().equals(MoreUserInfoActivity.class)) {
					MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
					EditText oldpwd = seta.getOldPwdEdit();
					EditText newpwd = seta.getNewPwdEdit();
					EditText repeatpwd = seta.getRepeatPwdEdit();
					// The new password must be read here, before the field is cleared two lines
					// down; reading it afterwards would store an empty string.
					UserSession.getInstance().getUser().setPassword(newpwd.getText().toString().trim());
					oldpwd.setText("");
					newpwd.setText("");
					repeatpwd.setText("");
					Toast.makeText(seta, "密码修改成功！", Toast.LENGTH_SHORT).show();
					seta.getPasswordPanel().setVisibility(View.GONE);
					seta.getChangePasswordButton().setEnabled(true);
				}
			}
			if (flag.equals("not_login")) {
				if (context.getClass().equals(MoreUserInfoActivity.class)) {
					MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
					Toast.makeText(seta, "用户未登录！", Toast.LENGTH_SHORT).show();
				}
			}
			if (flag.equals("user_error")) {
				if (context.getClass().equals(MoreUserInfoActivity.class)) {
					MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
					Toast.makeText(seta, "用户不存在！", Toast.LENGTH_SHORT).show();
				}
			}
			if (flag.equals("old_pwd_error")) {
				// From here on the cast has no class check, so another context type throws
				// ClassCastException, which the catch below only prints.
				MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
				Toast.makeText(seta, "提示：原密码输入错误！", Toast.LENGTH_SHORT).show();
			}
			if (flag.equals("two_pwd_error")) {
				MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
				Toast.makeText(seta, "提示：新密码与确认密码输入不一致！", Toast.LENGTH_SHORT).show();
			}// 网络错误
			if (flag.equals("net")) {
				MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
				Toast.makeText(seta, "网络不给力，密码修改失败！", Toast.LENGTH_SHORT).show();
			}
			// 密码修改失败
			if (flag.equals("false")) {
				MoreUserInfoActivity seta = (MoreUserInfoActivity) context;
				Toast.makeText(seta, "密码修改失败！", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
