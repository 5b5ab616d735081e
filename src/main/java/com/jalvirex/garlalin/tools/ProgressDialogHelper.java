/*
 * Builds an indeterminate spinner dialog with a loading message and stores it in a shared static
 * field, so each call replaces the previously kept dialog.
 */
package com.jalvirex.garlalin.tools;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {
	public static ProgressDialog progressDialog;

	public static ProgressDialog createProgressDialog(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据加载中...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		// The back key can cancel it, but a tap outside cannot.
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}
}
