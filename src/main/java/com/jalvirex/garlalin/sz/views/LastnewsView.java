/*
 * A plain View subclass whose two constructors only pass the context, and the attributes when
 * inflated from layout, to View.
 */
package com.jalvirex.garlalin.sz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LastnewsView extends View {
    public LastnewsView(Context context) {
        super(context);
    }

    public LastnewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
