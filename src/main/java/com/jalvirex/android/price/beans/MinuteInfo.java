package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分时数据: 一分钟的现价、均价和成交量。minute 为自零点起的分钟数。
 */
public class MinuteInfo implements Parcelable {

    private String date;
    private int minute;
    private double now;
    private double avgPrice;
    private double volume;

    public MinuteInfo(String date, int minute, double now, double avgPrice, double volume) {
        this.date = date;
        this.minute = minute;
        this.now = now;
        this.avgPrice = avgPrice;
        this.volume = volume;
    }

    public MinuteInfo(Parcel source) {
        this.date = source.readString();
        this.minute = source.readInt();
        this.now = source.readDouble();
        this.avgPrice = source.readDouble();
        this.volume = source.readDouble();
    }

    public String getDate() {
        return date;
    }

    public int getMinute() {
        return minute;
    }

    public double getNow() {
        return now;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public double getVolume() {
        return volume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.minute);
        dest.writeDouble(this.now);
        dest.writeDouble(this.avgPrice);
        dest.writeDouble(this.volume);
    }

    public static final Parcelable.Creator CREATOR = new MinuteInfoCreator();

}
