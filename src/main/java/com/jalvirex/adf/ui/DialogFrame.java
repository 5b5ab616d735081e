package com.jalvirex.adf.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框。
 */
public class DialogFrame {
  private Context context;

  public DialogFrame(Context context) {
    this.context = context;
  }

  /**
   * A titled dialog with one OK button; listener may be null.
   */
  public void alert(String title, String message, DialogInterface.OnClickListener listener) {
    new AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton("确定", listener).show();
  }

  public void prompt(String message) {
    alert("提示", message, null);
  }
}
