/*
 * Pages a caller-supplied List of Views, using each view as its own page key. instantiateItem
 * inserts the view at child index 0 of the container and returns it, and destroyItem removes the
 * object it is handed, which is that same view. Identity comparison in isViewFromObject ties the
 * two together.
 */
package com.jalvirex.android.price.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/*页面适配器*/
public class ViewListPagerAdapter2 extends PagerAdapter{
	private List pages;
	
	public ViewListPagerAdapter2(List pages){
		this.pages=pages;
	}
	
    /*移出一个展示页*/
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	/*初始化一个展示页*/
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View)pages.get(position),0);
		return pages.get(position);
	}

	/*判断是否由对象生成界面*/
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view==object);
	}
}
