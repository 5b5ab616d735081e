/*
 * Runnable that, on the UI thread, dismisses the progress dialog of its thread's controller's
 * fragment.
 */
package app.more;

class DialogDismissRunnable implements Runnable{

    final DialogDismissThread thread;

    DialogDismissRunnable(DialogDismissThread dialogDismissThread) {
        this.thread = dialogDismissThread;
    }

    @Override
    public void run() {
        thread.owner.moreFragment.getProgressDialog().dismiss();
    }


}
