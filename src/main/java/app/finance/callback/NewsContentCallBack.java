/*
 * Forwards a code-0 result to NewsContentActivity by sending empty message 1 to its handler. Other
 * codes and other contexts are ignored.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsContentActivity;

class NewsContentCallBack implements CallBack.MessageCallBack {

    /**
     * Stores the factory that created this callback; handler does not use it.
     */
    final NewsContentProvider provider;

    NewsContentCallBack(NewsContentProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {

        switch(code) {
            case 0:
                // The context itself is the target, not a static instance.
                if (context instanceof NewsContentActivity) {
                    NewsContentActivity newsContentActivity = (NewsContentActivity) context;
                    newsContentActivity.getHandler().sendEmptyMessage(1);
                }

                break;
        }
    }
}
