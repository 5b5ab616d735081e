/*
 * Binds a flat list of PriceInfo quotes into rows showing name, code, current price and change
 * percentage. The public id field names the selected tab and decides how the percentage is styled:
 * a coloured badge for rb_goup_stk, and plain black text for rb_hsl_stk and rb_godown_stk. getView
 * reuses a row through the ItemHolder in its tag and colours the price by comparing now with
 * yesterday.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深股票列表适配器
 */
public class StockDetailsListViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Public, and starts empty so getCount works before data arrives. Callers replace or fill it,
	 * and every element must be a PriceInfo.
	 */
	public List dataList = new ArrayList();
	/**
	 * Compared with tab resource ids in getView. A value matching none of the three leaves the
	 * text and style of the percent view as they were.
	 */
	public int id = R.id.rb_goup_stk;// 保存的是当前行情列表tab的资源id
	/**
	 * Scratch reference to the holder of the row currently being bound, reassigned on every
	 * getView call.
	 */
	private ItemHolder mListItemView;

	public StockDetailsListViewAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	public final class ItemHolder {
		public TextView nameView, nowView, upPercentView,codeView;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ItemHolder();
			convertView = mInflater.inflate(
					R.layout.price_hushen_listview_item, null);
			mListItemView.nameView = (TextView) convertView
					.findViewById(R.id.name);
			mListItemView.nowView = (TextView) convertView.findViewById(R.id.now);
			mListItemView.upPercentView = (TextView) convertView
					.findViewById(R.id.uppercent);
			mListItemView.codeView = (TextView) convertView.findViewById(R.id.code);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ItemHolder) convertView.getTag();
		}
		// Rise tab: the change is shown as a coloured badge with white text. A positive value gets
		// a "+" before formatPriceHalfUp's output, a red background and a trailing "%". A
		// negative value gets green and zero gets the neutral title colour.
		if (id == R.id.rb_goup_stk) {
			if (((PriceInfo) dataList.get(position)).getUppercent() > 0) {
				mListItemView.upPercentView.setText("+"
						+ FormatUtils.formatPriceHalfUp(((PriceInfo) dataList
								.get(position)).getUppercent()) + "%");
				mListItemView.upPercentView.setBackgroundResource(R.color.red);
			} else if (((PriceInfo) dataList.get(position)).getUppercent() < 0) {
				// For a change of -1.2, no "+" is prepended; the formatted number and "%" go on a
				// green background.
				mListItemView.upPercentView.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) dataList
						.get(position)).getUppercent()) + "%");
				mListItemView.upPercentView.setBackgroundResource(R.color.green);
			} else if (((PriceInfo) dataList.get(position)).getUppercent() == 0) {
				mListItemView.upPercentView.setBackgroundResource(R.color.sanji_title_color);
				mListItemView.upPercentView.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) dataList
						.get(position)).getUppercent()) + "%");
			}
			// Badge text is white in all three cases; it is set after the branch so every row on
			// this tab gets it.
			mListItemView.upPercentView.setTextColor(Color.WHITE);
		} else if (id == R.id.rb_hsl_stk || id == R.id.rb_godown_stk) {
			// The other two tabs drop the badge with a transparent background and black text,
			// since a recycled row may still carry a badge colour.
			mListItemView.upPercentView
					.setBackgroundResource(android.R.color.transparent);
			mListItemView.upPercentView.setTextColor(Color.BLACK);
			mListItemView.upPercentView.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) dataList
					.get(position)).getUppercent()) + "%");
		}

		if (((PriceInfo) dataList.get(position)).getName() != null) {
			mListItemView.nameView.setText(((PriceInfo) dataList
					.get(position)).getName());
		} else {
			mListItemView.nameView.setText("");
		}
		if (((PriceInfo) dataList.get(position)).getCode() != null) {
			mListItemView.codeView.setText(((PriceInfo) dataList
					.get(position)).getCode());
		}

		// The price colour follows the move since yesterday: above it gets the first colour
		// literal, below it gets the second, and equal gets black. For example, now 10.5 against
		// yesterday 10.2 gives a positive difference and the first colour.
		if (((PriceInfo) dataList.get(position)).getNow()
				- ((PriceInfo) dataList.get(position)).getYesterday() > 0) {
			mListItemView.nowView.setTextColor(0xffd70b17);
		} else if (((PriceInfo) dataList.get(position)).getNow()
				- ((PriceInfo) dataList.get(position)).getYesterday() < 0) {
			mListItemView.nowView.setTextColor(0xff339900);
		} else if (((PriceInfo) dataList.get(position)).getNow()
				- ((PriceInfo) dataList.get(position)).getYesterday() == 0) {
			mListItemView.nowView.setTextColor(Color.BLACK);
		}
		mListItemView.nowView.setText(""
				+ FormatUtils.formatPriceHalfUp(((PriceInfo) dataList
						.get(position)).getNow()));
		return convertView;
	}
}
