package com.jalvirex.garlalin.v3.activitys;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.androidshare.SharePoint;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分：显示可用积分和积分兑换记录，两者由SharePoint.getMySharePointHistory一次取回。
 */
public class MySharePointActivity extends BasicActivity {

    /**
     * Starts empty; SharePointListHandler replaces it with the loaded history.
     */
    List historyList = new ArrayList();

    BaseAdapter adapter;

    TextView pointView;

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_share_point_activity);
        pointView = (TextView) findViewById(R.id.tv_my_point);
        progressBar = (ProgressBar) findViewById(R.id.pb_point_history);
        adapter = new SharePointAdapter(this);
        ((ListView) findViewById(R.id.lv_point_history)).setAdapter(adapter);
        findViewById(R.id.ib_back).setOnClickListener(new MySharePointBackListener(this));
        findViewById(R.id.btn_point_subscribe).setOnClickListener(new MySharePointSubscribeListener(this));

        SharePoint.getMySharePointHistory(new SharePointListHandler(this));
    }
}
