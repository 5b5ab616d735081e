package com.jalvirex.android.price.views.customlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.xListView.XListView;

/**
 * 下拉刷新、上拉加载更多的列表。加载更多期间不能下拉刷新, 加载完成后由 enableToPullDowning 恢复。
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

    @Override
    public void startLoadMore() {
        setPullRefreshEnable(false);
        super.startLoadMore();
    }

    /**
     * 重新允许下拉刷新
     */
    public void enableToPullDowning() {
        setPullRefreshEnable(true);
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface LoadListener extends XListView.XListViewListener {
    }
}
