/*
 * Opens the detail screen for a tapped live entry by building an Intent for LiveInfoActivity from
 * the fragment's liveItems, passing the content text and a combined date and hour string.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.garlalin.entitys.Live;

class LiveItemClickListener3 implements AdapterView.OnItemClickListener{
	final LiveTreeFragment owner;
	LiveItemClickListener3(LiveTreeFragment ff){
		this.owner=ff;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The list index is the click position minus one, so row 1 maps to liveItems index 0 and
		// row 0 is not read from liveItems.
		final Live live = owner.liveItems.get(position-1);
		Intent intent = new Intent(owner.getActivity(), LiveInfoActivity.class);
		// Content ending in a closing parenthesis, ASCII or full-width, optionally followed by a
		// full-width period, is sent as is; any other content gets the source text appended.
		if (live.getContent().endsWith(")") || live.getContent().endsWith("）") || live.getContent().endsWith(")。") || live.getContent().endsWith("）。")) {
			intent.putExtra("content", live.getContent());
		} else {
			intent.putExtra("content", live.getContent() + live.getFrom());
		}
		intent.putExtra("time", live.getDate() + " " + live.getHour());
		owner.startActivity(intent);
	}

}
