/*
 * Rebuilds AddInfo objects from a Parcel and makes AddInfo arrays; each Object-typed interface
 * method forwards to a typed helper.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AddInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createAddInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAddInfoArray(size);
    }

    public AddInfo createAddInfo(Parcel source) {
        AddInfo addInfo = new AddInfo(source);
        return addInfo;
    }

    public AddInfo[] newAddInfoArray(int size) {
        return new AddInfo[size];
    }

}
