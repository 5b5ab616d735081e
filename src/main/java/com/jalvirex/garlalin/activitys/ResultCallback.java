package com.jalvirex.garlalin.activitys;

import android.content.Context;
import android.content.Intent;

 public abstract interface ResultCallback
{
  /**
   * paramInt is the broadcast result code, for example -1 for RESULT_OK.
   */
  public abstract void onResult(Context paramContext, Intent paramIntent, int paramInt);
}
