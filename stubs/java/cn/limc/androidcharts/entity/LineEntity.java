// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

import java.util.List;

/**
 * A titled, coloured line of DateValueEntity points.
 */
public class LineEntity {
    private List<DateValueEntity> lineData;
    private String title;
    private int lineColor;
    private boolean display = true;

    public List<DateValueEntity> getLineData() {
        return lineData;
    }

    public void setLineData(List<DateValueEntity> lineData) {
        this.lineData = lineData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isDisplay() {
        return display;
    }
}
