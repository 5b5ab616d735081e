package com.jalvirex.android.price.beans;

/**
 * 分时图上的一个点: 横坐标、纵坐标和它所属的分时数据。
 */
public class PointInfo {

    private float startX;
    private float valueY;
    private MinuteInfo minuteInfo;

    public PointInfo(float startX, float valueY, MinuteInfo minuteInfo) {
        this.startX = startX;
        this.valueY = valueY;
        this.minuteInfo = minuteInfo;
    }

    public float getStartX() {
        return startX;
    }

    public float getValueY() {
        return valueY;
    }

    public MinuteInfo getMinuteInfo() {
        return minuteInfo;
    }

}
