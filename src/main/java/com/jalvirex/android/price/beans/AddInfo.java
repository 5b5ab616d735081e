/*
 * Holds a title string and a raw list, and copies both into and out of an Android Parcel so they
 * can be passed between components. The Parcel constructor must read the fields in the same order
 * that writeToParcel writes them. AddInfoCreator, reached through CREATOR, calls that constructor.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddInfo implements Parcelable {
    private String addTitle;
    private ArrayList addInfoDetailList;

    public AddInfo(String addTitle, ArrayList addInfoDetailList) {
        this.addTitle = addTitle;
        this.addInfoDetailList = addInfoDetailList;
    }

    public AddInfo(Parcel source) {
        this.addTitle = source.readString();
        // Uses this class's loader to resolve the classes of any Parcelable elements that
        // writeList stored.
        this.addInfoDetailList = source.readArrayList(AddInfo.class.getClassLoader());
    }

    public String getAddTitle() {
        return addTitle;
    }

    public void setAddTitle(String addTitle) {
        this.addTitle = addTitle;
    }

    public ArrayList getAddInfoDetailList() {
        return addInfoDetailList;
    }

    public void setAddInfoDetailList(ArrayList addInfoDetailList) {
        this.addInfoDetailList = addInfoDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTitle);
        dest.writeList(this.addInfoDetailList);
    }

    public static final Parcelable.Creator CREATOR = new AddInfoCreator();


}
