/*
 * Failure callback for InitThread's pooled work; its empty handler makes a failure silent.
 */
package com.jalvirex.garlalin.activitys;

import app.callback.CompletionCallback;

class InitFailCallback implements CompletionCallback
{
  final InitThread owner;

  InitFailCallback(InitThread owner)
  {
    this.owner = owner;
  }

  @Override
  public void handler()
  {
  }
}
