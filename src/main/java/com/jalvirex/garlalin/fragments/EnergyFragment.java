/*
 * Activity that shows a paged list of energy items in a ListView, with a bottom tab bar and a
 * two-press exit on Back. onCreate registers the activity with MyApplication, publishes it through
 * the static instance and calls initViews. initViews seeds default entries in the shared
 * MemberCache, builds the adapter on the cached list, wires an EnergyController to the text views
 * and popup, and wires a PositiveEnergyController to the list and its footer. If the network is
 * up, it starts an EnergyRequestThread for the first page, and updateOnUiThread posts an
 * EnergyListUpdater to the main thread. Unread and update counts are redrawn on every resume.
 */
package com.jalvirex.garlalin.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.utils.NetworkUtils;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.EnergyAdapter;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import com.jalvirex.garlalin.v3.uitl.UpdateHelper;
import energy.EnergyController;
import app.energy2.PositiveEnergyController;

import java.util.ArrayList;

public class EnergyFragment extends BasicActivity {

    /**
     * 正能量listview的适配器
     */
    private EnergyAdapter energyAdapter;


    private EnergyAdapter secondaryAdapter;
    /**
     * 正能量listview
     */
    private ListView energyListView;

    /**
     * These accessors hand out the views and adapters built in initViews, so they return null
     * until onCreate has run it.
     */
    public ListView getEnergyListView() {
        return energyListView;
    }

    public EnergyAdapter getEnergyAdapter() {
        return energyAdapter;
    }

    public EnergyAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    public LinearLayout getEnergyLayout() {
        return energyLayout;
    }

    public TextView getPnText() {
        return pnText;
    }

    public TextView getDeadlineText() {
        return deadlineText;
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * listview的上层linearlayout
     */
    private LinearLayout energyLayout;
    /**
     * 正能量的文本框
     */
    private TextView pnText;

    /**
     * 最后的文本框
     */
    private TextView deadlineText;

    /**
     * 文本框与悬浮框的控制器
     */

    private EnergyController energyController;


    /**
     * 上次按返回键的时间
     */
    private long lastBackPressTime;

    private PositiveEnergyController footerController;

    /**正能量/负能量悬浮框*/
    private View popupView;

    private RadioGroup popupRadioGroup;

    /** 底部"点击加载"*/
    private View footerView;

    DataCache dataCache = DataCache.getInstance();

    /**
     * Cache obtained through the DataCache singleton; initViews reads and seeds its
     * positiveEnergyList, tag_np, tag_deadline and loading_ok entries.
     */
    MemberCache memberCache = dataCache.getCache();

    /**
     * Read from the cache in initViews and passed to the EnergyAdapter constructor, so it is the
     * list handed to energyAdapter.
     */
    private ArrayList positiveEnergyList;

    private boolean networkUnavailable = false;

    /**
     * Stored in the cache only when no positiveEnergyList entry exists yet; if one is already
     * there, this empty list is not used.
     */
    private ArrayList defaultEnergyList = new ArrayList();

    private LayoutInflater layoutInflater;

    private RadioGroup bottomRadioGroup;

    /** 正能量负能量共用的变量，标识正负能量*/
    private String tagNpValue = "positive";

    /** 正能量负能量共用的变量，标识交易线过期时间*/
    private String tagDeadlineValue = "0";

    /**
     * Its value, the string "loading_ok", is stored under the key of the same name when that entry
     * is missing.
     */
    private String loadingOkKey = "loading_ok";

    private FloatMenu floatMenu;

    // 底栏点击监听
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new TabCheckListener(this);

    Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press, or any press more than 2000 ms after the recorded one, only shows a
            // toast and stores the time; lastBackPressTime starts at 0, so the very first press
            // always lands here. Pressing at 10000 ms and again at 11500 ms gives 1500, which is
            // not above 2000, so the else branch runs.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!",
                        Toast.LENGTH_LONG).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                DebugLog.log("MyApplication.clear()", "2");
                // A second press within two seconds calls MyApplication.clear, removes this
                // activity from MyApplication, finishes, stops BootService and then ends the whole
                // process with System.exit, so nothing after it runs.
                MyApplication.clear();
                MyApplication.removeActivity(this);
                finish();

