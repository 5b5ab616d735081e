/*
 * Binds a list of ShareHolderInfo records into rows of holder name, share of total and change in
 * holdings, reusing rows through a StockHolderItemHolder kept in each view's tag.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.ShareHolderInfo;
import com.jalvirex.android.price.utils.NumberUtils;

import java.util.List;

/**
 * 股东列表适配器
 */
public class StockHolderLvAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Scratch reference to the holder of the row being bound, reassigned on each getView call.
	 */
	private StockHolderItemHolder mListItemView;
	/**
	 * Supplied by the constructor and used as given. It must be non-null because getCount calls
	 * size on it, and its elements must be ShareHolderInfo.
	 */
	private List dataList;

	public StockHolderLvAdapter(Context context, List dataList) {
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	public final class StockHolderItemHolder {
		public TextView holderNameView, percentView, changeView;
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
			mListItemView = new StockHolderItemHolder();
			convertView = mInflater.inflate(
					R.layout.stock_main_stockholder_listview_item, null);
			mListItemView.holderNameView = (TextView) convertView
					.findViewById(R.id.gd_TV);
			mListItemView.percentView = (TextView) convertView
					.findViewById(R.id.zb_TV);
			mListItemView.changeView = (TextView) convertView
					.findViewById(R.id.bd_TV);
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (StockHolderItemHolder) convertView.getTag();
		}
		// Each field is written only when its value is non-null.
		if (((ShareHolderInfo) dataList.get(position)).getShNames() != null) {
			mListItemView.holderNameView
					.setText(((ShareHolderInfo) dataList
							.get(position)).getShNames());
		}
		// The share value goes through Double.valueOf, is formatted by NumberUtils.formatPrice and
		// gets a "%" appended. A null value skips the percent update for the row.
		if (((ShareHolderInfo) dataList.get(position)).getPctofTotalShares() != null) {
			mListItemView.percentView
					.setText(NumberUtils
							.formatPrice(Double
									.valueOf(((ShareHolderInfo) dataList
											.get(position)).getPctofTotalShares()))
							+ "%");
		}
		if (((ShareHolderInfo) dataList.get(position)).getHoldSumChange() != null) {
			mListItemView.changeView.setText(((ShareHolderInfo) dataList
					.get(position)).getHoldSumChange());
		}
		return convertView;
	}
}
