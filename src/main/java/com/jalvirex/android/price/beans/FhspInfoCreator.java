/*
 * Builds FhspInfo objects from a Parcel and FhspInfo arrays of a given size for the Parcel
 * framework, with each untyped method forwarding to a typed helper.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class FhspInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createFhspInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newFhspInfoArray(size);
    }

    public FhspInfo createFhspInfo(Parcel source) {
        FhspInfo fhspInfo = new FhspInfo(source);
        return fhspInfo;
    }

    public FhspInfo[] newFhspInfoArray(int size) {
        return new FhspInfo[size];
    }

}
