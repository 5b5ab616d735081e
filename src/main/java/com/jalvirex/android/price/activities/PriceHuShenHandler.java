/*
 * Keeps PriceHuShenActivity's index grid and ranking list in step with its caches, driven by three
 * message codes. Code 0 copies the cached index list into the grid adapter. Code 1 fills the
 * shared list adapter with the ranking picked by the checked radio button, or asks the activity to
 * load that ranking when it is not cached. Code 2 applies the most recently pushed quote to the
 * matching index row.
 */
package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.ListViewUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;

class PriceHuShenHandler extends Handler{

    final PriceHuShenActivity activity;

    PriceHuShenHandler(PriceHuShenActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Reloaded before the switch so every message code sees the current cached index list. If
        // nothing is cached under this key, dataList becomes null and cases 0 and 2 skip their
        // updates.
        activity.dataList = (List) activity.cache.getCacheItem("PriceHuShenOtherRequest");
        super.handleMessage(msg);
        switch (msg.what) {
            //指数刷新
            case 0:
                // The content is shown even when no index data is cached; the grid then keeps
                // whatever rows it already had.
                activity.showContent();
                if (activity.dataList != null && activity.dataList.size() > 0) {
                    // The list is emptied and refilled in place, so gridAdapter keeps the same
                    // otherList object. notifyDataSetChanged then redraws the grid from it.
                    activity.gridAdapter.otherList.clear();
                    for (int i = 0; i < activity.dataList.size(); i++) {
                        activity.gridAdapter.otherList.add(activity.dataList.get(i));
                    }
                    activity.gridAdapter.notifyDataSetChanged();
                }
                break;

            //点击列表刷新
            case 1:
                activity.showContent();
                // One of three radio buttons picks the ranking: uppercent, hsl or flux. Each has
                // its own sort flag key (sort, sort1, sort2) and two cache keys. If none is
                // checked, the message only shows the content.
                if (activity.uppercentRadio.isChecked()) {
                    activity.listView.setAdapter(activity.listAdapter);
                    // A flag of "0" reads PriceHuShenUppercentRequest and "1" reads
                    // PRICE_HUSHEN_UPPERCENT_REQUEST. A null flag takes the "0" path, and any
                    // other value leaves the list untouched.
                    String sort = (String) activity.cache.getCacheItem("sort");
                    if (sort != null) {
                        if (sort.equals("0")) {
                            List zhangdieList = (List) activity.cache.getCacheItem("PriceHuShenUppercentRequest");
                            if (zhangdieList != null) {
                                // On a cache hit, the adapter's dataList is replaced item by item.
                                // The notify and ListViewUtils calls go through the static
                                // PriceHuShenActivity.instance, which reaches this same adapter
                                // only while instance is this handler's activity.
                                activity.listAdapter.dataList.clear();
                                for (int i = 0; i < zhangdieList.size(); i++) {
                                    activity.listAdapter.dataList.add(zhangdieList.get(i));
                                }
                                PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                            } else {
                                // On a cache miss the activity's loadUppercent is called with the
                                // same flag, and the list keeps its previous rows.
                                PriceHuShenActivity.getInstance().loadUppercent("0");
                            }

                        } else if (sort.equals("1")) {
                            // Flag "1" reads a list under its own key, so the two sort orders are
                            // cached separately; a miss calls loadUppercent("1").
                            List zhangdieList = (List) activity.cache.getCacheItem("PRICE_HUSHEN_UPPERCENT_REQUEST");
                            if (zhangdieList != null) {
                                activity.listAdapter.dataList.clear();
                                for (int i = 0; i < zhangdieList.size(); i++) {
                                    activity.listAdapter.dataList.add(zhangdieList.get(i));
                                }
                                PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                            } else {
                                PriceHuShenActivity.getInstance().loadUppercent("1");
                            }
                        }
                    } else {
                        // With no flag stored yet, the uppercent ranking acts exactly as flag "0",
                        // including loadUppercent("0") on a miss.
                        List zhangdieList = (List) activity.cache.getCacheItem("PriceHuShenUppercentRequest");
                        if (zhangdieList != null) {
                            activity.listAdapter.dataList.clear();
                            for (int i = 0; i < zhangdieList.size(); i++) {
                                activity.listAdapter.dataList.add(zhangdieList.get(i));
                            }
                            PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                            ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                        } else {
                            PriceHuShenActivity.getInstance().loadUppercent("0");
                        }
                    }
                } else if (activity.hslRadio.isChecked()) {
                    activity.listView.setAdapter(activity.listAdapter);
                    // The hsl ranking repeats the pattern. It uses flag key sort1, cache keys
                    // PriceHuShenHSLRequest for "0" and unset and PRICE_HUSHEN_HLS_REQUEST for
                    // "1", and calls loadHsl on a miss.
                    String sort = (String) activity.cache.getCacheItem("sort1");
                    if (sort != null) {
                        if (sort.equals("0")) {
                            List hlsList = (List) activity.cache.getCacheItem("PriceHuShenHSLRequest");
                            if (hlsList != null) {
                                activity.listAdapter.dataList.clear();
                                for (int i = 0; i < hlsList.size(); i++) {
                                    activity.listAdapter.dataList.add(hlsList.get(i));
                                }
                                PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                            } else {
                                PriceHuShenActivity.getInstance().loadHsl("0");
                            }

                            // Only flag "0" of the hsl ranking sets the sort arrow, to the down
                            // image, whether or not the list was cached. The other hsl paths leave
                            // the arrow as it was.
                            activity.sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);


                        } else if (sort.equals("1")) {
                            List hlsList = (List) activity.cache.getCacheItem("PRICE_HUSHEN_HLS_REQUEST");
                            if (hlsList != null) {
                                activity.listAdapter.dataList.clear();
                                for (int i = 0; i < hlsList.size(); i++) {
                                    activity.listAdapter.dataList.add(hlsList.get(i));
                                }
                                PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                            } else {
                                PriceHuShenActivity.getInstance().loadHsl("1");
                            }
                        }
                    } else {
                        List hlsList = (List) activity.cache.getCacheItem("PriceHuShenHSLRequest");
                        if (hlsList != null) {
                            activity.listAdapter.dataList.clear();
                            for (int i = 0; i < hlsList.size(); i++) {
                                activity.listAdapter.dataList.add(hlsList.get(i));
                            }
                            PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                            ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                        } else {
                            PriceHuShenActivity.getInstance().loadHsl("0");
                        }
                    }
                } else if (activity.fluxRadio.isChecked()) {
                    activity.listView.setAdapter(activity.listAdapter);
                    // Flux uses flag key sort2, with PriceHuShenFluxRequest for "0" and unset and
                    // PRICE_HUSHEN_FLUX_REQUEST for "1", and calls loadFlux on a miss.
                    String sort = (String) activity.cache.getCacheItem("sort2");
                    if (sort != null) {
                        if (sort.equals("0")) {
                            List fluxList = (List) activity.cache.getCacheItem("PriceHuShenFluxRequest");
                            if (fluxList != null) {
                                activity.listAdapter.dataList.clear();
                                for (int i = 0; i < fluxList.size(); i++) {
                                    activity.listAdapter.dataList.add(fluxList.get(i));
                                }
                                PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                            } else {
                                PriceHuShenActivity.getInstance().loadFlux("0");
                            }
                        } else if (sort.equals("1")) {
                            List fluxList = (List) activity.cache.getCacheItem("PRICE_HUSHEN_FLUX_REQUEST");
                            if (fluxList != null) {
                                activity.listAdapter.dataList.clear();
                                for (int i = 0; i < fluxList.size(); i++) {
                                    activity.listAdapter.dataList.add(fluxList.get(i));
                                }
                                PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                            } else {
                                PriceHuShenActivity.getInstance().loadFlux("1");
                            }
                            // Here only flag "1" touches the arrow, setting the up image; flux
                            // with flag "0" or unset keeps the current arrow.
                            activity.sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
                        }
                    } else {
                        List fluxList = (List) activity.cache.getCacheItem("PriceHuShenFluxRequest");
                        if (fluxList != null) {
                            activity.listAdapter.dataList.clear();
                            for (int i = 0; i < fluxList.size(); i++) {
                                activity.listAdapter.dataList.add(fluxList.get(i));
                            }
                            PriceHuShenActivity.instance.listAdapter.notifyDataSetChanged();
                            ListViewUtils.setListViewHeightByChildren(PriceHuShenActivity.instance.listView);
                        } else {
                            PriceHuShenActivity.getInstance().loadFlux("0");
                        }
                    }
                }
                break;

            //订阅实时刷新
            case 2:
                // The quote is read from the app-wide DataCache, not the activity's own cache. The
                // message itself carries no data, so only the latest PriceInfo stored under
                // BoradcastReceiverPriceInfo is applied.
                MemberCache socketCache = DataCache.getInstance().getCache();
                PriceInfo priceInfo = new PriceInfo();
                priceInfo = (PriceInfo) socketCache.getCacheItem("BoradcastReceiverPriceInfo");

                boolean isRefresh = false;
                if (priceInfo != null && activity.dataList != null && activity.dataList.size() > 0) {
                    // The quote's code is market and code joined, so a row with market "A" and
                    // code "123" matches "A123". The loop does not stop at a match, so duplicate
                    // rows are all updated.
                    for (int i = 0; i < activity.dataList.size(); i++) {
                        //socket返回的code为市场加code编码，找到与之对应的项
                        if (priceInfo.getCode().equals(activity.dataList.get(i).getMarket() + activity.dataList.get(i).getCode())) {
                            DebugLog.d("PriceHuShenActivity", "3.11处理action名字相对应的广播===== 3.11PriceHuShenActivity");
                            isRefresh = true;
                            activity.dataList.get(i).setNow(priceInfo.getNow());
                            // The change is measured from the previous close. For example, now
                            // 10.5 with yesterday 10.0 gives up 0.5 and uppercent 5.0.
                            double up = priceInfo.getNow() - activity.dataList.get(i).getYesterday();
                            activity.dataList.get(i).setUp(up);
                            // The result is a percentage, not a fraction. With yesterday 0, double
                            // division gives Infinity or NaN instead of throwing.
                            double uppercent = (up * 100) / activity.dataList.get(i).getYesterday();
                            activity.dataList.get(i).setUppercent(uppercent);
                            //列表重新赋值
                            activity.gridAdapter.otherList.clear();
                            // The grid list is rebuilt from the whole dataList on each match, so
                            // the edited row shows at once.
                            for (int j = 0; j < activity.dataList.size(); j++) {
                                activity.gridAdapter.otherList.add(activity.dataList.get(j));
                            }
                            activity.gridAdapter.notifyDataSetChanged();
                        }
                    }

                    // Runs only if some row matched. It stamps lastRefreshTime with
                    // elapsedRealtime, a boot-based clock unaffected by wall-clock changes, and
                    // calls scrollView.onRefreshComplete.
                    if (isRefresh) {
                        activity.gridAdapter.notifyDataSetChanged(); //adapter触发本身数据
                        activity.lastRefreshTime = SystemClock.elapsedRealtime();
                        activity.scrollView.onRefreshComplete();
                    }
                }
                break;

            default:
                break;
        }
    }

}
