/*
 * Creates CashFlowInfo objects for the Parcel framework. createFromParcel returns a CashFlowInfo
 * built by its Parcel constructor, and newArray returns a CashFlowInfo array of the requested size
 * with all slots null.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CashFlowInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createCashFlowInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCashFlowInfoArray(size);
    }

    public CashFlowInfo createCashFlowInfo(Parcel source) {
        CashFlowInfo cashFlowInfo = new CashFlowInfo(source);
        return cashFlowInfo;
    }

    public CashFlowInfo[] newCashFlowInfoArray(int size) {
        return new CashFlowInfo[size];
    }

}
