/*
 * Acts only for StockActivity. Code 0 caches the "zcfzbJInfo" parcelable in MemberCache and sends
 * message 5 to the activity's handler. Codes 1 and 2 send message 5 without caching, so the screen
 * is notified whether or not new data came. Other contexts and codes are ignored.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.ZcfzbJInfo;

public class StockFinanceCallBack implements CallBack.MessageCallBack {

    private ZcfzbJInfo zcfzbJInfo;

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                if (context instanceof StockActivity) {
                    zcfzbJInfo = bundle.getParcelable("zcfzbJInfo");
                    cache.addCacheItem("zcfzbJInfo", zcfzbJInfo);
                    ((StockActivity) context).getHandler().sendEmptyMessage(5);

                }
                break;
            // On codes 1 and 2 the previously cached record, if any, is left untouched.
            case 1:
                if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(5);
                }
                break;
            case 2:
                if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(5);
                }
                break;

        }
    }
}
