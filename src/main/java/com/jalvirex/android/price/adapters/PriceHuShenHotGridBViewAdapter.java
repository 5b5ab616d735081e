/*
 * Fills grid cells from a list of PriceInfo with a name, a leading stock's name, its change and
 * its change percentage, plus a fixed now field. getView inflates price_hushen_hot_gridview_item
 * only for new cells and keeps the views in a tagged ViewHolder. Values are written by string
 * concatenation with no number formatting.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

/**
 * HuShenHot展示  B类的适配器
 */
public class PriceHuShenHotGridBViewAdapter extends BaseAdapter {

	Context mContext;

	private LayoutInflater mInflater;

	public final class ViewHolder {

		public TextView name;
		public TextView now;
		public TextView firstName;
		public TextView firstUp;
		public TextView firstUppercent;
	}

	/**
	 * Held by reference, and getCount requires it to be non-null.
	 */
	List otherList;

	private ViewHolder mListItemView;

	public PriceHuShenHotGridBViewAdapter(Context context, List list ) {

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
				convertView = mInflater.inflate(R.layout.price_hushen_hot_gridview_item, null);
			}

			mListItemView.name = (TextView) convertView.findViewById(R.id.name);
			mListItemView.now = (TextView) convertView.findViewById(R.id.now);
			mListItemView.firstName = (TextView) convertView.findViewById(R.id.frist_name);
			mListItemView.firstUp = (TextView) convertView.findViewById(R.id.frist_up);
			mListItemView.firstUppercent = (TextView) convertView.findViewById(R.id.frist_uppercent);


			convertView.setTag(mListItemView); // 绑定ViewHolder对象

		} else {

			mListItemView = (ViewHolder) convertView.getTag(); // 获取ViewHolder对象
		}

		// Only red is resolved, and it is used only for the now text.
		ColorStateList redColor = mContext.getResources().getColorStateList(R.color.red);
		
		/* 涨跌幅 */
		
		if (((PriceInfo) otherList.get(position)).getFristUppercent() > 0.0) {
			
			// Only a strictly positive value gets a "+": 1.5 shows "+1.5%", while -2.0 shows
			// "-2.0%" and 0.0 shows "0.0%".
			mListItemView.firstUppercent.setText("+"+((PriceInfo) otherList.get(position)).getFristUppercent() + "%");
			
		} else {
			mListItemView.firstUppercent.setText(((PriceInfo) otherList.get(position)).getFristUppercent() + "%");
		}
		
		
		// Every cell shows the literal "==" in red, whatever the item holds.
		mListItemView.now.setText("==");
		mListItemView.now.setTextColor(redColor);
		mListItemView.name.setText(((PriceInfo) otherList.get(position)).getName());
		mListItemView.firstName.setText(((PriceInfo) otherList.get(position)).getFristName());
		// The change is turned into text with +"", so it appears in Java's default number form,
		// not rounded.
		mListItemView.firstUp.setText(((PriceInfo) otherList.get(position)).getFristUp() + "");
		
		return convertView;
	}

}
