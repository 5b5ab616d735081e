/*
 * Delivers a result on the UI thread for a Fragment listener: type 2 calls onProgress, type 4
 * calls onEvent, and other types do nothing. The owner's listener and request type are read when
 * it runs.
 */
package app.information;

class ResultDispatchRunnable implements Runnable {

    final NewsBasePresenter owner;
    final int type;
    final Object result;

    ResultDispatchRunnable(NewsBasePresenter owner, int type, Object result) {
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
