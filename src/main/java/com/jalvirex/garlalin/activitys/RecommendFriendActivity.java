/*
 * Shows a form for a friend's phone number with a recommend button. Back clicks are registered
 * with a RecommendFriendListener, and the recommend button gets a RecommendFriendSubmitListener
 * built with this activity. The getters hand out the phone field, the button and a non-cancelable
 * progress dialog. A 60-second countdown relabels the recommend button each second and restores it
 * when it finishes, and onDestroy cancels it.
 */
package com.jalvirex.garlalin.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import listeners.RecommendFriendListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;

/**
 * 推荐好友界面。
 * 
 */
public class RecommendFriendActivity extends BasicActivity {
	/**
	 * 返回按钮。
	 */
	private ImageButton backButton;
	/**
	 * 界面显示的标题view。
	 */
	private TextView titleView;
	/**
	 * 好友手机号码输入框。
	 */
	private EditText phoneEdit;
	/**
	 * 推荐按钮。
	 */
	private Button recommendButton;
	/**
	 * 事件监听器。
	 */
	private RecommendFriendListener listener = new RecommendFriendListener();
	/**
	 * 处理中进度对话框。
	 */
	private ProgressDialog progressDialog;
	/**
	 * 60秒倒计时。
	 */
	RecommendFriendCountDown countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.recommend_friend);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		phoneEdit = (EditText) findViewById(R.id.et_friend_phone_num);
		recommendButton = (Button) findViewById(R.id.btn_recommend);
		titleView.setText("推荐好友");
		// The timer runs 60000 ms with 1000 ms ticks. It is built here, but this class never
		// starts it.
		countDownTimer = new RecommendFriendCountDown(
				60000L, 1000);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("处理中...");
		progressDialog.setTitle("提示");
		// The back key cannot dismiss the dialog while it is showing.
		progressDialog.setCancelable(false);

		this.registerListener(7974913, backButton,
				listener);
		recommendButton
				.setOnClickListener(new RecommendFriendSubmitListener(this));
	}

	@Override
	protected void onDestroy() {
		// Always set in onCreate, so no null check is needed here. Cancelling first stops
		// callbacks from writing to the button after destruction.
		countDownTimer.cancel();
		super.onDestroy();
	}

	public EditText getPhoneEdit() {
		return phoneEdit;
	}

	public Button getRecommendButton() {
		return recommendButton;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * 60秒倒计时。
	 */
	class RecommendFriendCountDown extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            倒计时总时间(毫秒)
		 * @param countDownInterval
		 *            倒计时间隔(毫秒)
		 */
		public RecommendFriendCountDown(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the background and clickable state, and sets the label back to 推荐.
			recommendButton.setBackgroundResource(R.color.red);
			recommendButton.setClickable(true);
			recommendButton.setText("推荐");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Seconds left, rounded down. For example, 12999 ms left shows 12.
			recommendButton
					.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
	}
}
