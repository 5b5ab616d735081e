/*
 * Serves a caller-built list of views as ViewPager pages. Each page's key object is the view
 * itself, which is added to and removed from the container as the pager asks.
 */
package com.jalvirex.garlalin.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;

/**
 * 以给定的 View 列表作为各页的 ViewPager 适配器
 */
public class ViewListPagerAdapter extends PagerAdapter {

    /**
     * Public and read on every call, so a caller may change the list; getCount reflects the
     * current size.
     */
    public List views;

    public ViewListPagerAdapter(final List views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        DebugLog.log("销毁view", "destroy Item:" + position);
        // Only detaches the view; it stays in the list and can be added again when the page comes
        // back.
        container.removeView((View)object);

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // 把列表中对应的 View 加入容器作为子视图
        container.addView((View) this.views.get(position), 0);
        // Returns the view itself as the page key, so isViewFromObject can compare by identity; a
        // view must not already have a parent when added.
        return this.views.get(position);
    }

}
