package queue;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handlers registered with add() are sent their message on every addRequest(); they stay
 * registered until removeHandler().
 */
public class MessageQueue {
  private final List<HandlerMessage> messages = new ArrayList<HandlerMessage>();

  public synchronized void add(HandlerMessage message) {
    messages.add(message);
  }

  public synchronized void removeHandler(Handler handler) {
    for (int i = messages.size() - 1; i >= 0; i--) {
      if (messages.get(i).handler == handler) {
        messages.remove(i);
      }
    }
  }

  public synchronized void addRequest(TaskRequest request) {
    for (HandlerMessage message : messages) {
      if (request.target == null || request.target == message.handler) {
        message.send();
      }
    }
  }
}
