package com.jalvirex.android.price.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新的头部, 放在 LinearLayout 中: 高度随下拉变化, 超过提示文字的高度后松手即开始刷新,
 * 刷新期间保持打开。
 */
class PullHeader extends LinearLayout {

    // 下拉距离与头部高度之比
    private static final float OFFSET_RADIO = 1.8f;
    private final TextView hintView;
    private final int contentHeight;
    private boolean refreshing;

    PullHeader(Context context) {
        super(context);
        contentHeight = (int) (60 * getResources().getDisplayMetrics().density);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setText("下拉刷新");
        setGravity(Gravity.BOTTOM);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }

    /**
     * 下拉或上推 deltaY 像素
     */
    void pull(float deltaY) {
        if (!refreshing) {
            setVisibleHeight((int) (getVisibleHeight() + deltaY / OFFSET_RADIO));
            hintView.setText(getVisibleHeight() > contentHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    /**
     * 松手
     *
     * @return 是否开始刷新
     */
    boolean release() {
        if (refreshing) {
            return false;
        }
        refreshing = getVisibleHeight() > contentHeight;
        if (refreshing) {
            hintView.setText("正在刷新...");
        }
        setVisibleHeight(refreshing ? contentHeight : 0);
        return refreshing;
    }

    /**
     * 刷新结束, 收起头部
     */
    void complete(String hint) {
        refreshing = false;
        hintView.setText(hint);
        setVisibleHeight(0);
    }
}
