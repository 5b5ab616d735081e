package queue;

import android.os.Handler;

/**
 * A handler with the message (what, obj) that it receives each time its queue is flushed.
 */
public class HandlerMessage {
  final Handler handler;
  final int what;
  final Object obj;

  public HandlerMessage(Handler handler, int what, Object obj) {
    this.handler = handler;
    this.what = what;
    this.obj = obj;
  }

  void send() {
    handler.sendMessage(handler.obtainMessage(what, obj));
  }
}
