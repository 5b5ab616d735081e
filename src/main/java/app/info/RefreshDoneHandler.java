/*
 * On any message, checks guguRadio, ends the single list's refresh state and gives it focus. It
 * then sends an empty message 0 to resultHandler 1000 ms later.
 */
package app.info;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

class RefreshDoneHandler extends Handler {
    final InfoPageController controller;
    RefreshDoneHandler(InfoPageController controller) { this.controller = controller; }
    @Override
    public void handleMessage(Message msg) {
        DebugLog.debug("jdoe", "InfoFragmentController.handlerMessage2.msg=" + msg.what);
        controller.guguRadio.setChecked(true);
        controller.singleListView.stopRefresh();
        controller.singleListView.requestFocus();
        controller.resultHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
