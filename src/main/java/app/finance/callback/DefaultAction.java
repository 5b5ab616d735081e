package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.CashFlowActivity;

/**
 * 现金流量表回调。Caches the result under the keys CashFlowActivity reads and sends its handler
 * the same code: 0 one report (with page and query_type), 1 failure, 2 to 5 the four report lists.
 */
public class DefaultAction implements CallBack.MessageCallBack {

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        if (!(context instanceof CashFlowActivity)) {
            return;
        }
        Message message = new Message();
        message.what = code;
        if (code == 0) {
            cache.addCacheItem("xjllbInfo", bundle.getParcelable("xjllbInfo"));
            cache.addCacheItem("tongbiInfo", bundle.getParcelable("tongbiInfo"));
            message.setData(bundle);
        } else if (code >= 2) {
            cache.addCacheItem("xjllbInfoList", bundle.getParcelableArrayList("xjllbInfoList"));
            cache.addCacheItem("tongBiList", bundle.getParcelableArrayList("tongBiList"));
        }
        ((CashFlowActivity) context).handler.sendMessage(message);
    }
}
