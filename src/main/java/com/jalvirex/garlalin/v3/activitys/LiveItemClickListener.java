/*
 * Opens the live item detail screen for a tapped row, passing its text and its date and hour,
 * joined by a space, as extras.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.garlalin.entitys.Live;

/**
 * 直播item点击事件
 */
class LiveItemClickListener implements AdapterView.OnItemClickListener {
    final LiveFragment fragment;

    LiveItemClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView adapterView, View view, int i,
                            long l) {
        // The row at position i maps to liveList entry i - 1.
        Live live = (Live) this.fragment.liveList.get(i - 1);
        Intent intent = new Intent(this.fragment.getActivity(),
                LiveInfoActivity.class);
        // content that already ends with its source in brackets is shown as is
        if (live.getContent().endsWith(")") || live.getContent().endsWith("）")
                || live.getContent().endsWith(")。")
                || live.getContent().endsWith("）。")) {
            intent.putExtra("content", live.getContent());
        } else {
            // Otherwise the source is appended with no separator; for example, content "abc" and
            // from "(x)" give "abc(x)".
            intent.putExtra("content", live.getContent() + live.getFrom());
        }
        intent.putExtra("time", live.getDate() + " " + live.getHour());
        this.fragment.startActivity(intent);
    }
}
