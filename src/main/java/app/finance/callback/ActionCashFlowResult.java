package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;

/**
 * 现金流量表简表回调。Code 0 caches "xjllbjInfo"; every handled code then sends StockActivity
 * message 5, which shows the finance panel once all three statements are cached.
 */
public class ActionCashFlowResult implements CallBack.MessageCallBack {

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        if (context instanceof StockActivity) {
            if (code == 0) {
                cache.addCacheItem("xjllbjInfo", bundle.getParcelable("xjllbjInfo"));
            }
            ((StockActivity) context).getHandler().sendEmptyMessage(5);
        }
    }
}
