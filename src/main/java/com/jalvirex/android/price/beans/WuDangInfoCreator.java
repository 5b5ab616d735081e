/*
 * Parcel creator for WuDangInfo. createFromParcel builds a WuDangInfo from its Parcel constructor,
 * and newArray returns a WuDangInfo array of the given length, so unparcelled arrays have the
 * element type.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class WuDangInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createWuDangInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newWuDangInfoArray(size);
    }

    public WuDangInfo createWuDangInfo(Parcel source) {
        WuDangInfo wuDangInfo = new WuDangInfo(source);
        return wuDangInfo;
    }

    public WuDangInfo[] newWuDangInfoArray(int size) {
        return new WuDangInfo[size];
    }

}
