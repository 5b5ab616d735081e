/*
 * Stores stock profile results in the shared member cache, then signals the StockActivity handler
 * with message 4, so the activity reads the outcome from the cache rather than from the message.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.ProfilesInfo;

public class StockProfileMessageCallback implements CallBack.MessageCallBack {
    
    private ProfilesInfo profilesInfo;
    /**
     * Fetched once, when the callback is built, from the DataCache singleton.
     */
    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int taskId, Bundle data) {
        switch(taskId) {
        case 0:
            if(context instanceof StockActivity) {
                profilesInfo = (ProfilesInfo)data.getParcelable("profilesInfo");
                cache.addCacheItem("profilesInfo", profilesInfo);
                ((StockActivity)context).getHandler().sendEmptyMessage(4);
            }
            break;
        case 1:
            if(context instanceof StockActivity) {
                // Tasks 1 and 2 record "state" 1 instead of a profile and still send message 4, so
                // the handler must tell the cases apart by what the cache holds.
                cache.addCacheItem("state", 1);
                ((StockActivity)context).getHandler().sendEmptyMessage(4);
            }
            break;
        case 2:
            if(context instanceof StockActivity) {
                cache.addCacheItem("state", 1);
                ((StockActivity)context).getHandler().sendEmptyMessage(4);
            }
            break;
        }
        
    }
}
