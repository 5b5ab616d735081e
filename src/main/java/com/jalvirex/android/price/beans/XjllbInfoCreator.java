/*
 * Parcelable creator for XjllbInfo. The untyped createFromParcel and newArray that Android calls
 * forward to typed helpers, which build one instance from the parcel or return an empty array.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class XjllbInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newInfoArray(size);
    }

    public XjllbInfo readFromParcel(Parcel in) {
        return new XjllbInfo(in);
    }

    public XjllbInfo[] newInfoArray(int size) {
        return new XjllbInfo[size];
    }

}
