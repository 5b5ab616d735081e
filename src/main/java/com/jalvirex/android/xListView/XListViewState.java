/*
 * Class with only a no-argument constructor and no state.
 */
package com.jalvirex.android.xListView;

public class XListViewState
{

    public XListViewState()
    {
        super();
    }
}
