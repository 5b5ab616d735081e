/*
 * Shows a paged news list for one product, or for the user's subscriptions when no product id is
 * passed. The list object lives in the shared member cache under "infoMacroscopicEntityList", so
 * the adapter and the request tasks work on the same ArrayList. onCreate builds the views, then
 * loads data and starts the first-page request, then attaches click controllers. refreshData and
 * loadMore are public entry points for pull-down and pull-up; they rebuild the request and use
 * string flags in the cache to mark a load as started. The static instance and the getters give
 * outside code access to the views and adapter, and registerCallbacks ties two SMS-status
 * receivers to this activity until it is destroyed.
 */
package com.jalvirex.garlalin.activitys;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.tools.ToastUtils;
import app.account.UserSession;
import app.info.ExpressListController;
import news.ExpressInfoFetcher;
import news.ExpressInfoTask;

import java.util.ArrayList;

public class ExpressActivity extends BasicActivity implements SendCallbackProvider {
    /**
     * Assigned in onCreate, so getInstance returns the most recently created ExpressActivity, or
     * null before the first onCreate.
     */
    private static ExpressActivity instance;
    private LinearLayout loadingLayout;
    private RelativeLayout contentLayout;
    private ImageView backImage;
    private TextView titleText;
    private XListView listView;
    private InfoMacroscopicAdapter adapter;
    private Intent intent;
    private String productName, productId, date;
    private Parameter parameter;
    private ExpressListController listener;
    /**
     * Raw list of InfoListEntity items; reassigned from the cache in refreshData and loadMore so
     * it follows whatever list the cache holds under that key.
     */
    private ArrayList entityList;
    private Bundle extras;
    private Handler handler;
    private LinearLayout loginPromptLayout;
    private Button registerButton, loginButton;
    /**
     * Taken from the DataCache singleton when the activity is constructed, so every screen using
     * the same keys sees the same values.
     */
    MemberCache memberCache = DataCache.getInstance().getCache();
    /** 短信已发送广播 */
    BroadcastReceiver smsSentReceiver;
    /** 短信已送达广播 */
    BroadcastReceiver smsDeliveredReceiver;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
        setContentView(R.layout.info_express);
        instance=this;
        // initViews must run before initData, which writes titleText and sets the adapter on
        // listView; initListeners also needs the views that initViews looks up.
        initViews();
        initData();
        initListeners();
    }
    
    public static ExpressActivity getInstance(){
        return instance;
    }
    
    @Override
    public void registerCallbacks(ResultCallback resultCallback, ResultCallback resultCallbackSend) {
        //注册短信发送和送达广播
        // A repeated tap replaces the pair registered before.
        if (smsSentReceiver != null) {
            // Both fields are always assigned together, so checking only smsSentReceiver is enough
            // to know that both receivers are registered.
            unregisterReceiver(smsSentReceiver);
            unregisterReceiver(smsDeliveredReceiver);
        }
        smsSentReceiver = new ExpressSmsReceiver(this,resultCallback);
        smsDeliveredReceiver = new ExpressSendReceiver(this,resultCallbackSend);
        // The receivers are matched by the broadcast actions "sms_sent" and "sms_delivered", so
        // whatever sends those intents must use the same strings.
        registerReceiver(smsSentReceiver, new IntentFilter("sms_sent"));
        registerReceiver(smsDeliveredReceiver, new IntentFilter("sms_delivered"));
    }
    
    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.ll_content_view);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        backImage = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);

        // --已登录界面，未登录界面
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        final int displayHeight = metrics.heightPixels;

        loginPromptLayout = (LinearLayout) findViewById(R.id.zb_dangban);
        loginButton = (Button) findViewById(R.id.onekey_login);
        registerButton = (Button) findViewById(R.id.onekey_register);
        // Minimum height is 30% of the screen height after subtracting 45 px; for example, a 1920
        // px display gives (1920 - 45) * 0.3 = 562.5, which the int cast cuts to 562.
        loginPromptLayout.setMinimumHeight((int) ((displayHeight - 45) * 0.3));
        
        listView = (XListView)findViewById(R.id.lv_pulldown_view);
        // The XListView listener gets this activity, so it can reach the public refresh and
        // load-more methods.
        listView.setXListViewListener(new ExpressListViewListener(ExpressActivity.this));
        listView.setPullLoadEnable(true);
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes to the front, so a login or logout done in another
        // screen is reflected here; a user with a null login id counts as logged out.
        super.onResume();
        UserEntity userEntity = UserSession.getInstance().getUser();
        if (userEntity != null && userEntity.getLoginid() != null) {
            loginPromptLayout.setVisibility(View.GONE);
        } else {
            loginPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
        // Receivers exist only if registerCallbacks was called; Android throws
        // IllegalArgumentException when asked to unregister a receiver that was never registered.
        if (smsSentReceiver != null) {
            unregisterReceiver(smsSentReceiver);
        }
        if (smsDeliveredReceiver != null) {
            unregisterReceiver(smsDeliveredReceiver);
        }
    }

    private void initData() {
        intent = getIntent();
        productName = intent.getStringExtra("productName");
        productId = intent.getStringExtra("product_id");
        date = intent.getStringExtra("date");

        // When the extra is missing or empty, the title keeps the text set in the layout.
        if (!Utilities.isEmptyAsString(productName)) {
            titleText.setText(productName);
        }

        // 数据加载显示
        if (memberCache.getCacheItem("infoMacroscopicEntityList") == null) {
            entityList = new ArrayList();
            memberCache.addCacheItem("infoMacroscopicEntityList", entityList);
        }
        entityList = (ArrayList) memberCache
                .getCacheItem("infoMacroscopicEntityList");

        adapter = new InfoMacroscopicAdapter(this, entityList);
        listView.setAdapter(adapter);
        loadFirstPage();
       
        // ExpressHandler has no cases in its switch, so any message sent to it is passed to the
        // base Handler and nothing else happens.
        handler = new ExpressHandler();
    }

    private void initListeners() {
        listener = new ExpressListController();
        registerListener(ExpressListController.ITEM_CLICK, listView, listener);
        registerListener(ExpressListController.BUTTON_CLICK, backImage,
                listener);
                
        // The register and login buttons share one numeric event type and the same controller as
        // the list and back image.
        registerListener(7974913,
                registerButton, listener);
        registerListener(7974913,
                loginButton, listener);
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // This file only shows the loading view here; switching back to the content is left to
        // code that reaches the layouts through getLoadingLayout and getContentLayout.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        StringBuilder product = new StringBuilder();
        String ids;
        // Without a product id, the subscription helper supplies the ids; otherwise the text is
        // "id,defaultDate,endDate". For example, productId "12" gives "12," + default date + "," +
        // end date. productId must parse as an int, or Integer.valueOf throws
        // NumberFormatException.
        if (Utilities.isEmptyAsString(productId)) {
            ids = SubscriptionHelper.getUserProductIdAndDate();
        } else {
            String endDate = SubscriptionHelper.getCurrentEndDateText(Integer
                    .valueOf(productId));
            product.append(productId);
            product.append(",").append(
                    SubscriptionHelper.getDefaultSubscriptionDate()).append(
                    ",");
            product.append(endDate);
            ids = product.toString();
        }
        parameter = new Parameter();
        parameter.addParameter("funcid", "205046");
        // Only this first-page request passes the ids through CommonUtils.addMinutes with 5;
        // refreshData and loadMore send the ids as built.
        parameter.addParameter("product_and_date", CommonUtils.addMinutes(ids, 5));
        // Asks for page 1 with 10 rows per page.
        parameter.addParameter("cur_num", "1");
        parameter.addParameter("page_num", "10");
        startTask(new ExpressInfoTask(parameter, getApplicationContext()));// 数据请求
    }

    /**
     *  下拉刷新触发
     */
    public void refreshData() {
        entityList = (ArrayList) memberCache
                .getCacheItem("infoMacroscopicEntityList");
        String refreshFinish = memberCache
                .getStringCacheItem("szsssd_refreshfinish");

        // The "szsssd_refreshfinish" flag must already be in the cache. Only "true" starts a
        // request; any other value ignores the pull, so a second pull while a refresh is running
        // starts nothing.
        if (refreshFinish.equals("true")) {
            StringBuilder product = new StringBuilder();
            String ids;
            if (Utilities.isEmptyAsString(productId)) {
                ids = SubscriptionHelper.getUserProductIdAndDate();
            } else {
                String endDate = SubscriptionHelper
                        .getCurrentEndDateText(Integer.valueOf(productId));
                product.append(productId);
                product.append(",").append(
                        SubscriptionHelper.getDefaultSubscriptionDate())
                        .append(",");
                product.append(endDate);
                ids = product.toString();
            }
            parameter = new Parameter();
            parameter.addParameter("funcid", "205046");
            parameter.addParameter("product_and_date", ids);
            parameter.addParameter("cur_num", "1");
            parameter.addParameter("page_num", "10");
            startTask(new ExpressInfoTask(parameter, getApplicationContext()));

            // Marks the refresh as running and sets "REFRESH_MACROSCOPIC" to true, which is how a
            // refresh is told apart from other loads through the cache.
            memberCache.addCacheItem("szsssd_refreshfinish", "false");
            memberCache.addCacheItem("REFRESH_MACROSCOPIC", true);
        }
    }

    /**
     *  上拉加载更多触发
     */
    public void loadMore() {
        entityList = (ArrayList) memberCache
                .getCacheItem("infoMacroscopicEntityList");
        String loadFinish = memberCache
                .getStringCacheItem("szsssd_loadfinish");
        // The current page comes from the last loaded item and the total from the first, so the
        // list must hold at least one item before this runs.
        int cur_page = ((InfoListEntity) entityList.get(entityList.size() - 1))
                .getCur_page();
        int total_page = ((InfoListEntity) entityList.get(0))
                .getTotal_page();
        StringBuilder product = new StringBuilder();
        String ids;
        if (Utilities.isEmptyAsString(productId)) {
            ids = SubscriptionHelper.getUserProductIdAndDate();
        } else {
            String endDate = SubscriptionHelper
                    .getCurrentEndDateText(Integer.valueOf(productId));
            product.append(productId);
            product.append(",").append(
                    SubscriptionHelper.getDefaultSubscriptionDate())
                    .append(",");
            product.append(endDate);
            ids = product.toString();
        }
        // A current page of 0, or one equal to the total, counts as the end; for example, cur 3 of
        // 3 shows the toast and stops the footer. Cur 2 of 5 requests page "3" through
        // ExpressInfoFetcher, without a page_num parameter.
        if (cur_page == 0 || cur_page == total_page) {
            ToastUtils.showToast(this,"亲！已经是最后一页了...");
            listView.stopLoadMore();
        } else {
            cur_page = cur_page + 1;
            String cur_num = String.valueOf(cur_page);
            Parameter para = new Parameter();
            para.addParameter("funcid", "205046");
            para.addParameter("product_and_date", ids);
            para.addParameter("cur_num", cur_num);
            startTask(new ExpressInfoFetcher(para));

            // Marks a load-more as running; the flag read into loadFinish above does not affect
            // whether the request is sent.
            memberCache.addCacheItem("szsssd_loadfinish", "false");

        }
    }

    public Handler getHandler() {
        return handler;
    }

    class ExpressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }

        }
    }

    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public XListView getListView() {
        return listView;
    }
    
    public InfoMacroscopicAdapter getAdapter() {
        return adapter;
    }

}
