/*
 * Shows a newest-first live feed that grows at both ends. initData starts an init load and a timer
 * that calls refreshNewer every 30 seconds. Pull-to-refresh and the timer fetch items above the
 * first id, and load-more fetches items below the last id. Each fetch runs on a FetchThread, whose
 * results return through postResults to the UI thread, where PostResultsRunnable merges them into
 * liveItems and refreshes LiveAdapter.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.Live;
import com.jalvirex.garlalin.v3.ui.MyListview;

import app.information.LiveNewsFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveListFragment extends BaseInfoFragment {

    /**
     * Mode codes shared with FetchThread, buildUrl and PostResultsRunnable.
     */
    static final int MODE_NEWER = 1;
    static final int MODE_OLDER = 2;
    static final int MODE_INIT = 3;
    Timer refreshTimer;
    /**
     * Kept in descending id order: index 0 holds the highest id, which refreshNewer uses as its
     * lower bound.
     */
    List liveItems;
    TextView timeView;
    TimerTask refreshTask;
    /**
     * Text colours for ordinary rows and for recommended rows.
     */
    private int normalColor = Color.parseColor("#37425f");
    private int highlightColor = Color.parseColor("#e84f4c");

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.live_listview_v3, null);
    }

    @Override
    public void bindEvents() {
        listView.setXListViewListener(this);
        listView.setOnScrollListener(new LiveScrollListener(this));
        listView.setOnItemClickListener(new LiveItemClickListener2(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
    }

    @Override
    public void initData() {
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        liveItems = new ArrayList();
        adapter = new LiveAdapter();
        listView.setAdapter(adapter);
        startFetchThread(this.buildUrl(0, MODE_INIT), MODE_INIT);
        startRefreshTimer();
    }

    public void startRefreshTimer(){
        refreshTimer = new Timer();
        refreshTask = new RefreshTask2(this);
        // The first run comes after 500 ms, then one every 30 s; RefreshTask2 calls refreshNewer
        // on the Timer's own thread, not the UI thread.
        refreshTimer.schedule(refreshTask, 500, 30 * 1000);

    }

    @Override
    public void findViews(View view) {
        listView = (MyListview) view.findViewById(R.id.lv_hg);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        timeView = (TextView) view.findViewById(R.id.time);
    }

    @Override
    public void onEvent(int status, Object data) {
        listView.stopLoadMore();
        listView.stopRefresh();
        progressBar.setVisibility(View.GONE);
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void startFetchThread(String url, final int mode) {
        FetchThread myThread = new FetchThread(this, mode);
        myThread.start();
    }

    public void postResults(List items, int mode) {
        Activity activity = getActivity();
        // Once the fragment is detached there is no activity to post to, so the batch is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PostResultsRunnable(this, items, mode));
    }

    @Override
    public void refreshNewer() {
        // An empty list is left alone here; only loadOlder falls back to an init load.
        if (liveItems.size() > 0) {
            int maxId = Integer.parseInt(((Live) liveItems.get(0)).getId());
            String url = buildUrl(maxId, MODE_NEWER);
            startFetchThread(url, MODE_NEWER);
        }
    }

    @Override
    public void loadOlder() {
        int size = liveItems.size();
        if (size > 0) {
            int minId = Integer.parseInt(((Live) liveItems.get(size - 1)).getId());
            String url = buildUrl(minId, MODE_OLDER);
            startFetchThread(url, MODE_OLDER);
        } else {
            startFetchThread(buildUrl(0, MODE_INIT), MODE_INIT);
        }
    }

    /**
     * Builds the feed query: 20 items, page 1, highest id first, with fixed status and type
     * filters. A nonzero id adds a bound by mode: id 120 in MODE_NEWER adds where=id%3E120, the
     * URL-encoded form of id>120, and MODE_OLDER uses %3C for <. Id 0, or MODE_INIT, adds no
     * bound.
     */
    public String buildUrl(int id, int mode) {
        StringBuffer urlbuffer = new StringBuffer();
        urlbuffer.append("ac=article");
        urlbuffer.append("&&limit=20");
        urlbuffer.append("&&page=1");
        urlbuffer.append("&&order=id%20desc");//id desc
        urlbuffer.append("&&status=1");
        urlbuffer.append("&&type=-1");
        if (id != 0) {
            if (mode == MODE_NEWER) {
                urlbuffer.append("&&where=id%3E" + id);
            } else if (mode == MODE_OLDER) {
                urlbuffer.append("&&where=id%3C" + id);
            }
        }
        urlbuffer.append("&&field=id,content,time,recommend,bold");
        return LiveNewsFetcher.apiUrl + "?" + urlbuffer.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (refreshTimer != null) {
                // Cancelling stops further refreshNewer calls once the view is gone; a cancelled
                // Timer cannot run again, and startRefreshTimer always creates a fresh one.
                refreshTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a row's two text views in the row's tag, so recycled rows skip findViewById.
     */
    class LiveViewHolder {
        TextView contentText;
        TextView timeText;
    }

    class LiveAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count follows liveItems directly, so the list must be changed on the UI
            // thread and then announced with notifyDataSetChanged.
            return liveItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LiveViewHolder holder;
            String contentText;
            if (convertView == null) {
                holder = new LiveViewHolder();
                convertView = View.inflate(getActivity(), R.layout.live_listview_item, null);
                holder.contentText = ((TextView) convertView.findViewById(R.id.content));
                holder.timeText = ((TextView) convertView.findViewById(R.id.time));
                convertView.setTag(holder);
            } else {
                holder = (LiveViewHolder) convertView.getTag();
            }
            Live live = (Live) liveItems.get(position);
            // Only a recommend value of exactly "1" gets the highlight colour.
            if ("1".equals(live.getRecommend())) {
                holder.contentText.setTextColor(highlightColor);
            } else {
                holder.contentText.setTextColor(normalColor);
            }
            holder.timeText.setText(live.getHour());
            // Text ending in ")" or "）", with or without a trailing "。", is shown without its
            // source. Any other text gets the source appended after half-width conversion.
            if (live.getContent().endsWith(")") || live.getContent().endsWith("）") || live.getContent().endsWith(")。") || live.getContent().endsWith("）。")) {
                contentText = LiveNewsFetcher.toHalfWidth(live.getContent());
                holder.contentText.setText(contentText);
            } else {
                contentText = LiveNewsFetcher.toHalfWidth(live.getContent()) + live.getFrom();
                holder.contentText.setText(contentText);
            }
            return convertView;
        }
    }
}
