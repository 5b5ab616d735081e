// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * An indexed series of chart entities.
 */
public interface IChartData<T> {
    int size();

    T get(int index);

    void add(T entity);
}
