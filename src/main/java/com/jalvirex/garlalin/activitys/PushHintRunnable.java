/*
 * Runnable that, for a push launch whose product has no valid subscription, shows the can't-view
 * toast; otherwise it hides the login bar when there is one and starts the activity's query. It
 * reaches the activity through its SubscriptionHolder's owner.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class PushHintRunnable implements Runnable {
  final SubscriptionHolder owner;

  PushHintRunnable(SubscriptionHolder owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if ((!CommonUtils.hasValidSubscription(this.owner.owner.activity.productId)) && (this.owner.owner.activity.getIntent().getBooleanExtra("push", false)))
      Toast.makeText(this.owner.owner.activity.getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();
    else {
      DebugLog.debug("TAG", "有限眼");
      if (this.owner.owner.activity.loginBar != null)
        this.owner.owner.activity.loginBar.setVisibility(View.GONE);
      this.owner.owner.activity.startQuery();
    }
  }
}
