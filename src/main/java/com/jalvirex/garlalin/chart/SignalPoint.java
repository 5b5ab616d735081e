/*
 * Holds one indicator reading: a type code, a main value, upper and lower band values and one
 * extra float.
 */
package com.jalvirex.garlalin.chart;

/**
 * 测试指标相关联的消息
 * 
 */
public class SignalPoint {

    int type; // 类型
    float value; // 主要数值
    float upper; // 上轨线
    float lower; // 下轨线
    float extra; // 多余字段

    /**
     * Assigns through the setters; setting lower before upper has no effect because the fields are
     * independent. upper and lower are both floats, so a caller that passes them in swapped order
     * still compiles.
     */
    public SignalPoint(int type, float value, float upper, float lower, float extra) {
        this.setType(type);
        this.setValue(value);
        this.setLower(lower);
        this.setUpper(upper);
        this.setExtra(extra);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getUpper() {
        return upper;
    }

    public void setUpper(float upper) {
        this.upper = upper;
    }

    public float getLower() {
        return lower;
    }

    public void setLower(float lower) {
        this.lower = lower;
    }

    public float getExtra() {
        return extra;
    }

    public void setExtra(float extra) {
        this.extra = extra;
    }

}
