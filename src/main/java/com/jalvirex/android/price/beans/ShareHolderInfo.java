package com.jalvirex.android.price.beans;

/**
 * 股东信息。
 */
public class ShareHolderInfo {

    private String totalSh;
    private String avgShare;
    private String aFloats;
    private String shNames;
    private String totalShares;
    private String pctofTotalShares;
    private String holdSumChange;

    public String getTotalSh() {
        return totalSh;
    }

    public void setTotalSh(String totalSh) {
        this.totalSh = totalSh;
    }

    public String getAvgShare() {
        return avgShare;
    }

    public void setAvgShare(String avgShare) {
        this.avgShare = avgShare;
    }

    public String getaFloats() {
        return aFloats;
    }

    public void setaFloats(String aFloats) {
        this.aFloats = aFloats;
    }

    public String getShNames() {
        return shNames;
    }

    public void setShNames(String shNames) {
        this.shNames = shNames;
    }

    public String getTotalShares() {
        return totalShares;
    }

    public void setTotalShares(String totalShares) {
        this.totalShares = totalShares;
    }

    public String getPctofTotalShares() {
        return pctofTotalShares;
    }

    public void setPctofTotalShares(String pctofTotalShares) {
        this.pctofTotalShares = pctofTotalShares;
    }

    public String getHoldSumChange() {
        return holdSumChange;
    }

    public void setHoldSumChange(String holdSumChange) {
        this.holdSumChange = holdSumChange;
    }

}
