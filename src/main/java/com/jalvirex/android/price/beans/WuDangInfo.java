package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 五档盘口: 报价和五档买卖价、量。
 */
public class WuDangInfo implements Parcelable {

    private String name;
    private String code;
    private String market;
    private String pyname;
    private String stktype;
    private String date;
    private String minute;
    private double now;
    private double open;
    private double high;
    private double low;
    private double yesterday;
    private double up;
    private double uppercent;
    private double volume;
    private double inside;
    private double outside;
    private double volrate;
    private double pgr;
    private double totalAmount;
    private double totalValume;
    private double buy1;
    private double buy2;
    private double buy3;
    private double buy4;
    private double buy5;
    private double buyValume1;
    private double buyValume2;
    private double buyValume3;
    private double buyValume4;
    private double buyValume5;
    private double sell1;
    private double sell2;
    private double sell3;
    private double sell4;
    private double sell5;
    private double sellValume1;
    private double sellValume2;
    private double sellValume3;
    private double sellValume4;
    private double sellValume5;

    public WuDangInfo() {
    }

    public WuDangInfo(Parcel source) {
        this.name = source.readString();
        this.code = source.readString();
        this.market = source.readString();
        this.pyname = source.readString();
        this.stktype = source.readString();
        this.date = source.readString();
        this.minute = source.readString();
        this.now = source.readDouble();
        this.open = source.readDouble();
        this.high = source.readDouble();
        this.low = source.readDouble();
        this.yesterday = source.readDouble();
        this.up = source.readDouble();
        this.uppercent = source.readDouble();
        this.volume = source.readDouble();
        this.inside = source.readDouble();
        this.outside = source.readDouble();
        this.volrate = source.readDouble();
        this.pgr = source.readDouble();
        this.totalAmount = source.readDouble();
        this.totalValume = source.readDouble();
        this.buy1 = source.readDouble();
        this.buy2 = source.readDouble();
        this.buy3 = source.readDouble();
        this.buy4 = source.readDouble();
        this.buy5 = source.readDouble();
        this.buyValume1 = source.readDouble();
        this.buyValume2 = source.readDouble();
        this.buyValume3 = source.readDouble();
        this.buyValume4 = source.readDouble();
        this.buyValume5 = source.readDouble();
        this.sell1 = source.readDouble();
        this.sell2 = source.readDouble();
        this.sell3 = source.readDouble();
        this.sell4 = source.readDouble();
        this.sell5 = source.readDouble();
        this.sellValume1 = source.readDouble();
        this.sellValume2 = source.readDouble();
        this.sellValume3 = source.readDouble();
        this.sellValume4 = source.readDouble();
        this.sellValume5 = source.readDouble();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPyname(String pyname) {
        this.pyname = pyname;
    }

    public void setStktype(String stktype) {
        this.stktype = stktype;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public double getNow() {
        return now;
    }

    public void setNow(double now) {
        this.now = now;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getYesterday() {
        return yesterday;
    }

    public void setYesterday(double yesterday) {
        this.yesterday = yesterday;
    }

    public void setUp(double up) {
        this.up = up;
    }

    public void setUppercent(double uppercent) {
        this.uppercent = uppercent;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setInside(double inside) {
        this.inside = inside;
    }

    public void setOutside(double outside) {
        this.outside = outside;
    }

    public void setVolrate(double volrate) {
        this.volrate = volrate;
    }

    public void setPgr(double pgr) {
        this.pgr = pgr;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalValume(double totalValume) {
        this.totalValume = totalValume;
    }

    public double getBuy1() {
        return buy1;
    }

    public void setBuy1(double buy1) {
        this.buy1 = buy1;
    }

    public double getBuy2() {
        return buy2;
    }

    public void setBuy2(double buy2) {
        this.buy2 = buy2;
    }

    public double getBuy3() {
        return buy3;
    }

    public void setBuy3(double buy3) {
        this.buy3 = buy3;
    }

    public double getBuy4() {
        return buy4;
    }

    public void setBuy4(double buy4) {
        this.buy4 = buy4;
    }

    public double getBuy5() {
        return buy5;
    }

    public void setBuy5(double buy5) {
        this.buy5 = buy5;
    }

    public double getBuyValume1() {
        return buyValume1;
    }

    public void setBuyValume1(double buyValume1) {
        this.buyValume1 = buyValume1;
    }

    public double getBuyValume2() {
        return buyValume2;
    }

    public void setBuyValume2(double buyValume2) {
        this.buyValume2 = buyValume2;
    }

    public double getBuyValume3() {
        return buyValume3;
    }

    public void setBuyValume3(double buyValume3) {
        this.buyValume3 = buyValume3;
    }

    public double getBuyValume4() {
        return buyValume4;
    }

    public void setBuyValume4(double buyValume4) {
        this.buyValume4 = buyValume4;
    }

    public double getBuyValume5() {
        return buyValume5;
    }

    public void setBuyValume5(double buyValume5) {
        this.buyValume5 = buyValume5;
    }

    public double getSell1() {
        return sell1;
    }

    public void setSell1(double sell1) {
        this.sell1 = sell1;
    }

    public double getSell2() {
        return sell2;
    }

    public void setSell2(double sell2) {
        this.sell2 = sell2;
    }

    public double getSell3() {
        return sell3;
    }

    public void setSell3(double sell3) {
        this.sell3 = sell3;
    }

    public double getSell4() {
        return sell4;
    }

    public void setSell4(double sell4) {
        this.sell4 = sell4;
    }

    public double getSell5() {
        return sell5;
    }

    public void setSell5(double sell5) {
        this.sell5 = sell5;
    }

    public double getSellValume1() {
        return sellValume1;
    }

    public void setSellValume1(double sellValume1) {
        this.sellValume1 = sellValume1;
    }

    public double getSellValume2() {
        return sellValume2;
    }

    public void setSellValume2(double sellValume2) {
        this.sellValume2 = sellValume2;
    }

    public double getSellValume3() {
        return sellValume3;
    }

    public void setSellValume3(double sellValume3) {
        this.sellValume3 = sellValume3;
    }

    public double getSellValume4() {
        return sellValume4;
    }

    public void setSellValume4(double sellValume4) {
        this.sellValume4 = sellValume4;
    }

    public double getSellValume5() {
        return sellValume5;
    }

    public void setSellValume5(double sellValume5) {
        this.sellValume5 = sellValume5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeString(this.pyname);
        dest.writeString(this.stktype);
        dest.writeString(this.date);
        dest.writeString(this.minute);
        dest.writeDouble(this.now);
        dest.writeDouble(this.open);
        dest.writeDouble(this.high);
        dest.writeDouble(this.low);
        dest.writeDouble(this.yesterday);
        dest.writeDouble(this.up);
        dest.writeDouble(this.uppercent);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.inside);
        dest.writeDouble(this.outside);
        dest.writeDouble(this.volrate);
        dest.writeDouble(this.pgr);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.totalValume);
        dest.writeDouble(this.buy1);
        dest.writeDouble(this.buy2);
        dest.writeDouble(this.buy3);
        dest.writeDouble(this.buy4);
        dest.writeDouble(this.buy5);
        dest.writeDouble(this.buyValume1);
        dest.writeDouble(this.buyValume2);
        dest.writeDouble(this.buyValume3);
        dest.writeDouble(this.buyValume4);
        dest.writeDouble(this.buyValume5);
        dest.writeDouble(this.sell1);
        dest.writeDouble(this.sell2);
        dest.writeDouble(this.sell3);
        dest.writeDouble(this.sell4);
        dest.writeDouble(this.sell5);
        dest.writeDouble(this.sellValume1);
        dest.writeDouble(this.sellValume2);
        dest.writeDouble(this.sellValume3);
        dest.writeDouble(this.sellValume4);
        dest.writeDouble(this.sellValume5);
    }

    public static final Parcelable.Creator CREATOR = new WuDangInfoCreator();

}
