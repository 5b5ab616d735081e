package com.jalvirex.adf.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 子线程向主线程传递消息。
 */
public class MessageAction {
  private Handler mainHandler = null;

  public MessageAction(Handler mainHandler) {
    this.mainHandler = mainHandler;
  }

  /**
   * Sends what and data to the main handler, which passes them to callBack there.
   */
  public void transferAction(int what, Bundle data, CallBack.MessageCallBack callBack) {
    Message msg = mainHandler.obtainMessage(what, callBack);
    if (data != null) {
      msg.setData(data);
    }
    mainHandler.sendMessage(msg);
  }
}
