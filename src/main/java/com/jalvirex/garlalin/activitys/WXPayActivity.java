package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import app.protocol.keys.WeChatConstants;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付页：检查微信是否支持支付，并发起支付请求。
 */
public class WXPayActivity extends BasicActivity {

	/**
	 * 微信API，getWXAppSupportAPI()为微信支持的API级别，支付需要Build.PAY_SUPPORTED_SDK_INT及以上。
	 */
	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_pay_activity);
		wxApi = WXAPIFactory.createWXAPI(this, WeChatConstants.wechatAppId);
		findViewById(R.id.btn_wx_pay).setOnClickListener(new WXPayExecuteListener(this));
		findViewById(R.id.btn_wx_check_pay).setOnClickListener(new WXPayCheckListener(this));
	}

	/**
	 * 支付请求：微信API级别低于支付所需级别时提示不支持支付。
	 */
	class PayRequestTask {
		void execute() {
			if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
				Toast.makeText(WXPayActivity.this, "当前微信版本不支持支付", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
