/*
 * Opens LiveInfoActivity for a tapped live item, passing its text and its date and hour joined by
 * one space.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.garlalin.entitys.Live;

class LiveItemClickListener2 implements AdapterView.OnItemClickListener {
    final LiveListFragment fragment;

    LiveItemClickListener2(LiveListFragment liveFragment) {
        fragment = liveFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of liveItems indexes.
        Live live = (Live) fragment.liveItems.get(position - 1);
        Intent intent = new Intent(fragment.getActivity(), LiveInfoActivity.class);
        // Same suffix rule as the list rows: text ending in a closing bracket, with or without a
        // trailing "。", is sent as is; any other text gets its source appended. Unlike the list,
        // no half-width conversion is done.
        if (live.getContent().endsWith(")") || live.getContent().endsWith("）") || live.getContent().endsWith(")。") || live.getContent().endsWith("）。")) {
            intent.putExtra("content", live.getContent());
        } else {
            intent.putExtra("content", live.getContent() + live.getFrom());
        }
        intent.putExtra("time", live.getDate() + " " + live.getHour());
        fragment.startActivity(intent);
    }
}
