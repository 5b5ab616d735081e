/*
 * On code 0, makes the NewsMoreActivity singleton load its cached news, but only when the
 * receiving context is a NewsMoreActivity. Other codes are ignored.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsMoreActivity;

class NewsMoreCallBack implements CallBack.MessageCallBack {

    final NewsMoreProvider provider;

    NewsMoreCallBack(NewsMoreProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                // The call goes through getInstance(), not through the context that passed the
                // check.
                if (context instanceof NewsMoreActivity) {
                    NewsMoreActivity.getInstance().loadCachedNews();
                }
                break;
        }
    }
}
