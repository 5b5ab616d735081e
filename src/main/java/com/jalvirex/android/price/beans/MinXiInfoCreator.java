/*
 * Parcel creator for MinXiInfo. createFromParcel passes the Parcel to the MinXiInfo Parcel
 * constructor, and newArray returns a MinXiInfo array of the given size so that arrays keep their
 * element type.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class MinXiInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createMinXiInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMinXiInfoArray(size);
    }

    public MinXiInfo createMinXiInfo(Parcel source) {
        MinXiInfo minXiInfo = new MinXiInfo(source);
        return minXiInfo;
    }

    public MinXiInfo[] newMinXiInfoArray(int size) {
        return new MinXiInfo[size];
    }

}
