// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * One MACD point: DEA, DIFF and MACD at a date; its range spans all three values.
 */
public class MACDEntity implements IStickEntity {
    private double dea;
    private double diff;
    private double macd;
    private int date;

    public MACDEntity(double dea, double diff, double macd, int date) {
        this.dea = dea;
        this.diff = diff;
        this.macd = macd;
        this.date = date;
    }

    public double getDea() {
        return dea;
    }

    public double getDiff() {
        return diff;
    }

    public double getMacd() {
        return macd;
    }

    public double getHigh() {
        return Math.max(Math.max(dea, diff), macd);
    }

    public double getLow() {
        return Math.min(Math.min(dea, diff), macd);
    }

    public int getDate() {
        return date;
    }
}
