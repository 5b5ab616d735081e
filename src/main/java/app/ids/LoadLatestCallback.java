package app.ids;

import app.callback.CompletionCallback;

/**
 * After loadLatestNews' SortedIdsTask: message 1 updates the subscription layout, stops the pull
 * refresh and redraws the list.
 */
class LoadLatestCallback implements CompletionCallback {
    final LatestNewsManager newsManager;

    LoadLatestCallback(LatestNewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public void handler() {
        newsManager.handler.sendEmptyMessage(1);
    }
}
