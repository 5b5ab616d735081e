/*
 * Parcel creator for MinuteInfo. createFromParcel builds a MinuteInfo through its Parcel
 * constructor via createMinuteInfo, and newArray allocates a MinuteInfo array of the requested
 * size with null slots.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class MinuteInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createMinuteInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMinuteInfoArray(size);
    }

    public MinuteInfo createMinuteInfo(Parcel source) {
        MinuteInfo minuteInfo = new MinuteInfo(source);
        return minuteInfo;
    }

    public MinuteInfo[] newMinuteInfoArray(int size) {
        return new MinuteInfo[size];
    }

}
