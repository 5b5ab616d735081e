// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * A value with a high and a low end, used to compute a chart's value range.
 */
public interface IMeasurable {
    double getHigh();

    double getLow();
}
