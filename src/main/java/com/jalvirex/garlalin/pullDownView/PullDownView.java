package com.jalvirex.garlalin.pullDownView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表：列表顶部下拉后松开触发 onRefresh，
 * 点击底部“更多”（或开启自动加载时滚动到底部）触发 onLoadMore。
 */
public class PullDownView extends LinearLayout implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener {

	/**
	 * 刷新、加载更多的回调
	 */
	public interface OnPullDownListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int STATE_IDLE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	private TextView headerView;
	private ListView listView;
	private TextView footerView;
	private OnPullDownListener listener;

	private int state = STATE_IDLE;
	private float downY = -1;
	// 松开即刷新的下拉距离(px)
	private int releaseDistance;

	private boolean autoFetchMore;
	private int autoFetchIndex;
	private boolean loadingMore;

	public PullDownView(Context context) {
		this(context, null);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		releaseDistance = padding * 6;

		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(0, padding, 0, padding);
		headerView.setVisibility(View.GONE);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		listView = new ListView(context);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this);
		LinearLayout footer = new LinearLayout(context);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, padding, 0, padding);
		footerView.setText("更多");
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(this);
		footer.addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.addFooterView(footer, null, false);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getListView() {
		return listView;
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		this.listener = listener;
	}

	/**
	 * @param enable 是否滚动到底部时自动加载更多（false 时点击“更多”加载）
	 * @param index 距列表末尾还有几项时开始自动加载
	 */
	public void enableAutoFetchMore(boolean enable, int index) {
		autoFetchMore = enable;
		autoFetchIndex = index;
	}

	/**
	 * 首次加载完成：显示“更多”
	 */
	public void notifyDidLoad() {
		hideHeader();
		loadingMore = false;
		footerView.setText("更多");
		footerView.setVisibility(View.VISIBLE);
	}

	/**
	 * 刷新完成
	 */
	public void notifyDidRefresh() {
		hideHeader();
	}

	/**
	 * 加载更多完成
	 */
	public void notifyDidMore() {
		loadingMore = false;
		footerView.setText("更多");
	}

	private void hideHeader() {
		state = STATE_IDLE;
		headerView.setVisibility(View.GONE);
	}

	private void loadMore() {
		if (loadingMore || listener == null) {
			return;
		}
		loadingMore = true;
		footerView.setText("加载中...");
		listener.onLoadMore();
	}

	private boolean isAtTop() {
		return listView.getFirstVisiblePosition() == 0
				&& (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (state == STATE_REFRESHING) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = isAtTop() ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY < 0 && isAtTop()) {
				downY = event.getY();
			}
			float distance = downY < 0 ? 0 : (event.getY() - downY) / 2;
			if (distance > 0) {
				state = distance > releaseDistance ? STATE_RELEASE : STATE_PULL;
				headerView.setText(state == STATE_RELEASE ? "松开刷新" : "下拉刷新");
				headerView.setVisibility(View.VISIBLE);
				return true;
			}
			if (state != STATE_IDLE) {
				hideHeader();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			if (state == STATE_RELEASE && listener != null) {
				state = STATE_REFRESHING;
				headerView.setText("正在刷新...");
				listener.onRefresh();
				return true;
			}
			if (state != STATE_IDLE) {
				hideHeader();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 不计底部“更多”
		int count = totalItemCount - listView.getFooterViewsCount();
		if (autoFetchMore && count > 0 && firstVisibleItem + visibleItemCount > count - autoFetchIndex) {
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
