/*
 * Refreshes the trade list in the info fragment of MainActivity from a bundle with key "true". The
 * fragment found by tag is stored on the owning TradeCallBackFactory, and both the main path and
 * the finally block use it. Whenever a fragment is known, the finally block stops the list's
 * pull-to-refresh, shows the list and sets the "infoTradeList_loadfinish" and
 * "infoTradeList_refreshfinish" flags in the shared cache, even if the update itself failed.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.InfoTradeAdapter;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

class TradeCallBack implements CallBack.MessageCallBack {
    final TradeCallBackFactory owner;
    XListView listView;

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        // Bundle.getInt returns 0 when "cateroy" is absent, which keeps trade_layout visible in
        // the finally block.
        int category = bundle.getInt("cateroy");
        try {
            DebugLog.log("shareTrade", "shareTrade7");
            String s = bundle.getString("key");
            MainActivity mainActivity = MainActivity.getInstance();
            if (s.equals("true")) {
                DebugLog.log("shareTrade", "shareTrade8");
                owner.infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
                DebugLog.log("InfoTradeCustMessageAction___infoFragment!=null", (owner.infoFragment != null) + "");
                if (owner.infoFragment == null) {
                    return;
                }
                DebugLog.log("shareTrade", "shareTrade9");
                listView = (XListView) owner.infoFragment.tradeView
                        .findViewById(R.id.lv_trade);

                InfoTradeAdapter infotrade = owner.infoFragment.getTradeAdapter();

                ArrayList cacheItem = (ArrayList) owner.memberCache.getCacheItem("infoTradeList");

                // Element 0 of the "list" array is the row list itself.
                ArrayList arraylist = bundle.getIntegerArrayList("list");

                ArrayList list = (ArrayList) arraylist.get(0);
                if (list != null) {
                    // An empty result leaves the cached "infoTradeList" as it was; only a
                    // non-empty one replaces its contents in place.
                    if (!list.isEmpty()) {
                        cacheItem.clear();
                        cacheItem.addAll(list);
                    }
                    // "hangye" acts as a one-shot flag: when it is "true" the copy is repeated and
                    // the flag is reset to "false".
                    if ( !(owner.memberCache.getCacheItem("hangye") == null )&& owner.memberCache.getCacheItem("hangye").equals("true")) {
                        if (!list.isEmpty()) {
                            cacheItem.clear();
                            cacheItem.addAll(list);
                        }
                        owner.memberCache.addCacheItem("hangye", "false");
                    }
                    infotrade.notifyDataSetChanged();

                } else {
                    // A null row list shows a short toast and leaves the cache untouched.
                    Toast.makeText(context, "无查询数据", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        finally {

            // With no fragment there are no views to update, so the completion flags are not set
            // either.
            if (owner.infoFragment == null) {
                return;
            }
            owner.memberCache.addCacheItem("infoTradeList_refreshfinish", true);
            LinearLayout linearlayout = (LinearLayout) owner.infoFragment.tradeView
                    .findViewById(R.id.trade_layout);

            listView.stopRefresh();
            if (category != 0) {
                DebugLog.log("shareTrade", "shareTrade10");
                linearlayout.setVisibility(View.GONE);

            }
            listView.setVisibility(View.VISIBLE);
            owner.memberCache.addCacheItem("infoTradeList_loadfinish", true);
            owner.memberCache.addCacheItem("infoTradeList_refreshfinish", true);

        }
    }

    TradeCallBack(TradeCallBackFactory tradecallbackfactory) {
        super();
        this.owner = tradecallbackfactory;
    }
}
