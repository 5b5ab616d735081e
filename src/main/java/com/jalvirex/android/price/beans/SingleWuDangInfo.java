package com.jalvirex.android.price.beans;

/**
 * 五档盘口的一行: 名称(如"卖5")和整个五档数据。
 */
public class SingleWuDangInfo {

    private String itemName;
    private WuDangInfo wuDangInfo;

    public SingleWuDangInfo(String itemName, WuDangInfo wuDangInfo) {
        this.itemName = itemName;
        this.wuDangInfo = wuDangInfo;
    }

    public String getItemName() {
        return itemName;
    }

    public WuDangInfo getWuDangInfo() {
        return wuDangInfo;
    }

}
