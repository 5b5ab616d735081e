/*
 * Spinner subclass with no added behavior; its three constructors pass context, attributes and
 * default style straight to Spinner.
 */
package com.jalvirex.garlalin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class Selector extends Spinner {


	public Selector(Context context) {
		super(context);
	}

	public Selector(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public Selector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
