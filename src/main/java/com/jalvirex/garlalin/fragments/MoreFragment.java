/*
 * Activity for the More screen: it binds its menu rows and buttons to one MoreListenerController,
 * shows the login state, the unread count and the new-version badge, and drives an app update.
 * onCreate sets the layout, hooks up the bottom tab group, binds views and remembers the current
 * login id. Each onResume redraws the message badges and the user state, and onStop writes a
 * logged-in user back through UserInfoDao. For updates, the download URL, version code and text
 * are set through setters; checkUpdate compares the version code with the installed one and shows
 * UpdateDialog, and installApk opens the saved APK and clears the new-version preference flag.
 */
package com.jalvirex.garlalin.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import com.jalvirex.garlalin.v3.uitl.UpdateHelper;
import com.jalvirex.garlalin.v3.widget.UpdateDialog;
import app.account.UserSession;
import app.articledb.UserInfoDao;
import app.more.MoreListenerController;

import java.io.File;
import java.io.Serializable;

public class MoreFragment extends BasicActivity implements Serializable {

	DataCache dataCache = DataCache.getInstance();

	MemberCache memberCache = dataCache.getCache();

	private UserSession userManager = UserSession.getInstance();

	/**
	 * Set through setDownloadUrl and passed to UpdateDialog; installApk reads it too, so it must
	 * be set before that runs.
	 */
	String downloadUrl;

	private LinearLayout userInfoLayout;

	private LinearLayout aboutLayout;

	private LinearLayout spareLayout;

	private LinearLayout yingLayout;

	private LinearLayout sharePointLayout;

	private LinearLayout noticeLayout;

	private LinearLayout exchangeLayout;

	private LinearLayout extraLayout;

	private LinearLayout productIntroLayout;

	private LinearLayout referralLayout;

	private RadioGroup bottomRadioGroup;

	private Button registerButton;

	private TextView loginText;

	private TextView guideText;

	private TextView versionText;

	private TextView feedbackText;

	private TextView userNameText;

	private TextView splashText;

	private TextView newUpdateText;

	/**
	 * Login id captured in onCreate; refreshUserState compares the current session's id against it
	 * on every resume.
	 */
	String loginId;

	private ImageView imageView;

	private MoreListenerController menuListener;

	private static final String DATE_KEY = "DATE";

	/**
	 * 退出按钮
	 */
	private Button exitButton;

	/**
	 * Field initializers run before onCreate, so this listener is built with the activity before
	 * any views exist; onCreate attaches it to the bottom tab group.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new MoreTabCheckedListener(
			this);

	Handler handler = new DownloadProgressHandler(this);

	private long lastBackPressTime;

	private ProgressDialog progressDialog;

	/**
	 * Kept as a string and parsed in isUpdateAvailable, so it must hold a decimal integer before
	 * checkUpdate runs.
	 */
	private String updateVersionCode;

	private String updateTitle;

	private String updateContent;
	
	/**下载状态 */
	protected int downloadStatus;
	/*** 下载保存路径 */
	protected String savePath;
	/**安装包文件名 */
    private static final String APK_FILE_NAME = "GoodSoon.apk";
    
    /**
     * Name of the preferences file that holds HAVE_NEW_UPDATE_KEY; refreshUserState reads the flag
     * and installApk resets it.
     */
    public static final String UPDATE_HISTORY_PREF = "UPDATE_HISTORY";
    /**标识是否有新版本，SharedPreference key */
    public static final String HAVE_NEW_UPDATE_KEY = "SETTING_HAVE_NEW_UPDATE";
	
	/**用于下载更新 */
	protected ProgressBar progressBar;
	/** 正在更新标志*/
	protected boolean updating;
	/**进度条对话框 */
	protected Dialog updateDialog;

