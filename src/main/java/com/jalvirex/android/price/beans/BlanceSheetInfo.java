/*
 * Groups a group name, a stock name and a time string with a raw list of child rows, and writes
 * them to and reads them from an Android Parcel. writeToParcel writes the three strings and then
 * the list, and the Parcel constructor reads them back in that same order, so adding a field means
 * changing both places in step. BlanceSheetInfoCreator, reached through CREATOR, builds instances
 * from a Parcel.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BlanceSheetInfo implements android.os.Parcelable {
    private String groupName;
    private String stockName;
    private String blanceSheetTime;
    private ArrayList childBlanceSheetInfoList;

    public BlanceSheetInfo(String groupName, String stockName, String blanceSheetTime, ArrayList childBlanceSheetInfoList) {
        this.groupName = groupName;
        this.stockName = stockName;
        this.blanceSheetTime = blanceSheetTime;
        this.childBlanceSheetInfoList = childBlanceSheetInfoList;
    }

    public BlanceSheetInfo(Parcel source) {
        this.groupName = source.readString();
        this.stockName = source.readString();
        this.blanceSheetTime = source.readString();
        // readArrayList needs a class loader to resolve the classes of Parcelable elements that
        // writeList stored by name.
        this.childBlanceSheetInfoList = source.readArrayList(BlanceSheetInfo.class.getClassLoader());
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getBlanceSheetTime() {
        return blanceSheetTime;
    }

    public void setBlanceSheetTime(String blanceSheetTime) {
        this.blanceSheetTime = blanceSheetTime;
    }

    public ArrayList getChildBlanceSheetInfoList() {
        return childBlanceSheetInfoList;
    }

    public void setChildBlanceSheetInfoList(ArrayList childBlanceSheetInfoList) {
        this.childBlanceSheetInfoList = childBlanceSheetInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.stockName);
        dest.writeString(this.blanceSheetTime);
        // The list goes last, matching the read order in the Parcel constructor.
        dest.writeList(this.childBlanceSheetInfoList);

    }

    public static final Parcelable.Creator CREATOR = new BlanceSheetInfoCreator();

}
