/*
 * Same dispatch as ResultDispatchRunnable, used by postToUi for Activity listeners: type 2 goes to
 * onProgress and type 4 to onEvent, using the owner's current listener and request type.
 */
package app.information;

class ResultNotifyRunnable implements Runnable {

    final NewsBasePresenter owner;
    final int type;
    final Object result;

    ResultNotifyRunnable(NewsBasePresenter owner, int type, Object result) {
        this.owner = owner;
        this.type = type;
        this.result = result;
    }

    public void run() {
        if (type == 2) {
            owner.listener.onProgress(owner.requestType, result);
        } else if (type == 4) {
            owner.listener.onEvent(owner.requestType, result);
        }
    }
}