	/** 进度条更新 */
	private static final int MSG_PROGRESS = 1;
	/** 下载完成 */
	private static final int MSG_DOWNLOAD_FINISHED = 2;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Same two-press rule as EnergyFragment.onKeyDown: a press more than 2000 ms after the
			// last one only shows a toast and stores the time, and a second press within that
			// window tears the app down and calls System.exit.
			if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!",
						Toast.LENGTH_LONG).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				DebugLog.log("MyApplication.clear()", "2");
				MyApplication.clear();
				MyApplication.removeActivity(this);
				finish();

				DebugLog.log("MainActivity", "onKeyDown");
				stopService(new Intent(getApplicationContext(), BootService.class));
				System.exit(-1);
			}
			// Back is consumed in both branches.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// -----------------------------------------------------
	// ------------------- 生命周期 start -------------------
	// -----------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		super.setContentView(R.layout.more_fragment);
		// The tab listener is attached before bindViews; both depend on the layout set just above.
		bottomRadioGroup = (RadioGroup) findViewById(R.id.rg_bottom_info);
		bottomRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
		bindViews();

		// loginId stays null when there is no session user, and then refreshUserState never flags
		// an account switch.
		if (UserSession.getInstance().getUser() != null) {
			loginId = UserSession.getInstance().getUser().getLoginid();
		}
	}

	public MoreFragment getFragment() {
		return this;
	}


	/**
	 * Returns "V" plus the version name up to its last dot, so "2.3.1" gives "V2.3". An empty name
	 * returns an empty string, and a failed package lookup leaves the name at its empty default.
	 */
	public static String getVersionName(Context context) {
		String version = "";
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		if (version.equals("")) {
			return "";
		}

		String resultStr = "V"
				+ version.substring(0, version.lastIndexOf("."));
		return resultStr;
	}

	/**
	 * 获取版本号
	 */
	public static int getVersionCode(Context context) {
		// Stays 0 if the lookup fails, which makes any positive updateVersionCode count as newer
		// in isUpdateAvailable.
		int versionCode = 0;

		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	private void bindViews() {
		yingLayout = (LinearLayout) this.findViewById(R.id.user_ying_lay); //赢单排行榜

		sharePointLayout = (LinearLayout) this.findViewById(R.id.user_share_point); //分享积分
		// 个人信息
		userInfoLayout = (LinearLayout) this.findViewById(R.id.user_info_lay);

		// 我的消息
		aboutLayout = (LinearLayout) this.findViewById(R.id.my_message);

		// 消息通知
		noticeLayout = (LinearLayout) this.findViewById(R.id.ll_msg_notice);

		exchangeLayout = (LinearLayout) this.findViewById(R.id.code_exchange);

		// 登录登出
		loginText = (TextView) this.findViewById(R.id.user_login);

		guideText = (TextView) this.findViewById(R.id.user_guide); // 用户指南
		userNameText = (TextView) this.findViewById(R.id.user_name);

		// 用户注册
		registerButton = (Button) this.findViewById(R.id.btn_user_register);

		productIntroLayout = (LinearLayout) this.findViewById(R.id.ll_product_introduce);

		referralLayout = (LinearLayout) this.findViewById(R.id.ll_tuijian);
		// 意见反馈
		feedbackText = (TextView) this.findViewById(R.id.tv_feedback);

		// 版本信息
		versionText = (TextView) this.findViewById(R.id.tv_version_info);
		// Appends three spaces and the short version name to the label text from the layout, so a
		// label "Version" becomes "Version   V2.3".
		versionText.setText(versionText.getText().toString() + "   "
				+ getVersionName(this));

		// 退出按钮
		exitButton = (Button) this.findViewById(R.id.but_exit_app);

		// 加载界面
		splashText = (TextView) this.findViewById(R.id.tv_splash);

		newUpdateText = (TextView) this.findViewById(R.id.iv_have_new_update);

		// More button的控制器
		menuListener = new MoreListenerController();

		menuListener.setMoreFragment(this);

		// Every view below is bound with the same click type to the same controller instance.
		registerListener(MoreListenerController.TYPE_CLICK, loginText, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, userInfoLayout, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, noticeLayout, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, exchangeLayout, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, yingLayout, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, sharePointLayout, menuListener); //分享积分
		registerListener(MoreListenerController.TYPE_CLICK, guideText, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, feedbackText, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, exitButton, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, versionText, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, registerButton, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, registerButton, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, aboutLayout, menuListener);
		registerListener(MoreListenerController.TYPE_CLICK, productIntroLayout, menuListener); //产品介绍
		registerListener(MoreListenerController.TYPE_CLICK, referralLayout, menuListener); // 推荐有奖
	}

	/**
	 * 刷新未读消息数
	 */
	private void refreshMessageCount() {
		TextView newHint = (TextView) this.findViewById(R.id.tv_new_hint);
		// msg_count shows only the message count, while tv_new_hint shows messages plus one for a
		// pending update: 2 messages and an update give 2 and 3.
		TextView countTextView = (TextView) this.findViewById(R.id.msg_count);

		int messageCount = 0;

		messageCount = UpdateHelper.getMessageCount(this);

		// A zero count hides msg_count instead of showing 0.
		if (messageCount > 0) {
			countTextView.setText(String.valueOf(messageCount));
			countTextView.setVisibility(View.VISIBLE);
		} else {
			countTextView.setVisibility(View.GONE);
		}

		if (UpdateHelper.isNewUpdateAvailable(this)) {
			messageCount += 1;
			if (null != newHint) {
				newHint.setVisibility(View.VISIBLE);
			}
		} else {
			if (null != newHint) {
				newHint.setVisibility(View.GONE);
			}
		}
		if (messageCount > 0) {
			newHint.setVisibility(View.VISIBLE);
			newHint.setText(String.valueOf(messageCount));
		}
	}

	/**
	 * 刷新用户状态
	 */
	private void refreshUserState() {
		UserEntity loginUser = userManager.getUser(); // 已登录用户

		// A user counts as logged in when the session user has a user id; otherwise the guest
		// label, the register button and the splash text are shown.
		if (loginUser.getUserid() != null) {
			userNameText.setText(loginUser.getUsername());
			loginText.setText("切换账户");
			registerButton.setVisibility(View.GONE);
			splashText.setVisibility(View.GONE);
		} else {
			loginText.setText("登录/注册");
			userNameText.setText("游客");
			registerButton.setVisibility(View.VISIBLE);
			splashText.setVisibility(View.VISIBLE);
		}
		// The new-version badge follows the stored preference flag rather than a fresh check and
		// shows "1" when set; INVISIBLE keeps its space in the layout.
		SharedPreferences pref = getSharedPreferences(UPDATE_HISTORY_PREF, MODE_PRIVATE);
		boolean isNewUpdateAvailable = pref.getBoolean(HAVE_NEW_UPDATE_KEY, false);
		if (isNewUpdateAvailable) {
			newUpdateText.setVisibility(View.VISIBLE);
			newUpdateText.setText("1");
		} else {
			newUpdateText.setVisibility(View.INVISIBLE);
		}

		String newUserId = null;
		if (UserSession.getInstance().getUser() != null) {
			newUserId = UserSession.getInstance().getUser().getLoginid();
		}
		// Only when both ids exist and differ, meaning the account changed since onCreate, is
		// MyApplication.isUpdateChecked set; loginId is not updated here, so later resumes keep
		// comparing against the id captured at creation.
		if (newUserId != null && loginId != null) {
			if (!newUserId.equals(loginId)) {
				MyApplication.isUpdateChecked = true;
			}
		}
	}

	// 生命周期
	@Override
	public void onResume() {
		super.onResume();
		refreshMessageCount();
		// Message badges are refreshed first, then the user state; both re-read their sources each
		// time the screen returns.
		refreshUserState();
	}

	@Override
	public void onStop() {
		super.onStop();
		// 保存更新注册数据
		UserEntity user = UserSession.getInstance().getUser();

		// Only a session user that has a user id is written back.
		if (user != null) {
			try {
				if (user.getUserid() != null) {
					UserInfoDao dao = UserInfoDao.getInstance();
					dao.beginTransaction();
					// The inner finally ends the transaction and closes the DAO even if
					// replaceUser throws; the outer catch then drops any exception, so onStop
					// always completes.
					try {
						dao.replaceUser(user, true);
					} finally {
						dao.endTransaction();
						dao.close();
					}
				}
			} catch (Exception e) {

			}
		}
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	/**
	 * Creates the non-cancelable "checking for update" dialog on first use and afterwards only
	 * reshows the same instance if it is hidden; setting it to null through setProgressDialog
	 * makes the next call build a new one.
	 */
	public void check() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setTitle("提示");
			progressDialog.setMessage("正在检查更新，请稍等...");
			progressDialog.show();
		} else {
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	public Button getRegisterButton() {
		return registerButton;
	}

	public TextView getUserNameText() {
		return userNameText;
	}

	public TextView getLoginText() {
		return loginText;
	}

	/**
	 * 更新下载地址
	 */
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * 更新版本号
	 */
	public void setUpdateVersionCode(String updateVersionCode) {
		this.updateVersionCode = updateVersionCode;
	}

	public void setUpdateTitle(String updateTitle) {
		this.updateTitle = updateTitle;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void checkUpdate() {
		// updateVersionCode must be set first; when the server version is not higher, only a toast
		// is shown.
		if (isUpdateAvailable()) {
			showUpdateDialog();
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.soft_update_no, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 判断是否需要更新
	 */
	private boolean isUpdateAvailable() {
		int versionCode = getVersionCode(getApplicationContext());

		// The comparison is strictly greater: server code 12 against installed 10 is an update,
		// but equal codes are not.
		if (Integer.valueOf(updateVersionCode) > versionCode) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 弹出询问更新对话框
	 */
	private void showUpdateDialog() {
		UpdateDialog dialog = new UpdateDialog(this);
		dialog.setUpdateInfo(updateContent, downloadUrl, "0");
		dialog.show();
	}
	
	/**
	 * 显示下载更新进度条对话框
	 */
	private void showDownloadDialog() {
		// The dialog cannot be dismissed by touching outside it or by pressing Back, so the
		// negative button with DownloadCancelListener is the only way to close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.soft_updating);
		builder.setCancelable(false);
		// 给下载对话框增加进度条
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		// Stored in the protected progressBar field, replacing any bar from an earlier dialog.
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);
		// 取消更新
		builder.setNegativeButton(R.string.soft_update_cancel,
				new DownloadCancelListener(this));
		updateDialog = builder.create();
		updateDialog.show();
	}
	
	private void startDownload() {
		// Wraps this activity in an ApkDownloadCallBack and hands it to startTask, which this
		// class inherits from BasicActivity.
		ApkDownloadCallBack callback = new ApkDownloadCallBack(this);
		this.startTask(callback);
	}
	
	final void installApk() {
		String urlStr = downloadUrl;
		String apkName = urlStr.substring(urlStr.lastIndexOf("/"));
		// The file is APK_FILE_NAME under savePath, which must be set before this runs; if the
		// file is missing, the method returns before the new-version flag is cleared.
		File apkFile = new File(savePath, APK_FILE_NAME);
		
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
				"application/vnd.android.package-archive");
		this.startActivity(intent);
		
		// 清除新版本提示标记
		SharedPreferences pref = this.getSharedPreferences(UPDATE_HISTORY_PREF, MODE_PRIVATE);
		// commit writes the cleared flag synchronously, so the next refreshUserState hides the
		// badge.
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(HAVE_NEW_UPDATE_KEY, false);
		edit.commit();
		
	}
}
