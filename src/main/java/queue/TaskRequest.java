package queue;

import android.os.Handler;

/**
 * A flush request: target null reaches every registered handler, otherwise only that one. token
 * and data travel with it unchanged.
 */
public class TaskRequest {
  final Handler target;
  final Object token;
  final Object data;

  public TaskRequest(Handler target, Object token, Object data) {
    this.target = target;
    this.token = token;
    this.data = data;
  }
}
