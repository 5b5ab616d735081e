/*
 * Supplies BlanceSheetInfo objects to the Parcel framework. createFromParcel delegates to the
 * Parcel constructor through a typed helper, and newArray allocates a BlanceSheetInfo array of the
 * given size with null slots.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class BlanceSheetInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createBlanceSheetInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBlanceSheetInfoArray(size);
    }

    public BlanceSheetInfo createBlanceSheetInfo(Parcel source) {
        BlanceSheetInfo blanceSheetInfo = new BlanceSheetInfo(source);
        return blanceSheetInfo;
    }

    public BlanceSheetInfo[] newBlanceSheetInfoArray(int size) {
        return new BlanceSheetInfo[size];
    }

}
