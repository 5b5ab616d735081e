/*
 * Promo code screen. exchange acts only for the confirm button and only when no request is
 * pending. It accepts a code of exactly six characters, greys the button and shows a busy label.
 * It then sends the code and a device id to PromoExchange, which reports back through
 * ExchangeResultHandler. A code of any other length only clears the flag and shows a format error
 * toast.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.information.PromoExchange;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.v3.uitl.DeviceIdUtil;

/**
 * 优惠码兑换页面
 */
public class MyCodeExchange extends Activity {

  private EditText codeInput;
  /**
   * Set when a request starts; blocks repeat taps while it is pending.
   */
  boolean exchanging;
  
  Handler exchangeHandler = new ExchangeResultHandler(this);
  Button confirmButton;
  
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_code_exchange_activity);
    ((TextView)findViewById(R.id.tv_title)).setText("优惠码兑换");
    findViewById(R.id.ib_back).setOnClickListener(new ExchangeCloseListener(this));
    confirmButton = (Button) findViewById(R.id.btn_confirm_and_pay);
    codeInput = (EditText) findViewById(R.id.my_code);
  }

  public void exchange(View v) {
    // Calls for any other view, and taps while a request is in flight, do nothing.
    if (exchanging || v != confirmButton) {
      return;
    }

    exchanging = true;

    String promoCode = codeInput.getText().toString();
    // Length counts chars, so "ab12cd" passes and five- or seven-character codes are rejected.
    if (promoCode != null && promoCode.length() == 6) {

      confirmButton
          .setBackgroundColor(getResources().getColor(R.color.gray1));
      confirmButton.setText("兑换中...");

      PromoExchange.exchange(exchangeHandler, promoCode, DeviceIdUtil.getDeviceId2(this));

    } else {
      // Only this branch clears the flag in this class, so the user can correct the code and
      // retry.
      exchanging = false;
      Toast.makeText(this, "优惠码格式不正确!", Toast.LENGTH_SHORT).show();
    }
  }
}
