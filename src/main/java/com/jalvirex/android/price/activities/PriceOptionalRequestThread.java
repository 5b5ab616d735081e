/*
 * Sends one AddOptionTask request per stock off the UI thread. Every entry of the first list is
 * sent with flag "1", then every entry of the second with "0". Requests go one after another in
 * list order, and a null list is skipped.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

import app.cashflow.AddOptionTask;

class PriceOptionalRequestThread extends Thread {

    final PriceOptionalActivity activity;
    final List firstList;
    final List secondList;

    PriceOptionalRequestThread(PriceOptionalActivity activity, List priceOptionalList, List priceList) {
        this.activity = activity;
        firstList = priceOptionalList;
        secondList = priceList;
    }

    @Override
    public void run() {
        if (firstList != null) {
            for (int i = 0; i < firstList.size(); i++) {
                AddOptionTask addOptionTask = new AddOptionTask(activity.createStockParameter(((PriceInfo) firstList.get(i)).getMarket(), ((PriceInfo) firstList.get(i)).getCode(), "1"));
                addOptionTask.sendRequest();


            }
        }
        if (secondList != null) {
            for (int i = 0; i < secondList.size(); i++) {
                AddOptionTask addOptionTask = new AddOptionTask(activity.createStockParameter(((PriceInfo) secondList.get(i)).getMarket(), ((PriceInfo) secondList.get(i)).getCode(), "0"));
                addOptionTask.sendRequest();
            }

        }
    }

}
