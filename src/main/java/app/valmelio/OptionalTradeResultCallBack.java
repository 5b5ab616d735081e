/*
 * Applies the result of an add or remove request for an optional industry to the cached lists and
 * the screen. handler reads the bundle, then fetches three lists and a stored row index from the
 * member cache it reaches through the parent factory. It then branches on the exact context class.
 * In MainActivity it edits the lists, refreshes the ValmelioFragment adapter and shows a toast. In
 * InfoActivity it changes the lists only on an add. Key "true" with true1 "0" inserts, any other
 * true1 removes, and key "two" only shows a toast. Any exception is printed and swallowed.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioOptionalTradeAdapter;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class OptionalTradeResultCallBack implements CallBack.MessageCallBack {
    /**
     * Source of the memberCache that handler reads the lists and the row index from.
     */
    final CacheCallBackFactory parent;

    OptionalTradeResultCallBack(CacheCallBackFactory parent) {
        this.parent = parent;
    }

    @Override
    public void handler(Context context, int what, Bundle bundle) {
        try {
            // key and true1 must be present once the branches are reached; a missing one makes
            // equals throw, and the catch below leaves the screen unchanged.
            String key = bundle.getString("key");
            String operateType = bundle.getString("true1");//0添加，1删除
            String industryCode=bundle.getString("industry_code");
            ValmelioTradeEntity entity=(ValmelioTradeEntity)bundle.getSerializable("entity");

            // Raw lists: the casts below need trade entries to be Maps holding a String
            // industry_code, and valmelio entries to be ValmelioTradeEntity objects.
            ArrayList tradeZixuanList=(ArrayList) parent.memberCache.getCacheItem("zixuanTradeList");
            ArrayList stockZixuanList=(ArrayList) parent.memberCache.getCacheItem("zixuanStockList");
            ArrayList valmelioList=(ArrayList) parent.memberCache.getCacheItem("valmelioOptionalTradeList");
            // Index in valmelioList of the row being deleted. It is read from the cache, so it
            // must still point at that row when this runs.
            int position=parent.memberCache.getIntegerCacheItem("delete_trade_zixuan_id");
            DebugLog.log("标记跳转后context", "" + context.getClass());
            // Exact class match, so a subclass of MainActivity falls through to the InfoActivity
            // test and then does nothing.
            if (context.getClass().equals(MainActivity.class)) {
            MainActivity activity = (MainActivity) context;
            ValmelioFragment valmelioFragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
            if (valmelioFragment != null) {
                ValmelioOptionalTradeAdapter adapter = valmelioFragment.getOptionalTradeAdapter();
                if (key.equals("true")) {
                    if (operateType.equals("0")){
                        String industry_name=entity.getIndustry_name();
                        Map map = new HashMap();
                        map.put("industry_code", bundle.getString("industry_code"));
                        tradeZixuanList.add(map);
                        // Inserted at index 0 so the new industry shows first; the list is not
                        // checked for an entry that is already there.
                        valmelioList.add(0, entity);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(activity.getBaseContext(), "添加<" + industry_name + ">行业成功！", Toast.LENGTH_SHORT).show();
                    }else{
                        // The name is read before anything is removed. If position is out of
                        // range, this throws into the catch before either list is touched.
                        String industry_name=((ValmelioTradeEntity)valmelioList.get(position)).getIndustry_name();
                        // Entries are matched by industry_code; each Map must hold a non-null
                        // String there, or the cast or equals throws into the catch.
                        for (int j = 0; j < tradeZixuanList.size(); j++) {
                            if (((String) ((Map) tradeZixuanList.get(j)).get("industry_code")).equals(industryCode)){
                                tradeZixuanList.remove(j);
                            }
                        }
                        // Removes by the cached index rather than by code; position is an int, so
                        // remove(int) is used, e.g. 2 removes the third row.
                        valmelioList.remove(position);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(activity.getBaseContext(),"删除<" + industry_name + ">行业成功！", Toast.LENGTH_SHORT).show();
                        //两个自选列表都为空时，隐藏跳转条
                        if (tradeZixuanList.isEmpty()&&stockZixuanList.isEmpty()){
                            valmelioFragment.getZixuanChangeLayout().setVisibility(View.GONE);
                        }
                    }
                } else if (key.equals("two")) {
                    Toast.makeText(activity.getBaseContext(), "您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
                }
            }
            } else if(context.getClass().equals(InfoActivity.class)){
                // Here there is no adapter to refresh, so only the cached lists change. Only adds
                // and duplicates are handled. valmelioList may not be cached yet, which is why
                // it is null-checked.
                InfoActivity activity=(InfoActivity) context;
                if(key.equals("true")){
                    if (operateType.equals("0")){
                        String industry_name=entity.getIndustry_name();
                        Map map = new HashMap();
                        map.put("industry_code",bundle.getString("industry_code"));
                        tradeZixuanList.add(map);
                        if(valmelioList != null)
                            valmelioList.add(0, entity);
                        Toast.makeText(activity.getBaseContext(), "添加<" + industry_name + ">行业成功！", Toast.LENGTH_SHORT).show();
                    }
                }else if (key.equals("two")) {
                    Toast.makeText(activity.getBaseContext(), "您已添加自选不能重复添加！", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            // Errors from missing keys, bad casts or indexes end here; list edits made before the
            // throw stay in place.
            e.printStackTrace();
        }
    }
}
