/*
 * Shows a live news feed in a pull-to-refresh list. initData shows the progress bar, attaches
 * LiveAdapter over liveList, starts a first load and schedules refreshTask on a Timer that
 * onDestroy cancels. Pull-to-refresh and load-more build a query URL from the first or last item's
 * id and start a LiveLoadThread with the load mode. updateList posts LiveListUpdater to the UI
 * thread. bindEvents and initData use the views that findViews sets, so findViews has to run
 * first.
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

public class LiveFragment extends BaseInfoFragment {

	List liveList;

	TextView timeView;

    /**
     * Row text colours: highlightColor when an item's recommend field is "1", normalColor
     * otherwise.
     */
    private int normalColor = Color.parseColor("#37425f");
    private int highlightColor = Color.parseColor("#e84f4c");


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.live_listview_v3,null);
    }

    @Override
    public void bindEvents() {
        listView.setXListViewListener(this);
        listView.setOnScrollListener(new LiveScrollListener(this));
        listView.setOnItemClickListener(new LiveItemClickListener(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
    }

    @Override
    public void initData() {
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        liveList = new ArrayList();
        adapter = new LiveAdapter();
        listView.setAdapter(adapter);
        // The first load passes id 0, so buildQueryUrl adds no where clause.
        startLoadThread(buildQueryUrl(0, MODE_LOAD_OLDER), MODE_LOAD_OLDER);
        refreshTimer=new Timer();
        // First run after 2*60*1000 = 120000 ms, then every 120000 ms. A TimerTask runs on the
        // Timer's own thread, not the UI thread.
        refreshTimer.schedule(refreshTask, 2*60*1000, 2*60*1000);
    }

    @Override
    public void findViews(View view) {
        listView = (MyListview) view.findViewById(R.id.lv_hg);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        timeView = (TextView) view.findViewById(R.id.time);
    }

    @Override
    public void onEvent(int eventType, Object event) {
        listView.stopLoadMore();
        listView.stopRefresh();
        progressBar.setVisibility(View.GONE);
        if (listView.getVisibility() == View.GONE)
            listView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps a row's two text views in the row's tag, so recycled rows skip findViewById.
     */
    class LiveViewHolder {
		TextView contentView;
		TextView hourView;
	}

	class LiveAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return liveList.size();
		}

		@Override
		public Object getItem(int position) {
			// Always null; getView reads liveList directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LiveViewHolder holder;
			// A row is inflated only when there is no view to recycle; otherwise the holder comes
			// back from the tag.
			if (convertView == null) {
				holder = new LiveViewHolder();
				convertView = View.inflate(getActivity(), R.layout.live_listview_item,
						null);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.content);
				holder.hourView = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (LiveViewHolder) convertView.getTag();
			}
			Live live = (Live) liveList.get(position);
			if ("1".equals(live.getRecommend())) {
				holder.contentView.setTextColor(highlightColor);
			} else {
				holder.contentView.setTextColor(normalColor);
			}
			holder.hourView.setText(live.getHour());
			// 如果内容末尾已经有来源，就不显示来源了
			if (live.getContent().endsWith(")")
					|| live.getContent().endsWith("）")
					|| live.getContent().endsWith(")。")
					|| live.getContent().endsWith("）。")){
				// The endings are tested on the raw content, so a full-width "）" counts as well as
				// ")". Both branches pass the content through toHalfWidth, and getFrom is appended
				// with no separator.
				holder.contentView.setText(LiveNewsFetcher.toHalfWidth(live
						.getContent()));
			}else
				holder.contentView.setText(LiveNewsFetcher.toHalfWidth(live
						.getContent()) + live.getFrom());
			return convertView;
		}

	}

	public void startLoadThread(String dstUrl, int loadMode) {
		LiveLoadThread t = new LiveLoadThread(this, loadMode);
		t.start();
	}

	public void updateList(List dList, int loadMode) {
		// getActivity is null once the fragment is detached; the result is then dropped rather
		// than posted.
		Activity activity = getActivity();
		if (activity == null)
			return;
		activity.runOnUiThread(
						new LiveListUpdater(this, dList, loadMode));

	}

	@Override
	public void onRefresh() {
		// The newest item is first under id desc order. For example, a first id of 500 builds
		// where=id%3E500 (id>500). parseInt throws if the id is not numeric.
		if (liveList.size() > 0) {
			startLoadThread(buildQueryUrl(Integer.parseInt(((Live) liveList
					.get(0)).getId()), MODE_LOAD_INITIAL), MODE_LOAD_INITIAL);
		} else
			startLoadThread(buildQueryUrl(0, MODE_LOAD_OLDER), MODE_LOAD_OLDER);

	}

	@Override
	public void onLoadMore() {
		// For example, a last id of 420 builds where=id%3C420 (id<420), which asks for the page
		// below it. An empty list falls back to the unfiltered query.
		int idx = liveList.size();
		if (idx > 0) {
			startLoadThread(buildQueryUrl(
					Integer.parseInt(((Live) liveList.get(idx - 1)).getId()),
					MODE_LOAD_NEWER), MODE_LOAD_NEWER);
		} else
			startLoadThread(buildQueryUrl(0, MODE_LOAD_OLDER), MODE_LOAD_OLDER);

	}

	// mode 1 fetches ids above the given one, mode 2 ids below it, mode 3 the latest page
	static final int MODE_LOAD_INITIAL = 1;

	static final int MODE_LOAD_NEWER = 2;

	static final int MODE_LOAD_OLDER = 3;


	/**
	 * Joins fixed parameters with "&&": 20 rows, page 1, id descending, status 1, type -1. A where
	 * clause is added only for a non-zero id with mode 1 or 2, so id 0 or MODE_LOAD_OLDER gives no
	 * filter. For example, (500, MODE_LOAD_INITIAL) yields
	 * apiUrl?ac=article...&&type=-1&&where=id%3E500&&field=id,content,time,recommend,bold.
	 */
	String buildQueryUrl(int id, int mode) {
		StringBuffer req = new StringBuffer();
		req.append("ac=article");
		req.append("&&limit=20");
		req.append("&&page=1");
		req.append("&&order=id%20desc");
		req.append("&&status=1");
		req.append("&&type=-1");
		if (id != 0) {
			if (mode == MODE_LOAD_INITIAL)
				req.append("&&where=id%3E" + id);
			else if (mode == MODE_LOAD_NEWER)
				req.append("&&where=id%3C" + id);
		}
		req.append("&&field=id,content,time,recommend,bold");
		return LiveNewsFetcher.apiUrl + "?" + req.toString();
	}

	/**
	 * This is a field initialiser, so the task exists before initData schedules it. A TimerTask
	 * instance can be scheduled only once.
	 */
	TimerTask refreshTask=new RefreshTask(this);
	Timer refreshTimer;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment destroyed before initData ran. cancel stops any future
		// runs, and any exception here is only printed.
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}





}
