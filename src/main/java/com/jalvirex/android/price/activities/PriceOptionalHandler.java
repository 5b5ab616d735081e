/*
 * Drives PriceOptionalActivity's stock list in two steps. Message 0 turns the cached optional
 * stocks into stockParam and calls fetchStocks. Message 1 merges quotes, cached under a key ending
 * in the current stockParam, into stockList. It then sorts and shows the list, inserts stocks
 * unknown to stockDao and caches the list as OptionalStk.
 */
package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

class PriceOptionalHandler extends Handler{

    final PriceOptionalActivity activity;

    PriceOptionalHandler(PriceOptionalActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                List stockList0 = (List) activity.cache.getCacheItem("PriceAllOptionalRequest");
                if (stockList0 != null) {
                    // Rebuilt from empty each time. Stocks (A,1) and (B,2) give "A:1|B:2|", with a
                    // trailing separator.
                    activity.stockParam = "";
                    for (int i = 0; i < stockList0.size(); i++) {
                        activity.stockParam = activity.stockParam + ((PriceInfo) stockList0.get(i)).getMarket() + ":" + ((PriceInfo) stockList0.get(i)).getCode() + "|";
                    }
                    // 获取个股数据
                    activity.fetchStocks();
                } else {
                    // With no cached optional list, loadStocks runs before fetchStocks, and
                    // stockParam keeps its previous value.
                    activity.loadStocks();
                    // 获取个股数据
                    activity.fetchStocks();
                }
                break;

            case 1:
                List<PriceInfo> otherRequestList = new ArrayList<PriceInfo>();
                // The key is the base name plus stockParam, so quotes are looked up per stock set.
                String requestCacheKey = "PriceHuShenOtherRequest" + activity.stockParam;
                List<PriceInfo> trueOtherRequestList = (List<PriceInfo>) activity.cache.getCacheItem(requestCacheKey);
                activity.loadStocks();
                if (trueOtherRequestList != null && trueOtherRequestList.size() > 0 && activity.stockList != null) {
                    // Merge: entries in stockList with the same code and market as a fresh quote
                    // are collected and removed, then all fresh quotes are appended. Updated
                    // stocks therefore move to the end until sortByKey reorders them.
                    for (int i = 0; i < trueOtherRequestList.size(); i++) {
                        for (int j = 0; j < activity.stockList.size(); j++) {
                            if (trueOtherRequestList.get(i).getCode().equals(activity.stockList.get(j).getCode()) && trueOtherRequestList.get(i).getMarket().equals(activity.stockList.get(j).getMarket())) {
                                otherRequestList.add(activity.stockList.get(j));
                            }
                        }
                    }
                    if (otherRequestList != null || otherRequestList.size() > 0) {
                        for (int i = 0; i < otherRequestList.size(); i++) {
                            activity.stockList.remove(otherRequestList.get(i));
                        }
                    }
                    // 接受刷新对象集合
                    for (int i = 0; i < trueOtherRequestList.size(); i++) {
                        activity.stockList.add(trueOtherRequestList.get(i));
                    }
                } else if (trueOtherRequestList != null && activity.stockList == null) {
                    // With no stockList yet, a new list holds just the fresh quotes; a null quote
                    // list leaves stockList as it is.
                    activity.stockList = new ArrayList<PriceInfo>();
                    // 接受刷新对象集合
                    for (int i = 0; i < trueOtherRequestList.size(); i++) {
                        activity.stockList.add(trueOtherRequestList.get(i));
                    }
                }

                // Sorting runs only when both the sort and asc parameters are set.
                if (activity.sortParams.get("sort") != null && activity.sortParams.get("asc") != null) {
                    DebugLog.log("sort:", activity.sortParams.get("sort") + "---" + activity.sortParams.get("asc"));
                    activity.sortByKey(activity.stockList, activity.sortParams.get("sort"), activity.sortParams.get("asc"));
                }

                if (activity.stockList != null && activity.stockList.size() > 0) {
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.titleLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.VISIBLE);

                    activity.adapter.dataList.clear();
                    activity.adapter.notifyDataSetChanged();
                    for (int i = 0; i < activity.stockList.size(); i++) {
                        activity.adapter.dataList.add(activity.stockList.get(i));
                    }
                    activity.adapter.notifyDataSetChanged();
                    activity.finishRefresh();

                    // Each stock not found by name, market and code is inserted with sort 0.
                    // initEditPopup runs after each insert and once more after the loop.
                    for (int i = 0; i < activity.stockList.size(); i++) {
                        PriceInfo priceInfo = activity.stockDao.getStockByNameMarketCode(activity.stockList.get(i).getName(), activity.stockList.get(i).getMarket(), activity.stockList.get(i).getCode());
                        if (priceInfo == null) {
                            activity.stockList.get(i).setSort(0);
                            activity.stockDao.insertStock(activity.stockList.get(i));
                            PriceActivity.getInstance().initEditPopup();
                        }
                    }
                    PriceActivity.getInstance().initEditPopup();

                    activity.cache.addCacheItem("OptionalStk", activity.stockList);
                } else {
                    // An empty or null stockList swaps the list for the empty layout with its
                    // no-stocks message.
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.titleLayout.setVisibility(View.GONE);
                    activity.loadingText.setText("您还没有自选股");
                    activity.listView.setVisibility(View.GONE);
                }
                break;
        }
    }

}
