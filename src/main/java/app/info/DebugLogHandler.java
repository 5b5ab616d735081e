/*
 * Handler that only logs each message's what code at debug level; it changes no controller or view
 * state.
 */
package app.info;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

class DebugLogHandler extends Handler {
    final InfoPageController controller;
    DebugLogHandler(InfoPageController controller) { this.controller = controller; }
    @Override
    public void handleMessage(Message msg) {
        DebugLog.debug("jdoe", "InfoFragmentController.handlerMessage3.msg=" + msg.what);
    }
}
