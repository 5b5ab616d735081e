package com.jalvirex.adf.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 浮动菜单。
 */
public class FloatMenu extends PopupWindow {

  public FloatMenu(View contentView, int width, int height, boolean focusable) {
    super(contentView, width, height, focusable);
  }

  public void surfacedByDropDown(View anchor) {
    showAsDropDown(anchor);
  }

  public void close() {
    dismiss();
  }
}
