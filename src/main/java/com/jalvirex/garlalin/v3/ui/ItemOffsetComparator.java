/*
 * Orders LazyViewPager items by ascending offset by subtracting the two offsets.
 */
package com.jalvirex.garlalin.v3.ui;

import java.util.Comparator;

final class ItemOffsetComparator implements Comparator<LazyViewPager.ItemInfo> {
		  @Override
		  public int compare(LazyViewPager.ItemInfo lhs, LazyViewPager.ItemInfo rhs)
		  {
		    return compareOffset(lhs, rhs);
		  }

		  public int compareOffset(LazyViewPager.ItemInfo lhs, LazyViewPager.ItemInfo rhs)
		  {
		    // Negative when lhs has the smaller offset, zero when equal.
		    return lhs.offset - rhs.offset;
		  }
		}
