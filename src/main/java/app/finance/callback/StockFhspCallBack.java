/*
 * Acts only for StockActivity. Code 0 caches the "fhspInfoList" parcelable list in MemberCache and
 * sends message 4 to the activity's handler. Codes 1 and 2 send the same message 4 without
 * caching, so the screen is notified whether or not new data came. Other contexts and codes are
 * ignored.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;

import java.util.ArrayList;

public class StockFhspCallBack implements CallBack.MessageCallBack {

    /**
     * Holds the list from the last code-0 call.
     */
    private ArrayList fhspInfoList;

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                if (context instanceof StockActivity) {
                    fhspInfoList = bundle.getParcelableArrayList("fhspInfoList");
                    cache.addCacheItem("fhspInfoList", fhspInfoList);
                    ((StockActivity) context).getHandler().sendEmptyMessage(4);

                }
                break;
            // On codes 1 and 2 the cache entry from an earlier success, if any, stays in place.
            case 1:
                if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(4);
                }

                break;
            case 2:
                if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(4);
                }

                break;
        }
    }
}
