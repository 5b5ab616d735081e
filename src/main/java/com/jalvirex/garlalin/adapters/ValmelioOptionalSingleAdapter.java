/*
 * List adapter for watch-list stock rows built from ValmelioSingleEntity items. It follows
 * ValmelioDapanAdapter: price change and percent change come from current and previous prices, are
 * formatted to two decimals, and are coloured by direction. It uses the
 * valmelio_zixuan_listview_item layout with no add icon. The current price is shown as the raw
 * string.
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

public class ValmelioOptionalSingleAdapter extends BaseAdapter {
	/**
	 * Per-call scratch values, overwritten by each getView and meaningful only while one row is
	 * being bound.
	 */
	private double currentprice;

	private double updown;

	private double yesterdayprice;

	private double zhangfu;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	public LayoutInflater mInflater = null;
	private Context context;
	public ArrayList alist = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */

	public ValmelioOptionalSingleAdapter(Context context, ArrayList alist) {

		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}

	/**
	 * 返回数据集的条目
	 */
	@Override
	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	/**
	 * 返回指定位置的数据项
	 */
	@Override
	public Object getItem(int position) {
		// Returns the entity at the position; an index outside alist throws.
		return alist.get(position);
	}

	/**
	 * 返回指定位置View的ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 返回单个条目界面
	 */
	@Override
	public View getView(int i, View view, ViewGroup parent) {
		final ValmelioSingleEntity docinfo = (ValmelioSingleEntity) alist
				.get(i);
		ValmelioOptionalViewHolder holder = null;
		if (null == view) {
			holder = new ValmelioOptionalViewHolder();
			view = mInflater.inflate(
					R.layout.valmelio_zixuan_listview_item, null);

			holder.stockName = (TextView) view.findViewById(R.id.stock_name);
			holder.stockCode = (TextView) view.findViewById(R.id.stock_code);
			holder.currentPrice = (TextView) view
					.findViewById(R.id.current_price);
			holder.upDown = (TextView) view.findViewById(R.id.zhangdie);
			holder.changePercent = (TextView) view.findViewById(R.id.zhangfu);
			view.setTag(holder);

		} else {
			holder = (ValmelioOptionalViewHolder) view.getTag();

		}
		holder.stockName.setText(docinfo.getStock_name());
		holder.stockCode.setText(docinfo.getStock_code());
		// Shown unformatted, so "10.5" stays "10.5" while the change beside it reads "0.50".
		holder.currentPrice.setText(docinfo.getCurrent_price());

		int bg = 0;
		// Parsing happens after the text is set; a non-numeric price throws NumberFormatException
		// before the change fields are filled.
		currentprice = Double.parseDouble(docinfo.getCurrent_price());
		yesterdayprice = Double.parseDouble(docinfo.getYesterday_price());

		updown = currentprice - yesterdayprice;
		// Example: current 9.00, previous 10.00 gives updown -1.00 and zhangfu -10.00, which takes
		// the dark-green branch.
		zhangfu = (updown / yesterdayprice) * 100;
		
		DecimalFormat df = new DecimalFormat("0.00");
		String changeUpDown = df.format(updown);
		String changePercent = df.format(zhangfu);
		
		
		holder.upDown.setText(changeUpDown);
		holder.changePercent.setText(changePercent);
		// Every branch sets all three colours, so a recycled row does not keep the colour of the
		// stock it showed before.
		if (zhangfu > 0) {
			holder.currentPrice.setTextColor(Color.RED);
			holder.upDown.setTextColor(Color.RED);
			holder.changePercent.setTextColor(Color.RED);
		} else if (zhangfu < 0) {
			bg = context.getResources().getColor(R.color.dark_green);
			holder.currentPrice.setTextColor(bg);
			holder.upDown.setTextColor(bg);
			holder.changePercent.setTextColor(bg);
		} else if ((currentprice - yesterdayprice) == 0) {
			holder.currentPrice.setTextColor(Color.BLACK);
			holder.upDown.setTextColor(Color.BLACK);
			holder.changePercent.setTextColor(Color.BLACK);
		}
		return view;
	}

	class ValmelioOptionalViewHolder {
		public ImageView icon;
		public TextView stockName;// 名称
		public TextView stockCode;// 代码
		public TextView currentPrice;// 当前价格
		public TextView upDown;// 涨跌
		public TextView changePercent;// 涨幅

	}

}