                DebugLog.log("MainActivity", "onKeyDown");
                stopService(new Intent(getApplicationContext(), BootService.class));
                System.exit(-1);
            }
            // Back is consumed in both branches, so the superclass never receives it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // -----------------------------------------------------
    // ------------------- 生命周期 start -------------------
    // -----------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
        // Set before the layout is built, so other code can reach the most recently created
        // instance through this static field.
        instance = this;
        super.setContentView(R.layout.energy_fragment);
        // initViews looks views up by id, so it must follow setContentView.
        initViews();
    }

    public BasicActivity asActivity() {
        return this;
    }

    public static EnergyFragment instance;

    /**
     * 刷新未读条数
     */
    private void refreshUnreadHint() {
        int hintNum = 0;

        // The badge total is the message count plus one when an update is available: 3 messages
        // and a pending update show "4".
        hintNum = UpdateHelper.getMessageCount(this);
        TextView newHint = (TextView) this.findViewById(R.id.tv_new_hint);
        if (UpdateHelper.isNewUpdateAvailable(this)) {
            hintNum += 1;
            if (null != newHint) {
                newHint.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != newHint) {
                newHint.setVisibility(View.GONE);
            }
        }

        // A zero total leaves the hint as set above, so with no messages and no update it stays
        // hidden.
        if (hintNum > 0) {
            newHint.setVisibility(View.VISIBLE);
            newHint.setText(String.valueOf(hintNum));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are re-read on every resume, so the badge reflects changes made while this
        // activity was in the background.
        refreshUnreadHint();
    }

    private void initViews() {
        // Each default is written only if its key is absent, so values already in the shared cache
        // are kept and this instance works on them.
        if(memberCache.getCacheItem("positiveEnergyList") == null){
            memberCache.addCacheItem("positiveEnergyList",defaultEnergyList);

        }
        // Read back from the cache rather than using defaultEnergyList directly, so an existing
        // list is reused.
        positiveEnergyList = (ArrayList)memberCache.getCacheItem("positiveEnergyList");

        if (memberCache.getCacheItem("tag_np") == null) {
            memberCache.addCacheItem("tag_np", tagNpValue);
        }

        if (memberCache.getCacheItem("tag_deadline") == null) {
            memberCache.addCacheItem("tag_deadline", tagDeadlineValue);
        }

        if(memberCache.getCacheItem("loading_ok") == null){
            memberCache.addCacheItem("loading_ok", loadingOkKey);
        }
        // 获取底部点击加载
        LayoutInflater inflater = LayoutInflater.from(asActivity());  //list的footer
        footerView = inflater.inflate(R.layout.footer_view, null);

        // 获取悬浮框布局
        popupView = inflater.inflate(R.layout.energy_ppwindow, null);
        popupRadioGroup = (RadioGroup) popupView.findViewById(R.id.energy_rg_ppwind);

        // 获取listview的上层布局
        energyLayout = (LinearLayout) this.findViewById(R.id.energy_layout);

        // 获取正能量文本
        pnText = (TextView) this.findViewById(R.id.tv_pn);

        // 获取最后时间文本
        deadlineText = (TextView) this.findViewById(R.id.tv_deadline);

        // 创建listveiw适配器
        energyAdapter = new EnergyAdapter(asActivity(), positiveEnergyList);

        // 绑定底部listener
        bottomRadioGroup = (RadioGroup) findViewById(R.id.rg_bottom_info);
        bottomRadioGroup.setOnCheckedChangeListener(checkedChangeListener);

        // 获取listview
        energyListView = (ListView) this.findViewById(R.id.lv_p_energy);
        // On older Android versions a footer must be present when setAdapter is called for the
        // ListView to accept footers later; removing it right after leaves the list without a
        // footer until one is added again.
        energyListView.addFooterView(footerView);// 首先添加一个footer
        energyListView.setAdapter(energyAdapter);
        energyListView.removeFooterView(footerView);
        // 创建listview的控制器
        energyController = new EnergyController();


        // 分别设置控制器的变量
        energyController.setFragment(this);
        energyController.setListView(energyListView);
        energyController.setEnergyLayout(energyLayout);
        energyController.setDeadlineText(deadlineText);
        energyController.setPnText(pnText);
        energyController.setFloatMenu(floatMenu);
        energyController.setPopupView(popupView);
        // 将控制器与对应的控件绑定
        registerListener(1, pnText, energyController);
        registerListener(1, deadlineText, energyController);
        registerListener(4, popupRadioGroup, energyController);


        footerController = new PositiveEnergyController();
        footerController.setFragment(this);
        footerController.setFooterView(footerView);
        footerController.setListView(energyListView);

        // 绑定listview的事件
        registerListener(PositiveEnergyController.ITEM_CLICK, energyListView, footerController);
        registerListener(PositiveEnergyController.SCROLL, energyListView, footerController);

        String product_and_date = SubscriptionHelper.getUserProductIdAndDate();

        // 加载数据
        if (!NetworkUtils.isNetworkConnected(asActivity())) {
            networkUnavailable = true;
            Toast.makeText(asActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
            energyLayout.setVisibility(View.GONE);
        } else {
            networkUnavailable = false;
            // The first request asks for page 1 with 10 rows, the user's product and date string
            // from SubscriptionHelper, and the activity as context.
            Parameter param = new Parameter();
            param.addParameter("funcid", "205019");
            param.addParameter("direction", "1");
            param.addParameter("date_term", "0");
            param.addParameter("cur_page", "1");
            param.addParameter("product_and_date", product_and_date);
            param.addParameter("row_num", "10");
            param.addParameter("context", asActivity());

            loadEnergyData(param);
        }
    }

    public void loadEnergyData(Parameter param) {
        // The request runs on its own thread so network work stays off the main thread; each call
        // starts a new thread.
        Thread thread = new EnergyRequestThread(this, param);
        thread.start();
    }

    public void updateOnUiThread(String str, ArrayList list, String deadline) {
        // ListView and adapter changes must happen on the main thread, so callers on a worker
        // thread pass their results here, and they are wrapped in an EnergyListUpdater and posted
        // with runOnUiThread.
        EnergyListUpdater updater = new EnergyListUpdater(this, str, list, deadline);
        asActivity().runOnUiThread(updater);
    }
}
