/*
 * Shows one news item in full. onCreate reads the id and an optional StkNewsInfo from the intent,
 * and initViews fills the title and time from that object. onCreate then adjusts the layout
 * depending on whether a "title" extra is present, and starts a NewsContentLoader for the id. The
 * fetched body reaches the activity through applyContent, which stores it in newsInfo, and
 * onConfigurationChanged puts the stored text into contentText. The static instance and the public
 * handler give code outside the class access to the live screen and its message queue.
 */
package com.jalvirex.android.price.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.utils.DensityUtil;

import app.price.listeners.NewsContentListener;
import app.cashflow.NewsContentLoader;

/**
 * 新闻内容详情
 */
public class NewsContentActivity extends BasicActivity {
    private static final int DEFAULT_FLAG = 1;
    /**
     * Assigned in onCreate, so it points at the most recently created screen.
     */
    public static NewsContentActivity instance;
    private TextView titleText;// 标题
    private TextView dateTimeText;// 时间
    public TextView contentText;// 内容
    public ImageView backButton;// 返回键
    public ImageView smallSizeButton;
    public ImageView bigSizeButton;
    private LinearLayout textSizeLayout;
    private NewsContentListener clickListener = new NewsContentListener(); // 点击事件
    private TextView topBarTitle;

    StkNewsInfo newsInfo = new StkNewsInfo();

    /**
     * Built with this activity and returned by getHandler, so callbacks can post work back to this
     * screen.
     */
    public Handler handler = new ContentHandler(this);
    private LinearLayout contentLayout;
    private TextView subtitleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content_main);
        instance = this;

        String id = getIntent().getStringExtra("id");
        getIntent().getStringExtra("type");
        newsInfo = (StkNewsInfo) getIntent().getSerializableExtra("newsInfo");

        initViews();

        // A "title" extra switches to the F10 layout: the topbar reads "F10-" plus the title, all
        // text-size controls are hidden and lines get 1.5 times spacing. Without it, the content
        // width is set to the screen width minus dip2px of 30 dp.
        if (getIntent().getExtras().containsKey("title")) {
            String title = getIntent().getStringExtra("title");
            topBarTitle.setText("F10-" + title);
            textSizeLayout.setVisibility(View.GONE);
            bigSizeButton.setVisibility(View.GONE);
            smallSizeButton.setVisibility(View.GONE);
            contentText.setLineSpacing(1f, 1.5f);
        } else {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
            contentParams.width = width - DensityUtil.dip2px(instance, 30.0F);
            contentText.setLayoutParams(contentParams);
        }

        loadNews(id);

    }

    public void initViews() {
        // 初始化View
        topBarTitle = (TextView) findViewById(R.id.topbar_title);
        titleText = (TextView) findViewById(R.id.title_tv);
        dateTimeText = (TextView) findViewById(R.id.datetime_tv);
        contentText = (TextView) findViewById(R.id.content_tv);
        backButton = (ImageView) findViewById(R.id.stock_details_goback);
        smallSizeButton = (ImageView) findViewById(R.id.text_size_small);
        bigSizeButton = (ImageView) findViewById(R.id.text_size_big);

        // The intent's newsInfo may be null, so title and time are set only when both the object
        // and the field are present.
        if (newsInfo != null) {
            if (newsInfo.getTitle() != null) {
                titleText.setText(newsInfo.getTitle());
            }
            if (newsInfo.getGathertime() != null) {
                dateTimeText.setText(newsInfo.getGathertime());
            }

        }

        contentLayout = (LinearLayout) findViewById(R.id.content_ll);

        // 响应事件注册
        this.registerListener(7974913, backButton, clickListener);
        this.registerListener(7974913, smallSizeButton, clickListener);
        this.registerListener(7974913, bigSizeButton, clickListener);

    }

    public void loadNews(String id) {
        Parameter parameter = new Parameter();
        // The id from the intent is sent as the "guid" parameter.
        parameter.addParameter("guid", id);
        super.startTask(new NewsContentLoader(parameter));

    }

    public static NewsContentActivity getInstance() {
        return instance != null ? instance : null;
    }

    public void applyContent(StkNewsInfo info) {
        // Creates an empty holder when the intent supplied no newsInfo, so the content can still
        // be kept. Only the text is stored here; this method does not update the view.
        if (newsInfo == null) {
            newsInfo = new StkNewsInfo();
        }
        newsInfo.setContent(info.getContent());
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored content after a configuration change, and does nothing until
        // applyContent has delivered text.
        if (newsInfo != null && newsInfo.getContent() != null) {
            contentText.setText(newsInfo.getContent());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and returns true to mark the key handled; every other key goes
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 回键退处理
            this.finish();

        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

}
