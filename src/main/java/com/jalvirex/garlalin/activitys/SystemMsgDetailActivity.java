/*
 * Shows one system message in full. onCreate binds the header and message views, sets the screen
 * title, and starts a SystemMessageDetailTask with the intent's "msg_id" extra. The back button
 * gets a SystemMsgDetailBackListener built with this activity. The three getters give other code
 * access to the message title, time and content views.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.event.R;

import app.subscribe.SystemMessageDetailTask;

/**
 * 经典资讯回顾
 */
public class SystemMsgDetailActivity extends BasicActivity {

    // 顶部返回按钮
    private ImageButton backButton;

    // 顶部标题
    private TextView titleText;

    /**
     * 消息标题
     */
    private TextView msgTitleText;

    /**
     * 消息时间
     */
    private TextView msgTimeText;

    /**
     * 消息内容
     */
    private TextView msgContentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_msg_detail_activity);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        msgTimeText = (TextView) findViewById(R.id.tv_system_msg_time);
        msgTitleText = (TextView) findViewById(R.id.tv_system_msg_title);
        msgContentText = (TextView) findViewById(R.id.tv_system_msg_content);

        titleText.setText("经典资讯回顾");

        Parameter parameter = new Parameter();
        // The extra is passed as an Object without conversion; if the intent has no extras at all,
        // getExtras() returns null and this line throws.
        parameter.addParameter("msg_id", getIntent().getExtras().get("msg_id"));
        SystemMessageDetailTask task = new SystemMessageDetailTask(parameter);
        startTask(task);

        SystemMsgDetailBackListener backListener = new SystemMsgDetailBackListener(this);
        backButton.setOnClickListener(backListener);
    }

    public TextView getMsgTitleText() {
        return msgTitleText;
    }

    public TextView getMsgTimeText() {
        return msgTimeText;
    }

    public TextView getMsgContentText() {
        return msgContentText;
    }
}
