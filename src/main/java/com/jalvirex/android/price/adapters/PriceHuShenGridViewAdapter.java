/*
 * Fills grid cells from a list of PriceInfo with the name, current price, change and change
 * percentage. getView inflates price_hushen_gridview_item for new cells and keeps the cell's views
 * in a tagged ViewHolder. It then colours the three numbers by the sign of the change: red with
 * "▲" and a "+" when it is positive, green with "▼" when it is negative, and black price with gray
 * figures otherwise. Every number passes through FormatUtils.formatPriceHalfUp.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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

public class PriceHuShenGridViewAdapter extends BaseAdapter {

	Context mContext;

	private LayoutInflater mInflater;

	public final class ViewHolder {

		public TextView name;
		public TextView now;
		public TextView up;
		public TextView uppercent;
	}

	/**
	 * Public and held by reference, so the caller may change it and then notify; getCount requires
	 * it to be non-null.
	 */
	public List otherList;

	/**
	 * Overwritten by every getView; it holds the holder of the cell bound last.
	 */
	private ViewHolder mListItemView;

	public PriceHuShenGridViewAdapter(Context context, List list) {

		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.otherList = list;
	}

	@Override
	public int getCount() {

		return otherList.size();
	}

	@Override
	public Object getItem(int position) {

		return otherList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			if (convertView == null) {

				mListItemView = new ViewHolder();

				convertView = mInflater.inflate(R.layout.price_hushen_gridview_item, null);
			}

			// The findViewById lookups run only for a newly inflated cell; a recycled cell takes
			// its holder from the tag in the else branch.
			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.up = (TextView) convertView.findViewById(R.id.up);
			mListItemView.uppercent = (TextView) convertView.findViewById(R.id.uppercent);

			convertView.setTag(mListItemView); // 绑定ViewHolder对象

		} else {

			mListItemView = (ViewHolder) convertView.getTag(); // 获取ViewHolder对象
		}

		/*
		 * 为价格颜色换肤后定义三种颜色
		 * 
		 */
		Resources res = mContext.getResources();

		// The colours are looked up from resources on every bind rather than kept in fields.
		ColorStateList redColor = res.getColorStateList(R.color.red);
		ColorStateList greenColor = res.getColorStateList(R.color.green);
		ColorStateList grayColorLittet = res.getColorStateList(R.color.grayLittet);

		// The sign of getUp alone picks the branch, and the percentage follows it. For example, an
		// up of 0.0 falls through to the else branch: no arrow, no "+", and a black price.
		if (((PriceInfo) otherList.get(position)).getUp() > 0.0) {
			// 对当前价按照相关约定处理输出
			mListItemView.now.setText("▲ " + FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getNow()));
			// 对涨跌处理输出
			mListItemView.up.setText("+"  + FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getUp()));
			// 对按比率输出
			mListItemView.uppercent.setText("+" + FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getUppercent()) + "%");
			// 颜色指定为红色
			mListItemView.now.setTextColor(redColor);
			mListItemView.up.setTextColor(redColor);
			mListItemView.uppercent.setTextColor(redColor);

		} else if (((PriceInfo) otherList.get(position)).getUp() < 0.0) {
			// 对当前价按照相关约定处理输出
			mListItemView.now.setText("▼ " + FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getNow()));
			// 对涨跌处理输出
			mListItemView.up.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getUp()) + "");
			// 对按比率输出
			mListItemView.uppercent.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getUppercent()) + "%");
			// 颜色指定为绿色
			mListItemView.now.setTextColor(greenColor);
			mListItemView.up.setTextColor(greenColor);
			mListItemView.uppercent.setTextColor(greenColor);
		} else {
			// 对当前价按照相关约定处理输出
			mListItemView.now.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getNow()) + "");
			// 对涨跌处理输出
			mListItemView.up.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getUp()) + "");
			// 对按比率输出
			mListItemView.uppercent.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) otherList.get(position)).getUppercent()) + "%");
			// 颜色指定为黑色
			mListItemView.now.setTextColor(Color.BLACK);
			// In the flat case only the price is black; the change and the percentage use
			// grayLittet.
			mListItemView.up.setTextColor(grayColorLittet);
			mListItemView.uppercent.setTextColor(grayColorLittet);
		}
		// The name is set when non-null; a null name clears the cell's previous
		// text.
		if(((PriceInfo) otherList.get(position)).getName()!=null){
			mListItemView.name.setText(((PriceInfo) otherList.get(position)).getName());
		} else {
			mListItemView.name.setText("");
		}
	

		return convertView;
	}

}
