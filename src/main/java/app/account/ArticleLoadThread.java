package app.account;

import android.os.Handler;

import app.sync.SortedIdsTask;

/**
 * Offline start-up: instead of logging in, loads the stored products and news summaries
 * (SortedIdsTask without login reads them from the local database), then sends message 1.
 */
class ArticleLoadThread extends Thread {
    final UserSession session;
    final Handler handler;

    ArticleLoadThread(UserSession session, Handler handler) {
        this.session = session;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            new SortedIdsTask(session.getContext(), false).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
}
