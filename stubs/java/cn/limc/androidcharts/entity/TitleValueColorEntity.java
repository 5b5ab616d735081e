// Stand-in for the androidcharts library (cn.limc.androidcharts), which is not on any Maven repository.
package cn.limc.androidcharts.entity;

/**
 * A titled, coloured value, such as one pie slice.
 */
public class TitleValueColorEntity {
    private String title;
    private float value;
    private int color;

    public TitleValueColorEntity(String title, float value, int color) {
        this.title = title;
        this.value = value;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
