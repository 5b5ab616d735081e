/*
 * Handles the results of a balance-sheet load. It acts only when the receiving context is a
 * BalanceSheetActivity: it stores the delivered parcelables in the shared MemberCache and then
 * signals the activity's refresh handler. Code 0 caches a pair of single records and may forward a
 * page and query-type request. Code 1 only signals. Codes 2 through 5 cache a pair of lists and
 * send an empty message whose what equals the code. In every case the cache write comes before the
 * handler signal, so code that reads those keys while handling the message sees this call's
 * values.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.beans.ZcfzbInfo;

import java.util.ArrayList;

public class BalanceSheetCallBack implements CallBack.MessageCallBack {

    /**
     * Latest values received; each matching case overwrites them and also publishes them to the
     * cache under keys spelled like the field names.
     */
    private ZcfzbInfo zcfzbInfo;
    private ZcfzbInfo tongbiInfo;
    private ArrayList zcfzbInfoList;
    private ArrayList tongBiList;

    /**
     * The cache is taken from the DataCache singleton when this object is built; other callbacks
     * write to the same cache.
     */
    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        // Codes outside 0 to 5 fall through the switch and are ignored.
        switch (code) {
            case 0:
                // Any other context skips the whole case, including the cache writes.
                if (context instanceof BalanceSheetActivity) {
                    zcfzbInfo = bundle.getParcelable("zcfzbInfo");
                    tongbiInfo = bundle.getParcelable("tongbiInfo");
                    cache.addCacheItem("zcfzbInfo", zcfzbInfo);
                    cache.addCacheItem("tongbiInfo", tongbiInfo);

                    // Bundle.getInt returns 0 for a missing key, so an absent page still passes
                    // the -1 test; only an explicit -1 stops the forward.
                    int page = bundle.getInt("page");
                    String queryType = bundle.getString("query_type");
                    // Example: page 2 with a non-empty query_type sends message what=0 carrying
                    // both values; page -1 sends nothing, but the two cache entries were already
                    // written above.
                    if (page != -1 && !Utilities.isEmptyAsString(queryType)) {
                        // The handler message gets its own fresh Bundle holding only page and
                        // query_type, not the incoming bundle.
                        Message message = new Message();
                        message.what = 0;
                        Bundle msgBundle = new Bundle();
                        msgBundle.putInt("page", page);
                        msgBundle.putString("query_type", queryType);
                        message.setData(msgBundle);
                        ((BalanceSheetActivity) context).getRefreshHandler().sendMessage(message);
                    }

                }
                break;
            case 1:
                if (context instanceof BalanceSheetActivity) {
                    ((BalanceSheetActivity) context).getRefreshHandler().sendEmptyMessage(1);
                }
                break;
            case 2:
                if (context instanceof BalanceSheetActivity) {
                    // Codes 2 to 5 differ only in the empty message number sent; each replaces
                    // both cached lists with this bundle's lists.
                    zcfzbInfoList = bundle.getParcelableArrayList("zcfzbInfoList");
                    tongBiList = bundle.getParcelableArrayList("tongBiList");
                    cache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
                    cache.addCacheItem("tongBiList", tongBiList);
                    ((BalanceSheetActivity) context).getRefreshHandler().sendEmptyMessage(2);
                }

                break;
            case 3:
                if (context instanceof BalanceSheetActivity) {
                    zcfzbInfoList = bundle.getParcelableArrayList("zcfzbInfoList");
                    tongBiList = bundle.getParcelableArrayList("tongBiList");
                    cache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
                    cache.addCacheItem("tongBiList", tongBiList);
                    ((BalanceSheetActivity) context).getRefreshHandler().sendEmptyMessage(3);
                }
                break;
            case 4:
                if (context instanceof BalanceSheetActivity) {
                    zcfzbInfoList = bundle.getParcelableArrayList("zcfzbInfoList");
                    tongBiList = bundle.getParcelableArrayList("tongBiList");
                    cache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
                    cache.addCacheItem("tongBiList", tongBiList);
                    ((BalanceSheetActivity) context).getRefreshHandler().sendEmptyMessage(4);
                }
                break;
            case 5:
                if (context instanceof BalanceSheetActivity) {
                    zcfzbInfoList = bundle.getParcelableArrayList("zcfzbInfoList");
                    tongBiList = bundle.getParcelableArrayList("tongBiList");
                    cache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
                    cache.addCacheItem("tongBiList", tongBiList);
                    ((BalanceSheetActivity) context).getRefreshHandler().sendEmptyMessage(5);
                }
                break;
        }
    }
}
