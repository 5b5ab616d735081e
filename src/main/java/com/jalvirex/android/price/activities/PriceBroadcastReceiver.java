/*
 * Handles "SocketMsg" broadcasts for the stock details screen. A broadcast with a "fenshi" extra
 * naming the current stock redraws the minute chart, but only when a quote and a cached minute
 * list both exist. Any other "SocketMsg" merges the pushed quote from cache key
 * "BoradcastReceiverPriceInfo" into the activity's quote and recomputes the change against
 * yesterday's close. It then stores the merged quote under the per-stock and shared request keys,
 * reads it back to repaint the quote labels, and ends the scroll view's refresh. All state is read
 * and written through the activity's fields and its cache.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * 股票详情页面的行情广播处理
 */
class PriceBroadcastReceiver extends BroadcastReceiver {

	/**
	 * The owning screen; the cache, stock identity, current quote and every label touched in
	 * onReceive are its fields.
	 */
	final StockDetailsActivity activity;

	PriceBroadcastReceiver(StockDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the "SocketMsg" action is handled; other actions fall through without effect.
		if (intent.getAction().equals("SocketMsg")) {
			DebugLog.d("StockDetailsActivity",
					"3.11处理action名字相对应的广播=====3.11"
							+ "PriceOptionalActivity");
			// The minute list serves only as a presence check: the chart is redrawn only when one
			// is cached under "minuteInfoList" plus market, ":" and code.
			ArrayList<MinuteInfo> minuteInfoList = (ArrayList<MinuteInfo>) activity.cache
					.getCacheItem("minuteInfoList" + activity.stockMarket
							+ ":" + activity.stockCode);

			// A "fenshi" extra must equal market and code joined with no separator, e.g. market
			// "M" and code "123" give "M123", unlike the cache keys, which put ":" between them.
			if (intent.getExtras().containsKey("fenshi")) {
				if (intent.getStringExtra("fenshi").equals(
						activity.stockMarket + activity.stockCode)) {
					if (activity.priceInfo != null && minuteInfoList != null) {
						activity.pagerAdapter.refreshMinuteChart();
					}
				}
			} else {
				// The pushed quote arrives through the cache, not the intent, so whatever stored
				// it must do so before sending the broadcast.
				PriceInfo reciverPriceInfo = (PriceInfo) activity.cache
						.getCacheItem("BoradcastReceiverPriceInfo");
				// The pushed code uses the same unseparated market+code form; pushes for other
				// stocks are ignored, and nothing is merged until the activity already holds a
				// quote of its own.
				if (reciverPriceInfo != null
						&& activity.priceInfo != null
						&& reciverPriceInfo.getCode().equals(
								activity.stockMarket + activity.stockCode)) {

					// Only high, low, now and, when present, volume and amount are copied; open,
					// yesterday, flux, turnover, P/E and volume ratio keep the values from the
					// last full request.
					activity.priceInfo.setHigh(reciverPriceInfo.getHigh());
					activity.priceInfo.setLow(reciverPriceInfo.getLow());
					// A null volume or amount in the push keeps the previous value, so those
					// labels are not blanked.
					if (reciverPriceInfo.getVolume() != null) {
						activity.priceInfo.setVolume(reciverPriceInfo
								.getVolume());
					}
					if (reciverPriceInfo.getAmount() != null) {
						activity.priceInfo.setAmount(reciverPriceInfo
								.getAmount());
					}
					activity.priceInfo.setNow(reciverPriceInfo.getNow());
					// Change is measured against the previous close: now 10.50 and yesterday 10.00
					// give up 0.50 and uppercent 5.0.
					double up = reciverPriceInfo.getNow()
							- activity.priceInfo.getYesterday();
					activity.priceInfo.setUp(up);
					double upPercent = (up * 100) / activity.priceInfo.getYesterday();
					activity.priceInfo.setUppercent(upPercent);
					// Stored under the per-stock key, the key StockDetailsHandler repaints from,
					// and under the shared key, so both paths see the merged values.
					activity.cache.addCacheItem(
							"StockDetailsActivityRequest"
									+ activity.stockMarket + ":"
									+ activity.stockCode, activity.priceInfo);
					activity.cache.addCacheItem(
							"StockDetailsActivityRequest",
							activity.priceInfo);

					// 获取颜色资源文件
					Resources res = activity.getResources();
					// 获得三种颜色值
					ColorStateList red = res.getColorStateList(R.color.red);
					ColorStateList green = res.getColorStateList(R.color.green);
					ColorStateList white = res.getColorStateList(R.color.white);
					// Reads back the object just stored, so the labels are painted from exactly
					// what the handler would paint; the null check covers a cache that returns
					// nothing.
					activity.priceInfo = (PriceInfo) activity.cache
							.getCacheItem("StockDetailsActivityRequest"
									+ activity.stockMarket + ":"
									+ activity.stockCode);
					if (activity.priceInfo != null) {
						// Colour rule for high, low and open: above yesterday's close is red,
						// below is green, equal is white; any other compareDouble result leaves
						// the colour unchanged.
						if (FormatUtils.compareDouble(
								activity.priceInfo.getHigh(),
								activity.priceInfo.getYesterday()) == 1) {
							activity.highText.setTextColor(red);
						} else if (FormatUtils.compareDouble(
								activity.priceInfo.getHigh(),
								activity.priceInfo.getYesterday()) == -1) {
							activity.highText.setTextColor(green);
						} else if (FormatUtils.compareDouble(
								activity.priceInfo.getHigh(),
								activity.priceInfo.getYesterday()) == 0) {
							activity.highText.setTextColor(white);
						}
						if (FormatUtils.compareDouble(
								activity.priceInfo.getLow(),
								activity.priceInfo.getYesterday()) == 1) {
							activity.lowText.setTextColor(red);
						} else if (FormatUtils.compareDouble(
								activity.priceInfo.getLow(),
								activity.priceInfo.getYesterday()) == -1) {
							activity.lowText.setTextColor(green);
						} else if (FormatUtils.compareDouble(
								activity.priceInfo.getLow(),
								activity.priceInfo.getYesterday()) == 0) {
							activity.lowText.setTextColor(white);
						}
						if (FormatUtils.compareDouble(
								activity.priceInfo.getOpen(),
								activity.priceInfo.getYesterday()) == 1) {
							activity.todayPriceText.setTextColor(red);
						} else if (FormatUtils.compareDouble(
								activity.priceInfo.getOpen(),
								activity.priceInfo.getYesterday()) == -1) {
							activity.todayPriceText.setTextColor(green);
						} else if (FormatUtils.compareDouble(
								activity.priceInfo.getOpen(),
								activity.priceInfo.getYesterday()) == 0) {
							activity.todayPriceText.setTextColor(white);
						}
						activity.nowPriceText
								.setText(""
										+ FormatUtils
												.formatPriceHalfUp(activity.priceInfo
														.getNow()));
						// A change of exactly 0 takes the else branch, shown without a "+" sign
						// and in green.
						if (activity.priceInfo.getUp() > 0) {
							activity.upText
									.setText("+"
											+ FormatUtils
													.formatPriceHalfUp(activity.priceInfo
															.getUp()));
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
									.formatPriceHalfUp(activity.priceInfo
											.getUppercent())
									+ "%");
							activity.upPercentText.setTextColor(green);
							activity.upText.setTextColor(green);
							activity.nowPriceText.setTextColor(green);
						}
						// A zero open, yesterday, flux, high or low leaves the label's previous
						// text in place rather than showing 0.
						if (activity.priceInfo.getOpen() != 0)

							activity.todayPriceText
									.setText(""
											+ FormatUtils
													.formatPriceHalfUp(activity.priceInfo
															.getOpen()));
						// Amount and volume are held as strings and parsed to double before
						// compact formatting.
						if (activity.priceInfo.getAmount() != null)

							activity.amountText
									.setText(FormatUtils
											.formatVolumeCompact(Double
													.valueOf(
															activity.priceInfo
																	.getAmount())
													.doubleValue()));
						if (activity.priceInfo.getYesterday() != 0)

							activity.yesterdayPriceText
									.setText(""
											+ FormatUtils
													.formatPriceHalfUp(activity.priceInfo
															.getYesterday()));
						if (activity.priceInfo.getFlux() != 0)

							activity.fluxText
									.setText(FormatUtils.formatPriceHalfUp(
											activity.priceInfo.getFlux()) + "%");
						if (activity.priceInfo.getHigh() != 0)

							activity.highText
									.setText(""
											+ FormatUtils
													.formatPriceHalfUp(activity.priceInfo
															.getHigh()));
						if (activity.priceInfo.getLow() != 0)

							activity.lowText
									.setText(""
											+ FormatUtils
													.formatPriceHalfUp(activity.priceInfo
															.getLow()));
						if (activity.priceInfo.getVolume() != null)

							activity.volumeText.setText(FormatUtils
									.formatVolumeCompact(Double.valueOf(
											activity.priceInfo.getVolume())
											.doubleValue()));
						// Turnover, P/E and volume ratio show "--" whenever their formatted text
						// is exactly "0.00".
						if ("0.00".equals(FormatUtils
								.formatPriceHalfUp(activity.priceInfo.getHsl()))) {
							activity.turnoverText.setText("--");
						} else {
							activity.turnoverText.setText(FormatUtils
									.formatPriceHalfUp(activity.priceInfo.getHsl())
									+ "%");
						}
						if ("0.00".equals(FormatUtils
								.formatPriceHalfUp(activity.priceInfo.getPrg()))) {
							activity.peRatioText.setText("--");
						} else {
							activity.peRatioText.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getPrg()));
						}
						if ("0.00".equals(FormatUtils
								.formatPriceHalfUp(activity.priceInfo.getVolrate()))) {
							activity.volumeRateText.setText("--");
						} else {
							activity.volumeRateText.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getVolrate()));
						}
					}
					// Runs only for a matching price push, not for minute pushes, and stops the
					// pull-to-refresh indicator after the labels are painted.
					activity.updateStateTime();
					activity.scrollView.onRefreshComplete();
				}
			}

		}
	}

}
