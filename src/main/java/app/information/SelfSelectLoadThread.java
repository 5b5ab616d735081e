/*
 * Runs loadSelfSelectNews off the UI thread, then posts the presenter's shared newsEntities list
 * itself, not a copy, to the listener as progress.
 */
package app.information;

import java.util.List;

class SelfSelectLoadThread extends Thread {

    final NewsListPresenter presenter;

    SelfSelectLoadThread(NewsListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadSelfSelectNews();
        List lists = presenter.newsEntities;
        presenter.postToUi(lists, 2);

    }
}
