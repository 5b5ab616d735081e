/*
 * Parcel creator for ChildCashFlowInfo. The untyped interface methods forward to
 * createChildCashFlowInfo, which calls the Parcel constructor, and to newChildCashFlowInfoArray,
 * which allocates a ChildCashFlowInfo array of the given size.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ChildCashFlowInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createChildCashFlowInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChildCashFlowInfoArray(size);
    }

    public ChildCashFlowInfo createChildCashFlowInfo(Parcel source) {
        ChildCashFlowInfo cCashFlowInfo = new ChildCashFlowInfo(source);
        return cCashFlowInfo;
    }

    public ChildCashFlowInfo[] newChildCashFlowInfoArray(int size) {
        return new ChildCashFlowInfo[size];
    }

}
