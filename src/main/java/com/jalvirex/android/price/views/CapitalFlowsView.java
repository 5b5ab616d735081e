package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.limc.androidcharts.entity.TitleValueColorEntity;

import java.util.List;

/**
 * Capital flow ring: one slice per entry, sized by its share of the total, clockwise from the top.
 * Outside each slice go its title (titleFontSize) and its share (textFontSize); the centre shows
 * "资金流向" in capitalflowsSize. The ring's outer radius is a sixth of the screen width.
 */
public class CapitalFlowsView extends View {

    private List<TitleValueColorEntity> data;
    private int screenWidth;
    private int textFontSize = 12;
    private int titleFontSize = 12;
    private int capitalflowsSize = 12;

    public CapitalFlowsView(Context context) {
        super(context);
    }

    public CapitalFlowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapitalFlowsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) {
            return;
        }
        float total = 0;
        for (TitleValueColorEntity entity : data) {
            total += entity.getValue();
        }
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = screenWidth > 0 ? screenWidth / 6f : Math.min(cx, cy) / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        float startAngle = -90;
        for (TitleValueColorEntity entity : data) {
            float sweep = entity.getValue() / total * 360;
            paint.setColor(entity.getColor());
            canvas.drawArc(oval, startAngle, sweep, true, paint);
            // labels outside the middle of the slice
            double middle = Math.toRadians(startAngle + sweep / 2);
            float lx = (float) (cx + (radius + titleFontSize * 2) * Math.cos(middle));
            float ly = (float) (cy + (radius + titleFontSize * 2) * Math.sin(middle));
            paint.setTextSize(titleFontSize);
            canvas.drawText(entity.getTitle(), lx, ly, paint);
            paint.setTextSize(textFontSize);
            canvas.drawText(Math.round(entity.getValue() / total * 100) + "%", lx, ly + textFontSize, paint);
            startAngle += sweep;
        }
        // the hole of the ring and its caption
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy, radius / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(capitalflowsSize);
        canvas.drawText("资金流向", cx, cy + capitalflowsSize / 2f, paint);
    }

    public void setData(List<TitleValueColorEntity> data) {
        this.data = data;
        postInvalidate();
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public void setTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setCapitalflowsSize(int capitalflowsSize) {
        this.capitalflowsSize = capitalflowsSize;
    }
}
