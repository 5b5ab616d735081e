package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉刷新的 ScrollView。内容放在一个竖直的 LinearLayout 中, 第 0 项是刷新头, 页面内容用 addChild
 * 加在其后。
 */
public class CustomizationScrollView extends ScrollView {

    private LinearLayout content;
    private PullHeader header;
    private RefreshListener refreshListener;
    private float lastY = -1;
    private boolean moved;

    public CustomizationScrollView(Context context) {
        super(context);
        init(context);
    }

    public CustomizationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomizationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        header = new PullHeader(context);
        content.addView(header);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 在内容的 index 处加入一个视图, 0 是刷新头
     */
    public void addChild(View child, int index) {
        content.addView(child, index);
    }

    public void setonRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void onRefreshComplete() {
        header.complete("下拉刷新");
    }

    public void onErrorComplete() {
        header.complete("刷新失败");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                moved = true;
                if (getScrollY() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    header.pull(deltaY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (header.release() && refreshListener != null) {
                    refreshListener.onRefresh();
                }
                if (moved && refreshListener instanceof OnScrollListener) {
                    OnScrollListener scrollListener = (OnScrollListener) refreshListener;
                    scrollListener.onScroll();
                    if (getScrollY() + getHeight() >= content.getHeight()) {
                        scrollListener.onScrollToBottom();
                    }
                }
                moved = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 下拉刷新的回调
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * 滚动的回调: 每次滑动结束时 onScroll, 滑到底部时 onScrollToBottom, 下拉刷新时 onScrollRefresh。
     * 只需实现用到的方法。
     */
    public interface OnScrollListener extends RefreshListener {
        default void onScroll() {
        }

        default void onScrollRefresh() {
        }

        default void onScrollToBottom() {
        }

        @Override
        default void onRefresh() {
            onScrollRefresh();
        }
    }
}
