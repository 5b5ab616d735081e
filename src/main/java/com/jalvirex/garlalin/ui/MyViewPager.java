/*
 * ViewPager subclass with no added behavior; both constructors only pass their arguments to
 * ViewPager.
 */
package com.jalvirex.garlalin.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MyViewPager extends ViewPager{
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyViewPager(Context context) {
		super(context);
	}

}
