package com.jalvirex.android.price.beans;

/**
 * 行情日期信息: 行情日期、服务器日期、账面日期和股票数。
 */
public class StkStateDateInFo {

    private String hqDate;
    private String serverDate;
    private String zmDate;
    private int stkNum;

    public String getHqDate() {
        return hqDate;
    }

    public void setHqDate(String hqDate) {
        this.hqDate = hqDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getZmDate() {
        return zmDate;
    }

    public void setZmDate(String zmDate) {
        this.zmDate = zmDate;
    }

    public void setStkNum(int stkNum) {
        this.stkNum = stkNum;
    }

}
