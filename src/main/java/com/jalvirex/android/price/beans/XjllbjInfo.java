/*
 * Holds four strings, netCashFlowPs, netCashFlowOperPs, investIncome and financingIncome, and
 * round-trips them through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * four in the same order, which the Parcel needs because it records no field names.
 * XjllbjInfoCreator, reached through CREATOR, rebuilds instances.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class XjllbjInfo implements android.os.Parcelable {
    private String netCashFlowPs;
    private String netCashFlowOperPs;
    private String investIncome;
    private String financingIncome;

    public XjllbjInfo(String netCashFlowPs, String netCashFlowOperPs, String investIncome, String financingIncome) {
        this.netCashFlowPs = netCashFlowPs;
        this.netCashFlowOperPs = netCashFlowOperPs;
        this.investIncome = investIncome;
        this.financingIncome = financingIncome;
    }

    /**
     * Each readString consumes the next string in write order, so a missing or extra read here
     * shifts the later fields.
     */
    public XjllbjInfo(Parcel source) {
        this.netCashFlowPs = source.readString();
        this.netCashFlowOperPs = source.readString();
        this.investIncome = source.readString();
        this.financingIncome = source.readString();

    }

    public String getNetCashFlowPs() {
        return netCashFlowPs;
    }

    public void setNetCashFlowPs(String netCashFlowPs) {
        this.netCashFlowPs = netCashFlowPs;
    }

    public String getNetCashFlowOperPs() {
        return netCashFlowOperPs;
    }

    public void setNetCashFlowOperPs(String netCashFlowOperPs) {
        this.netCashFlowOperPs = netCashFlowOperPs;
    }

    public String getInvestIncome() {
        return investIncome;
    }

    public void setInvestIncome(String investIncome) {
        this.investIncome = investIncome;
    }

    public String getFinancingIncome() {
        return financingIncome;
    }

    public void setFinancingIncome(String financingIncome) {
        this.financingIncome = financingIncome;
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.netCashFlowPs);
        dest.writeString(this.netCashFlowOperPs);
        dest.writeString(this.investIncome);
        dest.writeString(this.financingIncome);

    }

    /**
     * Android resolves this public static CREATOR field by name when unparcelling this class.
     */
    public static final Parcelable.Creator CREATOR = new XjllbjInfoCreator();
}
