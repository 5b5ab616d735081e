/*
 * Updates the latest-news screen on this Handler's thread by message code: 0 refreshes the list
 * adapter, 2 shows the subscription layout, and 1 ends a pull-to-refresh, sets the subscription
 * layout's visibility and refreshes the adapter. It reads LatestNewsManager's view and adapter
 * fields directly, and any other code is ignored.
 */
package app.ids;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.android.event.R;

class NewsMessageHandler extends Handler {
    final LatestNewsManager newsManager;

    NewsMessageHandler(LatestNewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0: {
                if (newsManager.adapter != null) {
                    newsManager.adapter.notifyDataSetChanged();
                }
            }
            break;

            case 2: {
                View rootView = newsManager.rootView;
                if (rootView != null && newsManager.listView != null) {
                    // Nothing happens until both the root view and the list view exist.
                    View subscribeLayout = rootView.findViewById(R.id.subscription_layout);
                    subscribeLayout.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 1: {
                View rootView = newsManager.rootView;

                if (rootView != null && newsManager.listView != null) {
                    View subscribeLayout = rootView
                            .findViewById(R.id.subscription_layout);

                    // The layout is shown only when it is not already visible and there is no
                    // product news; otherwise it is hidden. So a second code 1 with no news hides
                    // a layout that the first one showed.
                    if (subscribeLayout.getVisibility() != View.VISIBLE && LatestNewsManager.getInstance().productNews.size() <= 0) {
                        subscribeLayout.setVisibility(View.VISIBLE);
                    } else {
                        subscribeLayout.setVisibility(View.GONE);
                    }
                    // stopRefresh runs only when the views exist, but the adapter refresh below
                    // runs regardless of the views.
                    newsManager.listView.stopRefresh();
                }

                if (newsManager.adapter != null) {
                    newsManager.adapter.notifyDataSetChanged();
                }
            }

        }

    }
}
