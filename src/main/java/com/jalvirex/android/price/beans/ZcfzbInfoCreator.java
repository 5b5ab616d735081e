/*
 * Parcelable creator for ZcfzbInfo. Android's untyped createFromParcel and newArray hand off to
 * typed helpers, which read one instance from the parcel or allocate an empty array of the
 * requested size.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ZcfzbInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newInfoArray(size);
    }

    public ZcfzbInfo  readFromParcel(Parcel in) {
        return new ZcfzbInfo(in);
    }

    public ZcfzbInfo[] newInfoArray(int size) {
        return new ZcfzbInfo[size];
    }

};
