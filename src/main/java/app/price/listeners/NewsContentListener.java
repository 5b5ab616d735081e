/*
 * Handles back and text-size taps on the news content screen. It works on NewsContentActivity's
 * singleton instance, not on the listener's context.
 */
package app.price.listeners;

import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.NewsContentActivity;

public class NewsContentListener extends ListenerControllerAdapter implements View.OnClickListener{

    private NewsContentActivity activity;

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void register(int kind, View view) {
        switch (kind) {
            // Only kind 7974913 is handled, and every view registered with it gets this click
            // handler.
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        activity = NewsContentActivity.getInstance();
        if (v.getId() == R.id.stock_details_goback) {
            activity.finish();
        }

        // The two size buttons swap visibility so that only one shows at a time. text_size_small
        // sets 22 sp and reveals text_size_big; text_size_big sets 18 sp and reveals the small
        // button again.
        if (v.getId() == R.id.text_size_small) {
            activity.smallSizeButton.setVisibility(View.GONE);
            activity.bigSizeButton.setVisibility(View.VISIBLE);
            activity.contentText.setTextSize(22);
        }

        if (v.getId() == R.id.text_size_big) {
            activity.smallSizeButton.setVisibility(View.VISIBLE);
            activity.bigSizeButton.setVisibility(View.GONE);
            activity.contentText.setTextSize(18);
        }
    }
}
