/*
 * Shows a newest-first live feed that grows at both ends. initData starts an init load and a timer
 * that runs refreshTask every two minutes. Refreshing loads items above the first id, and
 * load-more loads items below the last id; either one falls back to an init load when the list is
 * empty. Fetches run on LiveQueryThread, and postResults passes each batch to a ListUpdateRunnable
 * on the UI thread.
 */
package com.jalvirex.garlalin.v3.activitys;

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
import com.jalvirex.garlalin.v3.widget.TreeView;

import app.information.LiveNewsFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveTreeFragment extends BaseInfoFragment {

    static final int MODE_NEWER = 1;
    static final int MODE_OLDER = 2;
    static final int MODE_INIT = 3;
    Timer refreshTimer;
    /**
     * Newest first: the first item's id bounds refreshes and the last item's id bounds older
     * loads.
     */
    List<Live> liveItems;
    TextView timeView;
    private int normalColor = Color.parseColor("#37425f");
    private int highlightColor = Color.parseColor("#e84f4c");
    TreeView treeView;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.live_listview_hg_v3, null);
    }

    @Override
    public void bindEvents() {
        listView.setXListViewListener(this);
        listView.setOnScrollListener(new LiveListScrollListener(this));
        listView.setOnItemClickListener(new LiveItemClickListener3(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
    }

    @Override
    public void initData() {
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        liveItems = new ArrayList();
        adapter = new LiveTreeAdapter();
        listView.setAdapter(adapter);
        // The init fetch starts at once, while the timer's first run waits the full two-minute
        // delay.
        startFetchThread(buildUrl(0, MODE_INIT), MODE_INIT);
        refreshTimer = new Timer();
        // A TimerTask can be scheduled only once, so a second initData on this instance would
        // throw IllegalStateException here.
        refreshTimer.schedule(refreshTask, 2 * 60 * 1000, 2 * 60 * 1000);
    }

    @Override
    public void findViews(View view) {
        listView = (MyListview) view.findViewById(R.id.lv_hg);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        timeView = (TextView) view.findViewById(R.id.time);
        treeView = (TreeView) view.findViewById(R.id.treeview);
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
        LiveQueryThread myThread = new LiveQueryThread(this, mode);
        myThread.start();
    }

    public void postResults(List items, int mode) {
        // Batches reach the UI thread through the fragment's activity, so the fragment must still
        // be attached when this runs.
        getActivity().runOnUiThread(new ListUpdateRunnable(this, items, mode));
    }

    @Override
    public void refreshNewer() {
        // Unlike LiveListFragment, an empty list here starts an init load, so a timed or pulled
        // refresh can fill a list whose first load brought nothing.
        if (liveItems.size() > 0) {
            int maxId = Integer.parseInt(liveItems.get(0).getId());
            String url = buildUrl(maxId, MODE_NEWER);
            startFetchThread(url, MODE_NEWER);
        } else {
            this.startFetchThread(buildUrl(0, MODE_INIT), MODE_INIT);
        }
    }

    @Override
    public void loadOlder() {
        int size = liveItems.size();
        if (size > 0) {
            int minId = Integer.parseInt(liveItems.get(size - 1).getId());
            String url = buildUrl(minId, MODE_OLDER);
            this.startFetchThread(url, MODE_OLDER);
        } else {
            this.startFetchThread(buildUrl(0, MODE_INIT), MODE_INIT);
        }
    }

    /**
     * Same query as LiveListFragment.buildUrl: 20 items, page 1, id descending, with fixed status
     * and type filters. Example: id 57 in MODE_OLDER adds where=id%3C57, meaning id<57; id 0 adds
     * no bound.
     */
    String buildUrl(int id, int mode) {
        StringBuffer urlbuffer = new StringBuffer();
        urlbuffer.append("ac=article");
        urlbuffer.append("&&limit=20");
        urlbuffer.append("&&page=1");
        urlbuffer.append("&&order=id%20desc");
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

    /**
     * A field initializer, so it exists from construction and is ready before initData schedules
     * it.
     */
    TimerTask refreshTask = new RefreshTimerTask(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (refreshTimer != null) {
                // Cancelling the timer stops the two-minute refreshes after the view is destroyed.
                refreshTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a row's two text views in its tag, so recycled rows are not looked up again.
     */
    class LiveTreeViewHolder {
        TextView contentText;
        TextView timeText;
    }

    class LiveTreeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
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
            LiveTreeViewHolder holder;
            String contentText;
            if (convertView == null) {
                holder = new LiveTreeViewHolder();
                convertView = View.inflate(getActivity(), R.layout.live_listview_item, null);
                holder.contentText = ((TextView) convertView.findViewById(R.id.content));
                holder.timeText = ((TextView) convertView.findViewById(R.id.time));
                convertView.setTag(holder);
            } else {
                holder = (LiveTreeViewHolder) convertView.getTag();
            }
            Live live = liveItems.get(position);
            // Only a recommend value of "1" is highlighted.
            if ("1".equals(live.getRecommend())) {
                holder.contentText.setTextColor(highlightColor);
            } else {
                holder.contentText.setTextColor(normalColor);
            }
            holder.timeText.setText(live.getHour());
            // Content ending in a closing bracket, with or without a trailing "。", is shown alone.
            // Other content gets its source appended after half-width conversion.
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
