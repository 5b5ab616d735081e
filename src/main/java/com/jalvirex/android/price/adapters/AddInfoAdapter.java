/*
 * Feeds a two-level expandable list: each group is an AddInfo whose title heads the group, and
 * each child is one AddInfoDetail from that group's detail list, shown as a name, a figure and an
 * optional year-on-year value. The caller sets the data with setAddInfoList and the flag with
 * setShowYearOnYear. The ExpandableListView then asks for counts and calls getGroupView and
 * getChildView for each visible row. Both view methods reuse a recycled row through a holder
 * stored in its tag, and write the item being bound into the shared currentAddInfo or
 * currentDetail field.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.AddInfo;
import com.jalvirex.android.price.beans.AddInfoDetail;

import java.util.ArrayList;

/**
 * 附加信息适配器
 */
public class AddInfoAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Raw list whose elements are cast to AddInfo. A null list reads as zero groups in the count
	 * methods, but getGroup and getChild index it directly, so they need it set.
	 */
	private ArrayList addInfoList;
	private LayoutInflater inflater;
	private AddInfo currentAddInfo;// 当前正在操作的数据对象
	private AddInfoDetail currentDetail;
	/**
	 * When true, child rows show the tongbi area. It is read during each getChildView call, so a
	 * change only affects rows bound afterwards.
	 */
	private boolean showYearOnYear;

	public AddInfoAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public ArrayList getAddInfoList() {
		return addInfoList;
	}

	public void setAddInfoList(ArrayList addInfoList) {
		this.addInfoList = addInfoList;
	}

	public boolean getShowYearOnYear() {
		return showYearOnYear;
	}

	public void setShowYearOnYear(boolean showYearOnYear) {
		this.showYearOnYear = showYearOnYear;
	}

	@Override
	public int getGroupCount() {
		return addInfoList == null ? 0 : addInfoList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list, a null group entry or a null detail list each count as zero children, so
		// such a group expands to nothing; otherwise the count is the size of the detail list.
		return addInfoList == null || addInfoList.get(groupPosition) == null
				|| ((AddInfo) addInfoList.get(groupPosition))
						.getAddInfoDetailList() == null ? 0
				: (((AddInfo) addInfoList.get(groupPosition))
						.getAddInfoDetailList()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return addInfoList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return (((AddInfo) addInfoList.get(groupPosition))
				.getAddInfoDetailList()).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves, so a child id repeats across groups: child 0 of every
		// group has id 0.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		try {
			AddInfoGroupHolder groupHolder;
			// The row is inflated and its TextView looked up only for a new view. A recycled row
			// already carries its holder in the tag, so the holder class must match the layout
			// inflated here.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.elv_add_info_group_item, null);
				groupHolder = new AddInfoGroupHolder();
				groupHolder.nameView = (TextView) convertView
						.findViewById(R.id.tv_add_info_group_name);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (AddInfoGroupHolder) convertView.getTag();
			}
			if (addInfoList != null && addInfoList.get(groupPosition) != null) {
				currentAddInfo = (AddInfo) addInfoList.get(groupPosition);
				// The title is set when Utilities.isEmptyAsString reports it non-empty, else cleared.
				if (!Utilities.isEmptyAsString(currentAddInfo.getAddTitle())) {
					groupHolder.nameView.setText(currentAddInfo.getAddTitle());
				} else {
					groupHolder.nameView.setText("");
				}
			}
		} catch (Exception e) {
			// Any exception while binding is logged and swallowed, and the row view is still
			// returned, possibly only partly filled.
			Logger.info(this.getClass(), "AddInfoAdapter=============>"
					+ "getGroupView()异常！", e);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		try {
			AddInfoChildHolder childHolder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.elv_add_info_child_item, null);
				childHolder = new AddInfoChildHolder();
				childHolder.nameView = (TextView) convertView
						.findViewById(R.id.tv_child_name);
				childHolder.figureView = (TextView) convertView
						.findViewById(R.id.tv_figure);
				childHolder.yearOnYearView = (TextView) convertView
						.findViewById(R.id.tv_onyearonyearbasis);
				childHolder.tongbiLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_tongbi);
				convertView.setTag(childHolder);
			} else {
				childHolder = (AddInfoChildHolder) convertView.getTag();
			}
			// Binding happens only when the group, its detail list and the detail itself are all
			// non-null; otherwise the recycled row keeps its previous contents.
			if (addInfoList != null
					&& addInfoList.get(groupPosition) != null
					&& ((AddInfo) addInfoList.get(groupPosition))
							.getAddInfoDetailList() != null
					&& (((AddInfo) addInfoList.get(groupPosition))
							.getAddInfoDetailList()).get(childPosition) != null) {
				currentDetail = (AddInfoDetail) (((AddInfo) addInfoList
						.get(groupPosition)).getAddInfoDetailList())
						.get(childPosition);
				// Empty name and figure fields are cleared.
				if (!Utilities.isEmptyAsString(currentDetail.getChildName())) {
					childHolder.nameView.setText(currentDetail.getChildName());
				} else {
					childHolder.nameView.setText("");
				}
				if (!Utilities.isEmptyAsString(currentDetail.getFigure())) {
					childHolder.figureView.setText(currentDetail.getFigure());
				} else {
					childHolder.figureView.setText("");
				}
				// With the flag off, the whole tongbi area is GONE rather than emptied, so the row
				// collapses. With the flag on, the value is written only when non-empty.
				if (showYearOnYear) {
					childHolder.tongbiLayout.setVisibility(View.VISIBLE);
					if (!Utilities.isEmptyAsString(currentDetail
							.getOnyearonyearbasis())) {
						childHolder.yearOnYearView.setText(currentDetail
								.getOnyearonyearbasis());
					}
				} else {
					childHolder.tongbiLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Logger.info(this.getClass(), "AddInfoAdapter==========>"
					+ "getChildView()异常！", e);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class AddInfoGroupHolder {
		TextView nameView;
	}

	class AddInfoChildHolder {
		TextView nameView;
		TextView figureView;
		TextView yearOnYearView;
		LinearLayout tongbiLayout;
	}
}
