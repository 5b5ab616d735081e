package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.account.ThreadPoolManager;
import app.account.UserSession;
import app.subscribe.UpdateCheckTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.v3.activitys.BaseInfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import com.jalvirex.garlalin.v3.uitl.UpdateHelper;

import infopage.InfoPageHolder;

/**
 * 主界面：资讯页（InfoFragment）、市场页（ValmelioFragment）和底部标签栏。资讯和市场两个标签在本界面内
 * 切换页面，其他标签各自启动一个界面（TabCheckedListener）。
 */
public class MainActivity extends BasicActivity implements View.OnClickListener {
    /** 当前存在的主界面个数 */
    public static int instanceCount = 0;
    private static MainActivity instance;

    RadioButton firstTabButton;
    RadioButton secondTabButton;
    RadioButton thirdTabButton;
    RadioButton fourthTabButton;
    /** 市场：shows ValmelioFragment in place of the info page. */
    RadioButton fifthTabButton;
    /** True while TabSyncHandler checks a tab itself. */
    boolean syncingTab = false;

    Handler handler = new MainHandler(this);
    Handler tabSyncHandler = new TabSyncHandler(this);
    Handler exitHandler = new ExitHandler(this);
    ThreadPoolManager taskExecutor = ThreadPoolManager.getInstance();
    UserEntity user;

    private InfoPageHolder infoPageHolder;
    /** The tab whose page is shown, 0 (info) or 4 (market). */
    private int currentTab = 0;
    private long lastBackPressTime = 0;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        instanceCount++;
        MyApplication.addActivity(this);
        setContentView(R.layout.main_activity);
        user = UserSession.getInstance().getUser();

        firstTabButton = (RadioButton) findViewById(R.id.tb_info);
        secondTabButton = (RadioButton) findViewById(R.id.tb_valmelio);
        thirdTabButton = (RadioButton) findViewById(R.id.tb_subscription);
        fourthTabButton = (RadioButton) findViewById(R.id.tb_more);
        fifthTabButton = (RadioButton) findViewById(R.id.tb_market);
        ((RadioGroup) findViewById(R.id.rg_bottom_info)).setOnCheckedChangeListener(new TabCheckedListener(this));
        firstTabButton.setOnClickListener(this);
        fifthTabButton.setOnClickListener(this);

        FragmentManager manager = getSupportFragmentManager();
        infoPageHolder = new InfoPageHolder(manager);
        if (manager.findFragmentByTag("infoFragment") == null) {
            ValmelioFragment valmelioFragment = new ValmelioFragment();
            manager.beginTransaction().add(R.id.fl_main_content, new InfoFragment(), "infoFragment")
                    .add(R.id.fl_main_content, valmelioFragment, "valmelioFragment").hide(valmelioFragment).commit();
        }

        new InitThread(this).start();
        // Launch has just synced the sorted ids; any other way in syncs them now.
        if (!"000".equals(getIntent().getStringExtra("fromLaunch"))) {
            handler.sendEmptyMessage(1);
        }
        refreshUpdateState();
        // The version check answers to this screen: a newer version lights the More tab's hint.
        startTask(new UpdateCheckTask());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on this screen, the tab of the shown page is the checked one again.
        tabSyncHandler.sendEmptyMessage(currentTab);
        refreshUpdateState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instanceCount--;
        MyApplication.removeActivity(this);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The info and market tabs switch the page shown here.
     */
    @Override
    public void onClick(View tab) {
        currentTab = tab == fifthTabButton ? 4 : 0;
        FragmentManager manager = getSupportFragmentManager();
        Fragment info = manager.findFragmentByTag("infoFragment");
        Fragment market = manager.findFragmentByTag("valmelioFragment");
        if (currentTab == 4) {
            manager.beginTransaction().hide(info).show(market).commit();
        } else {
            manager.beginTransaction().hide(market).show(info).commit();
        }
    }

    /**
     * A second Back within 2 s exits the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitHandler.sendEmptyMessage(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新“更多”标签上的提示数：未读消息数，有新版本时再加一。
     */
    public void refreshUpdateState() {
        TextView newHint = (TextView) findViewById(R.id.tv_new_hint);
        int hintNum = UpdateHelper.getMessageCount(this);
        if (UpdateHelper.isNewUpdateAvailable(this)) {
            hintNum += 1;
        }
        if (hintNum > 0) {
            newHint.setVisibility(View.VISIBLE);
            newHint.setText(String.valueOf(hintNum));
        } else {
            newHint.setVisibility(View.GONE);
        }
        DebugLog.debug("MainActivity", "refreshUpdateState " + hintNum);
    }

    public InfoPageHolder getInfoPageHolder() {
        return infoPageHolder;
    }

    public void setCurrentFragment(BaseInfoFragment fragment) {
        infoPageHolder.fragment = fragment;
    }
}
