/*
 * Delivers stock-news results either to the stock screen or to the NewsMoreActivity2 news list.
 * Code 0 fills news on the StockActivity singleton, or shows cached news and ends the list's
 * refresh. Code 1 ends the refresh or shows the stock screen's news error layout. Codes 2 and 5
 * show a long toast, and any other code does nothing.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsMoreActivity2;
import com.jalvirex.android.price.activities.StockActivity;

class StockMessageCallBack implements CallBack.MessageCallBack {

    final StockMessageProvider provider;

    StockMessageCallBack(StockMessageProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                if (context instanceof StockActivity) {
                    // The instanceof test uses the context, but the call goes through the static
                    // instance.
                    StockActivity.getInstance().fillNews();
                } else if (context instanceof NewsMoreActivity2) {
                    ((NewsMoreActivity2) context).showCachedNews();
                    ((NewsMoreActivity2) context).finishRefresh();
                }
                break;
            case 1:
                // The news list screen ends its own refresh; any other screen reaches the static
                // instance.
                if (context instanceof NewsMoreActivity2) {
                    ((NewsMoreActivity2) context).finishRefresh();
                } else {
                    StockActivity.getInstance().newsErrorLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Code 2 shows a network-retry prompt as a long toast on the given context.
            case 2:
                // Codes 3 and 4 fall through to nothing.
                Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                break;
            // Code 5 shows a long toast saying that the requested news item is not available.
            case 5:
                Toast.makeText(context, "暂无该资讯", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
