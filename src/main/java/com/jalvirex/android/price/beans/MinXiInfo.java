package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分时明细: 成交时间、成交价、成交量和均价。
 */
public class MinXiInfo implements Parcelable {

    private String minute;
    private double now;
    private String thedeal;
    private String avgPrice;

    public MinXiInfo(String minute, double now, String thedeal, String avgPrice) {
        this.minute = minute;
        this.now = now;
        this.thedeal = thedeal;
        this.avgPrice = avgPrice;
    }

    public MinXiInfo(Parcel source) {
        this.minute = source.readString();
        this.now = source.readDouble();
        this.thedeal = source.readString();
        this.avgPrice = source.readString();
    }

    public String getMinute() {
        return minute;
    }

    public double getNow() {
        return now;
    }

    public String getThedeal() {
        return thedeal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.minute);
        dest.writeDouble(this.now);
        dest.writeString(this.thedeal);
        dest.writeString(this.avgPrice);
    }

    public static final Parcelable.Creator CREATOR = new MinXiInfoCreator();

}
