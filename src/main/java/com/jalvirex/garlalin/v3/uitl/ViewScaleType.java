/*
 * Sorts an ImageView scale type into two groups: the fit and CENTER_INSIDE types become
 * FIT_INSIDE, and all others become CROP.
 */
package com.jalvirex.garlalin.v3.uitl;

import android.widget.ImageView;

public enum ViewScaleType {

	FIT_INSIDE, CROP;

	public static ViewScaleType fromImageView(ImageView imageView) {
		switch (imageView.getScaleType()) {
		case FIT_CENTER:
		case FIT_XY:
		case FIT_START:
		case FIT_END:
		case CENTER_INSIDE:
			return FIT_INSIDE;
		}
		return CROP;
	}
}
