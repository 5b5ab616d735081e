/*
 * Works like NewsMoreCallBack but without the context check: code 0 always makes the
 * NewsMoreActivity singleton load its cached news, whichever screen delivered the result.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsMoreActivity;

class NewsMoreSimpleCallBack implements CallBack.MessageCallBack {

    final NewsMoreSimpleProvider provider;

    NewsMoreSimpleCallBack(NewsMoreSimpleProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                // getInstance() must return a live activity here, because nothing checks it for
                // null.
                NewsMoreActivity.getInstance().loadCachedNews();
                break;
        }
    }
}
