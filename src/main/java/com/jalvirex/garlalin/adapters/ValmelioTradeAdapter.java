/*
 * Lists industries with their change percentage, lead stock name and code. Each bind gives the
 * row's trade_jia icon an AddIndustrySelfSelectListener for that row's entity. The percentage is
 * (current − previous) / previous × 100 from string prices, formatted to two decimals with a
 * percent sign and colored red, dark green or black by sign. The scratch price fields are
 * instance-level and overwritten for each row.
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
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;

import java.text.DecimalFormat;
import java.util.List;

public class ValmelioTradeAdapter extends BaseAdapter {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	public List alist = null;

	private double currentprice;
	private double yesterdayprice;
	private double updown;
	private double zhangfu;
	Context context;

	public ValmelioTradeAdapter(Context context, List alist) {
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
		// Returns the entity itself, while ValmelioOptionalTradeAdapter returns the position.
		return this.alist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TradeViewHolder viewHolder = null;
		// The cast runs before the view is prepared, so every element must be a
		// ValmelioTradeEntity.
		ValmelioTradeEntity entity = (ValmelioTradeEntity) this.alist
				.get(position);
		if (convertView == null) {
			viewHolder = new TradeViewHolder();
			convertView = this.mInflater.inflate(R.layout.manage_trade_item,
					null);
			viewHolder.industryName = (TextView) convertView
					.findViewById(R.id.tv_industry_name);
			viewHolder.changeRate = (TextView) convertView
					.findViewById(R.id.tv_zhangDieFu);
			viewHolder.lingZhangGuName = (TextView) convertView
					.findViewById(R.id.tv_lingZhangGuName);
			viewHolder.lingZhangGuCode = (TextView) convertView
					.findViewById(R.id.tv_lingZhangGuCode);
			viewHolder.buyIcon = (ImageView) convertView
					.findViewById(R.id.trade_jia);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (TradeViewHolder) convertView.getTag();
		}

		// A null or non-numeric price throws out of getView. For current "21.00" and previous
		// "20.00", updown is 1.0 and zhangfu is 1.0 / 20 × 100 = 5.0, shown as "5.00%" in red.
		currentprice = Double.parseDouble(entity.getCurrentprice());
		yesterdayprice = Double.parseDouble(entity.getYesterdayprice());
		updown = currentprice - yesterdayprice;
		zhangfu = (updown / yesterdayprice) * 100;
		DecimalFormat format = new DecimalFormat("0.00");
		format.format(updown);
		String zhangfuText = format.format(zhangfu);

		viewHolder.industryName.setText(entity.getIndustry_name());
		viewHolder.changeRate.setText(zhangfuText + "%");
		viewHolder.lingZhangGuName.setText(entity.getLingZhangGuName());
		if (entity != null) {
			String lingZhangGuCodeString = entity.getLingZhangGuCode();
			// The code must contain a colon; only the part after the first colon is shown, and a
			// value without one makes index 1 throw.
			String[] splitString = lingZhangGuCodeString.split(":");
			viewHolder.lingZhangGuCode.setText(splitString[1]);
		}
		if (zhangfu > 0) {
			viewHolder.changeRate.setTextColor(Color.RED);

		} else if (zhangfu < 0) {
			viewHolder.changeRate.setTextColor(this.context.getResources()
					.getColor(R.color.dark_green));
		}else if(zhangfu == 0){
			viewHolder.changeRate.setTextColor(Color.BLACK);
		}

		// A new listener is set on each bind so a recycled icon acts on the entity of the row it
		// now shows.
		viewHolder.buyIcon.setOnClickListener(new AddIndustrySelfSelectListener(
				this, entity));

		return convertView;
	}

	class TradeViewHolder {

		public TextView industryName;

		public TextView changeRate;

		public TextView lingZhangGuName;

		public TextView lingZhangGuCode;

		public ImageView buyIcon;
	}

}
