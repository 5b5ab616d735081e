package com.jalvirex.android.price.beans;

/**
 * 个股利润信息。
 */
public class ProfitInfo {

    private String basicEps;
    private String totalOperatingRevenue;
    private String operatingProfit;
    private String netProfit;
    private String netProfitYoy;
    private String moperingRowthRate;

    public void setBasicEps(String basicEps) {
        this.basicEps = basicEps;
    }

    public void setTotalOperatingRevenue(String totalOperatingRevenue) {
        this.totalOperatingRevenue = totalOperatingRevenue;
    }

    public void setOperatingProfit(String operatingProfit) {
        this.operatingProfit = operatingProfit;
    }

    public void setNetProfit(String netProfit) {
        this.netProfit = netProfit;
    }

    public void setNetProfitYoy(String netProfitYoy) {
        this.netProfitYoy = netProfitYoy;
    }

    public void setMoperingRowthRate(String moperingRowthRate) {
        this.moperingRowthRate = moperingRowthRate;
    }

}
