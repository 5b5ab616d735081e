/*
 * Shows the installed version and the last update time, and drives an in-app upgrade. The server
 * version, notes and download URL arrive through setters, after which checkForUpdate compares
 * version codes and either shows a toast or opens a dialog whose buttons go to
 * CheckUpdateConfirmListener and CheckUpdateDismissListener. showProgressDialog and startDownload
 * are package-visible for such callers; the download thread writes the APK into a download folder
 * on external storage and reports progress through progressHandler. installApk opens the system
 * installer only when the saved file declares this app's package name and signatures, then clears
 * the new-update flag in preferences.
 */
package com.jalvirex.garlalin.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.garlalin.listeners.CheckUpdateListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.android.event.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 
 * 说明:软件版本升级.
 *
 */
public class CheckUpdateActivity extends BasicActivity {

	@SuppressWarnings("unchecked")
	MemberCache memberCache = DataCache.getInstance().getCache();

	//软件更新记录配置文件
	public final static String PREFS_UPDATE_HISTORY="UPDATE_HISTORY";
	//是否有新版本的key
	public final static String KEY_HAVE_NEW_UPDATE="SETTING_HAVE_NEW_UPDATE";
	//value:日期
	private final static String KEY_DATE="DATE";

	//版本信息.
	private Button updateButton;
	private TextView versionView;
	private TextView updateTimeView;
	private ProgressDialog progressDialog;
	private HashMap historyMap;

	//下载APK任务
	boolean isCancelled = false;
	Dialog downloadDialog;
	Context context;
	/**
	 * Whole percent written by the download thread just before each MSG_PROGRESS is sent.
	 */
	int downloadProgress;
	ProgressBar progressBar;
	String downloadUrl;//APK下载地址
	private String versionName;
	private String versionCode;
	private String updateInfo;
	/**
	 * Set by the download thread to the external storage path plus "download". installApk reads
	 * it, so it is null until a download has run in this instance.
	 */
	String downloadDir;

	/**
	 * Every download uses this one name, and FileOutputStream overwrites any earlier file with it.
	 */
	private final static String APK_FILE_NAME="GoodSoon.apk";
	private final static int MSG_PROGRESS=1;
	private final static int MSG_FINISHED=2;


	/**
	 * Built during activity construction on the main thread, so messages sent from the download
	 * thread are handled on that thread.
	 */
	Handler progressHandler=new UpdateHandler(this);

	private CheckUpdateListener updateClickListener=new CheckUpdateListener();

	/**
	 * 获取版本的VersionCode
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context){
		// Stays 0 if the package lookup fails.
		int versionCode = 0;

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * 获取版本的versionName
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context){
		// Stays an empty string if the package lookup fails.
		String versionName="";

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.more_softupdate);

		// Created but not shown here; callers reach it through getProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("正在检查更新，请稍等...");

		updateButton=(Button)findViewById(R.id.btn_update);
		versionView = (TextView) findViewById(R.id.tv_update_version);
		updateTimeView = (TextView) findViewById(R.id.tv_update_time);

		versionView.setText("版本："+getVersionName(this));
		
		//获取软件的更新记录
		SharedPreferences pre=getSharedPreferences(PREFS_UPDATE_HISTORY,Context.MODE_PRIVATE);
		String time = pre.getString(KEY_DATE, "");
		// An empty stored date leaves the label blank instead of showing the prefix alone.
		if(Utilities.isEmptyAsString(time)){
			updateTimeView.setText("");
		}else{
			updateTimeView.setText("最后更新："+time);
		}
		
		// The dialogs and the download thread use the activity itself as their context.
		context = this;

		registerListener(7974913, updateButton,
				updateClickListener);

	}

	private boolean isNewVersionAvailable() {
		int localVersionCode = CheckUpdateActivity.getVersionCode(context);
		// versionCode must already hold a decimal string, because null or non-numeric text throws
		// NumberFormatException. For example, a server value of "12" against installed 11 gives
		// true, and "11" gives false.
		int serverVersionCode = Integer.valueOf(versionCode);

		if (serverVersionCode > localVersionCode) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * setVersionCode must have been called first, and setUpdateInfo too if the dialog is to be
	 * shown.
	 */
	public void checkForUpdate() {
		if (isNewVersionAvailable()) {
			showUpdateDialog();
		} else {
			Toast.makeText(context, R.string.soft_update_no,
					Toast.LENGTH_LONG).show();
		}
	}

