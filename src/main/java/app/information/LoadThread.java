/*
 * Background thread that fills an InfoHomePresenter. When the network is up it reloads the info
 * map, first posting the cached data if the request type is 16; offline it posts only the cached
 * data. Each post passes no data object, only code 2.
 */
package app.information;

import com.jalvirex.android.price.utils.NetworkUtils;

class LoadThread extends Thread {

    final InfoHomePresenter channel;

    LoadThread(InfoHomePresenter presenter) {
        this.channel = presenter;
    }

    @Override
    public void run() {
        try {
            if (NetworkUtils.isNetworkConnected(this.channel.getContext())) {
                // on refresh the cached list is shown before the latest one
                if (this.channel.requestType == 16) {
                    this.channel.refreshCache();
                    this.channel.postToUi(null, 2);
                }

                this.channel.loadInfoMap();
                this.channel.postToUi(null, 2);
            } else {
                this.channel.refreshCache();
                this.channel.postToUi(null, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
