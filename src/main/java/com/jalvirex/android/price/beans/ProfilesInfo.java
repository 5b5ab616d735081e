/*
 * Holds seven profile strings and copies them into and out of an Android Parcel. writeToParcel
 * writes chiName, listedDate, cityName, coreBusiness, oneLevelName, cIssuePrice and issueShareOn
 * in that order, and the Parcel constructor reads them back in the same order. Because Parcel
 * strings are matched only by position, adding, removing or reordering a field must be done in
 * both places. ProfilesInfoCreator, reached through CREATOR, calls the Parcel constructor.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfilesInfo implements android.os.Parcelable {
    private String chiName;
    private String listedDate;
    private String cityName;
    private String coreBusiness;
    private String oneLevelName;
    /**
     * The accessors for this field are getcIssuePrice and setcIssuePrice, with a lower-case c
     * after get and set.
     */
    private String cIssuePrice;
    private String issueShareOn;

    public ProfilesInfo(String chiName, String listedDate, String cityName, String coreBusiness, String oneLevelName, String cIssuePrice,
            String issueShareOn) {
        this.chiName = chiName;
        this.listedDate = listedDate;
        this.cityName = cityName;
        this.coreBusiness = coreBusiness;
        this.oneLevelName = oneLevelName;
        this.cIssuePrice = cIssuePrice;
        this.issueShareOn = issueShareOn;
    }

    /**
     * Seven reads in write order; if writeToParcel and this constructor differ in count or order,
     * every later field takes a neighbour's value.
     */
    public ProfilesInfo(Parcel source) {
        this.chiName = source.readString();
        this.listedDate = source.readString();
        this.cityName = source.readString();
        this.coreBusiness = source.readString();
        this.oneLevelName = source.readString();
        this.cIssuePrice = source.readString();
        this.issueShareOn = source.readString();
    }

    public String getChiName() {
        return chiName;
    }

    public void setChiName(String chiName) {
        this.chiName = chiName;
    }

    public String getListedDate() {
        return listedDate;
    }

    public void setListedDate(String listedDate) {
        this.listedDate = listedDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCoreBusiness() {
        return coreBusiness;
    }

    public void setCoreBusiness(String coreBusiness) {
        this.coreBusiness = coreBusiness;
    }

    public String getOneLevelName() {
        return oneLevelName;
    }

    public void setOneLevelName(String oneLevelName) {
        this.oneLevelName = oneLevelName;
    }

    public String getcIssuePrice() {
        return cIssuePrice;
    }

    public void setcIssuePrice(String cIssuePrice) {
        this.cIssuePrice = cIssuePrice;
    }

    public String getIssueShareOn() {
        return issueShareOn;
    }

    public void setIssueShareOn(String issueShareOn) {
        this.issueShareOn = issueShareOn;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chiName);
        dest.writeString(this.listedDate);
        dest.writeString(this.cityName);
        dest.writeString(this.coreBusiness);
        dest.writeString(this.oneLevelName);
        dest.writeString(this.cIssuePrice);
        dest.writeString(this.issueShareOn);

    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel ProfilesInfo.
     */
    public static final Parcelable.Creator CREATOR = new ProfilesInfoCreator();

}
