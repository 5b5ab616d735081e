package com.jalvirex.garlalin.v3.widget;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;

/**
 * 新版本APK下载进度框。setProgress 可在下载线程中调用，界面更新转到主线程执行。
 */
public class DownloadProgressDialog {

	private BasicActivity activity;
	private ProgressDialog dialog;

	/**
	 * 显示进度框
	 *
	 * @param savePath APK保存的目录
	 */
	public void show(BasicActivity activity, String savePath) {
		this.activity = activity;
		dialog = new ProgressDialog(activity);
		dialog.setTitle("正在下载新版本");
		dialog.setMessage("保存到 " + savePath);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(100);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 更新进度（0-100），100 时关闭进度框，-1 表示下载失败
	 */
	public void setProgress(final int progress) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress < 0) {
					Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
				}
				if (progress < 0 || progress >= 100) {
					dialog.dismiss();
				} else {
					dialog.setProgress(progress);
				}
			}
		});
	}
}
