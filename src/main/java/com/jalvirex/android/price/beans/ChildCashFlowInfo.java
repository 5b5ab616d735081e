/*
 * Stores one child row as three strings and writes them to and reads them from an Android Parcel.
 * The Parcel constructor and writeToParcel must list childName, figure and onyearonyearbasis in
 * one order, because Parcel strings carry no names and are matched only by position.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildCashFlowInfo implements android.os.Parcelable {
    private String childName;
    private String figure;
    private String onyearonyearbasis;

    public ChildCashFlowInfo(String childName, String figure, String onyearonyearbasis) {
        this.childName = childName;
        this.figure = figure;
        this.onyearonyearbasis = onyearonyearbasis;
    }

    public ChildCashFlowInfo(Parcel source) {
        this.childName = source.readString();
        this.figure = source.readString();
        this.onyearonyearbasis = source.readString();
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getOnyearonyearbasis() {
        return onyearonyearbasis;
    }

    public void setOnyearonyearbasis(String onyearonyearbasis) {
        this.onyearonyearbasis = onyearonyearbasis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the layout that the Parcel constructor relies on.
        dest.writeString(this.childName);
        dest.writeString(this.figure);
        dest.writeString(this.onyearonyearbasis);

    }

    /**
     * Android resolves this public static CREATOR field when unparcelling;
     * ChildCashFlowInfoCreator builds the object.
     */
    public static final Parcelable.Creator CREATOR = new ChildCashFlowInfoCreator();
}
