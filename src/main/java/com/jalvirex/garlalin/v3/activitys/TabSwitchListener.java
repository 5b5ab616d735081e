/*
 * Handles tab choices in InfoV3Activity. The subscription, valmelio and more tabs each set
 * RESULT_OK with a FRAGEMENT_FLAG extra naming a fragment, then finish the activity, returning
 * that name in the result.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvirex.android.event.R;

class TabSwitchListener implements RadioGroup.OnCheckedChangeListener {

    final InfoV3Activity activity;

    TabSwitchListener(InfoV3Activity infoV3Activity) {
        super();
        activity = infoV3Activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Intent intent;
        // Any other checked id does nothing, and the activity stays open.
        switch (checkedId){
            case R.id.tb_subscription:
                intent = new Intent();
                // The flag values differ from the tab ids: the subscription tab sends
                // "energyFragment".
                intent.putExtra("FRAGEMENT_FLAG", "energyFragment");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                // Passing 0, 0 after finish suppresses the exit animation. The valmelio tab
                // does not call this, so it keeps the default animation.
                activity.overridePendingTransition(0, 0);
                break;

            case R.id.tb_valmelio:
                intent = new Intent();
                intent.putExtra("FRAGEMENT_FLAG", "valmelio");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case R.id.tb_more: // 更多
                intent = new Intent();
                intent.putExtra("FRAGEMENT_FLAG", "moreFragment");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
                break;
        }
    }
}
