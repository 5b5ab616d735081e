/*
 * Shows a static introduction page from the app's bundled assets in a WebView, with a return icon
 * wired to a listener that receives this activity.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;

public class JianJieActivity extends BasicActivity {
	private ImageView returnImage;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MyApplication.addActivity is called on create and MyApplication.removeActivity on destroy.
		MyApplication.addActivity(this);
		setContentView(R.layout.activity_jianjie);
		returnImage = (ImageView) findViewById(R.id.iv_return);
		returnImage.setOnClickListener(new CloseClickListener(this));
		webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl("file:///android_asset/shenniu.html");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}
}
