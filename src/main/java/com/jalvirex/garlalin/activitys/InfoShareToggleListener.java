/*
 * Toggles the share layout of the info activity between shown and gone on each click.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

import com.jalvirex.android.event.R;

/**
 * Share toggle listener for info activity.
 */
class InfoShareToggleListener implements View.OnClickListener {

    InfoShareToggleListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View discoverLayout = activity.findViewById(R.id.share_ll);
        // Only VISIBLE counts as shown, so a layout that is INVISIBLE or GONE becomes VISIBLE.
        boolean isVisible = discoverLayout != null && discoverLayout.getVisibility() == View.VISIBLE;
        if (isVisible) {
            discoverLayout.setVisibility(View.GONE);
        } else {
            discoverLayout.setVisibility(View.VISIBLE);
        }
    }

    final InfoActivity activity;

}
