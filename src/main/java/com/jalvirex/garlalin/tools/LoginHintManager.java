/*
 * Decides whether to show a login prompt to a user who has no cached login, using an ignore state
 * and an ignore time saved in the UPDATE_HISTORY shared preferences. With no saved state, the
 * dialog is shown and the once-ignored state is recorded. In the once-ignored state, the dialog is
 * shown again when TimeUtils.compareDates between the saved time and now reaches 7, and the
 * permanent state is then recorded. In the permanent state this code shows nothing. Each of the
 * dialog's three buttons gets a listener that receives the dialog.
 */
package com.jalvirex.garlalin.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Button;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;

import java.util.Date;
import java.util.Map;

/**
 * 处理登录提示逻辑
 *
 */
public class LoginHintManager {

	/** 本地忽略 */
	private static final int STATE_IGNORE_ONCE = 1;
	/** 永久忽略 */
	private static final int STATE_IGNORE_PERMANENT = 2;
	/** 用于保存忽略类别的状态 */
	private static final String IGNORE_KEY = "ignore";
	/** 用于保存忽略时间的状态 */
	private static final String IGNORE_TIME_KEY = "ignore_time";

	/**
	 * 未登录时根据已保存的忽略状态来决定是否弹登录提示。
	 */
	public static void showLoginHintIfDue(Context context) {
		DataCache instance = DataCache.getInstance();
		MemberCache cache = instance.getCache();
		@SuppressWarnings("unchecked")
		Map<String, String> loginInfo = (Map<String, String>) cache.getCacheItem("loginList");
		SharedPreferences preferences = context.getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
		int state = preferences.getInt(IGNORE_KEY, 0);
		String beginDateString = preferences.getString(IGNORE_TIME_KEY, "");
		// The user counts as not logged in when the cached loginList map is missing or empty.
		boolean isNotUserLogin = loginInfo == null || loginInfo.size() < 1;
		if (isNotUserLogin) {
			SharedPreferences.Editor edit = preferences.edit();
			switch (state) {
				case STATE_IGNORE_ONCE: {
					try {
						Date date = new Date();
						String currentDateString = Utilities.parseDateTimeToString(date, true);
						// A null formatted date skips the prompt. An exception from formatting or
						// comparing is printed, and the saved state is left unchanged.
						if (currentDateString != null && TimeUtils.compareDates(beginDateString, currentDateString) >= 7) {
							showLoginHintDialog(context);
							edit.putInt(IGNORE_KEY, STATE_IGNORE_PERMANENT);
							edit.commit();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case STATE_IGNORE_PERMANENT: {
	
					break;
				}
				default: {
					showLoginHintDialog(context);
					edit.putInt(IGNORE_KEY, STATE_IGNORE_ONCE);
					edit.commit();
				}
			}
		}
	}

	/**
	 * 弹出登录提示的Dialog
	 */
	private static void showLoginHintDialog(Context context) {
		// requestWindowFeature has to run before setContentView for the no-title feature to take
		// effect.
		Dialog dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.login_hint);
		dialog.setCanceledOnTouchOutside(true);
		Button btn_ignore = (Button) dialog
				.findViewById(R.id.btn_ignore);
		// btn_register is bound to R.id.btn_login and gets the login listener, while
		// btn_open_account is bound to R.id.btn_register and gets the SMS listener.
		Button btn_register = (Button) dialog
				.findViewById(R.id.btn_login);
		Button btn_open_account = (Button) dialog
				.findViewById(R.id.btn_register);
		btn_ignore.setOnClickListener(new DismissDialogListener(dialog));
		btn_register.setOnClickListener(new OpenLoginClickListener(context, dialog));
		btn_open_account.setOnClickListener(new SendRegisterSmsClickListener(context, dialog));
		dialog.show();
	}
}
