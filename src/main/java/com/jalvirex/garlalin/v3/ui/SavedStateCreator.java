package com.jalvirex.garlalin.v3.ui;

import android.os.Parcel;

/**
 * Both a overloads forward to the named methods, so restore logic lives in one place.
 */
final class SavedStateCreator implements e.b_2
	{
		public LazyViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader)
		{
			return new LazyViewPager.SavedState(in, loader);
		}

		public LazyViewPager.SavedState[] newArray(int size) {
			// The array's elements are all null until filled by the caller.
			return new LazyViewPager.SavedState[size];
		}
		
		@Override
		public LazyViewPager.SavedState a(Parcel parcel, ClassLoader classloader) {
			return createFromParcel(parcel, classloader);
		}

		@Override
		public LazyViewPager.SavedState[] a(int i) {
			return newArray(i);
		}
	};
