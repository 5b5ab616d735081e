/*
 * Keeps the fragment's date label and tree view in step with scrolling. Each onScroll shows the
 * date of the first visible item, then collects one entry per visible child: its window x, the y
 * of its vertical centre, and the matching item's hour. It hands the list to treeView.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;
import android.widget.AbsListView;

import com.jalvirex.garlalin.entitys.Live;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

class LiveListScrollListener implements AbsListView.OnScrollListener{
	final LiveTreeFragment owner;
	LiveListScrollListener(LiveTreeFragment ff){
		this.owner=ff;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		DebugLog.iLog("location", "onScrollStateChanged---------------");
		
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int grandTotal) {
		try{
			// liveItems is indexed directly by firstVisibleItem here.
			owner.timeView.setText((owner.liveItems.get(firstVisibleItem)).getDate());
			List<String[]> lists = new ArrayList<String[]>();
			int selectedPosition = owner.listView.getFirstVisiblePosition();
			// getChildAt returns null for an index past the current child count, so the extra pass
			// is skipped.
			for(int i=0;i<=visibleItemCount;i++){
				View v = owner.listView.getChildAt(i);
				if (v == null) {
					continue;
				}
				String[] position = new String[3];
				int[] location = new int[2];
				v.getLocationInWindow(location );
				position[0] = String.valueOf(location[0]);
				// Half the measured height is added, so the point sits at the child's vertical
				// centre; a child at y=300 with height 80 gives 340.
				position[1] = String.valueOf(location[1] + v.getMeasuredHeight()/2 );
				// selectedPosition starts at the first visible adapter position and rises by one
				// per non-null child, so each point gets the hour of its own item.
				position[2] = (owner.liveItems.get(selectedPosition)).getHour();
				lists.add(position);
				selectedPosition++;
			}
			owner.treeView.setPositionList(lists);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

}
