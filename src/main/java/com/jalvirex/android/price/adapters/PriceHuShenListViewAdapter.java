/*
 * Shows a list of PriceInfo quotes, one row each, using the price_hushen_listview_item layout.
 * getView inflates a row once, keeps its four TextViews in a ListItemHolder set as the view's tag,
 * and reads that holder back when the list hands in a recycled row. Each bind then only sets text
 * and colors. The change badge is colored by the sign of getUppercent, and the price text by the
 * sign of getNow minus getYesterday. getCount, getItem and getItemId all read the same dataList
 * the constructor received.
 */
package com.jalvirex.android.price.adapters;

import android.annotation.SuppressLint;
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

import java.util.List;

public class PriceHuShenListViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The constructor stores the caller's list by reference, so rows shown are whatever this list
	 * holds when the ListView next asks for them.
	 */
	public List dataList;
	/**
	 * Reassigned on every getView call, so it only points at the holder of the row bound last and
	 * carries nothing from one call to the next.
	 */
	private ListItemHolder mListItemView;

	public PriceHuShenListViewAdapter(Context context, List data) {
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
			// Keeping the holder as the tag lets a recycled row skip the four findViewById
			// lookups.
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemHolder) convertView.getTag();

		}
        // Positive change gets a "+" prefix and the red background, so 2.5 is shown as "+" plus
        // the formatted 2.5 and "%". The negative branch adds no sign, so any minus comes from
        // formatPriceHalfUp's own output.
        if(((PriceInfo) (dataList.get(position))).getUppercent()>0){
            mListItemView.upPercentText.setBackgroundResource(R.color.red);
            mListItemView.upPercentText.setText("+"+ FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
        }else if(((PriceInfo) (dataList.get(position))).getUppercent()<0){
            mListItemView.upPercentText.setBackgroundResource(R.color.green);
            mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
        }else if(((PriceInfo) (dataList.get(position))).getUppercent() == 0){
            mListItemView.upPercentText.setBackgroundResource(R.color.sanji_title_color);
            mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
        }
        // Set after all three branches so the badge text is white for rising, falling and flat
        // rows alike.
        mListItemView.upPercentText.setTextColor(Color.WHITE);
		// A null name clears the TextView, so a recycled view does not keep the previous row's
		// name.
		if (((PriceInfo) (dataList.get(position))).getName() != null) {
			mListItemView.nameText.setText(((PriceInfo) (dataList.get(position))).getName());
		} else {
			mListItemView.nameText.setText("");
		}

		// The sign of now minus yesterday picks the price color, e.g. now 10.20 and yesterday
		// 10.00 give 0.20, so the first color is used. Equal prices fall to black.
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
		// The leading "" makes the argument a String whatever formatPriceHalfUp returns.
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
		// The row position serves as the id, so an id follows the slot in the list, not the quote
		// in it.
		return position;
	}

	/**
	 * Per-row cache of the inflated row's views, kept in the row's tag.
	 */
	public final class ListItemHolder {
		public TextView nameText;
		public TextView nowText;
		public TextView upPercentText;
		public TextView codeText;
	}
}
