package app.ids;

import app.callback.CompletionCallback;

/**
 * After refreshNews' SortedIdsTask: message 0 redraws the list with the new summaries.
 */
class RefreshCallback implements CompletionCallback {
    final LatestNewsManager newsManager;

    RefreshCallback(LatestNewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public void handler() {
        newsManager.handler.sendEmptyMessage(0);
    }
}
