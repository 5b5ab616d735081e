// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * A measurable stick with a date (yyyyMMdd as int).
 */
public interface IStickEntity extends IMeasurable {
    int getDate();
}
