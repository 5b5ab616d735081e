/*
 * Feeds a list view with stock rows in one of three modes, and the constructor used picks the
 * mode: listType 1 draws ValmelioSingleEntity rows from slist, a true Boolean draws
 * ValmelioTradeEntity rows from tlist, and the string "dapan" draws ValmelioDapanEntity rows from
 * dlist. Each mode leaves the other selectors at their defaults (listType 0, tradeMode null,
 * stock_type null), so only one branch of getView runs. getView inflates the mode's layout once
 * per recycled view and caches its children in a ViewHolder tag. It then parses current and
 * yesterday prices to compute the change and percent change, formats them to two decimals, and
 * colours them red for a rise, dark green for a fall and black for no change. The price fields are
 * scratch values shared by every getView call.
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
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 自选股、行业和大盘列表适配器
 * 
 */

public class InfoActivityStockAdapter extends BaseAdapter {
	/**
	 * Built from the context passed to the constructor; used only to inflate row layouts.
	 */
	public LayoutInflater mInflater = null;
	/**
	 * Holds a shallow copy of the caller's list. Rows are ValmelioSingleEntity and are read only
	 * when listType is 1.
	 */
	public ArrayList slist;
	/**
	 * currentprice, yesterdayprice, updown and zhangfu are overwritten on each getView call. They
	 * hold the last row drawn and mean nothing outside that call.
	 */
	private double currentprice;
	private double yesterdayprice;
	private double updown;
	private double zhangfu;
	/**
	 * Only the value "dapan" turns on the dlist mode.
	 */
	private String stock_type;
	private ArrayList tlist;
	private Boolean tradeMode; // 行业Mode
	private int listType; // 列表类型
	public ArrayList dlist;
	Context context;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * Caches the child views of one inflated row so that recycled rows skip findViewById. Each
	 * mode fills only its own group of fields, and the other fields stay null.
	 */
	class ViewHolder {
		public TextView stockName;
		public TextView stockCode;
		public TextView currentPrice;
		public TextView changeAmount;
		public TextView changePercent;
		public ImageView addButton;
		public ImageView icon;

		public TextView industryName;
		public TextView tradeChangePercent;
		public TextView lingZhangGuName;
		public TextView lingZhangGuCode;
		public ImageView tradeAddButton;

	}

	/**
	 * 自选股
	 * 
	 * @param context
	 * @param glist
	 */
	public InfoActivityStockAdapter(Context context, ArrayList glist,
			int listType) {
		this.mInflater = LayoutInflater.from(context);
		// ArrayList.clone makes a shallow copy. Later adds or removals on the caller's list do not
		// change the adapter, but the entity objects are still shared with the caller.
		this.slist = (ArrayList) glist.clone();
		this.listType = listType;
		this.context = context;
	}

	/**
	 * 行业
	 * 
	 * @param context
	 * @param tlist
	 * @param indexData
	 */
	public InfoActivityStockAdapter(Context context, ArrayList tlist,
			Boolean indexData) {
		this.mInflater = LayoutInflater.from(context);
		// Shallow copy of the caller's list. A tradeMode of false or null leaves getView with no
		// branch to build a row.
		this.tlist = (ArrayList) tlist.clone();
		this.tradeMode = indexData;
		this.context = context;
	}

	/**
	 * 大盘
	 * 
	 * @param context
	 * @param glist
	 * @param stock_type
	 */

