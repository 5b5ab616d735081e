/*
 * Updates a stock detail screen from Handler messages. Each message.what code picks a branch that
 * reads data from stockActivity.cache under fixed keys and writes it into the activity's views,
 * adapters and fields. Code 1 fills the quote panel and colours its values by their sign or by
 * comparison with the previous close. It then starts or cancels the price timer, and may append a
 * computed minute bar to the cached minute list before refreshing the chart. Other codes refresh
 * the news, notice or report list, show the capital, profile, finance or shareholder panel once
 * its data exists, show error layouts, or re-read the quote and redraw the chart.
 */
package com.jalvirex.android.price.activities;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.FhspAdapter;
import com.jalvirex.android.price.adapters.ZixunAdapter;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.ProfilesInfo;
import com.jalvirex.android.price.beans.ProfitInfo;
import com.jalvirex.android.price.beans.XjllbjInfo;
import com.jalvirex.android.price.beans.ZcfzbJInfo;
import com.jalvirex.android.price.utils.NumFormat;
import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.price.utils.TradingTimes;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private Handler tied to one StockActivity. It reads and writes that activity's fields
 * and views directly, so it holds no state of its own.
 */
class StockActivityHandler extends Handler
{
    /**
     * Final, so every message updates the same activity instance.
     */
    final StockActivity stockActivity;

