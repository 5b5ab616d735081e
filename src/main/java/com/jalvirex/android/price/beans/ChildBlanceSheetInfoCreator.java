/*
 * Parcel creator for ChildBlanceSheetInfo. createFromParcel hands the Parcel to the class's Parcel
 * constructor through createChildBlanceSheetInfo, and newArray returns a ChildBlanceSheetInfo
 * array of the given size whose slots start null.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ChildBlanceSheetInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createChildBlanceSheetInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChildBlanceSheetInfoArray(size);
    }

    public ChildBlanceSheetInfo createChildBlanceSheetInfo(Parcel source) {
        ChildBlanceSheetInfo blankSheetInfo = new ChildBlanceSheetInfo(source);
        return blankSheetInfo;
    }

    public ChildBlanceSheetInfo[] newChildBlanceSheetInfoArray(int size) {
        return new ChildBlanceSheetInfo[size];
    }

}
