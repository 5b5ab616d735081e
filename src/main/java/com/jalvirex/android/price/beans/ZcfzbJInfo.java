/*
 * Holds five strings, bvps, roe, totalAsset, totalLiab and shequity, and copies them into and out
 * of an Android Parcel. The values stay as strings throughout, so no number parsing or formatting
 * happens here. writeToParcel and the Parcel constructor process the fields in the same order, and
 * ZcfzbJInfoCreator, reached through CREATOR, rebuilds instances.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ZcfzbJInfo implements android.os.Parcelable {
    private String bvps;
    private String roe;
    private String totalAsset;
    private String totalLiab;
    private String shequity;

    public ZcfzbJInfo(String bvps, String roe, String totalAsset, String totalLiab, String shequity) {
        this.bvps = bvps;
        this.roe = roe;
        this.totalAsset = totalAsset;
        this.totalLiab = totalLiab;
        this.shequity = shequity;
    }

    /**
     * Reads bvps, roe, totalAsset, totalLiab and shequity in the order that writeToParcel writes
     * them, since the Parcel matches values only by position.
     */
    public ZcfzbJInfo(Parcel source) {
        this.bvps = source.readString();
        this.roe = source.readString();
        this.totalAsset = source.readString();
        this.totalLiab = source.readString();
        this.shequity = source.readString();
    }

    public String getBvps() {
        return bvps;
    }

    public void setBvps(String bvps) {
        this.bvps = bvps;
    }

    public String getRoe() {
        return roe;
    }

    public void setRoe(String roe) {
        this.roe = roe;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public String getTotalLiab() {
        return totalLiab;
    }

    public void setTotalLiab(String totalLiab) {
        this.totalLiab = totalLiab;
    }

    public String getShequity() {
        return shequity;
    }

    public void setShequity(String shequity) {
        this.shequity = shequity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bvps);
        dest.writeString(this.roe);
        dest.writeString(this.totalAsset);
        dest.writeString(this.totalLiab);
        dest.writeString(this.shequity);

    }

    /**
     * Android finds the creator through this public static field, which must be named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ZcfzbJInfoCreator();
}
