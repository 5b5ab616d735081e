package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.events.ChartEventListener;
import app.events.ChartEventNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid chart with two data quadrants sharing one x axis: the candle quadrant on top (two thirds of
 * the height) and the stick quadrant below it. The y titles sit in a column of
 * axisYTitleQuadrantWidth on the left (axisYPosition 4) or right, the candle x titles in a band of
 * axisXTitleQuadrantHeight between the quadrants and the stick x titles in a band of the same
 * height at the bottom (axisXPosition 1) or top. Subclasses draw the data over the grid and set
 * widthLength, the width the displayed sticks take up. A touch point draws cross lines and is
 * passed to the listeners in the notify list.
 */
public class TwoXYGridChartView extends View implements ChartEventListener, ChartEventNotifier {

    private static final int AXIS_X_POSITION_BOTTOM = 1;
    private static final int AXIS_Y_POSITION_LEFT = 4;

    private int axisXColor = Color.LTGRAY;
    private int axisYColor = Color.LTGRAY;
    private int borderColor = Color.LTGRAY;
    private int latitudeColor = Color.GRAY;
    private int longitudeColor = Color.GRAY;
    private int latitudeFontColor = Color.WHITE;
    protected int longitudeFontColor = Color.WHITE;
    private int crossLinesColor = Color.CYAN;
    private int latitudeFontSize = 12;
    private int longitudeFontSize = 12;
    protected int latitudeNum = 4;
    private int longitudeNum = 3;
    private int axisXPosition = AXIS_X_POSITION_BOTTOM;
    protected int axisYPosition = AXIS_Y_POSITION_LEFT;
    private int axisXTitleQuadrantHeight = 16;
    private int axisYTitleQuadrantWidth = 16;
    private int dataQuadrantPaddingTop;
    private int dataQuadrantPaddingBottom;
    private int dataQuadrantPaddingLeft;
    private int dataQuadrantPaddingRight;
    private boolean displayLatitude = true;
    private boolean displayLongitude = true;
    private boolean displayLatitudeTitle = true;
    private boolean displayLongitudeTitle = true;
    private boolean displayCrossXOnTouch = true;
    private boolean displayCrossYOnTouch = true;
    private boolean responseTouchEvent = true;
    private int defaultNumber;
    private int displayNumber;

    // width of the displayed sticks, set by the subclass before drawing
    private float widthLength;
    protected PointF touchPoint;

    private List candleLatitudeTitles;
    private List candleLongitudeTitles;
    private List volLatitudeTitles;
    private List volLongitudeTitles;
    private List notifyList;

    public TwoXYGridChartView(Context context) {
        super(context);
    }

    public TwoXYGridChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoXYGridChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        float startX = getDataQuadrantStartX();
        float endX = getDataQuadrantEndX();
        float candleTop = getCandleDataQuadrantPaddingStartY();
        float candleBottom = candleTop + getCandleDataQuadrantPaddingHeight();
        float stickTop = getStickDataQuadrantPaddingStartY();
        float stickBottom = getDataQuadrantPaddingEndY();

