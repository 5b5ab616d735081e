/*
 * Handler for CheckUpdateActivity: message 1 copies the activity's downloadProgress into its
 * progress bar, and message 2 calls installApk.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;

 class UpdateHandler extends Handler
{
  final CheckUpdateActivity activity;

  UpdateHandler(CheckUpdateActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      this.activity.progressBar.setProgress(this.activity.downloadProgress);
      break;
    case 2:
      this.activity.installApk();
    }
  }
}
