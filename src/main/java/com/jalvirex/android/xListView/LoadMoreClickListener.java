/*
 * Click listener that makes any view it is attached to start the list view's load-more.
 */
package com.jalvirex.android.xListView;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener
{

    final XListView listView;

    LoadMoreClickListener(XListView listview)
    {
        this.listView = listview;
    }

    @Override
    public void onClick(View view)
    {
        listView.startLoadMore();
    }
}
