/*
 * Ease-out cubic curve (v-1)^3+1, fast at first then slowing; 0.5 gives 0.875.
 */
package com.jalvirex.garlalin.v3.ui;

import android.view.animation.Interpolator;

final class EaseOutCubicInterpolator implements Interpolator {
		  @Override
		  public float getInterpolation(float v)
		  {
		    v -= 1.0f;
		    return v * (v * v) + 1.0f;
		  }
		}
