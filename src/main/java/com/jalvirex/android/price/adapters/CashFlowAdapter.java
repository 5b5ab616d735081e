/*
 * Feeds an expandable list from a raw list of CashFlowInfo groups, each of which may hold a list
 * of ChildCashFlowInfo rows. A group row takes one of two forms: a header showing stock name and
 * cash-flow time on black, or an item row showing group name and an optional figure inside a
 * border drawable. Child rows show name and figure, plus a year-on-year value only while
 * showYearOnYear is set. Views are recycled through holders kept in their tags, and any exception
 * during binding is logged while the partly bound view is still returned.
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
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;

import java.util.ArrayList;

public class CashFlowAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	/**
	 * Raw list of CashFlowInfo entries; null counts as zero groups, and entries may themselves be
	 * null.
	 */
	private ArrayList cashFlowInfoList;
	/**
	 * Holds the group bound most recently and is overwritten on every getGroupView call;
	 * selectedChild below works the same way for getChildView.
	 */
	private CashFlowInfo selectedGroup;
	private ChildCashFlowInfo selectedChild;
	private AddInfoAdapter childAdapter;
	private ArrayList tempList;
	/**
	 * Defaults to false, so the year-on-year column stays hidden until setShowYearOnYear(true) and
	 * the rows are bound again.
	 */
	private boolean showYearOnYear;
	private Context context;

	public CashFlowAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public ArrayList getCashFlowInfoList() {
		return cashFlowInfoList;
	}

	public void setCashFlowInfoList(ArrayList cashFlowInfoList) {
		this.cashFlowInfoList = cashFlowInfoList;
	}

	class ChildViewHolder {
		TextView childName;
		TextView figure;
		TextView yearOnYear;
		LinearLayout tongbiLayout;
		LinearLayout childItemLayout;
		LinearLayout outLayout1;
		LinearLayout outLayout2;
	}

	class GroupViewHolder {
		LinearLayout groupHeadLayout;
		LinearLayout groupItemLayout;
		LinearLayout cashFlowItemLayout;
		TextView stockName;
		TextView cashFlowTime;
		TextView groupName;
		TextView groupFigure;
	}

	@Override
	public int getGroupCount() {
		return cashFlowInfoList == null ? 0 : cashFlowInfoList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list, a null group or a null child list each count as zero children; for example,
		// a header entry with no child list yields 0 and has nothing to expand.
		return cashFlowInfoList == null
				|| cashFlowInfoList.get(groupPosition) == null ? 0
				: ((CashFlowInfo) cashFlowInfoList.get(groupPosition)).getChildCashFlowInfoList() == null ? 0
						: ((CashFlowInfo) cashFlowInfoList.get(groupPosition))
								.getChildCashFlowInfoList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Unlike the counts, getGroup and getChild check nothing, so positions must stay below the
		// counts reported above.
		return cashFlowInfoList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((CashFlowInfo) cashFlowInfoList.get(groupPosition))
				.getChildCashFlowInfoList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so a group's id follows its index and changes if the list is
		// reordered.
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
		View v = convertView;
		GroupViewHolder gholder = null;
		try {
			// A recycled view brings its holder in the tag; otherwise the group layout is inflated
			// and its seven views are looked up once and stored.
			if (convertView != null) {
				gholder = (GroupViewHolder) (v.getTag());
			} else {
				v = inflater.inflate(R.layout.elv_cash_flow_group_item, null);
				gholder = new GroupViewHolder();
				gholder.groupHeadLayout = (LinearLayout) v
						.findViewById(R.id.ll_group_head);
				gholder.groupItemLayout = (LinearLayout) v
						.findViewById(R.id.ll_group_item);
				gholder.cashFlowItemLayout = (LinearLayout) v
						.findViewById(R.id.ll_elv_cash_flow_item);
				gholder.stockName = (TextView) v
						.findViewById(R.id.tv_stock_name);
				gholder.cashFlowTime = (TextView) v
						.findViewById(R.id.tv_cash_flow_time);
				gholder.groupName = (TextView) v
						.findViewById(R.id.tv_group_name);
				gholder.groupFigure = (TextView) v
						.findViewById(R.id.tv_group_figure);
				v.setTag(gholder);
			}
			// Header form needs a stock name and a time that are both non-empty, an empty group
			// name and a null child list. For example, an entry with name and time set but no
			// group name becomes the black header, while any other non-null entry takes the item
			// branch.
			if (cashFlowInfoList != null
					&& cashFlowInfoList.get(groupPosition) != null
					&& !Utilities.isEmptyAsString(((CashFlowInfo) cashFlowInfoList
							.get(groupPosition)).getStockName())
					&& !Utilities.isEmptyAsString(((CashFlowInfo) cashFlowInfoList
							.get(groupPosition)).getCashFlowTime())
					&& Utilities.isEmptyAsString(((CashFlowInfo) cashFlowInfoList
							.get(groupPosition)).getGroupName())
					&& ((CashFlowInfo) cashFlowInfoList.get(groupPosition))
							.getChildCashFlowInfoList() == null) {
				selectedGroup = (CashFlowInfo) cashFlowInfoList
						.get(groupPosition);
				// Both branches set visibility and background explicitly because a recycled view
				// may arrive in the other form.
				gholder.groupHeadLayout.setVisibility(View.VISIBLE);
				gholder.groupItemLayout.setVisibility(View.GONE);
				gholder.cashFlowItemLayout.setBackgroundColor(context
						.getResources().getColor(R.color.black));
				gholder.stockName.setText(selectedGroup.getStockName());
				gholder.cashFlowTime.setText(selectedGroup.getCashFlowTime());
			} else if (cashFlowInfoList != null
					&& cashFlowInfoList.get(groupPosition) != null) {
				selectedGroup = (CashFlowInfo) cashFlowInfoList
						.get(groupPosition);
				gholder.groupHeadLayout.setVisibility(View.GONE);
				gholder.groupItemLayout.setVisibility(View.VISIBLE);
				gholder.cashFlowItemLayout
						.setBackgroundResource(R.drawable.blance_sheet_border);
				gholder.groupName.setText(selectedGroup.getGroupName());
				// An empty figure hides the figure view, so a recycled row does not show the
				// previous group's figure.
				if (!Utilities.isEmptyAsString(selectedGroup.getGroupFigure())) {
					gholder.groupFigure.setText(selectedGroup.getGroupFigure());
					gholder.groupFigure.setVisibility(View.VISIBLE);
				} else {
					gholder.groupFigure.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// A null entry matches neither branch and leaves a recycled view's old content in
			// place; exceptions stop binding midway but are not rethrown.
			Logger.info(getClass(), "CashFlowAdapter=====>getGroupView()异常！", e);
		}
		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		ChildViewHolder cholder = null;
		try {
			if (convertView != null) {
				cholder = (ChildViewHolder) (v.getTag());
			} else {
				v = inflater.inflate(R.layout.elv_cash_flow_child_item, null);
				cholder = new ChildViewHolder();
				cholder.childName = (TextView) v
						.findViewById(R.id.tv_child_name);
				cholder.figure = (TextView) v.findViewById(R.id.tv_figure);
				cholder.yearOnYear = (TextView) v
						.findViewById(R.id.tv_onyearonyearbasis);
				cholder.tongbiLayout = (LinearLayout) v
						.findViewById(R.id.ll_tongbi);
				cholder.childItemLayout = (LinearLayout) v
						.findViewById(R.id.ll_child_cash_flow_item);
				cholder.outLayout1 = (LinearLayout) v
						.findViewById(R.id.ll_cash_flow_out1);
				cholder.outLayout2 = (LinearLayout) v
						.findViewById(R.id.ll_cash_flow_out2);
				v.setTag(cholder);
			}
			// Children of group 0 are never bound: only the inflation and holder set-up above runs
			// for them.
			if (groupPosition != 0) {
				// If the list, the group, its child list or the child itself is null, the whole
				// child row is hidden instead of bound.
				if (cashFlowInfoList != null
						&& cashFlowInfoList.get(groupPosition) != null
						&& ((CashFlowInfo) cashFlowInfoList.get(groupPosition))
								.getChildCashFlowInfoList() != null
						&& ((CashFlowInfo) cashFlowInfoList.get(groupPosition))
								.getChildCashFlowInfoList().get(childPosition) != null) {
					cholder.childItemLayout.setVisibility(View.VISIBLE);
					selectedChild = (ChildCashFlowInfo) ((CashFlowInfo) cashFlowInfoList
							.get(groupPosition)).getChildCashFlowInfoList().get(
							childPosition);
					cholder.childName.setText(selectedChild.getChildName());
					cholder.figure.setText(selectedChild.getFigure());
					// The year-on-year column follows the adapter-wide flag, not anything stored
					// on the child.
					if (showYearOnYear) {
						cholder.tongbiLayout.setVisibility(View.VISIBLE);
						cholder.yearOnYear.setText(selectedChild
								.getOnyearonyearbasis());
					} else {
						cholder.tongbiLayout.setVisibility(View.GONE);
					}
				} else {
					cholder.childItemLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Logger.info(getClass(), "CashFlowAdapter----->getChildView()异常！", e);
		}
		return v;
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
}
