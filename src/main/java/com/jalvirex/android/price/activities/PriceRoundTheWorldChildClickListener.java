/*
 * Shows a toast with the clicked child's group and child positions. Returning false leaves the
 * click unhandled, so the list's default handling still runs.
 */
package com.jalvirex.android.price.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

class PriceRoundTheWorldChildClickListener implements ExpandableListView.OnChildClickListener {

    final PriceRoundTheWorldActivity activity;

    PriceRoundTheWorldChildClickListener(PriceRoundTheWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String text = "parent_id = " + groupPosition + " child_id = " + childPosition;
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        return false;
    }

}
