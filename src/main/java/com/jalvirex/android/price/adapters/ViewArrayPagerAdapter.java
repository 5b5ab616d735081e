/*
 * Pages a list of prebuilt Views in a ViewPager. instantiateItem adds the view at the given
 * position to the container and returns that same view as the page key, isViewFromObject matches
 * by identity, and destroyItem removes the view at the position. State saving does nothing and
 * returns null.
 */
package com.jalvirex.android.price.adapters;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/*页面适配器*/
public class ViewArrayPagerAdapter extends PagerAdapter{
	/**
	 * The empty list created here is replaced by the constructor's argument, so the caller's list
	 * is shared and any change to it changes getCount.
	 */
	List pages=new ArrayList();
	
	public ViewArrayPagerAdapter(ArrayList views){
		pages=views;
	}
	
    /*移出一个展示页*/
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)pages.get(position));
	}
	
	/*判断是否由对象生成界面*/
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view==object);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	/*初始化一个展示页*/
	@SuppressWarnings("incomplete-switch")
	@Override
	public Object instantiateItem(View container, int position) {
		//此处要强制转换为viewpage
		((ViewPager)container).addView((View)pages.get(position));
		switch(position){
		}
		return pages.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() { return null; }

	@Override
	public void startUpdate(View container) {}
}
