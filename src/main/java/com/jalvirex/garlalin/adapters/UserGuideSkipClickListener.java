/*
 * Ends the user guide: unless the adapter's skipMain flag is set, it first starts MainActivity,
 * and then in both cases it finishes the activity behind the adapter's context, which must be an
 * Activity.
 */
package com.jalvirex.garlalin.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvirex.garlalin.activitys.MainActivity;

/**
 * <p>
 * 描 述：跳过用户指导页面，进入应用<br>
 * </p>
 */
class UserGuideSkipClickListener implements View.OnClickListener {

    final UserGuidePagerAdapter pager;

    UserGuideSkipClickListener(final UserGuidePagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(final View v) {
        // MainActivity is started before finishing, so the guide closes and the main screen opens
        // in its place.
        if (!this.pager.skipMain) {
            final Intent intent = new Intent(pager.context, MainActivity.class);
            pager.context.startActivity(intent);
        }

        ((Activity) pager.context).finish();
    }

}
