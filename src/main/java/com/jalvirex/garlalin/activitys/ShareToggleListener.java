/*
 * Click listener that shows or hides the share panel (R.id.share_ll) of InfoSubscriptionActivity
 * on each click.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

import com.jalvirex.android.event.R;

/**
 * 分享Click Listener
 */
class ShareToggleListener implements View.OnClickListener
{
    /**
     * owner
     */
    final InfoSubscriptionActivity activity;

    ShareToggleListener(InfoSubscriptionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        View layShare = activity.findViewById(R.id.share_ll);
        // A visible panel is hidden; a gone or invisible one is made visible.
        if(layShare != null && layShare.getVisibility() == View.VISIBLE)
        {
            layShare.setVisibility(View.GONE);
        }
        else
        {
            layShare.setVisibility(View.VISIBLE);
        }
    }
}
