package com.jalvirex.android.price.views.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 可拖动排序的列表: 按住一项不动超过长按时间后拖动, 松手时把起止位置交给 DropListener。
 */
public class DragSortListView extends ListView {

    private DropListener dropListener;
    // 按下的位置, 没有按下时为 INVALID_POSITION
    private int dragFrom = INVALID_POSITION;
    private float downX, downY;
    private long downTime;
    private boolean dragging;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!startsDrag(ev)) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            int to = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (to == INVALID_POSITION) {
                // 拖出列表时放到最前或最后
                to = ev.getY() < 0 ? 0 : getCount() - 1;
            }
            if (action == MotionEvent.ACTION_UP && dropListener != null) {
                dropListener.drop(dragFrom, to);
            }
            dragFrom = INVALID_POSITION;
        }
        return true;
    }

    /**
     * 记下按下的位置; 按住不动超过长按时间后开始拖动, 之前先移动了则是滚动
     *
     * @return 是否在拖动
     */
    private boolean startsDrag(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragFrom = pointToPosition((int) ev.getX(), (int) ev.getY());
            downX = ev.getX();
            downY = ev.getY();
            downTime = ev.getEventTime();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !dragging && dragFrom != INVALID_POSITION) {
            if (ev.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                dragging = true;
            } else if (Math.abs(ev.getY() - downY) > touchSlop || Math.abs(ev.getX() - downX) > touchSlop) {
                dragFrom = INVALID_POSITION;
            }
        }
        return dragging;
    }

    /**
     * 一项从 from 移到 to 后, 让选中状态随项移动
     */
    public void moveCheckState(int from, int to) {
        SparseBooleanArray checked = getCheckedItemPositions();
        if (checked == null) {
            return;
        }
        boolean moved = checked.get(from);
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            setItemChecked(i, checked.get(i + step));
        }
        setItemChecked(to, moved);
    }

    /**
     * 拖动结束时的回调
     */
    public interface DropListener {
        void drop(int from, int to);
    }
}
