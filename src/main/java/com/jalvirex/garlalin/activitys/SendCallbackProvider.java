/*
 * Lets a screen take separate callbacks for the sent and delivered results of an SMS.
 */
package com.jalvirex.garlalin.activitys;

public abstract interface SendCallbackProvider
{
  public abstract void registerCallbacks(ResultCallback sentCallback, ResultCallback deliveredCallback);
}
