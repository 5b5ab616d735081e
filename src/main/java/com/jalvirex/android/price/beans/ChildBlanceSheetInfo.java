/*
 * Holds one child row of three strings, childName, figure and onyearonyearbasis, and moves them
 * through an Android Parcel. The fields have the same shape and write order as ChildCashFlowInfo
 * and AddInfoDetail, yet each of these classes has its own class and creator.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildBlanceSheetInfo implements android.os.Parcelable {
    private String childName;
    private String figure;
    private String onyearonyearbasis;

    public ChildBlanceSheetInfo(String childName, String figure, String onyearonyearbasis) {
        this.childName = childName;
        this.figure = figure;
        this.onyearonyearbasis = onyearonyearbasis;
    }

    /**
     * Reads in the order childName, figure, onyearonyearbasis, matching writeToParcel.
     */
    public ChildBlanceSheetInfo(Parcel source) {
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
        dest.writeString(this.childName);
        dest.writeString(this.figure);
        dest.writeString(this.onyearonyearbasis);
    }

    /**
     * This public static field must be named CREATOR because Android looks it up by that name to
     * unparcel this class.
     */
    public static final Parcelable.Creator CREATOR = new ChildBlanceSheetInfoCreator();
}
