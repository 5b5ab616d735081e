/*
 * Callback created by KeyCheckProvider. It reads the "key" string from the bundle and tests
 * whether the receiving context is exactly ArticleDetailActivity.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.ArticleDetailActivity;

class KeyCheckCallBack implements CallBack.MessageCallBack {

    final KeyCheckProvider provider;

    KeyCheckCallBack(KeyCheckProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        
        // Only NumberFormatException is caught; it is printed and the call returns.
        try {
            String key = bundle.getString("key");

            // This compares exact classes, so a subclass of ArticleDetailActivity does not match,
            // unlike the instanceof checks in the other callbacks.
            if(context.getClass().equals(ArticleDetailActivity.class)){
                ArticleDetailActivity activity = (ArticleDetailActivity) context;
                
                key.equals("true");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
