/*
 * Implements the Parcel creator for AddInfoDetail. createFromParcel forwards to the Parcel
 * constructor, and newArray returns an AddInfoDetail array so the array has the element type
 * rather than Object.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AddInfoDetailCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createAddInfoDetail(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAddInfoDetailArray(size);
    }

    public AddInfoDetail createAddInfoDetail(Parcel source) {
        AddInfoDetail addInfo = new AddInfoDetail(source);
        return addInfo;
    }

    public AddInfoDetail[] newAddInfoDetailArray(int size) {
        return new AddInfoDetail[size];
    }

}