        // border
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);

        // axes: the y axis beside the titles, an x axis under each quadrant
        paint.setColor(axisYColor);
        float axisY = axisYPosition == AXIS_Y_POSITION_LEFT ? startX : endX;
        canvas.drawLine(axisY, candleTop, axisY, stickBottom, paint);
        paint.setColor(axisXColor);
        canvas.drawLine(startX, candleBottom, endX, candleBottom, paint);
        canvas.drawLine(startX, stickBottom, endX, stickBottom, paint);

        // latitude lines, latitudeNum + 1 in the candle quadrant and one on top of the sticks
        if (displayLatitude && latitudeNum > 0) {
            paint.setColor(latitudeColor);
            for (int i = 0; i <= latitudeNum; i++) {
                float y = candleBottom - i * (candleBottom - candleTop) / latitudeNum;
                canvas.drawLine(startX, y, endX, y, paint);
            }
            canvas.drawLine(startX, stickTop, endX, stickTop, paint);
        }

        // longitude lines, longitudeNum + 1 across the displayed sticks
        if (displayLongitude && longitudeNum > 0) {
            paint.setColor(longitudeColor);
            for (int i = 0; i <= longitudeNum; i++) {
                float x = getLongitudeX(i);
                canvas.drawLine(x, candleTop, x, candleBottom, paint);
                canvas.drawLine(x, stickTop, x, stickBottom, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        if (displayLatitudeTitle) {
            paint.setColor(latitudeFontColor);
            paint.setTextSize(latitudeFontSize);
            drawLatitudeTitles(canvas, paint, candleLatitudeTitles, candleTop, candleBottom);
            drawLatitudeTitles(canvas, paint, volLatitudeTitles, stickTop, stickBottom);
        }
        if (displayLongitudeTitle) {
            paint.setColor(longitudeFontColor);
            paint.setTextSize(longitudeFontSize);
            drawLongitudeTitles(canvas, paint, candleLongitudeTitles, candleBottom + longitudeFontSize);
            float volTitleY = axisXPosition == AXIS_X_POSITION_BOTTOM ? getHeight() - 2 : longitudeFontSize;
            drawLongitudeTitles(canvas, paint, volLongitudeTitles, volTitleY);
        }

        // cross lines at the touch point
        if (touchPoint != null) {
            paint.setColor(crossLinesColor);
            if (displayCrossXOnTouch) {
                canvas.drawLine(touchPoint.x, candleTop, touchPoint.x, stickBottom, paint);
            }
            if (displayCrossYOnTouch) {
                canvas.drawLine(startX, touchPoint.y, endX, touchPoint.y, paint);
            }
        }
    }

    /**
     * Titles from the bottom of the quadrant to its top, in the y title column.
     */
    private void drawLatitudeTitles(Canvas canvas, Paint paint, List titles, float top, float bottom) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        boolean left = axisYPosition == AXIS_Y_POSITION_LEFT;
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? getDataQuadrantStartX() - 2 : getDataQuadrantEndX() + 2;
        for (int i = 0; i < titles.size(); i++) {
            float y = titles.size() == 1 ? bottom : bottom - i * (bottom - top) / (titles.size() - 1);
            // keep the text inside the quadrant
            y = Math.max(top + latitudeFontSize, Math.min(y + latitudeFontSize / 2, bottom));
            canvas.drawText(String.valueOf(titles.get(i)), x, y, paint);
        }
    }

    /**
     * Titles at the longitude lines; the first is aligned left, the last right.
     */
    private void drawLongitudeTitles(Canvas canvas, Paint paint, List titles, float y) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                paint.setTextAlign(Paint.Align.LEFT);
            } else if (i == titles.size() - 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
            }
            float x = titles.size() == 1 ? getDataQuadrantPaddingStartX()
                    : getDataQuadrantPaddingStartX() + i * getWidthLength() / (titles.size() - 1);
            canvas.drawText(String.valueOf(titles.get(i)), x, y, paint);
        }
    }

    private float getLongitudeX(int i) {
        return getDataQuadrantPaddingStartX() + i * getWidthLength() / longitudeNum;
    }

    /**
     * Moves the cross lines to the point of the event.
     */
    protected void refreshVerticalLine(MotionEvent event) {
        touchPoint = new PointF(event.getX(), event.getY());
        invalidate();
    }

    /**
     * Takes the touch point of the chart the event comes from.
     */
    @Override
    public void notifyEvent(TwoXYGridChartView chart) {
        PointF point = chart.getTouchPoint();
        touchPoint = point == null ? null : new PointF(point.x, point.y);
        invalidate();
    }

    @Override
    public void notifyEventAll(TwoXYGridChartView chart) {
        if (notifyList != null) {
            for (int i = 0; i < notifyList.size(); i++) {
                ((ChartEventListener) notifyList.get(i)).notifyEvent(chart);
            }
        }
    }

    @Override
    public void addNotify(ChartEventListener listener) {
        if (notifyList == null) {
            notifyList = new ArrayList();
        }
        notifyList.add(listener);
    }

    @Override
    public void removeNotify(int index) {
        if (notifyList != null && index >= 0 && index < notifyList.size()) {
            notifyList.remove(index);
        }
    }

    @Override
    public void removeAllNotify() {
        if (notifyList != null) {
            notifyList.clear();
        }
    }

    /**
     * @param notifyList ChartEventListener list
     */
    public void setNotifyList(ArrayList notifyList) {
        this.notifyList = notifyList;
    }

    /**
     * Position of x in the displayed sticks, 0 at their left edge and 1 at their right edge.
     */
    public float getAxisXGraduate(Float x) {
        return (x - getDataQuadrantPaddingStartX()) / getWidthLength();
    }

    public float getDataQuadrantStartX() {
        return axisYPosition == AXIS_Y_POSITION_LEFT ? axisYTitleQuadrantWidth + 1 : 1;
    }

    private float getDataQuadrantEndX() {
        return axisYPosition == AXIS_Y_POSITION_LEFT ? getWidth() - 1 : getWidth() - 1 - axisYTitleQuadrantWidth;
    }

    public float getDataQuadrantPaddingStartX() {
        return getDataQuadrantStartX() + dataQuadrantPaddingLeft;
    }

    public float getDataQuadrantPaddingEndX() {
        return getDataQuadrantEndX() - dataQuadrantPaddingRight;
    }

    public float getDataQuadrantPaddingWidth() {
        return getDataQuadrantPaddingEndX() - getDataQuadrantPaddingStartX();
    }

    public float getDataQuadrantPaddingStartY() {
        return (axisXPosition == AXIS_X_POSITION_BOTTOM ? 1 : 1 + axisXTitleQuadrantHeight) + dataQuadrantPaddingTop;
    }

    public float getDataQuadrantPaddingEndY() {
        return (axisXPosition == AXIS_X_POSITION_BOTTOM ? getHeight() - 1 - axisXTitleQuadrantHeight : getHeight() - 1)
                - dataQuadrantPaddingBottom;
    }

    public float getDataQuadrantPaddingHeight() {
        return getDataQuadrantPaddingEndY() - getDataQuadrantPaddingStartY();
    }

    public float getCandleDataQuadrantPaddingStartY() {
        return getDataQuadrantPaddingStartY();
    }

    public float getCandleDataQuadrantPaddingHeight() {
        return (getDataQuadrantPaddingHeight() - axisXTitleQuadrantHeight) * 2 / 3;
    }

    public float getStickDataQuadrantPaddingStartX() {
        return getDataQuadrantPaddingStartX();
    }

    public float getStickDataQuadrantPaddingWidth() {
        return getDataQuadrantPaddingWidth();
    }

    public float getStickDataQuadrantPaddingStartY() {
        return getCandleDataQuadrantPaddingStartY() + getCandleDataQuadrantPaddingHeight() + axisXTitleQuadrantHeight;
    }

    public float getStickDataQuadrantPaddingHeight() {
        return getDataQuadrantPaddingEndY() - getStickDataQuadrantPaddingStartY();
    }

    /**
     * Length of the longest candle latitude title.
     */
    public int getLatitudeMaxTitleLength() {
        int length = 0;
        if (candleLatitudeTitles != null) {
            for (int i = 0; i < candleLatitudeTitles.size(); i++) {
                length = Math.max(length, String.valueOf(candleLatitudeTitles.get(i)).length());
            }
        }
        return length;
    }

    /**
     * Width of the displayed sticks; the padded data width until a subclass sets it.
     */
    public float getWidthLength() {
        return widthLength > 0 ? widthLength : getDataQuadrantPaddingWidth();
    }

    public void setWidthLength(float widthLength) {
        this.widthLength = widthLength;
    }

    public PointF getTouchPoint() {
        return touchPoint;
    }

    public int getDefaultNumber() {
        return defaultNumber;
    }

    public void setDefaultNumber(int defaultNumber) {
        this.defaultNumber = defaultNumber;
    }

    public int getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setCandleLatitudeTitles(List titles) {
        this.candleLatitudeTitles = titles;
    }

    public void setCandleLongitudeTitles(List titles) {
        this.candleLongitudeTitles = titles;
    }

    public void setVolLatitudeTitles(List titles) {
        this.volLatitudeTitles = titles;
    }

    public void setVolLongitudeTitles(List titles) {
        this.volLongitudeTitles = titles;
    }

    public int getLatitudeNum() {
        return latitudeNum;
    }

    public void setLatitudeNum(int latitudeNum) {
        this.latitudeNum = latitudeNum;
    }

    public int getLongitudeNum() {
        return longitudeNum;
    }

    public void setLongitudeNum(int longitudeNum) {
        this.longitudeNum = longitudeNum;
    }

    public boolean isResponseTouchEvent() {
        return responseTouchEvent;
    }

    public void setResponseTouchEvent(boolean responseTouchEvent) {
        this.responseTouchEvent = responseTouchEvent;
    }

    public void setAxisXColor(int axisXColor) {
        this.axisXColor = axisXColor;
    }

    public void setAxisYColor(int axisYColor) {
        this.axisYColor = axisYColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setLatitudeColor(int latitudeColor) {
        this.latitudeColor = latitudeColor;
    }

    public void setLongitudeColor(int longitudeColor) {
        this.longitudeColor = longitudeColor;
    }

    public void setLatitudeFontColor(int latitudeFontColor) {
        this.latitudeFontColor = latitudeFontColor;
    }

    public void setLongitudeFontColor(int longitudeFontColor) {
        this.longitudeFontColor = longitudeFontColor;
    }

    public void setLatitudeFontSize(int latitudeFontSize) {
        this.latitudeFontSize = latitudeFontSize;
    }

    public void setLongitudeFontSize(int longitudeFontSize) {
        this.longitudeFontSize = longitudeFontSize;
    }

    /**
     * @param axisXPosition 1 puts the stick x titles at the bottom, any other value at the top
     */
    public void setAxisXPosition(int axisXPosition) {
        this.axisXPosition = axisXPosition;
    }

    /**
     * @param axisYPosition 4 puts the y titles on the left, any other value on the right
     */
    public void setAxisYPosition(int axisYPosition) {
        this.axisYPosition = axisYPosition;
    }

    public void setAxisXTitleQuadrantHeight(int axisXTitleQuadrantHeight) {
        this.axisXTitleQuadrantHeight = axisXTitleQuadrantHeight;
    }

    public void setAxisYTitleQuadrantWidth(int axisYTitleQuadrantWidth) {
        this.axisYTitleQuadrantWidth = axisYTitleQuadrantWidth;
    }

    public void setDataQuadrantPaddingTop(int dataQuadrantPaddingTop) {
        this.dataQuadrantPaddingTop = dataQuadrantPaddingTop;
    }

    public void setDataQuadrantPaddingBottom(int dataQuadrantPaddingBottom) {
        this.dataQuadrantPaddingBottom = dataQuadrantPaddingBottom;
    }

    public void setDataQuadrantPaddingLeft(int dataQuadrantPaddingLeft) {
        this.dataQuadrantPaddingLeft = dataQuadrantPaddingLeft;
    }

    public void setDataQuadrantPaddingRight(int dataQuadrantPaddingRight) {
        this.dataQuadrantPaddingRight = dataQuadrantPaddingRight;
    }

    public void setDisplayLatitude(boolean displayLatitude) {
        this.displayLatitude = displayLatitude;
    }

    public void setDisplayLongitude(boolean displayLongitude) {
        this.displayLongitude = displayLongitude;
    }

    public void setDisplayLatitudeTitle(boolean displayLatitudeTitle) {
        this.displayLatitudeTitle = displayLatitudeTitle;
    }

    public void setDisplayLongitudeTitle(boolean displayLongitudeTitle) {
        this.displayLongitudeTitle = displayLongitudeTitle;
    }

    public void setDisplayCrossXOnTouch(boolean displayCrossXOnTouch) {
        this.displayCrossXOnTouch = displayCrossXOnTouch;
    }

    public void setDisplayCrossYOnTouch(boolean displayCrossYOnTouch) {
        this.displayCrossYOnTouch = displayCrossYOnTouch;
    }
}
