package com.jalvirex.garlalin.activitys;

import android.content.DialogInterface;
import android.view.KeyEvent;

 class LoginDialogKeyListener implements DialogInterface.OnKeyListener
{
  final MoreUserLoginActivity activity;

  LoginDialogKeyListener(MoreUserLoginActivity activity)
  {
    this.activity = activity;
  }

  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
  {
    // All keys other than Back pass through.
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK:
      // consume the back key while the dialog is showing
      return MoreUserLoginActivity.progressDialog.isShowing();
    }
    
    return false;
  }
}
