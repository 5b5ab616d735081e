/*
 * News screen: a ViewPager of info pages kept in step with a row of five tab buttons, a drop-down
 * float menu with its own radio group, and a bottom tab group handed to TabSwitchListener.
 * onCreate finds views, sets the pager adapter and builds the popup, then binds listeners last.
 * The ignoreCheck flag breaks the loop between page changes and tab checks. initPopupWindow also
 * seeds the shared DataCache with empty lists for keys not yet present. Pressing back twice within
 * two seconds tears the app down and ends the process.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import infopage.InfoPageHolder;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.ui.MyViewPager;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoV3Activity extends FragmentActivity implements  // 新闻页
    ViewPager.OnPageChangeListener,
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
  private RadioGroup rgInfo, bottomGroup;
  private RadioGroup ppwindGroup, filterGroup;
  private RadioButton rbAll, rbMacroscopic, rbTrade, rbSingle,
      rbAttention;
  private ImageButton rgRank;
  private MyViewPager mypager;
  private BaseInfoFragment currentFragment;

  // 弹出窗口控件
  private RadioButton rbPpAll, rbPpZao, rbPpJue, rbPpGu, rbPpTg, rbPpGg,
      rbPpSearch;
  private FloatMenu floatMenu; // info页弹出的窗口

  /**
   * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
   * warning.
   */
  private long lastBackTime;

  boolean ignoreCheck = false;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean b = true;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // E.g. presses at t=0 and t=1500 ms exit; presses at t=0 and t=2500 ms only show the toast
      // again and reset the timer.
      if (System.currentTimeMillis() - lastBackTime > 2000) {
        Toast.makeText(getApplicationContext(),
            "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG).show();
        lastBackTime = System.currentTimeMillis();
      } else {
        DebugLog.print("MyApplication.clear()", "2");
        // Teardown order: app-wide clear, unregister this activity, finish, stop BootService, then
        // System.exit ends the process, so nothing after it runs.
        MyApplication.clear();
        MyApplication.removeActivity(this);
        finish();

        DebugLog.print("MainActivity", "onKeyDown");
        stopService(new Intent(getApplicationContext(), BootService.class));
        System.exit(-1);
      }
    } else {
      // Back always returns true here, so the framework's default back handling never runs; other
      // keys keep it.
      b = super.onKeyDown(keyCode, event);
    }
    return b;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_v3);
    MyApplication.addActivity(this);
    
    rgInfo = (RadioGroup) findViewById(R.id.rg_info); // 滚动栏
    // This reference is overwritten in initPopupWindow with the popup's own group, so listeners
    // bind to the popup group, not to this one.
    ppwindGroup = (RadioGroup) findViewById(R.id.info_rg_ppwind); // 弹出窗口的radioGroup
    rbAll = (RadioButton) findViewById(R.id.rb_all);
    rbMacroscopic = (RadioButton) findViewById(R.id.rb_macroscopic);
    rbTrade = (RadioButton) findViewById(R.id.rb_trade);
    rbSingle = (RadioButton) findViewById(R.id.rb_single);
    rbAttention = (RadioButton) findViewById(R.id.rb_attention);

    rgRank = (ImageButton) findViewById(R.id.rg_rank);
    mypager = (MyViewPager) findViewById(R.id.mypager);
    mypager.setAdapter(new InfoPageHolder(getSupportFragmentManager()));
    // The page listener is not attached yet, so selecting page 0 here does not reach
    // onPageSelected.
    mypager.setCurrentItem(0);
    initPopupWindow(); // 初始化弹出窗口
    bottomGroup = (RadioGroup) findViewById(R.id.rg_bottom_info); // 创建底边RadioGroup

    // Must come after initPopupWindow and the lookups above: every view it uses is null until
    // assigned.
    bindListeners();
  }

  private void bindListeners() {
    rgInfo.setOnCheckedChangeListener(this);
    ppwindGroup.setOnCheckedChangeListener(this);

    rgRank.setOnClickListener(this);
    mypager.setOnPageChangeListener(this);

    bottomGroup.setOnCheckedChangeListener(new TabSwitchListener(this));
  }

  RadioGroup.OnCheckedChangeListener bottomListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup radioGroup,
        int checkedId) {
    }
  };

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // A tab the person checks shows its page; checks made by onPageSelected are ignored.
    if (radioGroup == rgInfo && !ignoreCheck) {
      // The page index is the checked button's position among rgInfo's children, e.g. the third
      // child opens page 2, so the tabs must stay direct children in page order. Checks in the
      // popup group also reach this method but change nothing.
      mypager.setCurrentItem(radioGroup.indexOfChild(radioGroup.findViewById(checkedId)));
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rg_rank: // 弹窗列表监听下来按钮listen for the drop down button

        // currentFragment is written only by setCurrentFragment; if it is still null, the
        // instanceof test is false and the popup opens.
        if (!(currentFragment instanceof SubscriptionFragment) && floatMenu != null) { // 如果当前不是subscritionFragment
          floatMenu.setBackgroundDrawable(new BitmapDrawable());
          floatMenu.surfacedByDropDown(rgRank);
        }
        break;
    }
  }

  public void setCurrentFragment(BaseInfoFragment fragment) {
    this.currentFragment = fragment;
  }

  /**
   * ViewPager视图切换时调用
   */
  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int index) {
    // setChecked fires onCheckedChanged synchronously, so the flag must be set first and cleared
    // after, or the check would call setCurrentItem again.
    ignoreCheck = true;
    // Pages 0 to 4 map to the five tab buttons in order; any other index leaves the tab selection
    // unchanged.
    switch (index) {
      case 0:
        rbAll.setChecked(true);
        break;
      case 1:
        rbMacroscopic.setChecked(true);
        break;
      case 2:
        rbTrade.setChecked(true);
        break;
      case 3:
        rbSingle.setChecked(true);
        break;
      case 4:
        rbAttention.setChecked(true);
        break;
    }
    ignoreCheck = false;
  }


  /**
   * 初始化info页的弹出窗口并准备缓存对象
   */
  public void initPopupWindow() {
    View contentView = View.inflate(this,
        R.layout.info_ppwindow, null); // 初始化popupWindow布局
    // 定义弹出窗口的组件
    ppwindGroup = (RadioGroup) contentView
        .findViewById(R.id.info_rg_ppwind);
    rbPpAll = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_all);
    rbPpZao = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_zao);
    rbPpJue = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_jue);
    rbPpGu = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_gu);
    rbPpTg = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_tg);
    rbPpGg = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_gg);
    rbPpSearch = (RadioButton) contentView
        .findViewById(R.id.rb_info_pp_search);
    floatMenu = new FloatMenu(contentView, // info页的弹出窗口
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // 添加缓存对象
    MemberCache cache = DataCache.getInstance().getCache();
    if (cache.getCacheItem("subscriptionList") == null) {
      cache.addCacheItem("subscriptionList",
          new ArrayList<Long>());
    }
    if (cache.getCacheItem("infoMacroscopicList") == null) {
      cache.addCacheItem("infoMacroscopicList",
          new ArrayList<InfoListEntity>());
    }
    if (cache.getCacheItem("infoTradeList") == null) {
      cache.addCacheItem("infoTradeList",
          new ArrayList<InfoListEntity>());
    }
    if (cache.getCacheItem("infoSingleList") == null) {
      cache.addCacheItem("infoSingleList",
          new ArrayList<InfoListEntity>());
    }
    if (cache.getCacheItem("attentionList") == null) {
      cache.addCacheItem("attentionList",
          new ArrayList<MySubscriptionEntity>());
    }

    if (cache.getCacheItem("laest_list") == null) {
      cache.addCacheItem("laest_list",
          new HashMap<String, Object>());
    }
  }
}
