/*
 * Fills the single-stock list from a refresh result and updates the sort arrow and market-type
 * highlight that go with it. On the MainActivity path it closes the fragment's progress dialog and
 * picks the arrow from the cached sort_state. It then copies the bundle's rows into the cached
 * valmelioList and advances curPage_singstock. Last, it shifts the cached stock_name_tag_map so
 * the previous type is greyed and the new one marked red. On the ValmelioTradeActivity path it
 * fills the activity's own data list, creates or reuses the adapter and records
 * curPage_tradestock. Only Resources.NotFoundException is caught; other exceptions leave the
 * handler.
 */
package app.valmelio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.adapters.ValmelioSingleAdapter;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.pullDownView.PullDownView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fills the single-stock list after a refresh. The MainActivity fragment is handled for message 1,
 * and ValmelioTradeActivity for any other message number.
 */
class SingleStockRefreshCallBack2 implements CallBack.MessageCallBack {
    /**
     * Source of the shared memberCache holding the row list, page counter, sort flags and the
     * stock tag map.
     */
    final ValmelioCallBackFactory parent;

    SingleStockRefreshCallBack2(ValmelioCallBackFactory parent) {
        this.parent = parent;
    }

    @Override
    public void handler(Context context, int what, Bundle bundle) {

        try {
            ValmelioFragment fragment = null;
            if (what == 1) {
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    fragment = (ValmelioFragment) activity.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
                    if (fragment != null) {
                        // A missing key makes equals throw; because only NotFoundException is
                        // caught, that exception leaves the handler.
                        String key = bundle.getString("key");
                        //从缓存加载数据到view
                        if (key.equals("true") && context.getClass().equals(MainActivity.class)) {
                            // Must already be cached: a null here throws at the first clear and
                            // leaves the handler.
                            ArrayList list_singlestock = (ArrayList) parent.memberCache.getCacheItem("valmelioList");
                            if (fragment != null) {
                                //缓存查询完毕，数据显示完毕以后取消掉进度加载框
                                fragment.getProgressDialog().cancel();

                                PullDownView pullDownView = (PullDownView) fragment.singleView.findViewById(R.id.lv_hq_single);
                                ValmelioSingleAdapter adapter = fragment.getSingleAdapter();
                                ArrayList list = (ArrayList) bundle.getParcelableArrayList("list").get(0);
                                // This page number is stored plus one once the list is shown, e.g.
                                // a cached 1 becomes 2.
                                int curPage = parent.memberCache.getIntegerCacheItem("curPage_singstock");
                                DebugLog.log("ValmelioCustRequest-当前页首次", curPage+"");
                                // When is_sort is "true" the list is emptied and the flag reset to
                                // "false", so this runs once per sort request; the inner block
                                // clears the list again before filling it.
                                if (parent.memberCache.getCacheItem("is_sort") != null && parent.memberCache.getCacheItem("is_sort").equals("true")) {
                                    list_singlestock.clear();
                                    parent.memberCache.addCacheItem("is_sort", "false");
                                }

                                //每次点击排序文字都要改变排序状态，初次默认降序
                                String sort_direction = "down";
                                // Any sort_state other than "up" or "down" leaves both drawables
                                // null, and setBounds then throws a NullPointerException outside
                                // the inner try.
                                if (parent.memberCache.getCacheItem("sort_state") != null){
                                    sort_direction = parent.memberCache.getCacheItem("sort_state").toString();
                                }

                                Drawable img_down = null;
                                Drawable img_up = null;
                                if (sort_direction.equals("up")){
                                    img_up = context.getResources().getDrawable(R.drawable.ic_small_up);
                                }else if (sort_direction.equals("down")){
                                    img_down = context.getResources().getDrawable(R.drawable.ic_small_down);
                                }

                                Drawable drawable;
                                if (img_up != null){
                                    drawable = img_up;
                                }else{
                                    drawable = img_down;
                                }

//这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());

                                // Declared outside the inner try so the tag-map update below still
                                // runs if that block fails; in that case both stay null.
                                String stockName = null;
                                String stockType = null;

                                // A failure in this block, such as a missing tv_sort view, is
                                // printed and skipped so the tag-map update still runs; the steps
                                // after the failing one do not run.
                                try{
                                    TextView tv_sort = (TextView)((MainActivity)context).findViewById(R.id.tv_sort);
                                    // The arrow goes into the bottom drawable slot of tv_sort.
                                    tv_sort.setCompoundDrawables(null, null, null, drawable);
                                    // Clear then addAll refills the cached list object in place
                                    // instead of replacing it, so anything holding this list sees
                                    // the new rows.
                                    list_singlestock.clear();
                                    list_singlestock.addAll(list);
                                    adapter.notifyDataSetChanged();

                                    //以下加入缓存
                                    parent.memberCache.addCacheItem("curPage_singstock",curPage + 1);
                                    LinearLayout hq_layout = (LinearLayout) fragment.singleView.findViewById(R.id.hq_layout);
                                    pullDownView.notifyDidLoad();
                                    hq_layout.setVisibility(View.GONE);
                                    pullDownView.setVisibility(View.VISIBLE);
                                    // Read last in this block, so an earlier failure leaves name
                                    // and type null, and the tag map then records nulls.
                                    stockName = bundle.getString("name");
                                    stockType = bundle.getString("type");
                                    //获取股票名称并显示
                                    if (Utilities.isNotEmptyAsString(stockName)){fragment.getSingleStockNameView().setText(stockName);}
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                }

                                //存储股票名称和股票类型并做比较显示相应的支持表
                                HashMap<String, String> stockNameMap = (HashMap<String, String>)parent.memberCache.getCacheItem("stock_name_tag_map");

                                // Shifts a two-slot history: the old "two" values move to "one"
                                // and the new name and type take "two". For example, types "0"
                                // then "9" give type_one "0" and type_two "9".
                                stockNameMap.put("stock_name_one", stockNameMap.get("stock_name_two"));
                                stockNameMap.put("stock_type_one",stockNameMap.get("stock_type_two"));
                                stockNameMap.put("stock_name_two", stockName);
                                stockNameMap.put("stock_type_two", stockType);

                                String type_one = stockNameMap.get("stock_type_one");
                                String type_two = stockNameMap.get("stock_type_two");

                                //找到支持表背景 执行更换支持表背景 重置
                                TextView shAView = fragment.getShAView();
                                TextView shBView = fragment.getShBView();
                                TextView sAView = fragment.getSAView();
                                TextView sBView = fragment.getSBView();
                                TextView hAView = fragment.getHAView();
                                TextView hBView = fragment.getHBView();
                                TextView ZxbView = fragment.getZxbView();
                                TextView cybView = fragment.getCybView();
                                TextView threePanView = fragment.getSanbanView();

                                //如果是空字符串不做操作
                                if (type_one != null && !type_one.equals("")){
                                    if (type_one.equals("9:0")) {
                                        shAView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("10:1")) {
                                        shBView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("0")) {
                                        sAView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("1")) {
                                        sBView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("9")) {
                                        hAView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("10")) {
                                        hBView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("2")) {
                                        ZxbView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }else if (type_one.equals("18")) {
                                        cybView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    } else if (type_one.equals("17")) {
                                        threePanView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_gray);
                                    }
                                }

                                // Runs after the grey pass, so if both types are the same code
                                // that view ends up red.
                                if (type_two != null && !type_two.equals("")){
                                    if (type_two.equals("9:0")){
                                        shAView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("10:1")){
                                        shBView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("0")){
                                        sAView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("1")){
                                        sBView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("9")){
                                        hAView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("10")){
                                        hBView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("2")){
                                        ZxbView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("18")){
                                        cybView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    } else if (type_two.equals("17")){
                                        threePanView.setBackgroundResource(R.drawable.valmelio_single_ppwind_textview_bg_red);
                                    }
                                }
                            }

                        } else if (key.equals("net") && context.getClass().equals(MainActivity.class)) {
                            // On "net" the list and page counter stay as they were.
                            Toast.makeText(fragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                } else if (context instanceof ValmelioTradeActivity) {

                    // Reached only for message numbers other than 1; the bundle's key is not read,
                    // so every such message is handled as a success.
                    ValmelioTradeActivity activity = (ValmelioTradeActivity) context;
                    PullDownView pullDownView = activity.getPullDownView();
                    ListView listView = pullDownView.getListView();
                    // The first element of the parcelable list is the row list; a missing or empty
                    // list throws out of the handler.
                    ArrayList list = (ArrayList) bundle.getParcelableArrayList("list").get(0);

                    // Refilled before the adapter is built or refreshed, so a newly created
                    // adapter starts with these rows.
                    activity.getDataList().clear();
                    activity.getDataList().addAll(list);

                    ValmelioSingleAdapter adapter = activity.getAdapter();

                    // The first refresh creates the adapter on the data list and registers it with
                    // the activity and the list view. Later refreshes reattach the existing one
                    // and also call notifyDidRefresh and notifyDidMore.
                    if (adapter == null) {
                        adapter = new ValmelioSingleAdapter(context, activity.getDataList());
                        activity.setAdapter(adapter);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        pullDownView.notifyDidLoad();
                    } else {
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        pullDownView.notifyDidRefresh();
                        pullDownView.notifyDidMore();
                    }

                    // Taken straight from the bundle's "1&2" int, which Bundle.getInt returns as 0
                    // when the entry is absent.
                    parent.memberCache.addCacheItem("curPage_tradestock", bundle.getInt("1&2"));

                    LinearLayout hq_layout = (LinearLayout) activity.findViewById(R.id.hq_layout);
                    hq_layout.setVisibility(View.GONE);

                    pullDownView.setVisibility(View.VISIBLE);


                }

        } catch (Resources.NotFoundException e) {

            e.printStackTrace();

        }
    }
}
