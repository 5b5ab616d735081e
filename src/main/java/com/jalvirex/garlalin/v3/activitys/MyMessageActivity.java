package com.jalvirex.garlalin.v3.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.v3.uitl.UpdateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的消息：列出推送接收器存在"message"偏好里的通知，点击带图片地址的消息时全屏显示图片。
 */
public class MyMessageActivity extends BasicActivity {

    /**
     * Each message is a Map with "content", "title", "date" and "url" ("null" when it has no link).
     */
    List messages = new ArrayList();

    /**
     * The image URL of the clicked message, which the full-image thread reads when it starts.
     */
    String currentUrl;

    Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<String, Bitmap>();

    private View imageLayout, imageProgress;
    private ImageView bigImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_activity);
        imageLayout = findViewById(R.id.layout_message_image);
        imageProgress = findViewById(R.id.pb_message_image);
        bigImage = (ImageView) findViewById(R.id.iv_message_image);
        findViewById(R.id.ib_back).setOnClickListener(new MessageBackListener(this));
        imageLayout.setOnClickListener(new MessageReloadListener(this));
        bigImage.setOnClickListener(new MessageRefreshListener(this));

        loadMessages();
        ((ListView) findViewById(R.id.lv_message)).setAdapter(new MessageAdapter(this));
        // 进入即视为已读
        UpdateHelper.setMessageCount(this, 0);
    }

    /**
     * Splits the stored text into records (eight dashes) before fields (six dashes), newest first.
     */
    private void loadMessages() {
        String stored = getSharedPreferences("message", Context.MODE_PRIVATE).getString("msg", "");
        for (String record : stored.split("--------")) {
            String[] fields = record.split("------");
            if (fields.length < 4) {
                continue;
            }
            Map<String, String> message = new HashMap<String, String>();
            message.put("content", fields[0]);
            message.put("title", fields[1]);
            message.put("date", fields[2]);
            message.put("url", fields[3]);
            messages.add(0, message);
        }
    }

    /**
     * 设置图片层、加载进度和大图的可见性；bitmap为大图内容，null时清空。
     */
    void updateImageState(int layoutVisibility, int progressVisibility, int imageVisibility, Bitmap bitmap) {
        imageLayout.setVisibility(layoutVisibility);
        imageProgress.setVisibility(progressVisibility);
        bigImage.setVisibility(imageVisibility);
        bigImage.setImageBitmap(bitmap);
    }

    /**
     * One row per message; rows with a link show its image and open it large when tapped.
     */
    static class MessageAdapter extends BaseAdapter {

        final MyMessageActivity activity;

        MessageAdapter(MyMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.messages.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(activity, R.layout.my_message_item, null);
            Map message = (Map) activity.messages.get(position);
            ((TextView) view.findViewById(R.id.tv_message_title)).setText((CharSequence) message.get("title"));
            ((TextView) view.findViewById(R.id.tv_message_date)).setText((CharSequence) message.get("date"));
            ((TextView) view.findViewById(R.id.tv_message_content)).setText((CharSequence) message.get("content"));
            String url = (String) message.get("url");
            if (!"null".equals(url)) {
                ImageView thumb = (ImageView) view.findViewById(R.id.iv_message_thumb);
                thumb.setVisibility(View.VISIBLE);
                thumb.setTag(url);
                Bitmap bitmap = activity.bitmapCache.get(url);
                if (bitmap != null) {
                    thumb.setImageBitmap(bitmap);
                } else {
                    new ImageLoadThread(this, thumb).start();
                }
                view.setOnClickListener(new MessageItemClickListener(this, position));
            }
            return view;
        }
    }
}
