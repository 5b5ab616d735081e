package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.xListView.XListView;

/**
 * 下拉刷新的列表, 没有加载更多。刷新结束时由 onRefreshComplete 或 onErrorComplete 收起列表头。
 */
public class CustomListView extends XListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setonRefreshListener(final LoadListener listener) {
        setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                listener.onLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * 刷新成功, 记下刷新时间
     */
    public void onRefreshComplete() {
        setRefreshTime(TimeUtils.formatCurrentTime(2));
        stopRefresh();
    }

    /**
     * 刷新失败, 只收起列表头
     */
    public void onErrorComplete() {
        stopRefresh();
    }

    /**
     * 下拉刷新的回调
     */
    public interface LoadListener {
        void onLoad();
    }

    /**
     * 以 onRefresh 作为下拉刷新的回调
     */
    public interface OnRefreshListener extends LoadListener {
        void onRefresh();

        @Override
        default void onLoad() {
            onRefresh();
        }
    }
}
