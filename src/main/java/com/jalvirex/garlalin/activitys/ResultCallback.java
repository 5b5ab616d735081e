package com.jalvirex.garlalin.activitys;

import android.content.Context;
import android.content.Intent;

 public abstract interface ResultCallback
{
  /**
   * resultCode is the broadcast result code, for example Activity.RESULT_OK.
   */
  public abstract void onResult(Context context, Intent intent, int resultCode);
}
