/*
 * Sets an ExpandableListView's layout height to the sum of the measured heights of all its adapter
 * rows plus the dividers between them. If the list has no adapter, it is left unchanged.
 */
package com.jalvirex.android.price.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

public class ExpandableListHeightHelper
{
    public static void fitHeightToContent(ExpandableListView listView)
    {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null)
        {
            return;
        }
        
        int groupCount = adapter.getCount();
        
        int height = 0;
        for (int i = 0; i < groupCount; i++) {
            View childView = adapter.getView(i, null, listView);
            childView.measure(0,0);
            height += childView.getMeasuredHeight();
        }
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // A list needs one divider fewer than its rows, and the count is floored at 0 so an empty
        // adapter adds nothing. For example, 3 rows of 50px with a 2px divider give 150 + 4 = 154.
        height += listView.getDividerHeight()*Math.max(adapter.getCount() - 1, 0);
        params.height = height;
        listView.setLayoutParams(params);
    }
}
