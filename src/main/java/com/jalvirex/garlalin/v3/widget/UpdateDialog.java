package com.jalvirex.garlalin.v3.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.garlalin.v3.uitl.UpdateHelper;

/**
 * 询问是否更新的对话框：“立即更新”下载并安装新版本，“以后再说”关闭。
 */
public class UpdateDialog implements DialogInterface.OnClickListener {

	private BasicActivity activity;
	private String updateInfo;
	private String downloadUrl;

	public UpdateDialog(BasicActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param updateInfo 更新说明（HTML）
	 * @param downloadUrl APK下载地址
	 * @param updateType 更新类型（对话框不区分）
	 */
	public void setUpdateInfo(String updateInfo, String downloadUrl, String updateType) {
		this.updateInfo = updateInfo;
		this.downloadUrl = downloadUrl;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("软件更新");
		builder.setMessage(Html.fromHtml(updateInfo));
		builder.setCancelable(false);
		builder.setPositiveButton("立即更新", this);
		builder.setNegativeButton("以后再说", this);
		builder.create().show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			UpdateHelper.downloadApk(activity, downloadUrl);
		}
	}
}
