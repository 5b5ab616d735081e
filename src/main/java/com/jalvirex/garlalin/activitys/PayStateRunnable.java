/*
 * UI-thread step that makes PaySuccessActivity's confirm button clickable again and sets its
 * label.
 */
package com.jalvirex.garlalin.activitys;

 class PayStateRunnable implements Runnable
{
  final PayStateThread owner;

  PayStateRunnable(PayStateThread owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    this.owner.activity.confirmButton.setClickable(true);
    this.owner.activity.confirmButton.setText("确定");
  }
}