	public InfoActivityStockAdapter(Context context, ArrayList glist,
			String stock_type) {
		this.mInflater = LayoutInflater.from(context);
		this.dlist = (ArrayList) glist.clone();
		this.stock_type = stock_type;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list is chosen in a fixed order: tlist first, then dlist, then slist. If tlist is
		// set, its size wins even when another list is also non-null.
		int size = 0;
		if (tlist != null) {
			if (tlist != null) {
				size = tlist.size();
			}
		} else if (dlist != null) {
			if (dlist != null) {
				size = dlist.size();
			}
		} else {
			if (slist != null && slist != null) {
				size = slist.size();
			}
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the row entity. Callers that need the entity must index
		// the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled view was inflated by this same adapter, so its tag already holds the holder
		// fields this mode needs.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			/* 自选股 */
			if (listType != 0) {
				if (listType == 1) {
					// Inflating with a null parent gives the row no layout params from the
					// ListView.
					convertView = mInflater.inflate(
							R.layout.valmelio_single_listview_item, null);
					viewHolder.stockName = (TextView) convertView
							.findViewById(R.id.stock_name);// 股票名称
					viewHolder.stockCode = (TextView) convertView
							.findViewById(R.id.stock_code);// 股票代码
					viewHolder.currentPrice = (TextView) convertView
							.findViewById(R.id.current_price);// 当前价格
					viewHolder.changeAmount = (TextView) convertView
							.findViewById(R.id.zhangdie);// 涨跌幅
					viewHolder.changePercent = (TextView) convertView
							.findViewById(R.id.zhangfu);// 涨幅
					viewHolder.addButton = (ImageView) convertView
							.findViewById(R.id.img_single_jia);// 添加自选股按钮
					convertView.setTag(viewHolder);// 绑定ViewHolder对象
				}
			}
			/* 行业大盘 */
			if (tradeMode != null && tradeMode) {
				convertView = mInflater.inflate(R.layout.manage_trade_item,
						null);
				viewHolder.industryName = (TextView) convertView
						.findViewById(R.id.tv_industry_name);// 行业名称
				viewHolder.tradeChangePercent = (TextView) convertView
						.findViewById(R.id.tv_zhangDieFu);// 涨跌幅
				viewHolder.lingZhangGuName = (TextView) convertView
						.findViewById(R.id.tv_lingZhangGuName);// 领涨股名称
				viewHolder.lingZhangGuCode = (TextView) convertView
						.findViewById(R.id.tv_lingZhangGuCode);// 领涨股代码
				viewHolder.tradeAddButton = (ImageView) convertView
						.findViewById(R.id.trade_jia);// 添加自选股按钮
				convertView.setTag(viewHolder);// 绑定ViewHolder对象
			}
			/* 大盘 */
			if (stock_type != null && stock_type.equals("dapan")) {
				convertView = mInflater.inflate(
						R.layout.valmelio_listview_item, null);
				viewHolder.stockName = (TextView) convertView
						.findViewById(R.id.stock_name);// 股票名称
				viewHolder.stockCode = (TextView) convertView
						.findViewById(R.id.stock_code);// 股票代码
				viewHolder.currentPrice = (TextView) convertView
						.findViewById(R.id.current_price);// 当前价格
				viewHolder.changeAmount = (TextView) convertView
						.findViewById(R.id.zhangdie);// 涨跌幅
				viewHolder.changePercent = (TextView) convertView
						.findViewById(R.id.zhangfu);// 涨幅
				convertView.setTag(viewHolder);// 绑定ViewHolder对象
			}
		} else {
			// Reuses the holder stored on the first inflate, so no child lookups repeat.
			viewHolder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象

		}

		// 自选股
		if (listType != 0) {
			if (listType == 1) {
				ValmelioSingleEntity singleEntity = (ValmelioSingleEntity) slist
						.get(position);
				viewHolder.stockName.setText(singleEntity.getStock_name());// 股票名称
				viewHolder.stockCode.setText(singleEntity.getStock_code());// 股票代码
				viewHolder.currentPrice.setText(singleEntity.getCurrent_price());// 当前价格
				// Double.parseDouble throws NumberFormatException for text that is not numeric and
				// NullPointerException for null, so both prices must be numeric strings.
				currentprice = Double.parseDouble(singleEntity.getCurrent_price());
				yesterdayprice = Double.parseDouble(singleEntity.getYesterday_price());
				// Example: a current price of 10.50 against yesterday's 10.00 gives updown 0.50
				// and zhangfu (0.50 / 10.00) * 100 = 5.00.
				updown = currentprice - yesterdayprice;
				zhangfu = (updown / yesterdayprice) * 100;

				// The pattern "0.00" always prints two decimals, for example -0.5 becomes "-0.50".
				// Unlike the dapan branch, this one shows the current price as its raw string.
				DecimalFormat df = new DecimalFormat("0.00"); // 保留两位小数
				String upDown = df.format(updown);
				String zhangfuStr = df.format(zhangfu); // 保留两位小数的涨幅
				viewHolder.changeAmount.setText(upDown);// 涨跌幅
				viewHolder.changePercent.setText(zhangfuStr);// 涨幅
				// All three views are recoloured on each bind because recycled views keep the
				// colour of the row they showed before.
				if (zhangfu > 0) {
					viewHolder.currentPrice.setTextColor(Color.RED);
					viewHolder.changeAmount.setTextColor(Color.RED);
					viewHolder.changePercent.setTextColor(Color.RED);
				} else if (zhangfu < 0) {
					int colorGreen = context.getResources().getColor(
							R.color.dark_green);
					viewHolder.currentPrice.setTextColor(colorGreen);
					viewHolder.changeAmount.setTextColor(colorGreen);
					viewHolder.changePercent.setTextColor(colorGreen);
				} else if (currentprice - yesterdayprice == 0) {
					viewHolder.currentPrice.setTextColor(Color.BLACK);
					viewHolder.changeAmount.setTextColor(Color.BLACK);
					viewHolder.changePercent.setTextColor(Color.BLACK);
				}

				// A new listener is attached on each bind, so a recycled row's button always acts
				// on the entity it currently shows.
				viewHolder.addButton
						.setOnClickListener(new AddStockSelfSelectListener(this,
								singleEntity));
			}
		}

		// 行业大盘
		if (tradeMode != null && tradeMode) {
			// Trade rows show only the percent change, with a "%" suffix. The other two modes show
			// the bare number.
			ValmelioTradeEntity tradeEntity = (ValmelioTradeEntity) tlist
					.get(position);
			// 涨跌幅
			currentprice = Double.parseDouble(tradeEntity.getCurrentprice());
			yesterdayprice = Double.parseDouble(tradeEntity.getYesterdayprice());
			updown = currentprice - yesterdayprice;
			zhangfu = (updown / yesterdayprice) * 100;
			DecimalFormat df = new DecimalFormat("0.00"); // 保留两位小数
			String zhangfuStr = df.format(zhangfu); // 保留两位小数的涨幅
			viewHolder.industryName.setText(tradeEntity.getIndustry_name());// 行业名称
			viewHolder.tradeChangePercent.setText(zhangfuStr + "%");
			viewHolder.lingZhangGuName.setText(tradeEntity.getLingZhangGuName());// 领涨股名称
			if (tradeEntity != null) {
				// The part after the first colon is shown. For example, "p:123" displays "123". A
				// value with no colon throws ArrayIndexOutOfBoundsException.
				String[] str = tradeEntity.getLingZhangGuCode().split(":");
				viewHolder.lingZhangGuCode.setText(str[1]);// 领涨股代码
			}
			if (zhangfu > 0) {
				viewHolder.tradeChangePercent.setTextColor(Color.RED);
			} else if (zhangfu < 0) {
				int colorGreen = context.getResources().getColor(
						R.color.dark_green);
				viewHolder.tradeChangePercent.setTextColor(colorGreen);
			} else if (zhangfu == 0) {
				viewHolder.tradeChangePercent.setTextColor(Color.BLACK);
			}
			// The listener gets the adapter and the trade entity shown in this row.
			viewHolder.tradeAddButton.setOnClickListener(new AddIndustryListener(
					this, tradeEntity));
		}

		if (stock_type != null) {
			if (stock_type.equals("dapan")) {
				ValmelioDapanEntity dapanEntity = (ValmelioDapanEntity) this.dlist
						.get(position);
				DecimalFormat df = new DecimalFormat("0.00"); // 保留两位小数
				viewHolder.stockName.setText(dapanEntity.getStock_name());
				viewHolder.stockCode.setText(dapanEntity.getStock_code());
				currentprice = Double.parseDouble(dapanEntity.getCurrent_price());
				// The current price is reformatted here. For example, "3012.5" is shown as
				// "3012.50".
				viewHolder.currentPrice.setText(df.format(currentprice));
				yesterdayprice = Double
						.parseDouble(dapanEntity.getYesterday_price());
				updown = currentprice - yesterdayprice;
				zhangfu = (updown / yesterdayprice) * 100;

				String upDown = df.format(updown);
				String zhangfuStr = df.format(zhangfu); // 保留两位小数的涨幅
				viewHolder.changeAmount.setText(upDown);
				viewHolder.changePercent.setText(zhangfuStr);
				if (zhangfu > 0) {
					viewHolder.currentPrice.setTextColor(Color.RED);
					viewHolder.changeAmount.setTextColor(Color.RED);
					viewHolder.changePercent.setTextColor(Color.RED);
				} else if (zhangfu < 0) {
					int colorGreen = context.getResources().getColor(
							R.color.dark_green);
					viewHolder.currentPrice.setTextColor(colorGreen);
					viewHolder.changeAmount.setTextColor(colorGreen);
					viewHolder.changePercent.setTextColor(colorGreen);
				} else if (currentprice - yesterdayprice == 0) {
					viewHolder.currentPrice.setTextColor(Color.BLACK);
					viewHolder.changeAmount.setTextColor(Color.BLACK);
					viewHolder.changePercent.setTextColor(Color.BLACK);
				}
			}
		}

		return convertView;
	}

	/**
	 * The setters below store the given list without copying it. They do not refresh the view, so
	 * the caller must notify the adapter. Because of getCount's order, a new slist is not counted
	 * while tlist or dlist is non-null.
	 */
	public ArrayList getDlist() {
		return dlist;
	}

	public void setDlist(ArrayList dlist) {
		this.dlist = dlist;
	}

	public ArrayList getSlist() {
		return slist;
	}

	public void setSlist(ArrayList slist) {
		this.slist = slist;
	}

	public ArrayList getTlist() {
		return tlist;
	}

	public void setTlist(ArrayList tlist) {
		this.tlist = tlist;
	}

}
