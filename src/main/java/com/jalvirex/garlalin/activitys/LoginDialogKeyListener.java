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

  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is KeyEvent.KEYCODE_BACK. All other keys pass through.
    switch (paramInt)
    {
    case 4:
      // consume the back key while the dialog is showing
      return MoreUserLoginActivity.progressDialog.isShowing();
    }
    
    return false;
  }
}