	private void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(R.string.soft_update_info);
		builder.setCancelable(false);

		// Replaces the resource message set above with the update notes rendered from HTML.
		builder.setMessage(Html.fromHtml(updateInfo));
		builder.setPositiveButton(R.string.soft_update_updatebtn,
				new CheckUpdateConfirmListener(this));

		builder.setNegativeButton(R.string.soft_update_later,
				new CheckUpdateDismissListener(this));

		builder.create().show();
	}

	final void showProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.soft_updating);
		// With cancel disabled, Back does not close the dialog; only the button handled by
		// CheckUpdateCancelListener does.
		builder.setCancelable(false);

		View view = LayoutInflater.from(context).inflate(
				R.layout.softupdate_progress, null);
		// The bar is stored in a field so that progress updates can reach it.
		progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		builder.setView(view);

		builder.setNegativeButton(R.string.soft_update_cancel,
				new CheckUpdateCancelListener(this));
		downloadDialog=builder.create();
		downloadDialog.show();
	}

	final void startDownload() {
		// 启动任务
		ApkDownloadCallBack task = new ApkDownloadCallBack(this);
		startTask(task);
	}

	final void installApk() {
		int index = downloadUrl.lastIndexOf("/");
		String fileName = downloadUrl.substring(index);
		File apkFile = new File(downloadDir, APK_FILE_NAME);

		// Installs only when the saved file exists and passes the package-name and signature
		// check.
		if (apkFile.exists() && isSignedAsInstalledApp(apkFile)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
					Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			context.startActivity(intent);

			//清除有新版本的标记
			SharedPreferences pre=getSharedPreferences(PREFS_UPDATE_HISTORY,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=pre.edit();
			// Cleared as soon as the installer is launched, whether or not the user finishes the
			// install.
			editor.putBoolean(KEY_HAVE_NEW_UPDATE, false);
			editor.commit();
			
		}
	}

	/**
	 * Returns true only when the archive parses, declares this app's package name and has a
	 * signature array equal element by element to the installed app's. A missing piece or a failed
	 * lookup gives false.
	 */
	private boolean isSignedAsInstalledApp(File apkFile) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null
				|| !context.getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installedInfo.signatures != null
					&& Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void setUpdateInfo(String updateInfo) {
		this.updateInfo = updateInfo;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	//下载apk的线程
	private class ApkDownloadThread extends Thread{
		@Override
		public void run(){
			Logger.info(CheckUpdateActivity.class, "下载apk线程已经启动...");

			try {
				// Without mounted external storage, nothing is downloaded and a prompt is shown
				// instead.
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					//获得SD卡路径
					String sdCardDir=Environment.getExternalStorageDirectory()+"/";
					downloadDir=sdCardDir+"download";
					//下载APK
					URL url=new URL(downloadUrl);
					HttpURLConnection connection=(HttpURLConnection) url.openConnection();
					connection.connect();
					//获取文件长度
					int length=connection.getContentLength();

					//获取输入流
					InputStream is=connection.getInputStream();
					//下载目录
					File file=new File(downloadDir);
					//如果下载目录不存在则创建
					if(!file.exists()){
						// mkdir creates only the last directory level.
						file.mkdir();
					}

					File myApkFile=new File(downloadDir,APK_FILE_NAME);
					FileOutputStream fos=new FileOutputStream(myApkFile);

					int count=0;
					byte[] buf=new byte[1024];

					do{
						int numRead=is.read(buf);
						count+=numRead;
						// Progress is bytes so far over Content-Length; for example, 51200 of
						// 102400 gives 0.5, which is stored as 50.
						float tmpVal=(float)count/length;
						downloadProgress=(int)(tmpVal*100);
						progressHandler.sendEmptyMessage(MSG_PROGRESS);
						// A read of zero or fewer bytes is treated as the end of the stream and
						// sends MSG_FINISHED instead of writing.
						if(numRead<=0){
							progressHandler.sendEmptyMessage(MSG_FINISHED);
							break;
						}else{
							fos.write(buf, 0, numRead);
						}
					}while(!isCancelled);

					fos.close();
					is.close();
				}else{
					new DialogFrame(context).prompt("检测到您的手机没有SD卡或者SD卡没有加载...");
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached after a finished, cancelled or failed download, and closes the progress
			// dialog.
			downloadDialog.dismiss();
		};
	}
}
