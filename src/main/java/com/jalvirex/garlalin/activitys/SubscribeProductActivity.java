/*
 * Lets the user subscribe to and pay for the one product named by the "product_id" intent extra.
 * onCreate binds the views and fills the title, hint, list prices and trial time from the shared
 * MemberCache ("PRODUCT_CONFIG", "MY_SUBSCRIPTION_LIST") and from InfoProductManager, then starts
 * a ProductPriceTask. Every button and checkbox goes to one SubscribeProductController, which
 * reaches back through the public getters and through loadOrder, startPayTask, payWithSdk and the
 * progress methods. Both payment paths read the cached "ORDER" entity, so it must be in the cache
 * before either runs. Each builds the same quoted key=value string, appends an RSA signature and
 * sign_type, and hands the result to a worker thread or to PayClient.
 */
package com.jalvirex.garlalin.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.androidshare.SharePoint;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.SubscribeProductAdapter;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.entitys.OrderEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.InfoProductManager;
import app.pay.signing.AlipayConfig;
import app.pay.signing.AlipayInstallChecker;
import app.pay.signing.DialogUtil;
import app.pay.signing.PayClient;
import app.pay.signing.RsaSigner;
import app.garlalin.listeners.SubscribeProductController;
import app.subscribe.ModifyOrderStatusTask;
import app.subscribe.ProductPriceTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SubscribeProductActivity extends BasicActivity {

    /**
     * Pay type that payWithSdk passes to PayClient.pay.
     */
    private final static int PAY_TYPE_ALIPAY = 1;

    private final static int PAY_TYPE_WXPAY = 2;

    private ImageButton backButton;

    private TextView titleText;

    private CheckBox yearCheckBox;

    private CheckBox monthCheckBox;

    private CheckBox trialCheckBox;

    private CheckBox dayCheckBox;

    private ImageButton increaseYearButton;

    private ImageButton decreaseYearButton;

    private ImageButton decreaseDayButton;

    private ImageButton decreaseMonthButton;

    private ImageButton increaseMonthButton;

    private ImageButton increaseDayButton;

    /**
     * Bound to the by-month count view and returned by getMonthCountEdit; bindViews sets it to 6
     * for products 4 and 13.
     */
    private EditText monthCountEditField;

    /**
     * Bound to the by-year count view (et_count_by_year) and returned by getYearCountEdit.
     */
    private EditText monthCountEdit;

    private EditText dayCountEdit;

    private TextView yearPriceText;

    private TextView monthPriceText;

    private TextView dayPriceText;

    private TextView subPackCountText;

    private TextView billCountText;

    private Button confirmPayButton;

    private View trailVersionLayout;

    private TextView trialTimeText;

    private TextView oldMonthPriceText;

    private TextView oldYearPriceText;

    private Button wechatPayButton;

    private TextView productHintText;

    /**
     * Set to -1 when the intent has no "product_id" extra; it selects the prices, the intro line,
     * the trial display and the isMonthlyProduct result.
     */
    private int productId;

    private Spinner periodSpinner;

    private Button sharePointConfirmButton;

    private TextView orderSummaryText;

    private SubscribeProductAdapter subscribeAdapter;

    private TextView totalPriceText;

    /**
     * Shared cache holding the subscription list, the product config and the current "ORDER" that
     * this screen reads.
     */
    MemberCache cache = DataCache.getInstance().getCache();

    /**
     * The one listener that every button and checkbox is registered with; it works through the
     * getters below.
     */
    SubscribeProductController clickListener = new SubscribeProductController();

    /**
     * Holds the dialog that is showing, so dismissProgress can close it; null when no dialog is
     * up.
     */
    private ProgressDialog progressDialog;

    /**
     * Built with this activity; it is given to SharePoint and PayClient, which report back through
     * it.
     */
    Handler handler = new SubscribeProductHandler(this);

    public SubscribeProductActivity() {
        progressDialog = null;
    }

    /**
     * A result for request code 10000 closes this screen whatever the result code is; other
     * request codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10000: {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches addActivity in onCreate, so the application's list of activities drops this
        // screen.
        MyApplication.removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_product_activity);

        subscribeAdapter = new SubscribeProductAdapter(this,
                new ArrayList<>());
        productId = getIntent().getIntExtra("product_id", -(1));
        MyApplication.addActivity(this);

        // A missing product shows an alert that cannot be cancelled, and its button goes to
        // SubscribeProductExitListener; the setup below still runs with productId -1.
        if (-(1) == productId) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setCancelable(false);
            builder.setMessage("该产品不存在，将返回我的订阅界面");
            builder.setNegativeButton("确定", new SubscribeProductExitListener(this));
            builder.create().show();
        }

        // bindViews must come first, because the calls after it write into the view fields it
        // looks up.
        bindViews();
        showProductInfo();
        loadProductDetail();
        showPrices();
        updateTrialTime();
        decreaseMonthButton.setClickable(true);
        increaseMonthButton.setClickable(true);
        increaseYearButton.setClickable(false);
        decreaseYearButton.setClickable(false);

        // Buttons, including back, are registered under 7974913 and the four checkboxes under
        // 7974914, all with the same controller.
        registerListener(7974913, decreaseDayButton, clickListener);
        registerListener(7974913, increaseDayButton, clickListener);
        registerListener(7974913, decreaseMonthButton, clickListener);
        registerListener(7974913, increaseMonthButton, clickListener);
        registerListener(7974913, decreaseYearButton, clickListener);
        registerListener(7974913, increaseYearButton, clickListener);
        registerListener(7974913, confirmPayButton, clickListener);
        registerListener(7974913, sharePointConfirmButton, clickListener);
        registerListener(7974913, wechatPayButton, clickListener);

        registerListener(7974914, monthCheckBox, clickListener);
        registerListener(7974914, yearCheckBox, clickListener);
        registerListener(7974914, dayCheckBox, clickListener);
        registerListener(7974914, trialCheckBox, clickListener);

        registerListener(7974913, backButton, clickListener);

        // Gives the handler to SharePoint for its lookup by login id, so results arrive on this
        // screen's handler.
        SharePoint.getSharePointByLoginId(handler, true);
    }

    public Button getSharePointButton() {
        return sharePointConfirmButton;
    }

    /**
     * Hides the trial section if the cached subscription list already has this product, or if the
     * product is 3 or 4. Otherwise it shows the configured trial limit followed by a unit; for
     * example, a limit of 7 with unit code '1' shows "7天". Both "MY_SUBSCRIPTION_LIST" and
     * "PRODUCT_CONFIG" are iterated directly, so they must be in the cache.
     */
    private void updateTrialTime() {
        List<MySubscriptionEntity> subscriptionList = (List<MySubscriptionEntity>) cache.getCacheItem("MY_SUBSCRIPTION_LIST");
        for (MySubscriptionEntity entity : subscriptionList) {
            if (entity.getProductId() != productId) {
                continue;
            }

            trailVersionLayout.setVisibility(View.GONE);
            return;
        }

        if ((3 != productId) && (4 != productId)) {
            List<InformationProductEntity> productList = (List<InformationProductEntity>) cache.getCacheItem("PRODUCT_CONFIG");

            for (InformationProductEntity entity : productList) {
                if (entity.getProductId() == productId) {
                    String unit = "";
                    // Unit codes '0' to '4' stand for minutes, days, months, years and hours. Any
                    // other code leaves the unit empty, so only the number is shown.
                    switch (entity.getTrialTimeLimitUnit()) {
                        case '0': {
                            unit = "分钟";
                            break;
                        }

                        case '1': {
                            unit = "天";
                            break;
                        }

                        case '2': {
                            unit = "月";
                            break;
                        }

                        case '3': {
                            unit = "年";
                            break;
                        }

                        case '4': {
                            unit = "小时";
                            break;
                        }
                    }

                    trialTimeText.setText(entity.getTrialTimeLimit() + unit);
                    return;
                }
            }

            // If no config entry matches, the trial section stays visible and keeps its layout
            // text.
            return;
        } else {
            trailVersionLayout.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Sends this product's id as "product_id" through ProductPriceTask.
     */
    private void loadProductDetail() {
        Parameter parameter = new Parameter();
        parameter.addParameter("product_id", String.valueOf(productId));
        ProductPriceTask priceTask = new ProductPriceTask(parameter);
        startTask(priceTask);
    }

    /**
     * Sends the cached order's user id and order id with state "1" (String.valueOf('1')) through
     * ModifyOrderStatusTask; "ORDER" must be in the cache.
     */
    final void loadOrder() {
        OrderEntity order = (OrderEntity) cache.getCacheItem("ORDER");
        Parameter parameter = new Parameter();
        parameter.addParameter("user_id", String.valueOf(order.getUserId()));
        parameter.addParameter("state", String.valueOf('1'));
        parameter.addParameter("order_id", String.valueOf(order.getOrderId()));
        ModifyOrderStatusTask orderTask = new ModifyOrderStatusTask(parameter);
        startTask(orderTask);
    }

    /**
     * Finds the product in InfoProductManager's list and uses its name as the title. It fills the
     * hint resource by replacing "product_name" and appends a publish-time line from
     * getProductIntroduce. A name containing "股时通" is shown as "上证实时速递". If nothing matches, the
     * title and hint keep their layout text.
     */
    private void showProductInfo() {
        List<InformationProductEntity> configList = (List<InformationProductEntity>) DataCache.getInstance().getCache().getCacheItem("PRODUCT_CONFIG");
        List<InformationProductEntity> productList = InfoProductManager.getInstance().getProducts();

        String productName = "";
        String hint = getResources().getString(R.string.subscribe_product_hint);
        for (InformationProductEntity entity : productList) {
            if (entity.getProductId() != productId) {
                continue;
            }

            productName = entity.getProductName();
            if (productName.contains("股时通")) {
                productName = "上证实时速递";
            }

            titleText.setText(productName);
            hint = hint.replace("product_name", productName) + "\n发布时间：" + getProductIntroduce();

            productHintText.setText(hint);
            return;
        }
    }

    /**
     * Returns a fixed default line, except for products 3, 4 and 2, which take line index 4 of
     * their intro resource, and product 14, which takes index 2. Those resources need enough
     * newline-separated lines, or the array lookup throws ArrayIndexOutOfBoundsException.
     */
    private String getProductIntroduce() {
        String introduce = "每晚上21:30 (周六除外) ";
        switch (productId) {
            case 3: {
                introduce = getResources().getString(R.string.strategy_product_introduce).split("\n")[4];
                break;
            }

            case 4: {
                introduce = getResources().getString(R.string.time_product_introduce).split("\n")[4];
                break;
            }

            case 14: {
                introduce = getResources().getString(R.string.singal_product_introduce).split("\n")[2];
                break;
            }

            case 2: {
                introduce = getResources().getString(R.string.early_know_product_introduce).split("\n")[4];
                break;
            }
        }

        return introduce;
    }

    /**
     * Picks fixed list prices for products 3, 4, 14, 13 and 2; any other id gets empty strings.
     * For ids other than 4 and 13 it sets both count fields to "1", checks the year box and shows
     * only the year list price. For 4 and 13 it also shows the month list price. For example,
     * product 2 shows 696 as the old year price.
     */
    private void showPrices() {
        String yearPrice = "";
        String monthPrice = "";
        switch (productId) {
            case 3: {
                yearPrice = "6696";
                monthPrice = "558";
                break;
            }

            case 4: {
                yearPrice = "60000";
                monthPrice = "5000";
                break;
            }

            case 14: {
                yearPrice = "1000";
                monthPrice = "100";
                break;
            }

            case 13: {
                yearPrice = "120000";
                monthPrice = "10000";
                break;
            }

            case 2: {
                yearPrice = "696";
                monthPrice = "58";
                break;
            }

        }

        if (isMonthlyProduct()) {
            getYearCountEdit().setText("1");
            monthCountEdit.setText("1");
            CheckBox yearCheckBox = (CheckBox) findViewById(R.id.cb_by_year);
            yearCheckBox.setChecked(true);
        } else {
            oldMonthPriceText.setText(monthPrice);
        }

        oldYearPriceText.setText(yearPrice);
        // setFlags replaces the paint's whole flag set with strike-through alone; it does not add
        // strike-through to the flags already set.
        oldMonthPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldYearPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * True for every id except 4 and 13, including -1. bindViews, showPrices and buildPayParams
     * branch on this result.
     */
    public boolean isMonthlyProduct() {
        if ((4 != productId) && (13 != productId)) {
            return true;
        }

        return false;
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * Looks up every view and checks the year box. For ids other than 4 and 13 it hides the
     * by-month row. For 4 and 13 it hides the order view, starts the by-month count at 6 and shows
     * the month row.
     */
    private void bindViews() {
        trailVersionLayout = findViewById(R.id.layout_trail_version);
        productHintText = (TextView) findViewById(R.id.tv_subscribe_product_hint);
        periodSpinner = (Spinner) findViewById(R.id.spinner);
        backButton = (ImageButton) findViewById(R.id.ib_back);

        titleText = (TextView) findViewById(R.id.tv_title);
        monthCheckBox = (CheckBox) findViewById(R.id.cb_by_month);
        yearCheckBox = (CheckBox) findViewById(R.id.cb_by_year);
        dayCheckBox = (CheckBox) findViewById(R.id.cb_by_day);

        decreaseMonthButton = (ImageButton) findViewById(R.id.ib_decrease_by_month);
        increaseMonthButton = (ImageButton) findViewById(R.id.ib_increase_by_month);
        decreaseYearButton = (ImageButton) findViewById(R.id.ib_decrease_by_year);
        increaseYearButton = (ImageButton) findViewById(R.id.ib_increase_by_year);
        decreaseDayButton = (ImageButton) findViewById(R.id.ib_decrease_by_day);
        increaseDayButton = (ImageButton) findViewById(R.id.ib_increase_by_day);

        subPackCountText = (TextView) findViewById(R.id.tv_sub_pack_count_value);
        billCountText = (TextView) findViewById(R.id.tv_bill_count);
        confirmPayButton = (Button) findViewById(R.id.btn_confirm_and_pay);
        sharePointConfirmButton = (Button) findViewById(R.id.btn_confirm_and_pay_sharepoint);
        wechatPayButton = (Button) findViewById(R.id.btn_wechat_wxpay);

        monthPriceText = (TextView) findViewById(R.id.tv_price_by_month_value);
        yearPriceText = (TextView) findViewById(R.id.tv_price_by_year_value);
        dayPriceText = (TextView) findViewById(R.id.tv_price_by_day_value);

        monthCountEditField = (EditText) findViewById(R.id.et_count_by_month);
        monthCountEdit = (EditText) findViewById(R.id.et_count_by_year);
        dayCountEdit = (EditText) findViewById(R.id.et_count_by_day);

        yearCheckBox.setChecked(true);

        if (isMonthlyProduct()) {
            findViewById(R.id.rl_month_pay).setVisibility(View.GONE);
        } else {
            findViewById(R.id.order)
                    .setVisibility(View.GONE);
            monthCountEditField.setText("6");
            findViewById(R.id.rl_month_pay).setVisibility(View.VISIBLE);
        }

        trialCheckBox = (CheckBox) findViewById(R.id.cb_trial_version);

        trialTimeText = (TextView) findViewById(R.id.tv_trial_time);

        oldMonthPriceText = (TextView) findViewById(R.id.tv_old_price_by_month_value);
        oldYearPriceText = (TextView) findViewById(R.id.tv_old_price_by_year_value);
    }

    /**
     * RSA-signs the content with the configured private key, the same way signWithKey does.
     */
    public String signParams(String content) {
        return RsaSigner.sign(content, AlipayConfig.getInstance().getPrivateKey());
    }

    /**
     * Clears any dialog first, then signs the order string and URL-encodes the signature.
     * SubscribePayRunnable runs on a new thread, so the payment call does not block the UI thread.
     */
    public void startPayTask() {
        dismissProgress();
        String orderInfo = buildPayParams();

        String sign = signParams(orderInfo);
        try {
            // UTF-8 support is required of every Java runtime, so the catch is not expected to
            // run.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // With order string P and encoded signature S, the result is P&sign="S"&sign_type="RSA".
        String payInfo = (new StringBuilder()).append(orderInfo).append("&sign=\"").append(sign).append("\"&").append(getSignType()).toString();

        SubscribePayRunnable payRunnable = new SubscribePayRunnable(this, payInfo);
        (new Thread(payRunnable)).start();
    }

    /**
     * Goes on only when the payment app is installed and the partner and seller are configured. If
     * the app is missing it returns without a message; if the config is missing it shows an alert.
     * Otherwise the signed string goes to PayClient.pay with the handler, and a "正在支付" dialog
     * appears only when pay returns true.
     */
    public void payWithSdk() {
        dismissProgress();
        AlipayInstallChecker checker = new AlipayInstallChecker(this);

        if (checker.isInstalled()) {
            DebugLog.d(getClass().getSimpleName(), "支付服务已安装");
            if (isPayConfigured()) {
                DebugLog.d(getClass().getSimpleName(), "支付环境初始化成功");

                try {
                    String orderInfo = buildPayParams();
                    String sign = signWithKey(getSignType(), orderInfo);
                    sign = URLEncoder.encode(sign, "UTF-8");
                    orderInfo = (new StringBuilder()).append(orderInfo).append("&sign=\"").append(sign).append("\"&").append(getSignType()).toString();
                    PayClient payClient = new PayClient();

                    boolean rtn = payClient.pay(orderInfo, handler, PAY_TYPE_ALIPAY, this);

                    if (rtn) {
                        progressDialog = DialogUtil.showProgress(this, null, "正在支付", false, true);
                    } else {
                        dismissProgress();
                    }
                } catch (Exception e) {
                    Toast.makeText(SubscribeProductActivity.this, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
                    dismissProgress();
                }

                return;
            } else {
                DialogUtil.showAlert(this, "提示", "对不起，支付环境初始化失败，请返回我的订阅界面并重新订阅。", R.drawable.infoicon);
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Closes any dialog already showing first, so only one progress dialog is held at a time.
     */
    public void showProgress(String msg) {
        dismissProgress();
        progressDialog = DialogUtil.showProgress(this, null, msg, false, true);
    }

    /**
     * payWithSdk passes the sign_type string here; the content is signed with the configured
     * private key, as in signParams.
     */
    String signWithKey(String key, String content) {
        return RsaSigner.sign(content, AlipayConfig.getInstance().getPrivateKey());
    }

    /**
     * Yields sign_type="RSA", which both payment paths append after the signature.
     */
    String getSignType() {
        return (new StringBuilder()).append("sign_type=").append("\"RSA\"").toString();
    }

    String getCharset() {
        return (new StringBuilder()).append("charset=").append("\"utf-8\"").toString();
    }

    /**
     * Joins partner, seller, out_trade_no (the order id), subject (the title text), body (the
     * title plus a VIP suffix), total_fee and notify_url as key="value" pairs separated by &. For
     * ids other than 4 and 13, total_fee is the order price. For 4 and 13 it is the price times
     * the order count, so 5000 with a count of 6 gives 30000. Needs "ORDER" in the cache and the
     * title already set.
     */
    public String buildPayParams() {
        OrderEntity order = (OrderEntity) cache.getCacheItem("ORDER");
        String orderInfo = (new StringBuilder()).append("partner=\"").append(AlipayConfig.getInstance().getPartner()).append("\"").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("&").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("seller=\"").append(AlipayConfig.getInstance().getSeller()).append("\"").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("&").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("out_trade_no=\"").append(order.getOrderId()).append("\"").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("&").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("subject=\"").append(titleText.getText().toString()).append("\"").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("&").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("body=\"").append(titleText.getText().toString()).append("（VIP版）\"").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("&").toString();

        if (isMonthlyProduct()) {
            orderInfo = (new StringBuilder()).append(orderInfo).append("total_fee=\"").append(order.getPrice()).append("\"").toString();
        } else {
            orderInfo = (new StringBuilder()).append(orderInfo).append("total_fee=\"").append(order.getOrderNum() * order.getPrice()).append("\"").toString();
        }

        orderInfo = (new StringBuilder()).append(orderInfo).append("&").toString();
        orderInfo = (new StringBuilder()).append(orderInfo).append("notify_url=\"http://notify.payment.example/index.jsp\"").toString();
        return orderInfo;
    }

    /**
     * True only when both the partner and seller ids are non-null and non-empty.
     */
    private boolean isPayConfigured() {
        String partnerId = AlipayConfig.getInstance().getPartner();
        String sellerId = AlipayConfig.getInstance().getSeller();
        if (partnerId == null || partnerId.length() <= 0 || sellerId == null || sellerId.length() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when no dialog is held. An exception from dismiss is printed and swallowed, and
     * in that case the field is not cleared.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public int getProductId() {
        return productId;
    }

    public CheckBox getMonthCheckBox() {
        return monthCheckBox;
    }

    public CheckBox getYearCheckBox() {
        return yearCheckBox;
    }

    /**
     * Returns monthCountEditField, the by-month count view.
     */
    public EditText getMonthCountEdit() {
        return monthCountEditField;
    }

    /**
     * Returns monthCountEdit, which is bound to the by-year count view.
     */
    public EditText getYearCountEdit() {
        return monthCountEdit;
    }

    public TextView getMonthPriceText() {
        return monthPriceText;
    }

    public TextView getYearPriceText() {
        return yearPriceText;
    }

    public CheckBox getTrialCheckBox() {
        return trialCheckBox;
    }

    public ImageButton getDecreaseMonthButton() {
        return decreaseMonthButton;
    }

    public ImageButton getIncreaseMonthButton() {
        return increaseMonthButton;
    }

    public ImageButton getDecreaseYearButton() {
        return decreaseYearButton;
    }

    public ImageButton getIncreaseYearButton() {
        return increaseYearButton;
    }

    public TextView getSubPackCountText() {
        return subPackCountText;
    }

    public TextView getBillCountText() {
        return billCountText;
    }

    public Button getConfirmPayButton() {
        return confirmPayButton;
    }

    public Button getWechatPayButton() {
        return wechatPayButton;
    }

    public SubscribeProductController getClickListener() {
        return clickListener;
    }

    public EditText getDayCountEdit() {
        return dayCountEdit;
    }

    public ImageButton getIncreaseDayButton() {
        return increaseDayButton;
    }

    public ImageButton getDecreaseDayButton() {
        return decreaseDayButton;
    }

    public TextView getDayPriceText() {
        return dayPriceText;
    }

    public CheckBox getDayCheckBox() {
        return dayCheckBox;
    }

    public Spinner getPeriodSpinner() {
        return periodSpinner;
    }
}
