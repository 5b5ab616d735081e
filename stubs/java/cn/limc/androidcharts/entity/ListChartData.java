// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

import java.util.List;

/**
 * IChartData backed by the given list; adds go into that list.
 */
public class ListChartData<T> implements IChartData<T> {
    private List<T> datas;

    public ListChartData(List<T> datas) {
        this.datas = datas;
    }

    public int size() {
        return datas.size();
    }

    public T get(int index) {
        return datas.get(index);
    }

    public void add(T entity) {
        datas.add(entity);
    }
}
