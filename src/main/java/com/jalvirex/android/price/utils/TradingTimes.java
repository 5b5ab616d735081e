package com.jalvirex.android.price.utils;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;

/**
 * 交易时段判断, 以服务器时间为准。
 */
public class TradingTimes {

    /**
     * 服务器当天日期 yyyyMMdd
     */
    public static String getTodayDate() {
        return TimeUtils.formatCurrentTime(3);
    }

    /**
     * 缓存的行情日期(stkStateDateRequest)等于服务器日期的前8位(yyyyMMdd)
     */
    public static boolean isHqDateCurrent() {
        StkStateDateInFo info = (StkStateDateInFo) DataCache.getInstance().getCache().getCacheItem("stkStateDateRequest");
        return info != null && info.getHqDate() != null && info.getServerDate() != null
                && info.getServerDate().length() >= 8 && info.getHqDate().equals(info.getServerDate().substring(0, 8));
    }

    /**
     * 是否已到 9:15 集合竞价开始
     */
    public static boolean isPreMarketOpen() {
        return FormatUtils.isBeforeServerTime(" 09:15:00");
    }

    /**
     * 是否在交易时段内: 9:28-11:32, 12:58-15:04
     */
    public static boolean isTradingTime() {
        return (FormatUtils.isBeforeServerTime(" 09:28:00") && !FormatUtils.isBeforeServerTime(" 11:32:00"))
                || (FormatUtils.isBeforeServerTime(" 12:58:00") && !FormatUtils.isBeforeServerTime(" 15:04:00"));
    }

    /**
     * 开盘后仍无开盘价也无成交量的股票视为停牌
     */
    public static boolean isSuspended(PriceInfo priceInfo) {
        return FormatUtils.isBeforeServerTime(" 09:30:00") && priceInfo.getOpen() == 0
                && (priceInfo.getVolume() == null || Double.parseDouble(priceInfo.getVolume()) == 0);
    }

    /**
     * 服务器当前时间距当天指定时刻的秒数
     *
     * @param time 以空格开头的时刻, 如 " 00:00:00"
     */
    public static int secondsSince(String time) {
        return (int) FormatUtils.secondsBefore(time);
    }
}
