/*
 * Serves the next page of an already collected result set when the search list asks for more. Each
 * load-more advances the activity's pageOffset by PAGE_SIZE and copies the matching slice of
 * allResults. It then turns further loading on or off depending on whether a full page came back,
 * and passes the slice to displayResults.
 */
package com.jalvirex.android.price.activities;

import static com.jalvirex.android.price.activities.SearchStockActivity.PAGE_SIZE;
import static com.jalvirex.android.price.activities.SearchStockActivity.START_INDEX;

import com.jalvirex.android.price.views.customlistview.CustomListView;

import java.util.ArrayList;
import java.util.List;

class SearchLoadMoreListener implements CustomListView.LoadListener{
    final SearchStockActivity activity;

    SearchLoadMoreListener(SearchStockActivity instance) {
        activity = instance;
    }

    /**
     * The activity turns pull-to-refresh off for this list, and this callback does nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // pageOffset is advanced before reading, so from the starting value 10 the first call
        // reads from index 20. With 25 results the second branch copies indexes 20 to 24, five
        // items, and load-more is disabled; with 35 the first branch copies 20 to 29 and keeps it
        // enabled.
        activity.pageOffset += PAGE_SIZE;
        List addList = new ArrayList();
        if (activity.allResults != null && activity.allResults.size() > 0) {
            int totalCount = activity.allResults.size();
            if(totalCount>= activity.pageOffset+PAGE_SIZE){
                for (int i = START_INDEX + activity.pageOffset; i < activity.pageOffset + PAGE_SIZE; i++) {
                    addList.add(activity.allResults.get(i));
                }
            }else if(totalCount< activity.pageOffset+PAGE_SIZE) {
                for (int i = START_INDEX + activity.pageOffset; i < totalCount; i++) {
                    addList.add(activity.allResults.get(i));
                }
            }
            if(addList.size()<PAGE_SIZE){
                activity.searchListView
                        .setPullLoadEnable(false);
            }else{
                activity.searchListView.setPullLoadEnable(true);
            }
        }
        // Runs even when allResults is null or empty, so displayResults can still show its no-data
        // toast.
        activity.displayResults(addList);
    }
}
