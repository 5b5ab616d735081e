/*
 * Rebuilds ExpressInfo objects from a Parcel through ExpressInfo's Parcel constructor, and makes
 * typed arrays for them.
 */
package com.jalvirex.garlalin.entitys;

import android.os.Parcel;
import android.os.Parcelable;

final class ExpressInfoCreator implements Parcelable.Creator
{

    public Object createFromParcel(Parcel parcel)
    {
        return createExpressInfo(parcel);
    }

    public Object[] newArray(int i)
    {
        return newExpressInfoArray(i);
    }

    public ExpressInfo createExpressInfo(Parcel parcel)
    {
        return new ExpressInfo(parcel);
    }

    public ExpressInfo[] newExpressInfoArray(int i)
    {
        // Returns an array of i null entries for the caller to fill.
        return new ExpressInfo[i];
    }
}
