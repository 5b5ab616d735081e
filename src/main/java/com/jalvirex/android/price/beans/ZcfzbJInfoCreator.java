/*
 * Parcelable creator for ZcfzbJInfo. The untyped Parcelable.Creator methods delegate to typed
 * helpers that rebuild an instance from the parcel or create an empty array.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ZcfzbJInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newInfoArray(size);
    }

    public ZcfzbJInfo readFromParcel(Parcel in) {
        return new ZcfzbJInfo(in);
    }

    public ZcfzbJInfo[] newInfoArray(int size) {
        return new ZcfzbJInfo[size];
    }

};
