/*
 * Parcel callbacks for LazyViewPager.SavedState that pass the parcel and its class loader to the
 * SavedState constructor.
 */
package com.jalvirex.garlalin.v3.ui;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Restores LazyViewPager.SavedState from a parcel with the given class loader.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<LazyViewPager.SavedState>
	{
		public LazyViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader)
		{
			return new LazyViewPager.SavedState(in, loader);
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		public LazyViewPager.SavedState[] newArray(int size) {
			return new LazyViewPager.SavedState[size];
		}
	};
