/*
 * Keeps the TabHost in step with a radio group: checking the feedback button shows tab 0 and
 * checking the usual-question button shows tab 1.
 */
package com.jalvirex.garlalin.activitys;

import android.widget.RadioGroup;
import android.widget.TabHost;

import com.jalvirex.android.event.R;

/**
 * Tab checked listener for feed back tab activity
 */
class FeedBackTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    FeedBackTabCheckListener(FeedBackTabActivity activity, TabHost tabHost) {
        this.activity = activity;
        this.tabHost = tabHost;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_feedback:
                tabHost.setCurrentTab(0);
                break;
            case R.id.rb_usual_question:
                tabHost.setCurrentTab(1);
                break;
            // Any other checked id leaves the current tab as it is.
            default:
                break;
        }
    }

    final FeedBackTabActivity activity;

    final TabHost tabHost;

}
