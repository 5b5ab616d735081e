/*
 * Handles action -1 from LatestNewsRequest after a failing response code by having that request
 * show the info fragment's network-refresh view; the instanceof check guards the MainActivity cast
 * inside that method.
 */
package news;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.MainActivity;

class LatestNewsRetryCallBack
        implements CallBack.MessageCallBack
{
    private final LatestNewsRequest owner;

    LatestNewsRetryCallBack(LatestNewsRequest latestNewsRequest) {
        this.owner = latestNewsRequest;
    }

    @Override
    public void handler(Context context, int what, Bundle bundle) {
        if ((context instanceof MainActivity)) {
            this.owner.refreshSubscriptionFragment(context);
        }
    }
}
