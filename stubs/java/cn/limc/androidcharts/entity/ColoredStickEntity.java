// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * A stick drawn in its own colour.
 */
public class ColoredStickEntity extends StickEntity {
    private int color;

    public ColoredStickEntity(double high, double low, int date, int color) {
        super(high, low, date);
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
