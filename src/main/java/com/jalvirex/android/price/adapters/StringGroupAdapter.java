/*
 * Serves a fixed two-level string menu to an expandable list. groups[i] labels group i and
 * children[i] holds that group's child labels, so the two arrays must line up by index. Group rows
 * carry an arrow icon that switches between the down and the normal drawable with the expanded
 * state. Child rows show a single string. Recycled views are reused, but their text views are
 * looked up again on every bind.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.event.R;

public class StringGroupAdapter extends BaseExpandableListAdapter {

	private String[][] children;
	private String[] groups;
	private LayoutInflater inflater;

	public StringGroupAdapter(Context context, String[] groups,
			String[][] children) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Needs a non-null children entry for every group index; with three groups, children[0]
		// through children[2] must all be arrays.
		return children[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children[groupPosition][childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Position ids hold steady because the array fields are never reassigned after
		// construction.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = convertView;
		if (convertView == null) {
			v = inflater.inflate(R.layout.expandablelistview_group, null);
		}
		TextView t = (TextView) v.findViewById(R.id.group);
		t.setText(groups[groupPosition]);
		ImageView tubiao = (ImageView) v.findViewById(R.id.tubiao);
		// The icon is set on every bind, so a recycled row always shows the current expanded state
		// rather than the state of the row it last displayed.
		if (isExpanded) {
			tubiao.setBackgroundResource(R.drawable.submenu_down_normal);
		} else {
			tubiao.setBackgroundResource(R.drawable.submenu_normal);
		}
		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		if (convertView == null) {
			v = inflater.inflate(R.layout.expandablelistview_child, null);
		}
		TextView t = (TextView) v.findViewById(R.id.child);
		t.setText(children[groupPosition][childPosition]);
		return v;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

}
