/*
 * Parcel creator for ProfilesInfo. createFromParcel forwards to createProfilesInfo, which runs the
 * Parcel constructor, and newArray forwards to newProfilesInfoArray, which allocates a
 * ProfilesInfo array of the given size.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfilesInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createProfilesInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newProfilesInfoArray(size);
    }

    public ProfilesInfo createProfilesInfo(Parcel source) {
        ProfilesInfo profilesInfo = new ProfilesInfo(source);
        return profilesInfo;
    }

    public ProfilesInfo[] newProfilesInfoArray(int size) {
        return new ProfilesInfo[size];
    }

}
