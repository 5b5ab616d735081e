// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * A bar from low to high at a date.
 */
public class StickEntity implements IStickEntity {
    private double high;
    private double low;
    private int date;

    public StickEntity(double high, double low, int date) {
        this.high = high;
        this.low = low;
        this.date = date;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public int getDate() {
        return date;
    }
}
