/*
 * Parcelable creator for XjllbjInfo. The framework's untyped createFromParcel and newArray
 * delegate to typed helpers that construct an instance from the parcel or allocate an empty array.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class XjllbjInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newInfoArray(size);
    }

    public XjllbjInfo  readFromParcel(Parcel in) {
        return new XjllbjInfo(in);
    }

    public XjllbjInfo[] newInfoArray(int size) {
        return new XjllbjInfo[size];
    }

};
