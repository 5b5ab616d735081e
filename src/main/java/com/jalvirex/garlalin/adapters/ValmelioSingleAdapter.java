/*
 * Fills single-stock rows with name, code, current price, absolute change and percentage change.
 * The two changes are derived from the current and previous prices, which each
 * ValmelioSingleEntity holds as strings. The three price views share one color: red for a rise,
 * dark green for a fall, and a black price with yellow changes when flat. Each row's add icon gets
 * a new AddSingleStockListener carrying this adapter, the row position and its entity. Rows are
 * recycled through a ViewHolder in the view tag.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ValmelioSingleAdapter extends BaseAdapter {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	public ArrayList alist = null;
	Context context;

	/**
	 * Scratch values rewritten on every bind; they hold only the row bound last.
	 */
	private double currentprice;
	private double yesterdayprice;
	private double updown;
	private double zhangfu;

	public ValmelioSingleAdapter(Context context, ArrayList alist) {
		this.mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;

	}

	@Override
	public int getCount() {
		return this.alist == null ? 0 : this.alist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entity itself.
		return this.alist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleViewHolder viewHolder = null;
		ValmelioSingleEntity single = (ValmelioSingleEntity) this.alist
				.get(position);
		if (convertView == null) {
			viewHolder = new SingleViewHolder();
			convertView = this.mInflater.inflate(
					R.layout.valmelio_single_listview_item, null);

			viewHolder.stockName = (TextView) convertView
					.findViewById(R.id.stock_name);
			viewHolder.stockCode = (TextView) convertView
					.findViewById(R.id.stock_code);
			viewHolder.currentPrice = (TextView) convertView
					.findViewById(R.id.current_price);
			viewHolder.changeAmount = (TextView) convertView
					.findViewById(R.id.zhangdie);
			viewHolder.changePercent = (TextView) convertView
					.findViewById(R.id.zhangfu);
			viewHolder.addIcon = (ImageView) convertView
					.findViewById(R.id.img_single_jia);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SingleViewHolder) convertView.getTag();
		}
		// A focusable child in a ListView row takes focus from the row and blocks the row's own
		// item clicks; making the icon non-focusable but clickable keeps both its listener and row
		// clicks working.
		viewHolder.addIcon.clearFocus();
		viewHolder.addIcon.setFocusable(false);
		viewHolder.addIcon.setClickable(true);
		viewHolder.stockName.setText(single.getStock_name());
		viewHolder.stockCode.setText(single.getStock_code());
		// The price text is shown exactly as received, not reformatted.
		viewHolder.currentPrice.setText(single.getCurrent_price());
		// For current "9.80" and previous "10.00", updown is -0.2, shown as "-0.20", and zhangfu
		// is -2.0, shown as "-2.00" with no percent sign, and the dark green branch is taken.
		currentprice = Double.parseDouble(single.getCurrent_price());
		yesterdayprice = Double.parseDouble(single.getYesterday_price());
		updown = currentprice - yesterdayprice;
		zhangfu = (updown / yesterdayprice) * 100;
		DecimalFormat format = new DecimalFormat("0.00");
		String updownText = format.format(updown);
		String zhangfuText = format.format(zhangfu);
		viewHolder.changeAmount.setText(updownText);
		viewHolder.changePercent.setText(zhangfuText);
		if (zhangfu > 0) {
			viewHolder.currentPrice.setTextColor(Color.RED);
			viewHolder.changeAmount.setTextColor(Color.RED);
			viewHolder.changePercent.setTextColor(Color.RED);

		} else if (zhangfu < 0) {
			viewHolder.currentPrice.setTextColor(this.context
					.getResources().getColor(R.color.dark_green));
			viewHolder.changeAmount.setTextColor(this.context
					.getResources().getColor(R.color.dark_green));
			viewHolder.changePercent.setTextColor(this.context
					.getResources().getColor(R.color.dark_green));

		} else if (currentprice - yesterdayprice == 0) {
			viewHolder.currentPrice.setTextColor(Color.BLACK);
			viewHolder.changeAmount.setTextColor(this.context
					.getResources().getColor(R.color.yellow));
			viewHolder.changePercent.setTextColor(this.context
					.getResources().getColor(R.color.yellow));

		}
		// Replaced on every bind so a recycled icon acts on the position and entity it now shows.
		viewHolder.addIcon.setOnClickListener(new AddSingleStockListener(this,
				position, single));

		return convertView;
	}

	class SingleViewHolder {

		public TextView stockName;

		public TextView stockCode;

		public TextView currentPrice;

		public TextView changeAmount;

		public TextView changePercent;
		public ImageView addIcon;
		public ImageView icon;
	}

}
