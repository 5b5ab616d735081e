/*
 * Shows one list row per entry of a caller-supplied list, each row holding a label, a formatted
 * price and an integer volume. getCount and getItem read the shared list. getView inflates a new
 * row view or reuses an old one, keeping its three TextViews in a ViewHolder stored as the view's
 * tag. The row's label string picks which sell or buy getter of the entry's getWuDangInfo() result
 * supplies the price and volume, and whether the price gets the sell or the buy color. Any
 * exception while filling a row is logged, and the row view is returned as it stands.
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
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.utils.NumberUtils;

import java.util.List;

public class SingleWuDangAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements getView casts to SingleWuDangInfo. The constructor keeps the
	 * caller's reference rather than a copy, so later changes to that list show up here. A null
	 * list counts as zero rows.
	 */
	private List singleWuDangInfoList;
	/**
	 * Kept so getView can look up the color resources that tint each price.
	 */
	private Context context;
	/**
	 * Created once from the context so each new row can be inflated without repeating the lookup.
	 */
	private LayoutInflater mInflater;

	public SingleWuDangAdapter(List singleWuDangInfoList, Context context) {
		this.singleWuDangInfoList = singleWuDangInfoList;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the list widget never calls getItem or getView, neither
		// of which checks for null.
		return (singleWuDangInfoList == null ? 0 : singleWuDangInfoList.size());
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw element uncast, so callers must cast it to SingleWuDangInfo themselves.
		return singleWuDangInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order and shift if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		try {
			// A recycled view already carries its ViewHolder as its tag, so the findViewById
			// lookups are skipped. This relies on every view this adapter hands out having been
			// tagged in the else branch.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				// Inflated with a null parent, so the inflater does not apply the layout_
				// attributes on the root of single_wudang_item.
				convertView = mInflater.inflate(
						R.layout.single_wudang_item, null);
				holder = new ViewHolder();
				// tv_name holds the label, tv_value1 the price and tv_value2 the volume, for buy
				// and sell rows alike.
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.priceView = (TextView) convertView
						.findViewById(R.id.tv_value1);
				holder.volumeView = (TextView) convertView
						.findViewById(R.id.tv_value2);
				// Storing the holder as the tag is what lets the recycled branch above cast
				// getTag() back to ViewHolder.
				convertView.setTag(holder);
			}
			// Cast from the raw list; an element of another type throws ClassCastException, which
			// the catch block logs.
			SingleWuDangInfo singleWuDangInfo = (SingleWuDangInfo) singleWuDangInfoList
					.get(position);
			// Entries that are null or have an empty name leave the row's three views untouched.
			if (singleWuDangInfo != null
					&& !Utilities.isEmptyAsString(singleWuDangInfo.getItemName())) {
				holder.nameView.setText(singleWuDangInfo.getItemName());
				// The name is both displayed and used as a selector. 卖1 to 卖5 read getSell1 to
				// getSell5 and getSellValume1 to getSellValume5, and 买1 to 买5 read getBuy1 to
				// getBuy5 and getBuyValume1 to getBuyValume5. Any other name sets only the name
				// view.
				if ("卖5".equals(singleWuDangInfo.getItemName())) {
					// The emptiness test runs on the value's string form, made by appending it to
					// an empty string, not on the number itself.
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getSell5())) {
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getSell5()));
						// The comparison with getYesterday() and the zero test choose among three
						// branches, but each branch applies wudang_sell. For example, a sell price
						// of 10.2 against a previous value of 10.5 falls to the else branch and is
						// still drawn in wudang_sell.
						if (singleWuDangInfo.getWuDangInfo().getSell5() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						} else if (singleWuDangInfo.getWuDangInfo().getSell5() == 0) {
							holder.priceView.setTextColor(context
									.getResources().getColor(
											R.color.wudang_sell));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						}
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo()
									.getSellValume5())) {
						// The volume is cast to int before display. If the getter returns a
						// fractional value, the cast truncates toward zero, so 1234.7 shows as
						// 1234.
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getSellValume5());
					}
				} else if ("卖4".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getSell4())) {
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getSell4()));
						if (singleWuDangInfo.getWuDangInfo().getSell4() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						} else if (singleWuDangInfo.getWuDangInfo().getSell4() == 0) {
							holder.priceView.setTextColor(context
									.getResources().getColor(
											R.color.wudang_sell));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						}
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo()
									.getSellValume4())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getSellValume4());
					}
				} else if ("卖3".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getSell3())) {
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getSell3()));
						if (singleWuDangInfo.getWuDangInfo().getSell3() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						} else if (singleWuDangInfo.getWuDangInfo().getSell3() == 0) {
							holder.priceView.setTextColor(context
									.getResources().getColor(
											R.color.wudang_sell));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						}
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo()
									.getSellValume3())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getSellValume3());
					}

				} else if ("卖2".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getSell2())) {
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getSell2()));
						if (singleWuDangInfo.getWuDangInfo().getSell2() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						} else if (singleWuDangInfo.getWuDangInfo().getSell2() == 0) {
							holder.priceView.setTextColor(context
									.getResources().getColor(
											R.color.wudang_sell));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						}
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo()
									.getSellValume2())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getSellValume2());
					}

				} else if ("卖1".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getSell1())) {
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getSell1()));
						if (singleWuDangInfo.getWuDangInfo().getSell1() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						} else if (singleWuDangInfo.getWuDangInfo().getSell1() == 0) {
							holder.priceView.setTextColor(context
									.getResources().getColor(
											R.color.wudang_sell));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_sell));
						}
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo()
									.getSellValume1())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getSellValume1());
					}
				} else if ("买1".equals(singleWuDangInfo.getItemName())) {
					// Buy rows mirror the sell rows, but they set the color before the text and
					// use wudang_buy in every branch. The order of these two calls does not change
					// what is shown.
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuy1())) {
						// As with the sell rows, being above getYesterday(), being zero and the
						// remaining case all produce the same buy color.
						if (singleWuDangInfo.getWuDangInfo().getBuy1() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						} else if (singleWuDangInfo.getWuDangInfo().getBuy1() == 0) {
							holder.priceView.setTextColor(context
									.getResources()
									.getColor(R.color.wudang_buy));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						}
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getBuy1()));
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuyValume1())) {
						// The same int cast as for the sell volumes, so any fraction of the buy
						// volume is dropped before display.
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getBuyValume1());
					}
				} else if ("买2".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuy2())) {
						if (singleWuDangInfo.getWuDangInfo().getBuy2() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						} else if (singleWuDangInfo.getWuDangInfo().getBuy2() == 0) {
							holder.priceView.setTextColor(context
									.getResources()
									.getColor(R.color.wudang_buy));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						}
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getBuy2()));
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuyValume2())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getBuyValume2());
					}
				} else if ("买3".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuy3())) {
						if (singleWuDangInfo.getWuDangInfo().getBuy3() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						} else if (singleWuDangInfo.getWuDangInfo().getBuy3() == 0) {
							holder.priceView.setTextColor(context
									.getResources()
									.getColor(R.color.wudang_buy));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						}
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getBuy3()));
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuyValume3())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getBuyValume3());
					}
				} else if ("买4".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuy4())) {
						if (singleWuDangInfo.getWuDangInfo().getBuy4() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						} else if (singleWuDangInfo.getWuDangInfo().getBuy4() == 0) {
							holder.priceView.setTextColor(context
									.getResources()
									.getColor(R.color.wudang_buy));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						}
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getBuy4()));
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuyValume4())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getBuyValume4());
					}
				} else if ("买5".equals(singleWuDangInfo.getItemName())) {
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuy5())) {
						if (singleWuDangInfo.getWuDangInfo().getBuy5() > singleWuDangInfo
								.getWuDangInfo().getYesterday()) {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						} else if (singleWuDangInfo.getWuDangInfo().getBuy5() == 0) {
							holder.priceView.setTextColor(context
									.getResources()
									.getColor(R.color.wudang_buy));
						} else {
							holder.priceView
									.setTextColor(context.getResources()
											.getColor(R.color.wudang_buy));
						}
						holder.priceView.setText(NumberUtils
								.formatPrice(singleWuDangInfo.getWuDangInfo()
										.getBuy5()));
					}
					if (!Utilities.isEmptyAsString(""
							+ singleWuDangInfo.getWuDangInfo().getBuyValume5())) {
						holder.volumeView.setText(""
								+ (int) singleWuDangInfo.getWuDangInfo()
										.getBuyValume5());
					}
				}

			}
		} catch (Exception e) {
			// Catching Exception covers failures such as a null getWuDangInfo() or a bad cast. The
			// row keeps whatever was set before the failure, and the method still goes on to
			// return convertView.
			Logger.info(this.getClass(), "AddGroupInfoAdapter异常!", e);
		}
		// Returns either the recycled view or the newly inflated one; the list widget shows it in
		// whatever state the steps above left it.
		return convertView;
	}

	/**
	 * Holds the three child views of one row so that reused rows skip the findViewById lookups. As
	 * a non-static inner class, each instance also holds a reference to its enclosing adapter.
	 */
	class ViewHolder {
		TextView nameView;
		TextView priceView;
		TextView volumeView;
	}
}
