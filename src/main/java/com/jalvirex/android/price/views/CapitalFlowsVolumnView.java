package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.limc.androidcharts.entity.IChartData;
import cn.limc.androidcharts.entity.IStickEntity;

/**
 * Capital flow bars over the whole data quadrant: an inflow (high above 0) rises from the zero
 * line in red, an outflow (low below 0) hangs from it in green. Each bar carries its value in
 * mPriceFontSize and its date (MMdd) under the data quadrant in mDateFontSize. lowYMarginTop and
 * lowYMarginBottom keep room for the values above the highest bar and below the lowest one.
 */
public class CapitalFlowsVolumnView extends TwoXYGridChartView {

    private static final int POSITIVE_COLOR = 0xFFFF4433;
    private static final int NEGATIVE_COLOR = 0xFF32A632;

    private IChartData stickData;
    private int displayFrom;
    private int minDisplayNumber;
    // 0 centre, 1 left, 2 right: where the bars sit when fewer than minDisplayNumber are shown
    private int zoomBaseLine;
    private int stickSpacing;
    private int stickBorderColor;
    private int lowYMarginTop;
    private int lowYMarginBottom;
    private int mDateFontSize = 12;
    private int mPriceFontSize = 12;

    public CapitalFlowsVolumnView(Context context) {
        super(context);
    }

    public CapitalFlowsVolumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapitalFlowsVolumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickData == null || stickData.size() == 0) {
            return;
        }
        int to = Math.min(displayFrom + getDisplayNumber(), stickData.size());
        double max = 0;
        double min = 0;
        for (int i = displayFrom; i < to; i++) {
            IStickEntity entity = (IStickEntity) stickData.get(i);
            max = Math.max(max, entity.getHigh());
            min = Math.min(min, entity.getLow());
        }
        if (max == min) {
            return;
        }
        float top = getDataQuadrantPaddingStartY() + lowYMarginTop;
        float bottom = getDataQuadrantPaddingEndY() - lowYMarginBottom;
        float zeroY = (float) (top + max / (max - min) * (bottom - top));

        int count = to - displayFrom;
        int slots = Math.max(count, minDisplayNumber);
        float slotWidth = getDataQuadrantPaddingWidth() / slots;
        float stickWidth = Math.max(slotWidth - stickSpacing, 1);
        float x = getDataQuadrantPaddingStartX() + stickSpacing / 2f;
        if (zoomBaseLine == 0) {
            x += (slots - count) * slotWidth / 2;
        } else if (zoomBaseLine == 2) {
            x += (slots - count) * slotWidth;
        }

        Paint fill = new Paint();
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        border.setColor(stickBorderColor);
        Paint text = new Paint();
        text.setAntiAlias(true);
        text.setTextAlign(Paint.Align.CENTER);
        for (int i = displayFrom; i < to; i++) {
            IStickEntity entity = (IStickEntity) stickData.get(i);
            boolean inflow = entity.getHigh() > 0;
            double value = inflow ? entity.getHigh() : entity.getLow();
            float valueY = (float) (top + (max - value) / (max - min) * (bottom - top));
            fill.setColor(inflow ? POSITIVE_COLOR : NEGATIVE_COLOR);
            canvas.drawRect(x, Math.min(valueY, zeroY), x + stickWidth, Math.max(valueY, zeroY), fill);
            canvas.drawRect(x, Math.min(valueY, zeroY), x + stickWidth, Math.max(valueY, zeroY), border);

            float centreX = x + stickWidth / 2;
            text.setColor(fill.getColor());
            text.setTextSize(mPriceFontSize);
            canvas.drawText(String.valueOf((long) value), centreX, inflow ? valueY - 4 : valueY + mPriceFontSize, text);
            text.setTextSize(mDateFontSize);
            text.setColor(longitudeFontColor);
            canvas.drawText(String.valueOf(entity.getDate()).substring(4), centreX,
                    getDataQuadrantPaddingEndY() + mDateFontSize, text);
            x += slotWidth;
        }
    }

    public void setStickData(IChartData stickData) {
        this.stickData = stickData;
        postInvalidate();
    }

    public void setDisplayFrom(int displayFrom) {
        this.displayFrom = displayFrom;
    }

    public void setMinDisplayNumber(int minDisplayNumber) {
        this.minDisplayNumber = minDisplayNumber;
    }

    public void setZoomBaseLine(int zoomBaseLine) {
        this.zoomBaseLine = zoomBaseLine;
    }

    public void setStickSpacing(int stickSpacing) {
        this.stickSpacing = stickSpacing;
    }

    public void setStickBorderColor(int stickBorderColor) {
        this.stickBorderColor = stickBorderColor;
    }

    public void setLowYMarginTop(int lowYMarginTop) {
        this.lowYMarginTop = lowYMarginTop;
    }

    public void setLowYMarginBottom(int lowYMarginBottom) {
        this.lowYMarginBottom = lowYMarginBottom;
    }

    public void setmDateFontSize(int mDateFontSize) {
        this.mDateFontSize = mDateFontSize;
    }

    public void setmPriceFontSize(int mPriceFontSize) {
        this.mPriceFontSize = mPriceFontSize;
    }
}
