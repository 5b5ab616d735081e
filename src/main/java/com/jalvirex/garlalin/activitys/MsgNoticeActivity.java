/*
 * Shows the message-notification settings and fills them in from the session user's stored values.
 * onCreate binds a checkbox, a radio group and a back button to one MoreListenerController under
 * three different event types. applyUserSettings then copies the user's head_notice and
 * sent_sms_state into those controls. When there is no user or no user id, the controls are
 * unchecked instead.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.account.UserSession;
import app.more.MoreListenerController;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

public class MsgNoticeActivity extends BasicActivity {

	/**
	 * 消息提醒
	 */
	private CheckBox topCheck;
	/**
	 * 接受
	 */
	private RadioGroup noticeGroup;
	private RadioButton importantRadio, allRadio;

	/**
	 * 返回按钮
	 */
	private ImageButton backButton;

	/**
	 * Receives checkbox changes, radio-group changes and back clicks, each under the type its view
	 * was registered with.
	 */
	private MoreListenerController listener;

	/**
	 * DataCache单例。
	 */
	DataCache dataCache = DataCache.getInstance();

	/**
	 * 获得MemberCache
	 */
	MemberCache memberCache = dataCache.getCache();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.msg_notice);
		MyApplication.addActivity(this);
		topCheck = (CheckBox) findViewById(R.id.user_notify_top);
		importantRadio = (RadioButton) findViewById(R.id.user_notify_important);
		allRadio = (RadioButton) findViewById(R.id.user_notify_all);
		noticeGroup = (RadioGroup) findViewById(R.id.rg_advice);
		backButton = (ImageButton) findViewById(R.id.ib_back);

		listener = new MoreListenerController();
		registerListener(MoreListenerController.TYPE_CHECKBOX, topCheck, listener);
		registerListener(MoreListenerController.TYPE_RADIO_GROUP, noticeGroup, listener);
		registerListener(MoreListenerController.TYPE_CLICK, backButton, listener);

		// Runs after every view is bound, because it reads and changes their checked state.
		applyUserSettings();
	}

	private void applyUserSettings() {
		UserEntity user = UserSession.getInstance().getUser();
		// With no session user or no user id, all three controls are cleared and their enabled
		// state is left as it is.
		if (null == user || null == user.getUserid()) {
			importantRadio.setChecked(false);
			allRadio.setChecked(false);
			topCheck.setChecked(false);
		} else {
			importantRadio.setEnabled(true);
			allRadio.setEnabled(true);
			if (user != null && user.getUserid() != null) {
				// A head_notice of 0 checks the top box, and any other value leaves the box as it
				// was, so this code never unchecks it. For example, head_notice 1 on a box that is
				// already checked keeps it checked.
				int head_notice = user.getHead_notice();
				boolean isTopChecked = topCheck.isChecked();
				if (head_notice == 0 && !isTopChecked) {
					topCheck.setChecked(true);
				}

				// A sent_sms_state of 0 selects the important-only radio, and any other value,
				// such as 1, selects all. check() is called only when the current selection
				// differs.
				int sendSmsState = user.getSent_sms_state();
				if (sendSmsState == 0) {
					int buttonId = noticeGroup.getCheckedRadioButtonId();
					if (buttonId != R.id.user_notify_important) {
						noticeGroup.check(R.id.user_notify_important);
					}
				} else {
					int buttonId = noticeGroup.getCheckedRadioButtonId();
					if (buttonId != R.id.user_notify_all) {
						noticeGroup.check(R.id.user_notify_all);
					}
				}
			}
		}
	}

}
