/*
 * Applies live quote broadcasts to the open StockActivity. For each intent with action
 * "SocketMsg", the receiver either refreshes the chart on a matching "fenshi" notice or handles a
 * quote. For a quote, it reads the PriceInfo that the sender left in the activity's cache and
 * copies its fields into the activity's wuDangInfo and priceInfo. It then recomputes change and
 * change percent, writes priceInfo back to the cache, reads it back and repaints the quote views.
 * All data lives in the activity's own fields and its cache, and the receiver keeps only the
 * activity reference.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.utils.TradingTimes;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * Package-private and placed in the activity's package so it can read and write the activity's
 * fields directly. A handled broadcast assumes the activity's cache, views, chartAdapter and
 * scrollView are already set up, and a quote update also needs wuDangInfo and priceInfo to be
 * non-null.
 */
class StockActivityReceiver extends BroadcastReceiver
{

    /**
     * Keeps the activity whose fields each broadcast updates; nothing else is initialised here.
     */
    StockActivityReceiver(StockActivity stockactivity)
    {
        super();
        this.activity = stockactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        // Only the "SocketMsg" action is handled; an intent with any other action returns without
        // touching the activity.
        if (intent.getAction().equals("SocketMsg"))
        {
            // Logs each handled broadcast before branching, so quote updates and chart notices
            // both show up in the debug log.
            DebugLog.d("StockActivity",
                    "3.11处理action名字相对应的广播=====3.11PriceOptionalActivity");

            // A "fenshi" extra marks a chart notice. This path reloads the cached minute list and
            // may refresh the chart, but it changes no quote fields or views.
            if (intent.getExtras().containsKey("fenshi"))
            {
                // wuDangList is reassigned before the stock match is tested. A notice for another
                // stock still replaces the list with this stock's cached entry, which may be null.
                activity.wuDangList = (ArrayList) activity.cache
                        .getCacheItem("minuteInfoList" + activity.market + ":" + activity.stockCode);

                // The extra is matched against market and code joined with no separator, while
                // cache keys put ':' between them. With market "A" and code "123", the extra must
                // read "A123" and the list key is "minuteInfoListA:123".
                if (intent.getStringExtra("fenshi").equals(activity.market + activity.stockCode) && activity.priceInfo != null
                        && activity.wuDangList != null && activity.wuDangInfo != null
                        && activity.wuDangList != null)
                {
                    // Refresh is reached only when priceInfo, wuDangInfo and the list are all
                    // present.
                    activity.chartAdapter.refresh();
                }

            }
            else
            {

                // The quote comes from the cache under a fixed key rather than from the intent, so
                // the sender must store it before broadcasting. A missing quote, or one whose code
                // differs from market + stockCode, is ignored.
                PriceInfo priceinfo = (PriceInfo) activity.cache.getCacheItem("BoradcastReceiverPriceInfo");
                if (priceinfo != null && priceinfo.getCode().equals(activity.market + activity.stockCode))
                {

                    // Each depth field is copied only when present, so a partial quote keeps the
                    // earlier values of the missing slots in wuDangInfo. The slots are
                    // independent, so their order does not matter.
                    if (priceinfo.getmSellprice5() != null)
                    {
                        activity.wuDangInfo.setSell5(Double.valueOf(priceinfo.getmSellprice5()));
                    }

                    if (priceinfo.getmSellprice4() != null)
                    {
                        activity.wuDangInfo.setSell4(Double.valueOf(priceinfo.getmSellprice4()));
                    }
                    if (priceinfo.getmSellprice3() != null)
                    {
                        activity.wuDangInfo.setSell3(Double.valueOf(priceinfo.getmSellprice3()));
                    }
                    if (priceinfo.getmSellprice2() != null)
                    {
                        activity.wuDangInfo.setSell2(Double.valueOf(priceinfo.getmSellprice2()));
                    }
                    if (priceinfo.getmSellprice1() != null)
                    {
                        activity.wuDangInfo.setSell1(Double.valueOf(priceinfo.getmSellprice1()));
                    }
                    if (priceinfo.getmSellvol5() != null)
                    {
                        activity.wuDangInfo.setSellValume5(Double.valueOf(priceinfo.getmSellvol5()));
                    }
                    if (priceinfo.getmSellvol4() != null)
                    {
                        activity.wuDangInfo.setSellValume4(Double.valueOf(priceinfo.getmSellvol4()));
                    }
                    if (priceinfo.getmSellvol3() != null)
                    {
                        activity.wuDangInfo.setSellValume3(Double.valueOf(priceinfo.getmSellvol3()));
                    }
                    if (priceinfo.getmSellvol2() != null)
                    {
                        activity.wuDangInfo.setSellValume2(Double.valueOf(priceinfo.getmSellvol2()));
                    }

                    if (priceinfo.getmSellvol1() != null)
                    {
                        activity.wuDangInfo.setSellValume1(Double.valueOf(priceinfo.getmSellvol1()));
                    }

                    // Buy prices and volumes follow the same rule as the sell side: an absent
                    // field leaves the earlier slot value in place.
                    if (priceinfo.getMbuyprice1() != null)
                    {
                        activity.wuDangInfo.setBuy1(Double.valueOf(priceinfo.getMbuyprice1()));
                    }

                    if (priceinfo.getMbuyprice2() != null)
                    {
                        activity.wuDangInfo.setBuy2(Double.valueOf(priceinfo.getMbuyprice2()));
                    }

                    if (priceinfo.getmBuyprice3() != null)
                    {
                        activity.wuDangInfo.setBuy3(Double.valueOf(priceinfo.getmBuyprice3()));
                    }

                    if (priceinfo.getmBuyprice4() != null)
                    {
                        activity.wuDangInfo.setBuy4(Double.valueOf(priceinfo.getmBuyprice4()));
                    }

                    if (priceinfo.getmBuyprice5() != null)
                    {
                        activity.wuDangInfo.setBuy5(Double.valueOf(priceinfo.getmBuyprice5()));
                    }

                    if (priceinfo.getmBuyvol1() != null)
                    {
                        activity.wuDangInfo.setBuyValume1(Double.valueOf(priceinfo.getmBuyvol1()));
                    }

                    if (priceinfo.getmBuyvol2() != null)
                    {
                        activity.wuDangInfo.setBuyValume2(Double.valueOf(priceinfo.getmBuyvol2()));
                    }

                    if (priceinfo.getmBuyvol3() != null)
                    {
                        activity.wuDangInfo.setBuyValume3(Double.valueOf(priceinfo.getmBuyvol3()));
                    }

                    if (priceinfo.getmBuyvol4() != null)
                    {
                        activity.wuDangInfo.setBuyValume4(Double.valueOf(priceinfo.getmBuyvol4()));
                    }

                    if (priceinfo.getmBuyvol5() != null)
                    {
                        activity.wuDangInfo.setBuyValume5(Double.valueOf(priceinfo.getmBuyvol5()));
                    }

                    // High, low and latest price are copied with no null check, unlike the depth,
                    // volume and amount fields.
                    activity.wuDangInfo.setHigh(priceinfo.getHigh());// 最高
                    activity.wuDangInfo.setLow(priceinfo.getLow());// 最低

                    activity.wuDangInfo.setNow(priceinfo.getNow());// 最新价

                    // Volume and amount go through Double.valueOf for wuDangInfo but are stored
                    // unconverted into priceInfo further down.
                    if (priceinfo.getVolume() != null)
                    {
                        activity.wuDangInfo.setTotalValume(Double.valueOf(priceinfo.getVolume()));// 成交量
                    }

                    if (priceinfo.getAmount() != null)
                    {
                        activity.wuDangInfo.setTotalAmount(Double.valueOf(priceinfo.getAmount()));// 成交额
                    }

                    // 缓存五档行情数据
                    activity.cache.addCacheItem("wuDangInfo" + activity.market + ":" + activity.stockCode, activity.wuDangInfo);

                    // 更新priceInfo需要变动的数据
                    activity.priceInfo.setHigh(priceinfo.getHigh());
                    activity.priceInfo.setLow(priceinfo.getLow());
                    // When the quote omits volume or amount, priceInfo keeps its previous values,
                    // matching what wuDangInfo keeps.
                    if (priceinfo.getVolume() != null)
                    {
                        activity.priceInfo.setVolume(priceinfo.getVolume());
                    }
                    if (priceinfo.getAmount() != null)
                    {
                        activity.priceInfo.setAmount(priceinfo.getAmount());
                    }

                    // The price is set before the change is computed so that both describe the
                    // same tick. The previous close is read from the activity's existing
                    // priceInfo, because the broadcast copy is never consulted for it.
                    activity.priceInfo.setNow(priceinfo.getNow());
                    // Change and percent are measured against the previous close. Example: now
                    // 10.5 and previous close 10.0 give up 0.5 and upPercent 5.0. With a previous
                    // close of 0 the double division yields Infinity or NaN instead of throwing.
                    double up = priceinfo.getNow() - activity.priceInfo.getYesterday();
                    activity.priceInfo.setUp(up);

                    double upPercent = up * 100 / activity.priceInfo.getYesterday();
                    activity.priceInfo.setUppercent(upPercent);

                    // priceInfo is stored under a per-stock key and under the plain key. The
                    // per-stock entry is the one read back just below.
                    activity.cache.addCacheItem("StockActivityRequest" + activity.market + ":" + activity.stockCode, activity.priceInfo);
                    // 缓存数据
                    activity.cache.addCacheItem("StockActivityRequest", activity.priceInfo);

                    // Colours are resolved from resources on every quote: red above the reference,
                    // green below, and the value font colour or white when unchanged.
                    Resources r = activity.getResources();
                    ColorStateList fontColor_Red_stock_main = r.getColorStateList(R.color.red);
                    ColorStateList fontColor_Green_stock_main = r.getColorStateList(R.color.green);
                    ColorStateList fontColor_White_stock_main = r.getColorStateList(R.color.white);
                    ColorStateList fontColor_value_main = r.getColorStateList(R.color.stock_main_valuefont_color);

                    // 获取StockActivityRequest缓存中的数据
                    activity.priceInfo = (PriceInfo) activity.cache.getCacheItem("StockActivityRequest" + activity.market + ":" + activity.stockCode);
                    // activity.priceInfo is replaced by the cache read-back. If that yields null,
                    // every view update is skipped, and so is the chart refresh at the end, since
                    // it requires a non-null priceInfo.
                    if (activity.priceInfo != null)
                    {
                        // While the quote counts as suspended, the views keep their previous text
                        // and colours. Only the trading status update and refresh completion below
                        // still run.
                        if (!TradingTimes.isSuspended(activity.priceInfo))
                        {
                            // The tip view is hidden and the change views are shown on every
                            // non-suspended update, so a previous suspended state is cleared here.
                            activity.tipView.setVisibility(View.GONE);
                            activity.changeView.setVisibility(View.VISIBLE);
                            activity.changePercentView.setVisibility(View.VISIBLE);
                            activity.currentPriceView.setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getNow()));

                            // The sign of up picks the branch. Positive gets an explicit "+" and
                            // red, negative relies on the number's own minus sign and green, and
                            // zero uses the value font colour. A NaN change fails all three tests
                            // and leaves these views as they were.
                            if (activity.priceInfo.getUp() > 0.0)
                            {// 涨
                                activity.changeView.setText(
                                        "+" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getUp()));
                                activity.changePercentView.setText(
                                        "+" + FormatUtils.formatPriceHalfUp(activity.priceInfo.getUppercent()) + "%");
                                activity.changeView.setTextColor(fontColor_Red_stock_main);
                                activity.changePercentView.setTextColor(fontColor_Red_stock_main);
                                activity.currentPriceView.setTextColor(fontColor_Red_stock_main);
                            }
                            else if (activity.priceInfo.getUp() < 0.0)
                            {// 跌
                                activity.changeView.setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getUp()));
                                activity.changePercentView.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getUppercent()) + "%");
                                activity.changePercentView.setTextColor(fontColor_Green_stock_main);
                                activity.changeView.setTextColor(fontColor_Green_stock_main);
                                activity.currentPriceView.setTextColor(fontColor_Green_stock_main);

                            }
                            else if (activity.priceInfo.getUp() == 0.0)
                            {
                                activity.changeView.setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getUp()));
                                activity.changePercentView.setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getUppercent()) + "%");
                                activity.changePercentView.setTextColor(fontColor_value_main);
                                activity.changeView.setTextColor(fontColor_value_main);
                                activity.currentPriceView.setTextColor(fontColor_value_main);
                            }

                            // High, low and open are each coloured against the previous close
                            // through compareDouble. Only results 1, -1 and 0 set a colour, so any
                            // other result keeps the last colour. For example, if
                            // compareDouble(10.8, 10.0) returns 1, a high of 10.8 over a close of
                            // 10.0 turns red.
                            if (FormatUtils.compareDouble(activity.priceInfo.getHigh(), activity.priceInfo.getYesterday()) == 1)
                            {
                                activity.highView.setTextColor(fontColor_Red_stock_main);
                            }
                            else if (FormatUtils.compareDouble(activity.priceInfo.getHigh(), activity.priceInfo.getYesterday()) == -1)
                            {
                                activity.highView.setTextColor(fontColor_Green_stock_main);
                            }
                            else if (FormatUtils.compareDouble(activity.priceInfo.getHigh(), activity.priceInfo.getYesterday()) == 0)
                            {
                                activity.highView.setTextColor(fontColor_White_stock_main);
                            }

                            if (FormatUtils.compareDouble(activity.priceInfo.getLow(), activity.priceInfo.getYesterday()) == 1)
                            {
                                activity.lowView.setTextColor(fontColor_Red_stock_main);
                            }
                            else if (FormatUtils.compareDouble(activity.priceInfo.getLow(), activity.priceInfo.getYesterday()) == -1)
                            {
                                activity.lowView.setTextColor(fontColor_Green_stock_main);
                            }
                            else if (FormatUtils.compareDouble(activity.priceInfo.getLow(), activity.priceInfo.getYesterday()) == 0)
                            {
                                activity.lowView.setTextColor(fontColor_White_stock_main);
                            }

                            // The open price uses the same three-way test. Unlike the change
                            // views, an unchanged value here is white rather than the value font
                            // colour.
                            if (FormatUtils.compareDouble(activity.priceInfo.getOpen(), activity.priceInfo.getYesterday()) == 1)
                            {
                                activity.openPriceView.setTextColor(fontColor_Red_stock_main);
                            }
                            else if (FormatUtils.compareDouble(activity.priceInfo.getOpen(), activity.priceInfo.getYesterday()) == -1)
                            {
                                activity.openPriceView.setTextColor(fontColor_Green_stock_main);
                            }
                            else if (FormatUtils.compareDouble(activity.priceInfo.getOpen(), activity.priceInfo.getYesterday()) == 0)
                            {
                                activity.openPriceView.setTextColor(fontColor_White_stock_main);
                            }

                            // Amount, volume, inside volume and both market values are formatted
                            // only when present; otherwise their views keep the last text.
                            if (activity.priceInfo.getAmount() != null)
                            {
                                activity.amountView
                                        .setText(FormatUtils.formatWithUnit(activity.type,
                                                Double.valueOf(activity.priceInfo.getAmount())));
                            }

                            // Prices go through formatByDigits with activity.type, so the number
                            // of digits follows the instrument type, not the quote.
                            activity.openPriceView.setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getOpen()));
                            activity.prevCloseView
                                    .setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getYesterday()));
                            // The amplitude view shows getFlux with the price digits plus a
                            // percent sign, while turnover below uses formatPriceHalfUp instead.
                            activity.amplitudeView
                                    .setText(FormatUtils.formatByDigits(activity.type, activity.priceInfo.getFlux()) + "%");
                            activity.highView.setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getHigh()));
                            activity.lowView.setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getLow()));

                            if (activity.priceInfo.getVolume() != null)
                            {
                                activity.volumeView.setText(FormatUtils.formatWithUnit(activity.type,
                                        Double.valueOf(activity.priceInfo.getVolume())));
                            }

                            if (activity.priceInfo.getInside() != null)
                            {
                                activity.insideVolumeView.setText(FormatUtils.formatWithUnit(activity.type,
                                        Double.valueOf(activity.priceInfo.getInside())));
                                activity.insideVolumeView.setTextColor(fontColor_Green_stock_main);
                            }

                            // Outside volume is formatted with no presence check. Inside and
                            // outside volumes are coloured green and red whatever the price
                            // direction.
                            activity.outsideVolumeView.setText(FormatUtils.formatWithUnit(activity.type,
                                    Double.valueOf(activity.priceInfo.getOutside())));
                            activity.outsideVolumeView.setTextColor(fontColor_Red_stock_main);
                            // getZsz feeds totalMarketValueView and getLtsz feeds
                            // floatMarketValueView, both scaled by formatWithUnit.
                            if (activity.priceInfo.getZsz() != null)
                            {
                                activity.totalMarketValueView.setText(FormatUtils.formatWithUnit(activity.type,
                                        Double.valueOf(activity.priceInfo.getZsz())));
                            }
                            if (activity.priceInfo.getLtsz() != null)
                            {
                                activity.floatMarketValueView.setText(FormatUtils.formatWithUnit(activity.type,
                                        Double.valueOf(activity.priceInfo.getLtsz())));
                            }
                            // getPrg is shown with the price digits and no suffix, whereas getHsl
                            // below gets a percent sign.
                            activity.peRatioView
                                    .setText("" + FormatUtils.formatByDigits(activity.type, activity.priceInfo.getPrg()));

                            activity.turnoverView
                                    .setText(FormatUtils.formatPriceHalfUp(activity.priceInfo.getHsl()) + "%");
                        }
                    }
                    // These calls run for every quote that matched this stock, even when suspended
                    // or when the read-back was null. The pull-to-refresh indicator is therefore
                    // cleared on each matching update.
                    activity.updateTradingStatus();
                    activity.scrollView.onRefreshComplete();

                    // The list is reloaded after the quote so the chart refresh sees the current
                    // cached list. The stock match was already checked above, so only presence is
                    // tested here.
                    activity.wuDangList = (ArrayList) activity.cache
                            .getCacheItem("minuteInfoList" + activity.market + ":" + activity.stockCode);

                    if (activity.priceInfo != null && activity.wuDangInfo != null
                            && activity.wuDangList != null)
                    {
                        activity.chartAdapter.refresh();
                    }

                }
            }
        }

    }

    /**
     * The receiver's only state; everything it reads and writes lives in this activity and its
     * cache.
     */
    final StockActivity activity;
}
