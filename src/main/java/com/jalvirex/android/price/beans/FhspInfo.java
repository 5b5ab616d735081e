/*
 * Holds three strings, distributionYear, dividend and exDiviDate, and copies them into and out of
 * an Android Parcel. writeToParcel and the Parcel constructor handle them in the same order, and
 * FhspInfoCreator, reached through CREATOR, calls that constructor.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FhspInfo implements android.os.Parcelable {
    private String distributionYear;
    private String dividend;
    private String exDiviDate;

    public FhspInfo(String distributionYear, String dividend, String exDiviDate) {
        this.distributionYear = distributionYear;
        this.dividend = dividend;
        this.exDiviDate = exDiviDate;
    }

    /**
     * The read is positional: the first string goes to distributionYear, the second to dividend
     * and the third to exDiviDate, just as writeToParcel wrote them.
     */
    public FhspInfo(Parcel source) {
        this.distributionYear = source.readString();
        this.dividend = source.readString();
        this.exDiviDate = source.readString();
    }

    public String getDistributionYear() {
        return distributionYear;
    }

    public void setDistributionYear(String distributionYear) {
        this.distributionYear = distributionYear;
    }

    public String getDividend() {
        return dividend;
    }

    public void setDividend(String dividend) {
        this.dividend = dividend;
    }

    public String getExDiviDate() {
        return exDiviDate;
    }

    public void setExDiviDate(String exDiviDate) {
        this.exDiviDate = exDiviDate;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no flag bits are returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.distributionYear);
        dest.writeString(this.dividend);
        dest.writeString(this.exDiviDate);

    }

    public static final Parcelable.Creator CREATOR = new FhspInfoCreator();

}
