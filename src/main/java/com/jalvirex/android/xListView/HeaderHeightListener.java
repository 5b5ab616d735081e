/*
 * One-shot layout listener: after the first global layout it copies the header content's height
 * into the list view, then unregisters itself so later layouts leave that value alone.
 */
package com.jalvirex.android.xListView;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final XListView listView;

    HeaderHeightListener(XListView listview)
    {
        this.listView = listview;
    }

    @Override
    public void onGlobalLayout()
    {
        listView.mHeaderViewHeight = listView.mHeaderViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
