/*
 * Feeds an expandable balance-sheet list. A group entry is a BlanceSheetInfo shown either as a
 * header row (stock name and report time) or as a section row (group name). The children are that
 * section's ChildBlanceSheetInfo lines, each with a name, a figure and an optional year-on-year
 * value. The caller sets the list and the year-on-year flag, then the ExpandableListView pulls
 * counts and views. Both view methods recycle rows through holders kept in the view tag, and each
 * bind records its item in currentInfo or currentChildInfo.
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
import com.jalvirex.android.price.beans.BlanceSheetInfo;
import com.jalvirex.android.price.beans.ChildBlanceSheetInfo;

import java.util.ArrayList;

/**
 * 资产负债表适配器
 */
public class BlanceSheetAdapter extends BaseExpandableListAdapter {

	/**
	 * Elements are cast to BlanceSheetInfo. A null list reads as zero groups in the count methods,
	 * while getGroup and getChild need it set.
	 */
	private ArrayList blanceSheetList;
	private LayoutInflater inflater;
	/**
	 * Kept to resolve the black colour resource used for header rows.
	 */
	private Context context;
	private BlanceSheetInfo currentInfo;//当前正在操作的数据对象
	private ChildBlanceSheetInfo currentChildInfo;
	private ArrayList secondList;
	private boolean showYearOnYear;

	public BlanceSheetAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public ArrayList getBlanceSheetList() {
		return blanceSheetList;
	}

	public void setBlanceSheetList(ArrayList blanceSheetList) {
		this.blanceSheetList = blanceSheetList;
	}

	@Override
	public int getGroupCount() {
		return blanceSheetList == null ? 0 : blanceSheetList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header entry has a null child list, so it reports zero children and cannot expand. A
		// null list or a null entry also gives zero.
		return blanceSheetList == null ? 0
				: (blanceSheetList.get(groupPosition) == null
						|| ((BlanceSheetInfo) blanceSheetList.get(groupPosition)).getChildBlanceSheetInfoList() == null ? 0
								: ((BlanceSheetInfo) blanceSheetList.get(groupPosition)).getChildBlanceSheetInfoList().size());
	}

	@Override
	public Object getGroup(int groupPosition) {
		return blanceSheetList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((BlanceSheetInfo) blanceSheetList.get(groupPosition)).getChildBlanceSheetInfoList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions double as ids, so child ids repeat across groups.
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
			BlanceSheetGroupHolder groupHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.elv_blance_sheet_group_item, null);
				groupHolder = new BlanceSheetGroupHolder();
				groupHolder.groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
				groupHolder.stockNameView = (TextView) convertView.findViewById(R.id.tv_stock_name);
				groupHolder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_group_head);
				groupHolder.timeView = (TextView) convertView.findViewById(R.id.tv_balance_sheet_time);
				groupHolder.groupItemLayout = (LinearLayout) convertView.findViewById(R.id.ll_group_item);
				groupHolder.blanceSheetItemLayout = (LinearLayout) convertView.findViewById(R.id.ll_blance_sheet_item);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (BlanceSheetGroupHolder) convertView.getTag();
			}
			// An entry is a header only when stock name and time are both non-empty, the group
			// name is empty and the child list is null. For example, an entry with a stock name, a
			// time, no group name and no children shows headLayout on black. The same entry with a
			// group name set falls to the section branch.
			if (blanceSheetList != null
					&& blanceSheetList.get(groupPosition) != null
					&& !Utilities.isEmptyAsString(((BlanceSheetInfo) blanceSheetList
							.get(groupPosition)).getStockName())
					&& !Utilities.isEmptyAsString(((BlanceSheetInfo) blanceSheetList
							.get(groupPosition)).getBlanceSheetTime())
					&& Utilities.isEmptyAsString(((BlanceSheetInfo) blanceSheetList
							.get(groupPosition)).getGroupName())
					&& ((BlanceSheetInfo) blanceSheetList.get(groupPosition)).getChildBlanceSheetInfoList() == null) {
				currentInfo = (BlanceSheetInfo) blanceSheetList.get(groupPosition);
				// Each branch sets the visibility of both areas and the background, because a
				// recycled view may last have shown the other kind of row.
				groupHolder.headLayout.setVisibility(View.VISIBLE);
				groupHolder.groupItemLayout.setVisibility(View.GONE);
				groupHolder.blanceSheetItemLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
				groupHolder.stockNameView.setText(currentInfo.getStockName());
				groupHolder.timeView.setText(currentInfo.getBlanceSheetTime());
			} else if (blanceSheetList != null
					&& blanceSheetList.get(groupPosition) != null) {
				currentInfo = (BlanceSheetInfo) blanceSheetList
						.get(groupPosition);
				// Section rows swap the areas back and use the border drawable. A null entry
				// matches neither branch and leaves the recycled row unchanged.
				groupHolder.headLayout.setVisibility(View.GONE);
				groupHolder.groupItemLayout.setVisibility(View.VISIBLE);
				groupHolder.blanceSheetItemLayout
						.setBackgroundResource(R.drawable.blance_sheet_border);
				groupHolder.groupNameView.setText(currentInfo.getGroupName());
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed, and the possibly half-bound view is still
			// returned to the list.
			Logger.info(this.getClass(), "BlanceSheetAdapter=====>"
					+ "getGroupView()异常！", e);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		try {
			BlanceSheetChildHolder childHolder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.elv_blance_sheet_child_item, null);
				childHolder = new BlanceSheetChildHolder();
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
				childHolder = (BlanceSheetChildHolder) convertView.getTag();
			}
			if (blanceSheetList != null
					&& blanceSheetList.get(groupPosition) != null
					&& ((BlanceSheetInfo) blanceSheetList
							.get(groupPosition)).getChildBlanceSheetInfoList() != null
					&& ((BlanceSheetInfo) blanceSheetList
							.get(groupPosition)).getChildBlanceSheetInfoList()
							.get(childPosition) != null) {
				currentChildInfo = (ChildBlanceSheetInfo) ((BlanceSheetInfo) blanceSheetList
						.get(groupPosition)).getChildBlanceSheetInfoList().get(
						childPosition);
				// Unlike the group view, the name and figure are passed straight to setText with
				// no emptiness check.
				childHolder.nameView.setText(currentChildInfo.getChildName());
				childHolder.figureView.setText(currentChildInfo.getFigure());
				// When the flag is off, the tongbi area is hidden with GONE, so rows shrink
				// instead of showing an empty value.
				if (showYearOnYear) {//是否显示同比值
					childHolder.tongbiLayout.setVisibility(View.VISIBLE);
					childHolder.yearOnYearView.setText(currentChildInfo
							.getOnyearonyearbasis());
				} else {
					childHolder.tongbiLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Logger.info(this.getClass(), "BlanceSheetAdapter----->"
					+ "getChildView()异常！", e);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public boolean getShowYearOnYear() {
		return showYearOnYear;
	}

	public void setShowYearOnYear(boolean showYearOnYear) {
		this.showYearOnYear = showYearOnYear;
	}

	/**
	 * Holder for the group layout. The header area and the section area live in one inflated view
	 * and are toggled per row.
	 */
	class BlanceSheetGroupHolder {
		TextView groupNameView;// 分组名称textview
		TextView stockNameView;
		TextView timeView;
		LinearLayout headLayout;// 表头区域
		LinearLayout groupItemLayout;// group区域
		LinearLayout blanceSheetItemLayout;// 资产负债表item区域
	}

	class BlanceSheetChildHolder {
		TextView nameView;
		TextView figureView;
		TextView yearOnYearView;
		LinearLayout tongbiLayout;
	}

}
