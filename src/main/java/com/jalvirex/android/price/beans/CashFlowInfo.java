/*
 * Holds a group name, stock name, time, group figure and a raw list of child rows, and round-trips
 * them through an Android Parcel. The four strings are written and read in the order group name,
 * stock name, time, group figure, followed by the list. The Parcel constructor and writeToParcel
 * must keep that order identical, or values land in the wrong fields. CashFlowInfoCreator, reached
 * through CREATOR, invokes the Parcel constructor.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CashFlowInfo implements android.os.Parcelable {
    private String groupName;
    private String stockName;
    private String cashFlowTime;
    private String groupFigure;
    /**
     * This is a raw ArrayList, so nothing checks the element type; it is written with writeList
     * and read with readArrayList.
     */
    private ArrayList childCashFlowInfoList;

    public CashFlowInfo(String groupName, String stockName, String cashFlowTime, String groupFigure, ArrayList childCashFlowInfoList) {
        this.groupName = groupName;
        this.stockName = stockName;
        this.cashFlowTime = cashFlowTime;
        this.groupFigure = groupFigure;
        this.childCashFlowInfoList = childCashFlowInfoList;
    }

    public CashFlowInfo(Parcel source) {
        this.groupName = source.readString();
        this.stockName = source.readString();
        this.cashFlowTime = source.readString();
        this.groupFigure = source.readString();
        // The class loader resolves Parcelable element classes stored by writeList; reading the
        // list before groupFigure would misalign every value.
        this.childCashFlowInfoList = source.readArrayList(CashFlowInfo.class.getClassLoader());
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

    public String getCashFlowTime() {
        return cashFlowTime;
    }

    public void setCashFlowTime(String cashFlowTime) {
        this.cashFlowTime = cashFlowTime;
    }

    public String getGroupFigure() {
        return groupFigure;
    }

    public void setGroupFigure(String groupFigure) {
        this.groupFigure = groupFigure;
    }

    public ArrayList getChildCashFlowInfoList() {
        return childCashFlowInfoList;
    }

    public void setChildCashFlowInfoList(ArrayList childCashFlowInfoList) {
        this.childCashFlowInfoList = childCashFlowInfoList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.stockName);
        dest.writeString(this.cashFlowTime);
        dest.writeString(this.groupFigure);
        dest.writeList(this.childCashFlowInfoList);

    }

    public static final Parcelable.Creator CREATOR = new CashFlowInfoCreator();

}
