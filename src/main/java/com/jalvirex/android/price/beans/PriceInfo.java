package com.jalvirex.android.price.beans;

/**
 * 行情信息: 一只股票或指数的报价、涨跌、五档买卖盘、市值和自选排序。
 */
public class PriceInfo {

    private Integer id;
    private String name;
    private String code;
    private String market;
    private String type;
    private String pyname;
    private double now;
    private double open;
    private double high;
    private double low;
    private double yesterday;
    private double up;
    private double uppercent;
    private String volume;
    private String amount;
    private String inside;
    private double outside;
    private double hsl;
    private double volrate;
    private double flux;
    private double prg;
    private String zsz;
    private String ltsz;
    private String industryCode;
    private String industryName;
    private String fristName;
    private double fristUp;
    private double fristUppercent;
    private Integer sort;
    private boolean checkBoxBooean;
    private String mbuyprice1;
    private String mbuyprice2;
    private String mBuyprice3;
    private String mBuyprice4;
    private String mBuyprice5;
    private String mBuyvol1;
    private String mBuyvol2;
    private String mBuyvol3;
    private String mBuyvol4;
    private String mBuyvol5;
    private String mSellprice1;
    private String mSellprice2;
    private String mSellprice3;
    private String mSellprice4;
    private String mSellprice5;
    private String mSellvol1;
    private String mSellvol2;
    private String mSellvol3;
    private String mSellvol4;
    private String mSellvol5;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPyname() {
        return pyname;
    }

    public void setPyname(String pyname) {
        this.pyname = pyname;
    }

    public double getNow() {
        return now;
    }

    public void setNow(double now) {
        this.now = now;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getYesterday() {
        return yesterday;
    }

    public void setYesterday(double yesterday) {
        this.yesterday = yesterday;
    }

    public double getUp() {
        return up;
    }

    public void setUp(double up) {
        this.up = up;
    }

    public double getUppercent() {
        return uppercent;
    }

    public void setUppercent(double uppercent) {
        this.uppercent = uppercent;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInside() {
        return inside;
    }

    public void setInside(String inside) {
        this.inside = inside;
    }

    public double getOutside() {
        return outside;
    }

    public void setOutside(double outside) {
        this.outside = outside;
    }

    public double getHsl() {
        return hsl;
    }

    public void setHsl(double hsl) {
        this.hsl = hsl;
    }

    public double getVolrate() {
        return volrate;
    }

    public void setVolrate(double volrate) {
        this.volrate = volrate;
    }

    public double getFlux() {
        return flux;
    }

    public void setFlux(double flux) {
        this.flux = flux;
    }

    public double getPrg() {
        return prg;
    }

    public void setPrg(double prg) {
        this.prg = prg;
    }

    public String getZsz() {
        return zsz;
    }

    public void setZsz(String zsz) {
        this.zsz = zsz;
    }

    public String getLtsz() {
        return ltsz;
    }

    public void setLtsz(String ltsz) {
        this.ltsz = ltsz;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getFristName() {
        return fristName;
    }

    public void setFristName(String fristName) {
        this.fristName = fristName;
    }

    public double getFristUp() {
        return fristUp;
    }

    public void setFristUp(double fristUp) {
        this.fristUp = fristUp;
    }

    public double getFristUppercent() {
        return fristUppercent;
    }

    public void setFristUppercent(double fristUppercent) {
        this.fristUppercent = fristUppercent;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean isCheckBoxBooean() {
        return checkBoxBooean;
    }

    public void setCheckBoxBooean(boolean checkBoxBooean) {
        this.checkBoxBooean = checkBoxBooean;
    }

    public String getMbuyprice1() {
        return mbuyprice1;
    }

    public String getMbuyprice2() {
        return mbuyprice2;
    }

    public String getmBuyprice3() {
        return mBuyprice3;
    }

    public String getmBuyprice4() {
        return mBuyprice4;
    }

    public String getmBuyprice5() {
        return mBuyprice5;
    }

    public String getmBuyvol1() {
        return mBuyvol1;
    }

    public String getmBuyvol2() {
        return mBuyvol2;
    }

    public String getmBuyvol3() {
        return mBuyvol3;
    }

    public String getmBuyvol4() {
        return mBuyvol4;
    }

    public String getmBuyvol5() {
        return mBuyvol5;
    }

    public String getmSellprice1() {
        return mSellprice1;
    }

    public String getmSellprice2() {
        return mSellprice2;
    }

    public String getmSellprice3() {
        return mSellprice3;
    }

    public String getmSellprice4() {
        return mSellprice4;
    }

    public String getmSellprice5() {
        return mSellprice5;
    }

    public String getmSellvol1() {
        return mSellvol1;
    }

    public String getmSellvol2() {
        return mSellvol2;
    }

    public String getmSellvol3() {
        return mSellvol3;
    }

    public String getmSellvol4() {
        return mSellvol4;
    }

    public String getmSellvol5() {
        return mSellvol5;
    }

}
