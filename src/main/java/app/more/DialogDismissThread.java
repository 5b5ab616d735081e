/*
 * Background thread that sleeps ten seconds and then posts a DialogDismissRunnable to the
 * fragment's UI thread; it reads owner.moreFragment only on waking, so that field must be set by
 * then.
 */
package app.more;

class DialogDismissThread extends Thread {

    final MoreListenerController owner;

    DialogDismissThread(MoreListenerController listenerController) {
        super();
        this.owner = listenerController;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(10000L);
            owner.moreFragment.runOnUiThread(new DialogDismissRunnable(this));

        } catch (Exception e) {
           e.printStackTrace();
        }

    }
}
