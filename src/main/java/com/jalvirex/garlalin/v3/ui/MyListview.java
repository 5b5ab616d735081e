/*
 * XListView subclass that adds nothing; its three constructors pass context, attributes and style
 * straight to the parent, so it can be inflated from layouts.
 */
package com.jalvirex.garlalin.v3.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.xListView.XListView;

public class MyListview extends XListView {

	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListview(Context context) {
		super(context);
	}
}
