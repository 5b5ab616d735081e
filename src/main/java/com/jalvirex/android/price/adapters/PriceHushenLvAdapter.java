/*
 * Fills the Shanghai–Shenzhen quote list from dataList with the same row layout and view-holder
 * reuse as the other price adapters. How the right-hand badge is drawn depends on the sort the
 * activity has picked. getView reads PriceHuShenActivity.getInstance().currentSortId on every
 * bind, so the activity must exist and have set it before rows are drawn. It also means changing
 * the sort only shows up once rows are rebound. Name, code and price are then filled in, and the
 * price color follows the sign of now minus yesterday.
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
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深页面Listview适配器
 */
public class PriceHushenLvAdapter extends BaseAdapter {
	/**
	 * ListView数据源
	 */
	public List dataList = new ArrayList();
		
	/**
	 * Created once from the constructor's Context and used for every row inflation.
	 */
	private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
	
	/**
	 * Overwritten on each getView call; it only ever refers to the holder of the row being bound.
	 */
	private ListItemHolder mListItemView;

	/**
	 * The list starts empty, so the caller fills dataList afterwards and must notify the adapter
	 * before new rows appear.
	 */
	public PriceHushenLvAdapter(Context context) {
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mListItemView = new ListItemHolder();
			convertView = mInflater.inflate( R.layout.price_hushen_listview_item, null);
			mListItemView.nameText = (TextView) convertView.findViewById(R.id.name);
			mListItemView.nowText = (TextView) convertView.findViewById(R.id.now);
			mListItemView.upPercentText = (TextView) convertView.findViewById(R.id.uppercent);
			mListItemView.codeText = (TextView) convertView.findViewById(R.id.code);
			// The holder is stored on the row so later binds of this recycled view find its
			// TextViews without searching.
			convertView.setTag(mListItemView);
		} else {
			mListItemView = (ListItemHolder) convertView.getTag();

		}
		
		// In change-percent sort mode the badge shows the signed percentage in white on a
		// background chosen by sign: "+" and red for above zero, green for below,
		// sanji_title_color for zero.
		if (PriceHuShenActivity.getInstance().currentSortId == R.id.rb_upperacent_hushen) {
			if(((PriceInfo)(dataList.get(position))).getUppercent()>0){
				mListItemView.upPercentText.setText("+"+ FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
				mListItemView.upPercentText.setBackgroundResource(R.color.red);
			}else if(((PriceInfo) (dataList.get(position))).getUppercent()<0){
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
				mListItemView.upPercentText.setBackgroundResource(R.color.green);
			}else if(((PriceInfo) (dataList.get(position))).getUppercent() == 0){
				mListItemView.upPercentText.setBackgroundResource(R.color.sanji_title_color);
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent())+"%");
			}
			mListItemView.upPercentText.setTextColor(Color.WHITE);
		}else if(PriceHuShenActivity.getInstance().currentSortId == R.id.rb_hsl_hushen
				|| PriceHuShenActivity.getInstance().currentSortId == R.id.rb_flux) {
			mListItemView.upPercentText.setBackgroundResource(android.R.color.transparent);
			mListItemView.upPercentText.setTextColor(Color.BLACK);
			if (((PriceInfo) (dataList.get(position))).getHsl() > 0) {
				mListItemView.upPercentText.setText("+" + FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent()) + "%");
			} else if (((PriceInfo) (dataList.get(position))).getHsl() < 0) {
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent()) + "%");
			} else if (((PriceInfo) (dataList.get(position))).getHsl() == 0) {
				mListItemView.upPercentText.setText(FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getUppercent()) + "%");
			}
		}
		// Name and code are only written when non-null, so a null value leaves the text the row
		// already showed.
		if (((PriceInfo) (dataList.get(position))).getName() != null) {
			mListItemView.nameText.setText(((PriceInfo) (dataList.get(position))).getName()+"");
		}
		if (((PriceInfo) (dataList.get(position))).getCode() != null) {
			mListItemView.codeText.setText(((PriceInfo) (dataList.get(position))).getCode());
		}
		// A positive now minus yesterday gives the red shade rgb(215, 11, 23), a negative one the
		// green rgb(51, 138, 0), and zero gives black. For example, now 8.00 against yesterday
		// 8.10 is -0.10, so green.
		if (((PriceInfo) (dataList.get(position))).getNow()
				- ((PriceInfo) (dataList.get(position))).getYesterday() > 0) {
			mListItemView.nowText.setTextColor(Color.rgb(215, 11, 23));
		} 
		else if (((PriceInfo) (dataList.get(position))).getNow()
					- ((PriceInfo) (dataList.get(position))).getYesterday() < 0) {
				mListItemView.nowText.setTextColor(Color.rgb(51, 138, 0));
		} 
		else if (((PriceInfo) (dataList.get(position))).getNow()
					- ((PriceInfo) (dataList.get(position))).getYesterday() == 0) {
			mListItemView.nowText.setTextColor(0xFF000000);
		}
		// The price is always run through formatPriceHalfUp, whatever the sort mode.
		mListItemView.nowText.setText("" + FormatUtils.formatPriceHalfUp(((PriceInfo) (dataList.get(position))).getNow()));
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
