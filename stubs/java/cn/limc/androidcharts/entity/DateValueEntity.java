// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * One point of a line: a value at a date.
 */
public class DateValueEntity {
    private double value;
    private int date;

    public DateValueEntity(double value, int date) {
        this.value = value;
        this.date = date;
    }

    public double getValue() {
        return value;
    }
}
