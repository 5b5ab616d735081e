/*
 * Fills intraday detail rows with the time, the current price and the volume, from a raw list of
 * MinXiInfo. getView either reuses the ViewHolder tagged onto a recycled row or inflates
 * single_stock_minxi_item. It then formats the minute with TimeUtils.formatMinutes and the price
 * with NumberUtils.formatPrice, and shows the volume string as it is.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.utils.NumberUtils;
import com.jalvirex.android.price.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 个股分时图明细page适配器
 */
public class MinXiAdapter extends BaseAdapter {

	private ArrayList minXiInfoList;
	private LayoutInflater mInflater;
	private Context context;
	
	public MinXiAdapter(ArrayList list, Context context) {
		this.minXiInfoList = list;
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, although getItem would still index it.
		return minXiInfoList == null ? 0 : minXiInfoList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return minXiInfoList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 个股分时图明细page的cell
	 */
	class ViewHolder {
		TextView time;	// 时间
		TextView now;	// 当前价
		TextView volume;// 成交量
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		try{
			if (convertView != null) {
				holder = (ViewHolder) view.getTag();
			} else {
				view = mInflater.inflate(R.layout.single_stock_minxi_item, null);
				holder = new ViewHolder();
				holder.time = (TextView) view.findViewById(R.id.tv_nowtime);
				holder.now = (TextView) view.findViewById(R.id.tv_now);
				holder.volume = (TextView) view.findViewById(R.id.tv_volume);
				view.setTag(holder);
			}
			MinXiInfo minXiInfo = (MinXiInfo)minXiInfoList.get(position);
			// Empty fields are cleared, with no placeholder.
			if(minXiInfo!=null){
				// The minute must be a decimal integer string for Integer.parseInt. Any other
				// value throws NumberFormatException, which the catch below logs, and the price
				// and volume are then not written on that bind.
				if(!Utilities.isEmptyAsString(minXiInfo.getMinute()))
					holder.time.setText(TimeUtils.formatMinutes(Integer.parseInt(minXiInfo.getMinute())));	
				else
					holder.time.setText("");
				// Unlike the time and volume, the price has no else branch, so when this check
				// fails a recycled row keeps its old price text.
				if(!Utilities.isEmptyAsString(minXiInfo.getNow()+""))
					holder.now.setText(NumberUtils.formatPrice(minXiInfo.getNow()));
				if(!Utilities.isEmptyAsString(minXiInfo.getThedeal()))
					holder.volume.setText(minXiInfo.getThedeal());				
				else
					holder.volume.setText("");
			}
		}catch (Exception e) {
			// Logging here stops a bad row from breaking the list; the view is returned either
			// way.
			Logger.info(getClass(), "个股分时图明细Page异常！", e);
		}
		return view;
	}
}
