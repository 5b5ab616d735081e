/*
 * Holds one day of quote data with prices and moving averages stored as integer hundredths. The
 * price getters divide by 100 to return decimal floats, while date, amount and volume pass through
 * unchanged.
 */
package com.jalvirex.garlalin.chart;

/**
 * 日K线数据
 * 
 */
public class DailyQuote {

    private int date;// 交易日期
    private int open;// 开盘价
    private int high;// 最高价
    private int low;// 最低价
    private int close;// 收盘价
    private double amount;// 成交额
    private long volume;// 成交量
    private int prevClose;// 昨日收盘价
    private int ma5;// 5日均线
    private int ma10;// 10日均线
    private int ma20;// 20日均线
    private int ma60;// 60日均线

    @Override
    public String toString() {
        // Prints the raw stored integers, so a close stored as 1234 appears as 1234 here even
        // though getClose returns 12.34.
        return "日期" + date + "--开盘价" + open + "--最高价" + high + "--最低价" + low + "--收盘价" + close + "--成交额" + amount
                + "--成交量" + volume + "--昨日收盘价" + prevClose + "--MA5" + ma5 + "--MA10" + ma10 + "--MA20" + ma20 + "--MA60" + ma60;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public float getOpen() {
        // Dividing by 100f gives a float result: 1234 becomes 12.34. Integer division by 100 would
        // drop the cents and give 12.
        return open / 100f;
    }

    /**
     * Takes the value already in hundredths, so setOpen(1234) followed by getOpen() gives 12.34,
     * not 1234; every price setter follows the same rule.
     */
    public void setOpen(int open) {
        this.open = open;
    }

    public float getHigh() {
        return high / 100f;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public float getLow() {
        return low / 100f;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public float getClose() {
        return close / 100f;
    }

    public void setClose(int close) {
        this.close = close;
    }

    /**
     * Not scaled, unlike the price fields.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public float getPrevClose() {
        return prevClose / 100f;
    }

    public void setPrevClose(int prevClose) {
        this.prevClose = prevClose;
    }

    public float getMa5() {
        return ma5 / 100f;
    }

    public void setMa5(int ma5) {
        this.ma5 = ma5;
    }

    public float getMa10() {
        return ma10 / 100f;
    }

    public void setMa10(int ma10) {
        this.ma10 = ma10;
    }

    public float getMa20() {
        return ma20 / 100f;
    }

    public void setMa20(int ma20) {
        this.ma20 = ma20;
    }

    public float getMa60() {
        return ma60 / 100f;
    }

    public void setMa60(int ma60) {
        this.ma60 = ma60;
    }

}
