/*
 * Confirmation screen for redeeming points on a product. initViews reads the launching intent's
 * extras, fills in name, period, number, price and available points, and shows available minus
 * price as the remainder. SharePointPayListener reads number, period and payButton from here and
 * sends the order with resultHandler, which finishes the screen.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.jalvirex.android.event.R;

public class SharePointActivity extends Activity {

    String number;

    Handler resultHandler = new SharePointResultHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharepoint_layout);
        initViews();
    }

    TextView payButton;

    public void initViews() {
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        // period is read from the "perior" extra. It must be set before a pay click, because
        // SharePointPayListener calls equals on it.
        period = intent.getStringExtra("perior");
        setTextById(intent.getStringExtra("name"), R.id.tv_product_name_value);
        setTextById(period, R.id.tv_product_delay_value);
        setTextById(number, R.id.tv_product_number_value);
        setTextById(intent.getStringExtra("name"), R.id.tv_title);
        // Both point values arrive as strings, and parseInt throws if either is missing or not
        // numeric. For example, 300 and 1000 give a remainder of 700; a negative remainder is
        // shown as it is.
        int usePoint = Integer.parseInt(intent.getStringExtra("usePoint"));
        int canUsePoint = Integer.parseInt(intent.getStringExtra("canUsePoint"));
        setTextById(usePoint, R.id.tv_product_price_value);
        setTextById(canUsePoint, R.id.tv_can_use_point);
        setTextById(canUsePoint - usePoint, R.id.tv_remain_point);
        findViewById(R.id.ib_back).setOnClickListener(new SharePointBackListener(this));

        payButton = (TextView) findViewById(R.id.btn_confirm_and_pay);
        payButton.setOnClickListener(new SharePointPayListener(this));

    }

    /**
     * value.toString() lets ints and Strings share one setter. A null extra makes it throw.
     */
    public void setTextById(Object value, int resourceId) {
        ((TextView) findViewById(resourceId)).setText(value.toString());
    }

    String period;

}
