/*
 * Applies the result of a positive-energy list request to the energy screen, as a Runnable. It
 * acts only when success is exactly "true" and the host lookup returns a screen. It copies the
 * first element of results into the cached positiveEnergyList and notifies the adapter. It then
 * shows the list, hides the empty layout and updates the tag_np and tag_deadline cache entries.
 */
package com.jalvirex.garlalin.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.garlalin.adapters.EnergyAdapter;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Energy list updation callback.
 */
class EnergyListUpdater implements Runnable {
    final EnergyFragment fragment;
    final String success;
    final ArrayList results;
    final String deadline;

    EnergyListUpdater(EnergyFragment fragment, String success,
            ArrayList results, String deadline) {
        this.fragment = fragment;
        this.success = success;
        this.results = results;
        this.deadline = deadline;
    }

    @Override
    public void run() {
        if (success.equals("true")) {
            EnergyFragment energyFragment = (EnergyFragment) this.fragment
                .asActivity();
            if (energyFragment != null) {
                ListView lv_listView = energyFragment.getEnergyListView();
                TextView textView = energyFragment.getPnText();
                EnergyAdapter energyAdapter = energyFragment
                    .getEnergyAdapter();
                // results must hold a list at index 0; an empty results list throws here.
                ArrayList positiveList = (ArrayList) this.results.get(0);
                ArrayList oldList = (ArrayList) fragment.memberCache
                    .getCacheItem("positiveEnergyList");
                // The cached list is refilled in place rather than replaced, so every holder of
                // that same list object sees the new items.
                oldList.clear();
                oldList.addAll(positiveList);
                energyAdapter.notifyDataSetChanged();
                LinearLayout linEmpty = energyFragment
                    .getEnergyLayout();
                lv_listView.setVisibility(View.VISIBLE);
                linEmpty.setVisibility(View.GONE);
                textView.setText("正能量");
                DebugLog.log("3333正能量", fragment.memberCache
                    .getStringCacheItem("tag_np"));
                // After the positive list is shown, tag_np is switched to negative and the
                // request's deadline is cached beside it.
                fragment.memberCache.addCacheItem("tag_np", "negative");
                fragment.memberCache.addCacheItem("tag_deadline", this.deadline);
            }
        }
    }
}
