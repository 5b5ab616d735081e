/*
 * Computes each industry's daily percentage change from its current and previous prices and shows
 * it with the industry name and lead stock. The change is colored red for a rise, dark green for a
 * fall and black when flat. The lead stock code is shown without the part before its colon.
 * Intermediate prices live in instance fields rewritten on each bind, so they hold only the
 * figures of the row bound last.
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

/**
 * List adapter for industry rows: name, change percentage, lead stock name and code. Every element
 * of alist must be a ValmelioTradeEntity.
 */
public class ValmelioOptionalTradeAdapter extends BaseAdapter {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	public List alist = null;
	/**
	 * Scratch values overwritten by every getView call; they are not per-row state.
	 */
	private double currentprice;
	private double yesterdayprice;
	private double updown;
	private double zhangfu;
	private Context context;

	public ValmelioOptionalTradeAdapter(Context context, List alist) {
		this.mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionalTradeViewHolder viewHolder = null;
		ValmelioTradeEntity entity = (ValmelioTradeEntity) alist
				.get(position);
		if (convertView == null) {
			viewHolder = new OptionalTradeViewHolder();
			convertView = this.mInflater.inflate(
					R.layout.trade_optional_item, null);
			viewHolder.industryName = (TextView) convertView
					.findViewById(R.id.tv_industry_name);
			viewHolder.changeRate = (TextView) convertView
					.findViewById(R.id.tv_zhangDieFu);
				viewHolder.lingZhangGuName = (TextView) convertView
						.findViewById(R.id.tv_lingZhangGuName);
				viewHolder.lingZhangGuCode = (TextView) convertView
						.findViewById(R.id.tv_lingZhangGuCode);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (OptionalTradeViewHolder) convertView.getTag();
		}
		// Both prices arrive as strings; Double.parseDouble throws NumberFormatException on
		// non-numeric text and NullPointerException on null. For current "10.50" and previous
		// "10.00", updown is 0.5 and zhangfu is 5.0, shown as "5.00%".
		currentprice = Double.parseDouble(entity.getCurrentprice());
		yesterdayprice = Double.parseDouble(entity.getYesterdayprice());
		updown = currentprice - yesterdayprice;
		// A zero previous price makes the ratio infinite or NaN; NaN matches none of the color
		// branches below, so the row keeps its previous color.
		zhangfu = (updown / yesterdayprice) * 100;
		DecimalFormat format = new DecimalFormat("0.00");
		format.format(updown);
		String zhangfuText = format.format(zhangfu);

		viewHolder.industryName.setText(entity.getIndustry_name());
		viewHolder.changeRate.setText(zhangfuText + "%");
		viewHolder.lingZhangGuName.setText(entity.getLingZhangGuName());
		if (entity != null) {
			String lingZhangGuCodeString = entity.getLingZhangGuCode();
			// The code must contain a colon: "X:123" splits into ["X", "123"] and "123" is shown,
			// while a value with no colon gives a one-element array, and index 1 throws.
			String[] splitString = lingZhangGuCodeString.split(":");
			viewHolder.lingZhangGuCode.setText(splitString[1]);
		}
		// Exact equality picks black; 5.0 picks red, and -2.0 picks dark green read from
		// resources.
		if (zhangfu > 0) {
			viewHolder.changeRate.setTextColor(Color.RED);

		} else if (zhangfu < 0) {
			viewHolder.changeRate.setTextColor(this.context.getResources()
					.getColor(R.color.dark_green));

		} else if(zhangfu == 0){
			viewHolder.changeRate.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	class OptionalTradeViewHolder {

		public TextView industryName;

		public TextView changeRate;

		public TextView lingZhangGuName;

		public TextView lingZhangGuCode;

		public ImageView icon;
	}

}
