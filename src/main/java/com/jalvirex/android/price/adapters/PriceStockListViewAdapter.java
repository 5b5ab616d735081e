/*
 * Binds PriceInfo quotes into rows of the hushen item layout, using the same holder caching as the
 * other list adapters. The badge shows only the formatted percent change, with no sign prefix and
 * no color change. The price text is colored by the sign of now minus yesterday. getCount, getItem
 * and getItemId read the dataList handed to the constructor.
 */
package com.jalvirex.android.price.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;

import java.util.List;

/**
 * @title PriceStockListViewAdapter
 */
public class PriceStockListViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Public and kept by reference, so the caller changes rows by editing this list and notifying
	 * the adapter.
	 */
	public List dataList;
	/**
	 * Reassigned on each bind; it holds only the current row's holder.
	 */
	private ListItemHolder mListItemView;

	public PriceStockListViewAdapter(Context context, List data) {
		mInflater = LayoutInflater.from(context);
		this.dataList = data;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemHolder();
			convertView = mInflater.inflate( R.layout.price_hushen_listview_item, null);
			mListItemView.nameText = (TextView) convertView.findViewById(R.id.name);
			mListItemView.nowText = (TextView) convertView.findViewById(R.id.now);
			mListItemView.upPercentText = (TextView) convertView.findViewById(R.id.uppercent);
			mListItemView.codeText = (TextView) convertView.findViewById(R.id.code);
			// Tagging the row with its holder lets recycled rows skip the findViewById lookups.
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemHolder) convertView.getTag();
		}

			// All three branches write the same text, formatted percent plus "%". A positive value
			// gets no "+", so 1.2 shows as the formatted 1.2 followed by "%".
			if(((PriceInfo)(dataList.get(position))).getUppercent()>0){
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
			}else if(((PriceInfo) (dataList.get(position))).getUppercent()<0){
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
			}else if(((PriceInfo) (dataList.get(position))).getUppercent() == 0){
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
			}

		// A null name is written as "", so a recycled row never keeps the name of the quote it
		// showed before.
		if (((PriceInfo) (dataList.get(position))).getName() != null) {
			mListItemView.nameText.setText(((PriceInfo) (dataList.get(position))).getName());
		} else {
			mListItemView.nameText.setText("");
		}

		// The price color comes from now minus yesterday: above zero uses 0xFFD70B17, below zero
		// 0xFF338A00, exactly zero black. For example, 5.00 against 5.00 gives 0, so black.
		if (((PriceInfo) (dataList.get(position))).getNow()
				- ((PriceInfo) (dataList.get(position))).getYesterday() > 0) {
			mListItemView.nowText.setTextColor(0xFFD70B17);
			
		} else if (((PriceInfo) (dataList.get(position))).getNow()
					- ((PriceInfo) (dataList.get(position))).getYesterday() < 0) {
				mListItemView.nowText.setTextColor(0xFF338A00);
			} else if (((PriceInfo) (dataList.get(position))).getNow()
					- ((PriceInfo) (dataList.get(position))).getYesterday() == 0) {
			mListItemView.nowText.setTextColor(0xFF000000);
		}
		// The price is always rounded through formatPriceHalfUp; the leading "" turns the result
		// into a String.
		mListItemView.nowText.setText(""
				+ FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getNow()));
		mListItemView.codeText.setText(((PriceInfo) (dataList.get(position)))
				.getCode());
		return convertView;
	}

	public int getCount() {
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public final class ListItemHolder {
		public TextView nameText;
		public TextView nowText;
		public TextView upPercentText;
		public TextView codeText;
	}
}
