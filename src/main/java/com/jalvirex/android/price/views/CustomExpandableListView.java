package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

/**
 * 下拉刷新的 ExpandableListView。列表头占一个位置, 所以 getCount 比组数多一。
 */
public class CustomExpandableListView extends ExpandableListView {

    private PullHeader header;
    private LoadListener loadListener;
    private float lastY = -1;

    public CustomExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        header = new PullHeader(context);
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.addView(header);
        addHeaderView(wrapper);
    }

    public void setonRefreshListener(LoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * 刷新完成, 收起列表头
     */
    public void onRefreshComplete() {
        header.complete("下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                header.pull(deltaY);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (header.release() && loadListener != null) {
                loadListener.onRefresh();
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 下拉刷新的回调
     */
    public interface LoadListener {
        void onRefresh();
    }
}