    StockActivityHandler(StockActivity stockactivity)
    {
        // The no-argument Handler constructor binds to the calling thread's Looper. The view
        // updates below require that Looper to be the UI thread's.
        super();
        stockActivity=stockactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Logs every incoming code before dispatch, including codes that match no case.
        DebugLog.d("zhengping", "mHandler.msg="+message.what);
        // Codes without a case fall to default and change nothing.
        switch(message.what){
            case 1://更新价格
            {
                Boolean tingPaiFlag = Boolean.valueOf(false);
                // Colours are resolved once per message. By the branches below, red marks a value
                // above its reference, green one below, and the two neutral colours mark equality.
                Resources r= stockActivity.getResources();
                ColorStateList colorRed = r.getColorStateList(R.color.red);
                ColorStateList colorGreen = r.getColorStateList(R.color.green);
                ColorStateList colorWhite = r.getColorStateList(R.color.white);
                ColorStateList colorBlack = r.getColorStateList(R.color.stock_main_valuefont_color);
                //=======================================================================
                stockActivity.priceInfo = (PriceInfo) stockActivity.cache.getCacheItem("StockActivityRequest"+stockActivity.market + ":"+ stockActivity.stockCode);
                // When no quote is cached, every quote view keeps its previous text. The timer,
                // status and minute-bar steps after this block still run.
                if(null != stockActivity.priceInfo)
                {
                    //判断股票是否停牌
                    if( TradingTimes.isSuspended(stockActivity.priceInfo) )//股票停牌
                    {
                        tingPaiFlag = Boolean.valueOf(true);
                        stockActivity.tipView.setVisibility(View.VISIBLE);
                        stockActivity.changeView.setVisibility(View.GONE);
                        stockActivity.changePercentView.setVisibility(View.GONE);
                        stockActivity.tipView.setText("停牌");
                        stockActivity. currentPriceView.setText("--");
                        stockActivity.currentPriceView.setTextColor(colorBlack);
                        stockActivity.tipView.setTextColor(colorBlack);
                        stockActivity.changeView.setText("--"); //涨跌
                        stockActivity.changePercentView.setText("--");//涨跌百分比
                        stockActivity.openPriceView.setText("--");//开盘
                        stockActivity.amountView.setText("--");//总 量
                        stockActivity. prevCloseView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getYesterday()));//昨 收
                        stockActivity.amplitudeView.setText("--");//振 幅
                        stockActivity.highView.setText("--"); //最 高
                        stockActivity.lowView.setText("--"); //最 低
                        stockActivity.volumeView.setText("--"); //现 手
                        stockActivity.insideVolumeView.setText("--");//内 盘
                        stockActivity.outsideVolumeView.setText("--");//外 盘
                        // getZsz is a string: null shows dashes, otherwise Double.parseDouble
                        // converts it, and a non-numeric string throws NumberFormatException out
                        // of handleMessage.
                        stockActivity.totalMarketValueView.setText
                                (null == stockActivity.priceInfo.getZsz() ? "--" : NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getZsz())));//总值
                        stockActivity.peRatioView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getPrg()));//市 盈
                        stockActivity.floatMarketValueView.setText
                                (null == stockActivity.priceInfo.getLtsz() ? "--" : NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getLtsz())));//流值
                        stockActivity.turnoverView.setText("--");//换手
                    }
                    else
                    {
                        tingPaiFlag = Boolean.valueOf(false);
                        // The trading path hides the tip label and shows the change views that the
                        // suspended path hid.
                        stockActivity.tipView.setVisibility(View.GONE);
                        stockActivity.changeView.setVisibility(View.VISIBLE);
                        stockActivity.changePercentView.setVisibility(View.VISIBLE);
                        stockActivity.currentPriceView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getNow()));
                        // Three-way split on the price change. Only a positive change is given an
                        // explicit "+" prefix on both the change and the percentage. If getUp is
                        // NaN, none of the branches match and the three views keep their colours
                        // from an earlier message.
                        if(stockActivity.priceInfo.getUp() > 0.0D)
                        {
                            stockActivity.changeView.setText("+" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getUp()));
                            stockActivity.changePercentView.setText("+" + NumFormat.formatPercent(stockActivity.priceInfo.getUppercent()) + "%");
                            stockActivity.changeView.setTextColor(colorRed);
                            stockActivity.changePercentView.setTextColor(colorRed);
                            stockActivity.currentPriceView.setTextColor(colorRed);
                        }
                            else
                             if(stockActivity.priceInfo.getUp() < 0.0D)
                             {
                                stockActivity.changeView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getUp()));
                                stockActivity.changePercentView.setText(NumFormat.formatPercent(stockActivity.priceInfo.getUppercent()) + "%");
                                stockActivity.changePercentView.setTextColor(colorGreen);
                                stockActivity.changeView.setTextColor(colorGreen);
                                stockActivity.currentPriceView.setTextColor(colorGreen);
                             }
                             else
                              if(stockActivity.priceInfo.getUp() == 0.0D)
                              {
                                stockActivity.changeView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getUp()));
                                stockActivity.changePercentView.setText(NumFormat.formatPercent(stockActivity.priceInfo.getUppercent()) + "%");
                                stockActivity.changePercentView.setTextColor(colorBlack);
                                stockActivity.changeView.setTextColor(colorBlack);
                                stockActivity.currentPriceView.setTextColor(colorBlack);
                              }
                        //=============高==============
                        if(NumFormat.compareDouble(stockActivity.priceInfo.getHigh(), stockActivity.priceInfo.getYesterday()) == 1)
                        {
                            stockActivity.highView.setTextColor(colorRed);
                        }
                        else
                            if(NumFormat.compareDouble(stockActivity.priceInfo.getHigh(), stockActivity.priceInfo.getYesterday()) == -1)
                            {
                                stockActivity.highView.setTextColor(colorGreen);
                            }
                            else
                                if(NumFormat.compareDouble(stockActivity.priceInfo.getHigh(), stockActivity.priceInfo.getYesterday()) == 0)
                                {
                                    stockActivity.highView.setTextColor(colorWhite);
                                }

                        //=============低==============
                        if(NumFormat.compareDouble(stockActivity.priceInfo.getLow(), stockActivity.priceInfo.getYesterday()) == 1)
                        {
                            stockActivity.lowView.setTextColor(colorRed);
                        }
                        else
                            if(NumFormat.compareDouble(stockActivity.priceInfo.getLow(), stockActivity.priceInfo.getYesterday()) == -1)
                            {
                                stockActivity.lowView.setTextColor(colorGreen);
                            }
                            else
                                if(NumFormat.compareDouble(stockActivity.priceInfo.getLow(), stockActivity.priceInfo.getYesterday()) == 0)
                                {
                                    stockActivity.lowView.setTextColor(colorWhite);
                                }

                        //=============开盘==============
                        if(NumFormat.compareDouble(stockActivity.priceInfo.getOpen(), stockActivity.priceInfo.getYesterday()) == 1)
                        {
                            stockActivity.openPriceView.setTextColor(colorRed);
                        }
                        else
                            if(NumFormat.compareDouble(stockActivity.priceInfo.getOpen(), stockActivity.priceInfo.getYesterday()) == -1)
                            {
                                stockActivity.openPriceView.setTextColor(colorGreen);
                            }
                            else
                                if(NumFormat.compareDouble(stockActivity.priceInfo.getOpen(), stockActivity.priceInfo.getYesterday()) == 0)
                                {
                                    stockActivity.openPriceView.setTextColor(colorWhite);
                                }
                        //================================
                        if(null != stockActivity.priceInfo.getAmount())
                        {
                            stockActivity.amountView.setText
                                    (NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getAmount())));
                        }
                        // Open, previous close, high and low are written every time on this path,
                        // with no null check.
                        stockActivity.openPriceView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getOpen()));
                        stockActivity.prevCloseView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getYesterday()));
                        // Amplitude is formatted with formatPrice and then given a "%" suffix, so
                        // it uses price formatting rather than formatPercent.
                        stockActivity.amplitudeView.setText(NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getFlux()) + "%");
                        stockActivity.highView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getHigh()));
                        stockActivity.lowView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getLow()));
                        if(null != stockActivity.priceInfo.getVolume())
                        {
                            stockActivity.volumeView.setText
                                    (NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getVolume())));
                        }
                        // Inside volume is always green and outside volume always red on this
                        // path, whatever the price movement.
                        if(null != stockActivity.priceInfo.getInside())
                        {
                            stockActivity.insideVolumeView.setText
                                    (NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getInside())));
                            stockActivity.insideVolumeView.setTextColor(colorGreen);
                        }
                        stockActivity.outsideVolumeView.setText
                                (NumFormat.formatLargeNumber(stockActivity.type, stockActivity.priceInfo.getOutside()));
                        stockActivity.outsideVolumeView.setTextColor(colorRed);
                        if(null != stockActivity.priceInfo.getZsz())
                        {
                            stockActivity.totalMarketValueView.setText
                                    (NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getZsz())));
                        }
                        if(null != stockActivity.priceInfo.getLtsz())
                        {
                            stockActivity.floatMarketValueView.setText
                                    (NumFormat.formatLargeNumber(stockActivity.type, Double.parseDouble(stockActivity.priceInfo.getLtsz())));
                        }
                        stockActivity.peRatioView.setText("" + NumFormat.formatPrice(stockActivity.type, stockActivity.priceInfo.getPrg()));
                        // Turnover uses formatPercent plus a "%" suffix.
                        stockActivity.turnoverView.setText(NumFormat.formatPercent(stockActivity.priceInfo.getHsl()) + "%");
                    }
                }
                //==============调用定时===================
                if(!TradingTimes.isTradingTime() && (!NumFormat.isBeforeServerTime(" 09:00:00") || NumFormat.isBeforeServerTime(" 09:28:00")))
                {
                    stockActivity.schedulePriceTimer();
                }
                else
                {
                    stockActivity.cancelPriceTimer();
                }
                // Both calls run on every code 1 message, even with no cached quote, so the
                // pull-to-refresh indicator is released.
                stockActivity.updateTradingStatus();
                stockActivity.scrollView.onRefreshComplete();
                //==============增加分时图Bars===================
                if( (NumFormat.isBeforeServerTime(" 09:30:00") && !NumFormat.isBeforeServerTime(" 11:30:00")) || (NumFormat.isBeforeServerTime(" 13:00:00") && !NumFormat.isBeforeServerTime(" 15:01:00")) )
                {
                    // Re-reads the quote from the same key used at the top of this case.
                    stockActivity.priceInfo = (PriceInfo)stockActivity.cache.getCacheItem("StockActivityRequest"+stockActivity.market + ":"+ stockActivity.stockCode);
                    List<MinuteInfo> minuteList = new ArrayList<MinuteInfo>();
                    // The cached list itself is what gets extended and stored back below.
                    minuteList = (ArrayList<MinuteInfo>)stockActivity.cache.getCacheItem("minuteInfoList"+stockActivity.market+":"+stockActivity.stockCode);
                    // Needs a cached list of 1 to 239 bars, non-null volume and amount strings,
                    // and positive current price and total volume. The 240-bar bound caps growth:
                    // at size 239 a 240th bar is added, and later messages skip this step.
                    if(minuteList!=null&&null!=stockActivity.priceInfo&&null!=stockActivity.priceInfo.getVolume()&&null!=stockActivity.priceInfo.getAmount()&&0<stockActivity.priceInfo.getNow()&&0< Double.valueOf(stockActivity.priceInfo.getVolume())&&minuteList.size()>0&&minuteList.size()<240){
                        // getMinute is treated as minutes since midnight, since it is multiplied
                        // by 60 and compared with seconds since " 00:00:00".
                        int minute=minuteList.get(minuteList.size()-1).getMinute();//最后bar的时间
                        int serverTime=TradingTimes.secondsSince(" 00:00:00");//当前时间(s)
                        // A bar is added only if 1 to 120 seconds have passed since the last bar's
                        // minute. For last minute 600 (36000 s) and a server time of 36090 s, the
                        // gap is 90, so bar 601 is added. At 36150 s the gap is 150 and nothing is
                        // added.
                        if(serverTime-minute*60 > 0 && serverTime-minute*60<=120){
                            String timeBarMinute=TimeUtils.formatCurrentTime(3);
                            // The new bar takes the next minute number and the current price as
                            // its price.
                            int minuteBar=minute+1;
                            double priceBar=stockActivity.priceInfo.getNow();
                            double priceSum=0.0;
                            double volumeSum=0.0;
                            double volumeBar=0.0;
                            double avgPriceBar=0.0;
                            // Sums the volume of existing bars and their turnover as avgPrice
                            // times volume times 100. The factor 100 matches the 100*volumeBar
                            // divisor below.
                            for(int i=0;i<minuteList.size();i++){
                                volumeSum+=minuteList.get(i).getVolume();
                                priceSum+=minuteList.get(i).getAvgPrice()*minuteList.get(i).getVolume()*100;
                            }
                            // The new bar's volume is the cumulative total minus what the bars
                            // already hold. It is zero or negative if the total has not grown past
                            // their sum.
                            volumeBar=Double.valueOf(stockActivity.priceInfo.getVolume())-volumeSum;
                            // For example, amount 1,000,000, priceSum 900,000 and volumeBar 10
                            // give (1,000,000 - 900,000) / 1,000 = 100. If volumeBar is 0, the
                            // last bar's average price is carried over instead.
                            avgPriceBar=volumeBar!=0 ? (Double.valueOf(stockActivity.priceInfo.getAmount())-priceSum)/(100*volumeBar) : minuteList.get(minuteList.size()-1).getAvgPrice();
                            minuteList.add(new MinuteInfo(timeBarMinute,minuteBar,priceBar,avgPriceBar,volumeBar));
                            // Storing the list back under the same key lets the next message see
                            // the added bar and its larger size.
                            stockActivity.cache.addCacheItem("minuteInfoList"+stockActivity.market+":"+stockActivity.stockCode, minuteList);
                            // Redraws the chart from the updated cache.
                            stockActivity.chartAdapter.refresh();
                        }
                    }
                }
                break;
            }
            case 2:// 刷新新闻公告LIST列表
                // Hides the loading and error layouts first, then fills the list for whichever tab
                // is checked. If no tab is checked, nothing is shown.
                stockActivity.loadingLayout.setVisibility(View.GONE);
                stockActivity.newsErrorLayout.setVisibility(View.GONE);

                if (stockActivity.newsTab.isChecked())
                {
                    stockActivity.newsListView.setVisibility(View.VISIBLE);
                    stockActivity.footerLayout.setVisibility(View.VISIBLE);
                    // The news tab reads "StockDetailsActivityNews1Request" and attaches
                    // newsAdapter after fillNewsPreview has received the list.
                    ArrayList md1List = (ArrayList) stockActivity.cache.getCacheItem("StockDetailsActivityNews1Request");
                    stockActivity.fillNewsPreview(md1List);
                    stockActivity.newsListView.setAdapter(stockActivity.newsAdapter);
                    stockActivity.newsAdapter.notifyDataSetChanged();
                }
                else
                    if(stockActivity.noticeTab.isChecked())
                    {
                        stockActivity.newsListView.setVisibility(View.VISIBLE);
                        stockActivity.footerLayout.setVisibility(View.VISIBLE);
                        // The notice tab reads "StockDetailsActivityNews2Request" into the same
                        // newsAdapter. This tab alone resizes the list view with
                        // NumFormat.setListViewHeight after attaching the adapter.
                        ArrayList md1List = (ArrayList) stockActivity.cache.getCacheItem("StockDetailsActivityNews2Request");
                        stockActivity.fillNewsPreview(md1List);
                        stockActivity.newsAdapter.notifyDataSetChanged();
                        md1List = (ArrayList) stockActivity.cache.getCacheItem("StockDetailsActivityNews2Request");
                        stockActivity.newsListView.setVisibility(View.VISIBLE);
                        stockActivity.footerLayout.setVisibility(View.VISIBLE);
                        stockActivity.loadingLayout.setVisibility(View.GONE);
                        stockActivity.newsErrorLayout.setVisibility(View.GONE);
                        stockActivity.fillNewsPreview(md1List);
                        stockActivity.newsListView.setAdapter(stockActivity.newsAdapter);
                        stockActivity.newsAdapter.notifyDataSetChanged();
                        NumFormat.setListViewHeight(stockActivity.newsListView);
                    }
                    else
                        if(stockActivity.reportTab.isChecked())
                        {
                            // The report tab passes the cached "ZixunInfoRuquest" list to
                            // fillZixunPreview. It then builds a new ZixunAdapter over
                            // stockActivity.zixunList on each message.
                            stockActivity.fillZixunPreview((ArrayList) stockActivity.cache.getCacheItem("ZixunInfoRuquest"));
                            stockActivity.zixunAdapter = new ZixunAdapter(stockActivity, stockActivity.zixunList);
                            stockActivity.newsListView.setAdapter(stockActivity.zixunAdapter);
                            stockActivity.zixunAdapter.notifyDataSetChanged();
                        }
                break;
            case 3:
                // The info container is revealed only when more than one pending entry exists.
                // showCapitalView runs either way.
                if(stockActivity.pendingList != null && stockActivity.pendingList.size() > 1)
                {
                    stockActivity.infoLoadingLayout.setVisibility(View.GONE);
                    stockActivity.infoErrorLayout.setVisibility(View.GONE);
                    stockActivity.infoContainer.setVisibility(View.VISIBLE);
                }
                stockActivity.showCapitalView();
                break;
            case 4:
                // Profile info and the dividend list are both read from cache. The panel is
                // revealed only when both are non-null; otherwise the loading and error layouts
                // are left as they were.
                stockActivity.profilesInfo = (ProfilesInfo) stockActivity.cache.getCacheItem("profilesInfo");
                stockActivity.holderList = (ArrayList) stockActivity.cache.getCacheItem("fhspInfoList");
                if(stockActivity.profilesInfo!=null&&stockActivity.holderList!=null){
                    stockActivity.infoContainer.setVisibility(View.VISIBLE);
                    stockActivity.infoLoadingLayout.setVisibility(View.GONE);
                    stockActivity.infoErrorLayout.setVisibility(View.GONE);

                    stockActivity.showProfilesView();
                    stockActivity.fillCompanyInfo();
                    // A new FhspAdapter is built over holderList on each message. The list height
                    // is set after the adapter is attached.
                    stockActivity.fhspAdapter = new FhspAdapter(stockActivity,stockActivity.holderList);
                    stockActivity.dividendListView.setAdapter(stockActivity.fhspAdapter);
                    NumFormat.setListViewHeight(stockActivity.dividendListView);
                }
                break;
            case 5:
                // Keys "xjllbjInfo", "zcfzbJInfo" and "CwLrb" must all be present.
                XjllbjInfo xjllbjInfo = (XjllbjInfo) stockActivity.cache.getCacheItem("xjllbjInfo");
                ZcfzbJInfo zcfzbJInfo = (ZcfzbJInfo) stockActivity.cache.getCacheItem("zcfzbJInfo");
                ProfitInfo profitInfo = (ProfitInfo) stockActivity.cache.getCacheItem("CwLrb");
                // The three finance objects are read only to confirm they are all cached before
                // showFinanceView runs.
                if(xjllbjInfo!=null&&zcfzbJInfo!=null&&profitInfo!=null){
                    stockActivity.showFinanceView();
                }
                break;
            case 6:
                // Shows the shareholder panel if any one condition holds: shareHolderInfo plus a
                // non-null circulatingHolders, a non-empty circulatingHolders plus a non-null
                // fundHolders, or a non-empty fundHolders. With shareHolderInfo null and both
                // lists empty, the panel stays hidden. With shareHolderInfo set and
                // circulatingHolders empty but non-null, it is shown.
                if((stockActivity.shareHolderInfo != null && stockActivity.circulatingHolders != null) || (
                        stockActivity.circulatingHolders != null && stockActivity.circulatingHolders.size()>0&&stockActivity.fundHolders != null) || (stockActivity.fundHolders != null && stockActivity.fundHolders.size() > 0)){
                    stockActivity.infoLoadingLayout.setVisibility(View.GONE);
                    stockActivity.infoErrorLayout.setVisibility(View.GONE);
                    stockActivity.infoContainer.setVisibility(View.VISIBLE);
                    stockActivity.showStockholderView();
                }
                break;
            case 7:
                // The news area shows its error layout in place of the list and footer. It then
                // registers stockActivity.listener on that layout through registerListener.
                stockActivity.newsListView.setVisibility(View.GONE);
                stockActivity.footerLayout.setVisibility(View.GONE);
                stockActivity.loadingLayout.setVisibility(View.GONE);
                stockActivity.newsErrorLayout.setVisibility(View.VISIBLE);
                stockActivity.registerListener(7974913, stockActivity.newsErrorLayout, stockActivity.listener);
                break;
           case 8:
                // The info area mirrors the news error handling: container hidden, error layout
                // shown, and the same listener registered on it.
                stockActivity.infoLoadingLayout.setVisibility(View.GONE);
                stockActivity.infoErrorLayout.setVisibility(View.VISIBLE);
                stockActivity.infoContainer.setVisibility(View.GONE);
                stockActivity.registerListener(7974913, stockActivity.infoErrorLayout, stockActivity.listener);
                break;
           case 11:
               // Delegates the whole news refresh to the activity.
               stockActivity.fillNews();
               break;
           case 12:
               // Re-reads the quote and redraws the chart even when nothing is cached. Codes 13 to
               // 15 redraw only when a quote exists.
               stockActivity.priceInfo = (PriceInfo)stockActivity.cache.getCacheItem("StockActivityRequest"+stockActivity.market + ":"+ stockActivity.stockCode);
               stockActivity.chartAdapter.refresh();
               break;
           // default comes before cases 13 to 15, but a switch matches labels regardless of order,
           // so those codes still reach their own branches.
           default:
                break;
            case 13:
                stockActivity.priceInfo = (PriceInfo)stockActivity.cache.getCacheItem("StockActivityRequest"+stockActivity.market + ":"+ stockActivity.stockCode);
                if(stockActivity.priceInfo!=null){
                    stockActivity.chartAdapter.refresh();
                }
                break;
            case 14:
                stockActivity.priceInfo = (PriceInfo)stockActivity.cache.getCacheItem("StockActivityRequest"+stockActivity.market + ":"+ stockActivity.stockCode);
                if(stockActivity.priceInfo!=null){
                    stockActivity.chartAdapter.refresh();
                }
                break;
            case 15:
                stockActivity.priceInfo = (PriceInfo)stockActivity.cache.getCacheItem("StockActivityRequest"+stockActivity.market + ":"+ stockActivity.stockCode);
                if(stockActivity.priceInfo!=null){
                    stockActivity.chartAdapter.refresh();
                }
                break;
        }
    }
}
