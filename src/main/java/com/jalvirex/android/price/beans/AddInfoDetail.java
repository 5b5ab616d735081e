/*
 * Carries three strings, childName, figure and onyearonyearbasis, and flattens them into a Parcel
 * and back. The Parcel constructor reads the strings in exactly the order that writeToParcel
 * writes them, so reordering one side without the other would silently swap the values.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class AddInfoDetail implements android.os.Parcelable {
    private String childName;
    private String figure;
    private String onyearonyearbasis;

    public AddInfoDetail(String childName, String figure, String onyearonyearbasis) {
        this.childName = childName;
        this.figure = figure;
        this.onyearonyearbasis = onyearonyearbasis;
    }

    public AddInfoDetail(Parcel source) {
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
     * Android finds the creator through this public static field named CREATOR when unparcelling;
     * AddInfoDetailCreator calls the Parcel constructor above.
     */
    public static final Parcelable.Creator CREATOR = new AddInfoDetailCreator();
}
