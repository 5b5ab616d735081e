/*
 * Handler that checks one of MainActivity's five tab buttons by message what, 0 to 4, and sets
 * syncingTab true only while doing so, so code that reads the flag during setChecked can tell the
 * change came from here. Any other value only sets and then clears the flag.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;

 class TabSyncHandler extends Handler
{
  final MainActivity activity;

  TabSyncHandler(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  public void dispatchMessage(Message message)
  {
    this.activity.syncingTab = true;
    switch (message.what)
    {
    case 0:
      this.activity.firstTabButton.setChecked(true);
      break;
    case 1:
      this.activity.secondTabButton.setChecked(true);
      break;
    case 2:
      this.activity.thirdTabButton.setChecked(true);
      break;
    case 3:
      this.activity.fourthTabButton.setChecked(true);
      break;
    case 4:
      this.activity.fifthTabButton.setChecked(true);
      break;
    }
    this.activity.syncingTab = false;
  }
}
