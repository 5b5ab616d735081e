/*
 * Pages through a fixed list of prebuilt Views, using each View itself as the page key.
 */
package com.jalvirex.android.price.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 自定义ViewListPager适配器
 */
public class ViewListPagerAdapter extends PagerAdapter {
	private ArrayList viewList;

	public ViewListPagerAdapter(ArrayList viewList) {
		this.viewList = viewList;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(((View) object));
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Adds the page at index 0 of the container and returns the same View, which
		// isViewFromObject then matches by identity and destroyItem removes.
		container.addView(((View) viewList.get(position)), 0);
		return viewList.get(position);
	}
}
