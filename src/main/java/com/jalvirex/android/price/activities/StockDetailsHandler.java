/*
 * Android Handler that binds cached data to the stock details screen, chosen by msg.what. Message
 * 1 repaints the quote from the per-stock cache entry and starts the delayed task or cancels the
 * timers by server time. During trading hours it may also append one minute point to the cached
 * minute list, derived from the quote's cumulative volume and amount. Message 2 fills the list
 * view from one of six cached ranking lists, picked by the checked radio button and a cached sort
 * flag. Message 3 hides the loading, list, footer, error and radio views; message 4 redraws the
 * minute chart when a quote is cached.
 */
package com.jalvirex.android.price.activities;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.price.utils.TradingTimes;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面数据绑定
 */
class StockDetailsHandler extends Handler {

	/**
	 * The owning screen; its cache, stock identity, quote and views are the only state this
	 * handler reads or changes.
	 */
	final StockDetailsActivity activity;

	StockDetailsHandler(StockDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only codes 1 to 4 are handled; any other what value does nothing.
		switch (msg.what) {
		case 1:
			// 获取颜色资源文件
			Resources res = activity.getResources();
			// 获得三种颜色值
			ColorStateList red = res.getColorStateList(R.color.red);
			ColorStateList green = res.getColorStateList(R.color.green);
			ColorStateList white = res.getColorStateList(R.color.white);

			// Same per-stock key PriceBroadcastReceiver writes after merging a push, so both paths
			// paint from the same cached object.
			activity.priceInfo = (PriceInfo) activity.cache
					.getCacheItem("StockDetailsActivityRequest"
							+ activity.stockMarket + ":" + activity.stockCode);
			if (activity.priceInfo != null) {
				// Red above yesterday's close, green below, white when equal, for high, low and
				// open alike.
				if (FormatUtils.compareDouble(activity.priceInfo.getHigh(),
						activity.priceInfo.getYesterday()) == 1) {
					activity.highText.setTextColor(red);
				} else if (FormatUtils.compareDouble(activity.priceInfo
						.getHigh(), activity.priceInfo.getYesterday()) == -1) {
					activity.highText.setTextColor(green);
				} else if (FormatUtils.compareDouble(activity.priceInfo
						.getHigh(), activity.priceInfo.getYesterday()) == 0) {
					activity.highText.setTextColor(white);
				}
				if (FormatUtils.compareDouble(activity.priceInfo.getLow(),
						activity.priceInfo.getYesterday()) == 1) {
					activity.lowText.setTextColor(red);
				} else if (FormatUtils.compareDouble(activity.priceInfo
						.getLow(), activity.priceInfo.getYesterday()) == -1) {
					activity.lowText.setTextColor(green);
				} else if (FormatUtils.compareDouble(activity.priceInfo
						.getLow(), activity.priceInfo.getYesterday()) == 0) {
					activity.lowText.setTextColor(white);
				}
				if (FormatUtils.compareDouble(activity.priceInfo.getOpen(),
						activity.priceInfo.getYesterday()) == 1) {
					activity.todayPriceText.setTextColor(red);
				} else if (FormatUtils.compareDouble(activity.priceInfo
						.getOpen(), activity.priceInfo.getYesterday()) == -1) {
					activity.todayPriceText.setTextColor(green);
				} else if (FormatUtils.compareDouble(activity.priceInfo
						.getOpen(), activity.priceInfo.getYesterday())== 0) {
					activity.todayPriceText.setTextColor(white);
				}
				activity.nowPriceText.setText(""
						+ FormatUtils.formatPriceHalfUp(activity.priceInfo.getNow()));
				// A change of exactly 0 falls to the else branch: no "+" sign and green text.
				if (activity.priceInfo.getUp() > 0) {
					activity.upText.setText("+"
							+ FormatUtils.formatPriceHalfUp(activity.priceInfo.getUp()));
					activity.upPercentText.setText("+"
							+ FormatUtils.formatPriceHalfUp(activity.priceInfo
									.getUppercent()) + "%");

					activity.upText.setTextColor(red);
					activity.upPercentText.setTextColor(red);
					activity.nowPriceText.setTextColor(red);
				} else {
					activity.upText.setText(FormatUtils
							.formatPriceHalfUp(activity.priceInfo.getUp()));
					activity.upPercentText.setText(FormatUtils
							.formatPriceHalfUp(activity.priceInfo.getUppercent())
							+ "%");
					activity.upPercentText.setTextColor(green);
					activity.upText.setTextColor(green);
					activity.nowPriceText.setTextColor(green);
				}
				// Zero open, yesterday, flux, high or low keep the label's previous text instead
				// of showing 0.
				if (activity.priceInfo.getOpen() != 0)
					activity.todayPriceText.setText(""
							+ FormatUtils.formatPriceHalfUp(activity.priceInfo.getOpen()));
				// Amount and volume are strings; Double.parseDouble throws NumberFormatException
				// if either is not numeric.
				if (activity.priceInfo.getAmount() != null)

					activity.amountText.setText(FormatUtils
							.formatVolumeCompact(Double.parseDouble(
									activity.priceInfo.getAmount())));
				if (activity.priceInfo.getYesterday() != 0)

					activity.yesterdayPriceText
							.setText(""
									+ FormatUtils.formatPriceHalfUp(activity.priceInfo.getYesterday()));
				if (activity.priceInfo.getFlux() != 0)
					activity.fluxText.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getFlux()) + "%");
				if (activity.priceInfo.getHigh() != 0)
					activity.highText
							.setText(""
									+ FormatUtils.formatPriceHalfUp(activity.priceInfo.getHigh()));
				if (activity.priceInfo.getLow() != 0)

					activity.lowText.setText(""
							+ FormatUtils.formatPriceHalfUp(activity.priceInfo.getLow()));
				if (activity.priceInfo.getVolume() != null)
					activity.volumeText.setText(FormatUtils
							.formatVolumeCompact(Double.parseDouble(activity.priceInfo.getVolume())));
				// "--" replaces any value whose formatted text is exactly "0.00".
				if ("0.00".equals(FormatUtils.formatPriceHalfUp(activity.priceInfo.getHsl()))) {
					activity.turnoverText.setText("--");
				} else {
					activity.turnoverText
							.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getHsl()) + "%");
				}
				if ("0.00".equals(FormatUtils.formatPriceHalfUp(activity.priceInfo.getPrg()))) {
					activity.peRatioText.setText("--");
				} else {
					activity.peRatioText.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getPrg()));
				}
				if ("0.00".equals(FormatUtils.formatPriceHalfUp(activity.priceInfo.getVolrate()))) {
					activity.volumeRateText.setText("--");
				} else {
					activity.volumeRateText.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getVolrate()));
				}
			}
			// Evaluated on every message 1, so each repaint decides again between starting the
			// delayed task and cancelling the timers, using TradingTimes and the 09:00 and 09:28
			// server-time checks.
			if (!TradingTimes.isTradingTime()
					&& (!FormatUtils.isBeforeServerTime(" 09:00:00") || FormatUtils
							.isBeforeServerTime(" 09:28:00"))) {
				activity.startDelayTask();
			} else {
				activity.cancelTimers();
			}
			// Runs after the labels are painted and even when no quote is cached, so the refresh
			// indicator always stops.
			activity.updateStateTime();
			activity.scrollView.onRefreshComplete();

			// Minute points are added only inside the two windows tested with the 09:30/11:31 and
			// 13:00/15:01 server-time checks.
			if ((FormatUtils.isBeforeServerTime(" 09:30:00") && !FormatUtils
					.isBeforeServerTime(" 11:31:00"))
					|| (FormatUtils.isBeforeServerTime(" 13:00:00") && !FormatUtils
							.isBeforeServerTime(" 15:01:00"))) {// 交易时间
				activity.priceInfo = (PriceInfo) activity.cache.getCacheItem(
						"StockDetailsActivityRequest"
								+ activity.stockMarket + ":" + activity.stockCode);
				// The new list is discarded at once; the cached list replaces it and is null when
				// none is cached.
				List<MinuteInfo> minuteInfoList = new ArrayList<MinuteInfo>();
				minuteInfoList = (ArrayList<MinuteInfo>) activity.cache.getCacheItem("minuteInfoList"
						+ activity.stockMarket + ":" + activity.stockCode);
				// Requires a positive price, a positive cumulative volume and 1 to 239 existing
				// points; at 240 or more nothing is appended.
				if (minuteInfoList != null
						&& activity.priceInfo != null
						&& 0.0 < activity.priceInfo.getNow()
						&& activity.priceInfo.getVolume() != null
						&& 0.0 < Double.valueOf(activity.priceInfo.getVolume())
						&& minuteInfoList.size() > 0
						&& minuteInfoList.size() < 240) {//分时数据已经有了，在加上现价和成交量对它进行更新。
					// The last point's minute is multiplied by 60 and compared with seconds since
					// " 00:00:00": minute 600 gives 36000, so 36050 seconds gives a gap of 50 and
					// 36200 gives 200.
					int minuteInfoListLastMinute = minuteInfoList
							.get(minuteInfoList.size() - 1).getMinute();
					int differMinute = TradingTimes.secondsSince(" 00:00:00")
							- minuteInfoListLastMinute * 60;
					// Only a gap of 1 to 120 seconds appends a point; a gap of 0 or less, or over
					// two minutes, leaves the list unchanged.
					if (differMinute > 0 && differMinute <= 2 * 60) {
						String newMinuteInfoTime = TimeUtils
								.formatCurrentTime(3);
						double newMinuteInfoNow = activity.priceInfo.getNow();
						double firstVolume = 0.0;
						double firstAmount = 0.0;
						// Totals the existing points: (avg 10.0, vol 5) and (avg 10.2, vol 3) give
						// firstVolume 8 and firstAmount 10.0×5×100 + 10.2×3×100 = 8060.
						for (int i = 0; i < minuteInfoList.size(); i++) {
							firstVolume += minuteInfoList.get(i).getVolume();
							firstAmount += minuteInfoList.get(i).getAvgPrice()
									* minuteInfoList.get(i).getVolume() * 100;
						}
						double newMinuteInfoVolume = 0.0;

						// The quote's volume is cumulative, so the new point gets the remainder,
						// e.g. quote volume "10" minus 8 gives 2.
						newMinuteInfoVolume = Double
								.valueOf(activity.priceInfo.getVolume())
								- firstVolume;

						double newMinuteInfoAvgprice = 0.0;
						// With no prior amount or no new volume the average is set to 0 instead of being derived.
						if (firstAmount == 0 || newMinuteInfoVolume == 0) {
							newMinuteInfoAvgprice = 0;
						} else {
							// Inverts the ×100 used above: quote amount "10480" gives (10480 −
							// 8060) / (100 × 2) = 12.1.
							newMinuteInfoAvgprice = (Double
									.valueOf(activity.priceInfo.getAmount()) - firstAmount)
									/ (100.0 * newMinuteInfoVolume);
						}

						// Always the last minute plus one, so a 120-second gap still adds a single
						// point.
						Integer newMinute = minuteInfoListLastMinute + 1;

						MinuteInfo newMinuteInfo = new MinuteInfo(
								newMinuteInfoTime, newMinute,
								newMinuteInfoNow, newMinuteInfoAvgprice,
								newMinuteInfoVolume);
						// Appends to the cached list object itself, then stores it again under the
						// same key and redraws the chart.
						minuteInfoList.add(newMinuteInfo);
						activity.cache.addCacheItem("minuteInfoList" + activity.stockMarket + ":" + activity.stockCode,
								(ArrayList<MinuteInfo>) minuteInfoList);
						activity.pagerAdapter.refreshMinuteChart();
					}
				}
			}
			break;
		case 2:
			//在这里获得并更新列表数据
			activity.loadingErrorLayout.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.footerLayout.setVisibility(View.VISIBLE);
			// Each radio button has its own sort flag and cache keys; flag "0" or no flag uses the
			// first list, "1" uses the second, and any other flag leaves the list as it was.
			if (activity.upRadio.isChecked()) {
				// The adapter is set again on every message 2 before its data is replaced.
				activity.listView.setAdapter(activity.listAdapter);
				String sort = (String) activity.cache.getCacheItem("stkSort");
				if (sort != null) {
					if (sort.equals("0")) {
						@SuppressWarnings("unchecked")
						List<List<String>> list = (List<List<String>>) activity.cache
								.getCacheItem("StockDetailsGoup");
						if (list != null) {
							// Replaces the adapter's rows in place; the notify and height
							// recalculation go through the static StockDetailsActivity.instance
							// rather than the activity field.
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < list.size(); i++) {
								activity.listAdapter.dataList.add(list.get(i));
							}
							StockDetailsActivity.instance.listAdapter
									.notifyDataSetChanged();
							FormatUtils
									.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
						}
					} else if (sort.equals("1")) {
						@SuppressWarnings("unchecked")
						List<List<String>> list = (List<List<String>>) activity.cache
								.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
						if (list != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < list.size(); i++) {
								activity.listAdapter.dataList.add(list.get(i));
							}
							StockDetailsActivity.instance.listAdapter
									.notifyDataSetChanged();
							FormatUtils
									.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
						}
					}
				} else {
					@SuppressWarnings("unchecked")
					List<List<String>> data = (List<List<String>>) activity.cache
							.getCacheItem("StockDetailsGoup");
					if (data != null) {
						activity.listAdapter.dataList.clear();
						for (int i = 0; i < data.size(); i++) {
							activity.listAdapter.dataList.add(data.get(i));
						}
						StockDetailsActivity.instance.listAdapter
								.notifyDataSetChanged();
						FormatUtils
								.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
					}
				}
			} else if (activity.turnoverRadio.isChecked()) {
				activity.listView.setAdapter(activity.listAdapter);
				String sort1 = (String) activity.cache.getCacheItem("stkSort1");
				if (sort1 != null) {
					if (sort1.equals("0")) {
						@SuppressWarnings("unchecked")
						List<List<String>> list = (List<List<String>>) activity.cache
								.getCacheItem("StockDetailsHsl");
						if (list != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < list.size(); i++) {
								activity.listAdapter.dataList.add(list.get(i));
							}
							StockDetailsActivity.instance.listAdapter
									.notifyDataSetChanged();
							FormatUtils
									.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
						}
						// Set for flag "0" even when that list is absent; with no flag the arrow
						// is left unchanged.
						activity.sortImage
								.setImageResource(R.drawable.common_functionbar_arrow_down);
					} else if (sort1.equals("1")) {
						@SuppressWarnings("unchecked")
						List<List<String>> list = (List<List<String>>) activity.cache
								.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
						if (list != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < list.size(); i++) {
								activity.listAdapter.dataList.add(list.get(i));
							}
							StockDetailsActivity.instance.listAdapter
									.notifyDataSetChanged();
							FormatUtils
									.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
						}
					}
				} else {
					@SuppressWarnings("unchecked")
					List<List<String>> data = (List<List<String>>) activity.cache
							.getCacheItem("StockDetailsHsl");
					if (data != null) {
						activity.listAdapter.dataList.clear();
						for (int i = 0; i < data.size(); i++) {
							activity.listAdapter.dataList.add(data.get(i));
						}
						StockDetailsActivity.instance.listAdapter
								.notifyDataSetChanged();
						FormatUtils
								.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
					}
				}
			} else if (activity.downRadio.isChecked()) {
				activity.listView.setAdapter(activity.listAdapter);
				String sort2 = (String) activity.cache.getCacheItem("stkSort2");
				if (sort2 != null) {
					if (sort2.equals("0")) {
						@SuppressWarnings("unchecked")
						List<List<String>> list = (List<List<String>>) activity.cache
								.getCacheItem("StockDetailsFlus");
						if (list != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < list.size(); i++) {
								activity.listAdapter.dataList.add(list.get(i));
							}
							StockDetailsActivity.instance.listAdapter
									.notifyDataSetChanged();
							FormatUtils
									.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
						}
					} else if (sort2.equals("1")) {
						@SuppressWarnings("unchecked")
						List<List<String>> list = (List<List<String>>) activity.cache
								.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
						if (list != null) {
							activity.listAdapter.dataList.clear();
							for (int i = 0; i < list.size(); i++) {
								activity.listAdapter.dataList.add(list.get(i));
							}
							StockDetailsActivity.instance.listAdapter
									.notifyDataSetChanged();
							FormatUtils
									.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
						}
						// The up arrow is set only for flag "1" and even when that list is absent.
						activity.sortImage
								.setImageResource(R.drawable.common_functionbar_arrow_up);
					}
				} else {
					@SuppressWarnings("unchecked")
					List<List<String>> data = (List<List<String>>) activity.cache
							.getCacheItem("StockDetailsFlus");
					if (data != null) {
						activity.listAdapter.dataList.clear();
						for (int i = 0; i < data.size(); i++) {
							activity.listAdapter.dataList.add(data.get(i));
						}
						StockDetailsActivity.instance.listAdapter
								.notifyDataSetChanged();
						FormatUtils
								.setListViewHeightByChildren(StockDetailsActivity.instance.listView);
					}
				}
			}
			break;
		// Hides everything, including the radio group, and makes nothing visible.
		case 3:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
			activity.footerLayout.setVisibility(View.GONE);
			activity.loadingErrorLayout.setVisibility(View.GONE);
			activity.radioGroup.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
			break;
		case 4:
			// Reads through DataCache.getInstance().getCache() instead of activity.cache, using
			// the same per-stock key, and redraws the minute chart only when a quote is found.
			PriceInfo priceInfo = (PriceInfo) DataCache.getInstance().getCache().getCacheItem("StockDetailsActivityRequest"
					+ activity.stockMarket + ":" + activity.stockCode);
			if (priceInfo != null) {
				activity.pagerAdapter.refreshMinuteChart();
			}
			break;
		}

	}
}
