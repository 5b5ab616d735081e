/*
 * Draws an intraday stock chart on a SurfaceView: a price panel with five labelled horizontal
 * gridlines, a price line and an average-price line, a legend header, and a volume-bar panel
 * below. The caller supplies priceInfo, minuteInfoList, date and four header TextViews through
 * setters, and drawing starts when the surface is created. Each frame locks the surface into the
 * shared canvas field, then drawData recomputes the layout from the current view size and runs the
 * drawing steps in a fixed order. drawYData sets the price levels that both lines map against,
 * drawTurnoverData sets the volume scale that drawValume uses, and drawPriceLine rebuilds
 * pointInfoList, which the touch crosshair then reads. Touch down and move redraw the chart with a
 * crosshair and push the touched minute into the TextViews; up and cancel redraw the full chart
 * and restore the day's figures.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PointInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.NumberUtils;
import com.jalvirex.android.price.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeSharingPlanView extends SurfaceView implements SurfaceHolder.Callback {
    
    /**
     * Gap between the bottom of the price panel and the baseline of the time labels.
     */
    private static final float DEFAULT_XTEXT_TOP_MARGIN = 26.0f;

    private static final float DEFAULT_LINE_WIDTH = 2.0f;

    private static final float DEFAULT_YLTEXT_MARGIN = 10.0f;

    private static final float DEFAULT_YLINE_TOP_MARGIN = 8.0f;

    private static final float DEFAULT_YTTEXT_MARGIN = 13.0f;

    /**
     * Space right of the price panel, where the percent labels are drawn.
     */
    private static final float DEFAULT_RIGHT_MARGIN = 80.0f;

    private static final float DEFAULT_TEXT_RIGHT_BORDER_MARGIN = 10.0f;

    /**
     * Space left of both panels, where the price labels and the volume scale are drawn.
     */
    private static final float DEFAULT_LEFT_MARGIN = 80.0f;

    /**
     * Height of the header strip above the price panel. Every vertical position in the price panel
     * is offset by it.
     */
    private static final int DEFAULT_LEGENDHIGHT = 30;

    private static final int DEFAULT_AVERAGE_TEXT_WIDTH = 120;

    private static final int DEFAULT_NOW_TEXT_WIDTH = 120;

    private static final int DEFAULT_AVERAGE_LEGEND_WIDTH = 30;

    private static final int DEFAULT_NOW_LEGEND_WIDTH = 30;

    private static final float DEFAULT_LEGENDRADIUS = 7.0f;

    private static final float DEFAULT_LEGEND_TOP_MARGIN = 8.0f;
    
    private static final int DEFAULT_INDICATOR_TEXT_WIDTH = 50;
    
    private static final float DEFAULT_FILL_LINE_BLANK = 4.0f;
    
    /**
     * 绘图画布
     */
    private Canvas canvas;
    
    /**
     * 左边距
     */
    private float leftMargin = DEFAULT_LEFT_MARGIN;
    /**
     * 右边距
     */
    private float rightMargin = DEFAULT_RIGHT_MARGIN;
    /**
     * y轴左侧文字距离纵轴的距离
     */
    private float yLTextMargin = DEFAULT_YLTEXT_MARGIN;
    /**
     * y轴刻度线起始位置的上边距
     */
    private float yLineTopMargin = DEFAULT_YLINE_TOP_MARGIN;
    /**
     * y轴右侧文字距离纵轴的距离
     */
    private float yRTextMargin;
    /**
     * y轴刻度文字上边距
     */
    private float yTTextMargin = DEFAULT_YTTEXT_MARGIN;

    /**
     * X轴刻度文字上边距
     */
    private float xBTextMargin;

    /**
     * x轴之间的像素
     */
    private float xLineBlank;

    /**
     * y轴之间像素
     */
    private float yLineBlank;

    /**
     * Y轴第1条刻度的价格
     */
    private double priceLevel1;
    /**
     * Y轴第1条刻度的涨幅
     */
    private double percentLevel1;
    /**
     * 成交量换算单位
     */
    private int unit = 10000;
    /**
     * Y轴第2条刻度的价格
     */
    private double priceLevel2;
    /**
     * Y轴第2条刻度的涨幅
     */
    private double percentLevel2;
    /**
     * Y轴第3条刻度的涨幅
     */
    private double percentLevel3;

    /**
     * Y轴第4条刻度的价格
     */
    private double priceLevel4;
    /**
     * Y轴第4条刻度的涨幅
     */
    private double percentLevel4;
    /**
     * Y轴第5条刻度的价格
     */
    private double priceLevel5;
    /**
     * Y轴第5条刻度的涨幅
     */
    private double percentLevel5;
    /**
     * 最大涨幅
     */
    private double zhangfu;
    /**
     * 最大跌幅
     */
    private double diefu;
    /**
     * 分时图文字大小
     */
    private int textSize = 18;

    /**
     * 分时图实际的数据长度
     */
    private int maxPointNum = 240;

    /**
     * 分时图表头高度
     */
    private int legendHight = DEFAULT_LEGENDHIGHT;

    /**
     * 均线文字宽度
     */
    private int averageTextWidth = DEFAULT_AVERAGE_TEXT_WIDTH;

    /**
     * 当前分时文字宽度
     */
    private int nowTextWidth = DEFAULT_NOW_TEXT_WIDTH;
    /**
     * 均线图例宽度
     */
    private int averageLegendWidth = DEFAULT_AVERAGE_LEGEND_WIDTH;
    /**
     * 当前分时图例宽度
     */
    private int nowLegendWidth = DEFAULT_NOW_LEGEND_WIDTH;

    /**
     * Radius of the two coloured legend dots in the header.
     */
    private float lengendRadius = DEFAULT_LEGENDRADIUS;

    /**
     * Y centre of the legend dots. It sits above the header text baseline at legendHight / 2.
     */
    private float lengendTopMargin = DEFAULT_LEGEND_TOP_MARGIN;

    /**
     * 表头日期
     */
    private String date;

    /**
     * 顶层矩形的宽度
     */
    private float topRecWidth;

    /**
     * 顶层矩形的高度
     */
    private float topRecHeight;

    /**
     * 底部矩形的宽度
     */
    private float bRecWidth;

    /**
     * 底部矩形的高度
     */
    private float bRecHeight;

    /**
     * 当前X轴起始时间（分钟 -- 9:30的时间）
     */
    private int startMinute = 9 * 60 + 30;

    /**
     * 用于从X轴画指示线
     */
    private float currentX;
    
    private float currentY;

    /**
     * Radius of the dot drawn on the price line at the crosshair point.
     */
    private int circleRadius = 6;
    /**
     * 指示线时间文字宽度
     */
    private int indicatorTextWidth = DEFAULT_INDICATOR_TEXT_WIDTH;
    
    /**
     * 每个填充线的间距
     */
    private float fillLineBlank = DEFAULT_FILL_LINE_BLANK;
    /**
     * 当前换手率刻度尺
     */
    private double keduVolume;
    
    /**
     * 当前最大涨跌幅
     */
    private double maxChangeRate;
    
    /**
     * 当前成交量最大值
     */
    private double maxVolumeNum;
    /**
     * 当前成交量最小值
     */
    private double minVolumeNum;

    /**
     * 底部成交量数据柱子数量
     */
    private int maxStickDataNum = maxPointNum;

    /**
     * 和分钟信息一一对应的数据点信息，包括数据点在图片的x,y轴坐标和该点的分钟行情信息
     */
    private ArrayList pointInfoList;

    /**
     * 分钟线数据对象
     */
    private ArrayList minuteInfoList;

    /**
     * 基本股票信息数据对象
     */
    private PriceInfo priceInfo;

    /**
     * 放大K度值
     */
    private float scale = 1.4f;
    
    /**
     * 当前面板实例
     */
    private SurfaceHolder surfaceHolder;
    
    /**
     * 出现十字坐标时初始化的控件
     */
    private TextView tvNow;
    
    /**
     * Like tvNow, these header views are rewritten by changeData during a touch and by reSetData
     * afterwards. They must be set before the first touch.
     */
    private TextView tvUp;
    
    private TextView tvUppercent;
    
    private TextView tvVolume;
    
    /**
     * 出现指示线绘图对象
     */
    private ShapeDrawable mDrawable;
    
    /**
     * Leaves surfaceHolder null, so drawTimeSharingPlan does nothing until setSurfaceHolder is
     * called.
     */
    public TimeSharingPlanView(Context context) {
        super(context);
    }
    
    /**
     * Only this constructor takes the holder and registers the view as its callback, so
     * surfaceCreated triggers the first draw.
     */
    public TimeSharingPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true);
    }
    
    /**
     * Like the one-argument constructor, this leaves surfaceHolder null and registers no callback.
     */
    public TimeSharingPlanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // 绘制分时图
        drawTimeSharingPlan();
    }
    
    /**
     * A size change does not redraw by itself. The next full or touch redraw picks up the new
     * size, because initData reads getWidth and getHeight on every frame.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
    }
    
    /**
     * 初始化数据
     */
    public void initData() {
        // Example for an 800 x 600 view: topRecWidth = 800 - 80 - 80 = 640 and topRecHeight = 372.
        topRecWidth = this.getWidth() - leftMargin - rightMargin; // 顶部矩形的宽度
        topRecHeight = this.getHeight() * 0.62f; // 大矩形的高度
        yRTextMargin = this.getWidth() - rightMargin + DEFAULT_TEXT_RIGHT_BORDER_MARGIN;
        xLineBlank = topRecWidth / 4; // X轴每一个刻度间隔的宽度
        // The top and bottom gridlines sit yLineTopMargin inside the panel, so four gaps share the
        // rest. For a height of 372: (372 - 16) / 4 = 89.
        yLineBlank = (topRecHeight - yLineTopMargin * 2) / 4; // Y顶部刻度间隔的宽度
        // Baseline of the time labels: below the panel bottom (legendHight + topRecHeight) by
        // DEFAULT_XTEXT_TOP_MARGIN. For 600 px this gives 372 + 30 + 26 = 428.
        xBTextMargin = topRecHeight + legendHight + DEFAULT_XTEXT_TOP_MARGIN;

        // The volume box takes the bottom 20% of the view, which is 480 to 600 for a 600 px view.
        // The time labels sit in the gap above it.
        bRecHeight = this.getHeight() * 0.2f; // 底部矩形的高度
        bRecWidth = topRecWidth; // 底部矩形的宽度
    }

    /**
     * 调用所有绘制分时图内容的方法
     * 
     */
    public void drawTimeSharingPlan() {
        // lockCanvas and unlockCanvasAndPost must be paired. drawData writes into the canvas field
        // between them.
        if (surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();
            drawData(0);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    
    /**
     * 总方法，控制逻辑
     * @param type 0：全图模式, 1:十字坐标模式
     */
    private void drawData(int type) {
        // Any exception from a step is caught and only logged. The steps after it are then not
        // drawn, for example when priceInfo or minuteInfoList has not been set.
        try {
            initData();
            drawSurfaceViewBg();
            // Type 1 is the crosshair redraw. It leaves the header strip as bare background so
            // that the time box can be drawn there.
            if (type == 0) {
                drawLegend();
            }
            drawBorder();
            // drawYData must run before drawPriceLine and drawAveragePriceLine, because they map
            // prices against priceLevel1 and priceLevel5, which drawYData computes.
            drawYData();
            drawXData();
            drawYDataLine();
            drawYThreeDataLine();
            drawXDataLine();
            drawTimeShare();
            // drawTurnoverData computes keduVolume and minVolumeNum, so it must run before
            // drawValume.
            drawTurnoverData();
            drawPriceLine();
            drawAveragePriceLine();
            drawValume();
        } catch (Exception e) {
            Logger.info(this.getClass(), "画分时图异常!");
        }
    }
    
    /**
     * 背景填色
     */
    public void drawSurfaceViewBg() {
        // Each frame starts by filling the whole surface, so nothing from an earlier frame, such
        // as a crosshair, stays under the new drawing.
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF101419);
        mPaint.setAntiAlias(true);
        int surfaceViewWidth = this.getWidth();
        int surfaceViewHeight = this.getHeight();
        canvas.drawRect(0, 0, surfaceViewWidth, surfaceViewHeight, mPaint);
    }
    
    /**
     * 画大框边界
     */
    public void drawBorder() {
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF2A3440);
        mPaint.setAntiAlias(true);
        // The four edges of the price panel, from y = legendHight down to legendHight +
        // topRecHeight.
        canvas.drawLine(leftMargin, legendHight, this.getWidth() - rightMargin, legendHight, mPaint);
        canvas.drawLine(this.getWidth() - rightMargin, legendHight, this.getWidth() - rightMargin,
                topRecHeight + legendHight, mPaint);
        canvas.drawLine(leftMargin, legendHight + topRecHeight, this.getWidth() - rightMargin, legendHight
                + topRecHeight, mPaint);
        canvas.drawLine(leftMargin, legendHight, leftMargin, topRecHeight + legendHight, mPaint);
    }

    /**
     * 画Y轴刻度
     */
    public void drawYDataLine() {
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF2A3440);
        mPaint.setAntiAlias(true);
        // Draws gridlines 0, 1, 3 and 4. The middle one (index 2, the previous close) is drawn by
        // drawYThreeDataLine with its own stroke width.
        canvas.drawLine(leftMargin, (yLineTopMargin + legendHight), this.getWidth() - rightMargin,
                (yLineTopMargin + legendHight), mPaint);
        canvas.drawLine(leftMargin, (yLineTopMargin + legendHight + yLineBlank), this.getWidth() - rightMargin,
                (yLineTopMargin + legendHight + yLineBlank), mPaint);
        canvas.drawLine(leftMargin, (yLineTopMargin + legendHight + 3 * yLineBlank), this.getWidth() - rightMargin,
                (yLineTopMargin + legendHight + 3 * yLineBlank), mPaint);
        canvas.drawLine(leftMargin, (yLineTopMargin + legendHight + 4 * yLineBlank), this.getWidth() - rightMargin,
                (yLineTopMargin + legendHight + 4 * yLineBlank), mPaint);
    }

    /**
     * 画Y轴中间刻度线
     */
    public void drawYThreeDataLine() {
        Paint mPaint = new Paint();
        // The middle line gets a 1.5 px stroke, while the other gridlines keep the Paint default.
        mPaint.setStrokeWidth(DEFAULT_LINE_WIDTH - 0.5f);
        mPaint.setColor(0xFF2A3440);
        mPaint.setAntiAlias(true);
        canvas.drawLine(leftMargin, (yLineTopMargin + legendHight + 2 * yLineBlank), this.getWidth() - rightMargin,
                (yLineTopMargin + legendHight + 2 * yLineBlank), mPaint);
    }

    /**
     * 画X轴刻度
     */
    public void drawXDataLine() {
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF2A3440);
        mPaint.setAntiAlias(true);
        // Three vertical dividers split the panel into four equal time blocks, xLineBlank wide.
        canvas.drawLine((leftMargin + xLineBlank), legendHight, (leftMargin + xLineBlank), topRecHeight + legendHight,
                mPaint);
        canvas.drawLine((leftMargin + 2 * xLineBlank), legendHight, (leftMargin + 2 * xLineBlank), topRecHeight
                + legendHight, mPaint);
        canvas.drawLine((leftMargin + 3 * xLineBlank), legendHight, (leftMargin + 3 * xLineBlank), topRecHeight
                + legendHight, mPaint);
    }

    /**
     * 顶层y轴数据
     */
    public void drawYData() {
        // Both rates are percent changes against the previous close. Example: with yesterday 10,
        // high 10.5 and low 9.8, zhangfu = 5 and diefu = -2.
        zhangfu = ((priceInfo.getHigh() - priceInfo.getYesterday()) / priceInfo.getYesterday()) * 100; // 最大涨幅
        diefu = ((priceInfo.getLow() - priceInfo.getYesterday()) / priceInfo.getYesterday()) * 100; // 最大跌幅
        // On a tie the drop wins. The choice only affects the sign, because the levels are made
        // symmetric below.
        if (Math.abs(zhangfu) > Math.abs(diefu)) {
            maxChangeRate = zhangfu;
        } else {
            maxChangeRate = diefu;
        }

        // With maxChangeRate = 5 the levels run 5, 2.5, 0, -2.5, -5 from top to bottom. The range
        // is always symmetric around the previous close.
        if (maxChangeRate > 0) {
            percentLevel1 = maxChangeRate;
            percentLevel2 = percentLevel1 / 2;
            percentLevel3 = 0;
            percentLevel4 = -percentLevel2;
            percentLevel5 = -percentLevel1;
        } else {
            // Example with maxChangeRate = -3: level5 = -3, level4 = -1.5, level2 = 1.5, level1 =
            // 3. When high, low and yesterday are all equal, every level is 0, and priceLevel1
            // equals priceLevel5.
            percentLevel5 = maxChangeRate;
            percentLevel4 = percentLevel5 / 2;
            percentLevel3 = 0;
            percentLevel2 = Math.abs(percentLevel4);
            percentLevel1 = Math.abs(percentLevel5);
        }
        // Turns each percent level back into a price. Example: yesterday 10 at 5% gives 10.5. The
        // middle label uses the previous close itself, so priceLevel3 is not computed.
        priceLevel1 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel1 / 100;
        priceLevel2 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel2 / 100;
        priceLevel4 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel4 / 100;
        priceLevel5 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel5 / 100;
        Paint mPaint = new Paint();
        mPaint.setColor(0xFFFD2D11);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(textSize);
        // 最大价格文字
        canvas.drawText(NumberUtils.formatPrice(priceLevel1), yLTextMargin, yTTextMargin + legendHight, mPaint);
        canvas.drawText(NumberUtils.formatPrice(priceLevel2), yLTextMargin, yTTextMargin + legendHight + yLineBlank,
                mPaint);
        // Colour coding: levels above the previous close in red, the close itself in light grey,
        // levels below in green. The right-hand percent labels follow the same scheme.
        mPaint.setColor(0xFFF9F4F3);
        canvas.drawText(NumberUtils.formatPrice(priceInfo.getYesterday()), yLTextMargin, yTTextMargin + legendHight + 2
                * yLineBlank, mPaint);
        mPaint.setColor(0xFF287F2A);
        canvas.drawText(NumberUtils.formatPrice(priceLevel4), yLTextMargin, yTTextMargin + legendHight + 3 * yLineBlank,
                mPaint);
        canvas.drawText(NumberUtils.formatPrice(priceLevel5), yLTextMargin, yTTextMargin + legendHight + 4 * yLineBlank,
                mPaint);
        mPaint.setColor(0xFFFD2D11);
        canvas.drawText(NumberUtils.formatPrice(percentLevel1) + "%", yRTextMargin, yTTextMargin + legendHight,
                mPaint);
        canvas.drawText(NumberUtils.formatPrice(percentLevel2) + "%", yRTextMargin, yTTextMargin + legendHight
                + yLineBlank, mPaint);
        mPaint.setColor(0xFFF9F4F3);
        canvas.drawText(NumberUtils.formatPrice(percentLevel3) + "%", yRTextMargin, yTTextMargin + legendHight + 2
                * yLineBlank, mPaint);
        mPaint.setColor(0xFF287F2A);
        canvas.drawText(NumberUtils.formatPrice(percentLevel4) + "%", yRTextMargin, yTTextMargin + legendHight + 3
                * yLineBlank, mPaint);
        canvas.drawText(NumberUtils.formatPrice(percentLevel5) + "%", yRTextMargin, yTTextMargin + legendHight + 4
                * yLineBlank, mPaint);
    }

    /**
     * 底部X轴刻度数据
     */
    public void drawXData() {
        Paint mPaint = new Paint();
        mPaint.setColor(0xFFF9F4F3);
        mPaint.setTextSize(textSize);
        mPaint.setAntiAlias(true);
        canvas.drawText("09:30", leftMargin, xBTextMargin, mPaint);
        // Fixed pixel offsets shift each label left of its divider so that it is roughly centred.
        // The last label is pulled further left so it stays inside the right border.
        canvas.drawText("10:30", leftMargin + xLineBlank - 20, xBTextMargin, mPaint);
        canvas.drawText("11:30/13:00", leftMargin + 2 * xLineBlank - 44, xBTextMargin, mPaint);
        canvas.drawText("14:00", leftMargin + 3 * xLineBlank - 20, xBTextMargin, mPaint);
        canvas.drawText("15:00", leftMargin + 4 * xLineBlank - 40, xBTextMargin, mPaint);
    }

    /**
     * 画分时线
     */
    public void drawPriceLine() {
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF0BA4C4);
        mPaint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // The step between points is width + 1 = topRecWidth / maxPointNum. For a 640 px panel:
        // width = 1.667, step = 2.667, and the first x is 80 + 0.833.
        float width = topRecWidth / maxPointNum - 1; // 每个刻度宽度
        float stratx = leftMargin + width / 2; // 起始点位置
        float lastx, yValue;
        PointF lastPointF = null;
        MinuteInfo info;
        PointInfo pointInfo;
        pointInfoList = new ArrayList();
        for (int i = 0; i < minuteInfoList.size(); i++) {
            info = (MinuteInfo) minuteInfoList.get(i);
            lastx = stratx;
            // Maps the price linearly from priceLevel5 (bottom gridline) to priceLevel1 (top
            // gridline), since topRecHeight - 2 * yLineTopMargin equals 4 * yLineBlank. Example:
            // p1 = 10.5, p5 = 9.5, now = 10, height 372 gives 0.5 * 356 + 38 = 216, the middle
            // line. A flat range is drawn on the middle line.
            yValue = priceLevel1 == priceLevel5 ? yLineTopMargin + legendHight + 2 * yLineBlank
                    : (float) ((1.0 - (info.getNow() - priceLevel5) / (priceLevel1 - priceLevel5))
                    * (topRecHeight - 2 * yLineTopMargin)) + yLineTopMargin + legendHight;
            // Clamps the point between the top and bottom gridlines.
            if (yValue < yLineTopMargin + legendHight) {
                yValue = yLineTopMargin + legendHight;

            }
            if (yValue > yLineTopMargin + legendHight + 4 * yLineBlank) {
                yValue = yLineTopMargin + legendHight + 4 * yLineBlank;

            }
            // The first point has no predecessor, so segments start at i = 1.
            if (i > 0) {
                canvas.drawLine(lastPointF.x, lastPointF.y, lastx, yValue, mPaint);
            }
            lastPointF = new PointF(lastx, yValue);
            // Records the exact on-screen position of every minute. Points are placed by list
            // index, not by the minute value, and the crosshair relies on this.
            pointInfo = new PointInfo(lastPointF.x, lastPointF.y, info);
            pointInfoList.add(pointInfo);
            stratx = stratx + 1 + width; // 下一个点的起始位置
        }
    }

    /**
     * 均价线
     */
    public void drawAveragePriceLine() {
        Paint mPaint = new Paint();
        mPaint.setColor(0xFFF4BE04);
        mPaint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        float stratx;
        // Uses the same x step and price mapping as drawPriceLine, so both lines share x
        // positions.
        float width = topRecWidth / maxPointNum - 1; // 宽度
        stratx = leftMargin + width / 2; // 起始点位置
        PointF lastPointF = null;
        float y;
        MinuteInfo info;
        for (int i = 0; i < minuteInfoList.size(); i++) {
            info = (MinuteInfo) minuteInfoList.get(i);
            // Minutes without a positive average price are skipped, while stratx advances for
            // every minute.
            if (info.getAvgPrice() > 0) { // 有真价
                y = priceLevel1 == priceLevel5 ? yLineTopMargin + legendHight + 2 * yLineBlank
                        : (float) ((1.0 - (info.getAvgPrice() - priceLevel5) / (priceLevel1 - priceLevel5))
                        * (topRecHeight - 2 * yLineTopMargin)) + yLineTopMargin + legendHight;
                if (y < yLineTopMargin + legendHight) {
                    y = yLineTopMargin + legendHight;
                }
                if (y > yLineTopMargin + legendHight + 4 * yLineBlank) {
                    y = yLineTopMargin + legendHight + 4 * yLineBlank;
                }
                // lastPointF keeps the last valid point, so a skipped minute is bridged by one
                // straight segment to the next minute that has a price.
                if (lastPointF != null) {
                    canvas.drawLine(lastPointF.x, lastPointF.y, stratx, y, mPaint);
                }
                lastPointF = new PointF(stratx, y);
            }
            stratx = stratx + 1 + width; // 下一个点的起始位置
        }
    }

    /**
     * 价格图形填色
     */
    private void drawFill() {
        if (pointInfoList != null && pointInfoList.size() > 0) {
            Paint mPaint = new Paint();
            mPaint.setColor(0xFF5F6368); // 纯色
            mPaint.setAntiAlias(true);
            PointInfo lastPoint, nextPoint;
            float lastX, lastY, nextX, nextY;
            int fillLineCount;
            float startLineY = legendHight + topRecHeight;
            for (int i = 0; i < pointInfoList.size() - 1; i++) {
                lastPoint = (PointInfo) pointInfoList.get(i);
                nextPoint = (PointInfo) pointInfoList.get(i + 1);
                lastX = lastPoint.getStartX();
                lastY = lastPoint.getValueY();
                nextX = nextPoint.getStartX();
                nextY = nextPoint.getValueY();
                float y = lastY > nextY ? nextY : lastY;
                fillLineCount = (int) (startLineY - y) / (int) fillLineBlank;
                for (int j = 1; j < fillLineCount; j++) {
                    canvas.drawLine(lastX, startLineY - j * fillLineBlank, nextX, startLineY - j * fillLineBlank, mPaint);
                }
            }
        }
    }

    /**
     * 画底部成交量方框
     */
    public void drawTimeShare() {
        // The volume box spans from getHeight() - bRecHeight to the bottom edge. Its dividers line
        // up with the price panel's.
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF2A3440);
        mPaint.setAntiAlias(true);
        canvas.drawLine(leftMargin, this.getHeight() - bRecHeight, this.getWidth() - rightMargin, this.getHeight()
                - bRecHeight, mPaint);
        canvas.drawLine(leftMargin, this.getHeight(), this.getWidth() - rightMargin, this.getHeight(), mPaint);
        canvas.drawLine(leftMargin, this.getHeight() - bRecHeight, leftMargin, this.getHeight(), mPaint);
        canvas.drawLine(this.getWidth() - rightMargin, this.getHeight() - bRecHeight, this.getWidth() - rightMargin,
                this.getHeight(), mPaint);

        canvas.drawLine((leftMargin + xLineBlank), this.getHeight() - bRecHeight, (leftMargin + xLineBlank),
                this.getHeight(), mPaint);
        canvas.drawLine((leftMargin + 2 * xLineBlank), this.getHeight() - bRecHeight, (leftMargin + 2 * xLineBlank),
                this.getHeight(), mPaint);
        canvas.drawLine((leftMargin + 3 * xLineBlank), this.getHeight() - bRecHeight, (leftMargin + 3 * xLineBlank),
                this.getHeight(), mPaint);
    }

    /**
     * 底部y轴数据
     */
    private void drawTurnoverData() {

        Paint mPaint = new Paint();
        mPaint.setColor(0xFFF9F4F3);
        mPaint.setTextSize(textSize);
        mPaint.setAntiAlias(true);
        // Both calls leave their field unchanged when the list is null or empty. The first draw
        // then uses the initial 0.
        getMaxVolume(); // 当前成交量数据最大值
        getMinVolume(); // 当前成交量数据最小值

        // The scale label is the maximum volume in units of 10000 lots, divided by scale. Example:
        // a max of 280000 gives 28 / 1.4 = 20. Since scale > 1, the busiest minutes reach the top
        // of the box.
        keduVolume = maxVolumeNum / unit / scale;
        canvas.drawText(NumberUtils.formatPrice(keduVolume), yLTextMargin, this.getHeight() - bRecHeight + 14, mPaint);
        canvas.drawText("万手", yLTextMargin + 2, this.getHeight() - 5, mPaint);
    }

    /**
     * 获取最大成交量，为表格提供最高刻度参考
     */
    private void getMaxVolume() {
        // Boxes every minute's volume as a Double so that Collections.max can compare them.
        List volume = new ArrayList();
        MinuteInfo info;
        if (minuteInfoList != null) {
            for (int i = 0; i < minuteInfoList.size(); i++) {
                info = (MinuteInfo) minuteInfoList.get(i);
                volume.add(Double.valueOf(info.getVolume()));
            }
        }
        // Collections.max throws on an empty list, so it is called only when volumes were found.
        if (volume.size() > 0) {
            maxVolumeNum = (Double) Collections.max(volume);
        }
    }

    /**
     * 获取最小成交量，辅助计算比例
     * 
     */
    private void getMinVolume() {
        List volume = new ArrayList();
        MinuteInfo info;
        if (minuteInfoList != null) {
            for (int i = 0; i < minuteInfoList.size(); i++) {
                info = (MinuteInfo) minuteInfoList.get(i);
                volume.add(Double.valueOf(info.getVolume()));
            }
        }
        if (volume.size() > 0) {
            minVolumeNum = (Double) Collections.min(volume);
        }
    }

    /**
     * 画成交量柱子
     */
    public void drawValume() {
        // 每根成交量柱子的宽度
        float width = bRecWidth / maxStickDataNum - 1;
        // 起始位置
        float stratx = leftMargin+1;

        // One Paint is reused for all bars. Its colour is reset for each bar before drawing.
        Paint mPaint = new Paint();

        if (minuteInfoList != null) {
            for (int i = 0; i < minuteInfoList.size(); i++) {
                double lastVolume;
                float y = 0;
                MinuteInfo info = (MinuteInfo) minuteInfoList.get(i);

                // Bar heights run from minVolume at the bottom of the box to keduVolume at the
                // top, both in units of 10000.
                double scanHeight = info.getVolume() / unit;
                double minVolume = minVolumeNum / unit;
                // Example with min 0, kedu 20 and a box from 480 to 600: volume 100000 gives 10,
                // so (1 - 0.5) * 120 + 480 = 540. Volume 280000 gives 28, so y = 480 - 48, which
                // is clamped below.
                y = (float) ((1.0 - (scanHeight - minVolume) / (keduVolume - minVolume)) * bRecHeight)
                        + this.getHeight() - bRecHeight;
                // Caps bars that exceed keduVolume at the top of the box.
                if (y < this.getHeight() - bRecHeight) {
                    y = this.getHeight() - bRecHeight;
                }

                // Despite its name, lastVolume holds a price: the previous minute's price, or the
                // previous close for the first minute.
                lastVolume = i == 0 ? priceInfo.getYesterday() : ((MinuteInfo) minuteInfoList.get(i - 1)).getNow();

                // Red when the price rose over the previous minute. Equal or lower prices give
                // green.
                if (info.getNow() > lastVolume) {
                    mPaint.setColor(0xFFCF211D);
                } else {
                    mPaint.setColor(0xFF177738);
                }

                // For a 640 px box, width = 640 / 240 - 1 = 1.67, which is below 2, so each bar
                // becomes a single line.
                if (width >= 2) {
                    canvas.drawRect(stratx, Math.abs(y), stratx + width, this.getHeight(), mPaint);
                } else {
                    canvas.drawLine(stratx, Math.abs(y), stratx, this.getHeight(), mPaint);
                }
                stratx = stratx + 1 + width; // 下一个点的起始位置
            }
        }
    }

    /**
     * Lays out the header from the right border leftwards: average text, its dot, current-price
     * text, its dot. Each dot is centred in its legend width.
     */
    private void drawLegend() {
        // 日期
        Paint mPaint = new Paint();
        mPaint.setColor(this.getResources().getColor(R.color.whitefont));
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(textSize);
        canvas.drawText(TimeUtils.toDashedDate(date), leftMargin, legendHight / 2, mPaint);
        // Shown when there is no minute data. Otherwise it uses the average price of the last
        // minute in the list.
        String averageStr = "0.00";
        if (minuteInfoList != null && minuteInfoList.size() > 0) {
            averageStr = NumberUtils.formatPrice(((MinuteInfo) minuteInfoList.get(minuteInfoList.size() - 1))
                    .getAvgPrice());
        }
        // The width is measured with the same text size, so the text ends exactly at the right
        // border.
        float averageWidth = mPaint.measureText(" 均线 " + averageStr);
        canvas.drawText(" 均线 " + averageStr, this.getWidth() - rightMargin - averageWidth, legendHight / 2, mPaint);
        Paint pPaint = new Paint();
        pPaint.setColor(0xFFEBB531);
        pPaint.setAntiAlias(true);
        // The dot sits halfway across the averageLegendWidth gap left of the average text.
        canvas.drawCircle(this.getWidth() - rightMargin - averageWidth - averageLegendWidth / 2, lengendTopMargin,
                lengendRadius, pPaint);
        float nowWidth = mPaint.measureText(" 分时 " + NumberUtils.formatPrice(priceInfo.getNow()));
        canvas.drawText(" 分时 " + NumberUtils.formatPrice(priceInfo.getNow()), this.getWidth() - rightMargin - averageWidth
                - averageLegendWidth - nowWidth, legendHight / 2, mPaint);
        Paint pPaint2 = new Paint();
        pPaint2.setColor(0xFF27A2EC);
        pPaint2.setAntiAlias(true);
        // The current-price dot is placed the same way, left of the current-price text.
        canvas.drawCircle(this.getWidth() - rightMargin - averageWidth - averageLegendWidth - nowWidth
                - nowLegendWidth / 2, lengendTopMargin, lengendRadius, pPaint2);
    }
    
    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Down and move both place the crosshair at the touch point. The coordinates are truncated
        // to whole pixels.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                currentX = x;
                currentY = y;
                this.drawIndicator();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = x;
                currentY = y;
                this.drawIndicator();
                break;
            // Lifting or cancelling the gesture redraws the full chart without a crosshair and
            // restores the day's figures in the header views.
            case MotionEvent.ACTION_UP:
                this.clearCavas();
                this.reSetData();
                break;
            case MotionEvent.ACTION_CANCEL:
                this.clearCavas();
                this.reSetData();
                break;
        }
        // Always consumes the event so that the move and up events of the gesture keep arriving.
        return true;
    }

    /**
     * 绘制指示线
     */
    private void drawIndicator() {

        // The lock is stored in the canvas field too, because drawData and the helpers below draw
        // through that field.
        Canvas mCanvas = canvas = surfaceHolder.lockCanvas();
        // Redraws without the legend. This also rebuilds pointInfoList, so the lookup below
        // matches the current layout.
        this.drawData(1);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        mPaint.setTextSize(textSize);
        // Example: with leftMargin 80 and a step of 2.667, a touch at x = 300 gives index (300 -
        // 80) / 2.667 = 82. Touches left of the panel or past the last point give -1.
        float width = topRecWidth / maxPointNum - 1; // 每个刻度宽度
        // Maps the touch x to the index of the drawn point using the same width + 1 step as
        // drawPriceLine, and takes that point's minute. Only a point whose getMinute() equals
        // this value gets the crosshair.
        int index = (int) ((currentX - leftMargin) / (width + 1));
        int currentMinute = index >= 0 && index < pointInfoList.size()
                ? ((PointInfo) pointInfoList.get(index)).getMinuteInfo().getMinute() : -1;// 当前分钟数
        // Draws a crosshair for every point with that minute, and changeData then runs once for
        // each match.
        for (PointInfo p : (ArrayList<PointInfo>) pointInfoList) {
            if (p.getMinuteInfo().getMinute() == currentMinute) {
                // The vertical line runs from the header down through both panels. The horizontal
                // line spans only the price panel.
                mCanvas.drawLine(p.getStartX(), legendHight, p.getStartX(), this.getHeight(), mPaint);
                mCanvas.drawLine(leftMargin, p.getValueY(), this.getWidth() - rightMargin, p.getValueY(), mPaint);
                // 价格线上的指示效果
                drawLineBac(p);
                mCanvas.drawText(NumberUtils.formatPrice(p.getMinuteInfo().getNow()), yLTextMargin,
                        p.getValueY() + yTTextMargin / 2, mPaint);
                mCanvas.drawText(NumberUtils.formatPrice((p.getMinuteInfo().getNow() - priceInfo.getYesterday())
                        / priceInfo.getYesterday() * 100)
                        + "%", yRTextMargin, p.getValueY() + yTTextMargin / 2, mPaint);
                mPaint.setColor(0xFFC8F2F2);
                mCanvas.drawCircle(p.getStartX(), p.getValueY(), circleRadius, mPaint);
                // 时间指示线背景文字框
                String time = TimeUtils.formatMinutes(p.getMinuteInfo().getMinute());
                // Centres the time text on the vertical line. The box drawn behind it reaches 20
                // px left and 60 px right of this start.
                float indicatorStartX = p.getStartX() - indicatorTextWidth / 2;
                drawTimeBacRec(indicatorStartX, p);
                // 时间文字
                mPaint.setColor(Color.WHITE);
                // The time is drawn in the header strip, which type 1 left empty.
                mCanvas.drawText(time, indicatorStartX, legendHight / 2 + 5, mPaint);
                changeData(p);
            }
        }

        // Posts the chart and crosshair as one frame.
        surfaceHolder.unlockCanvasAndPost(mCanvas);
    }
    
    /**
     * 将标题栏数据更新为指示点的数据
     */
    private void changeData(PointInfo p) {
        // All four header views must have been set. Only the touched minute's price and volume are
        // shown.
        tvNow.setText(NumberUtils.formatPrice(p.getMinuteInfo().getNow()));
        double percent = (p.getMinuteInfo().getNow() - priceInfo.getYesterday()) / (priceInfo.getYesterday()) * 100;
        double upNum = p.getMinuteInfo().getNow() - priceInfo.getYesterday();
        // Strictly positive changes are red with a plus sign. Zero and negative changes are green
        // and unsigned.
        if (percent > 0) {
            tvUp.setTextColor(0xFFA43128);
            tvUp.setText("+" + NumberUtils.formatPrice(upNum));
        } else {
            tvUp.setTextColor(0xFF287F2A);
            tvUp.setText(NumberUtils.formatPrice(upNum));
        }

        if (percent > 0) {
            tvUppercent.setTextColor(0xFFA43128);
            tvUppercent.setText("+" + NumberUtils.formatPrice(percent) + "%");
        } else {
            tvUppercent.setTextColor(0xFF287F2A);
            tvUppercent.setText(NumberUtils.formatPrice(percent) + "%");
        }

        // Volumes below 10000 are shown as whole lots. Larger ones are shown in units of 10000,
        // for example 25000 as formatPrice(2.5) followed by 万手.
        double vol = p.getMinuteInfo().getVolume();
        if (vol < 10000) {
            tvVolume.setText((int) vol + "手");
        } else {
            tvVolume.setText(NumberUtils.formatPrice(vol / 10000) + "万手");
        }

        tvNow.invalidate();
        tvUp.invalidate();
        tvUppercent.invalidate();
        tvVolume.invalidate();
    }
    
    /**
     * 重置标题栏数据
     */
    private void reSetData() {

        // Shows the day's overall figures again. Nothing changes while priceInfo is unset.
        if (priceInfo != null) {
            tvNow.setText(NumberUtils.formatPrice(priceInfo.getNow()));
            double percent = (priceInfo.getNow() - priceInfo.getYesterday()) / (priceInfo.getYesterday()) * 100;
            double upNum = priceInfo.getNow() - priceInfo.getYesterday();
            if (percent > 0) {
                tvUp.setTextColor(0xFFA43128);
                tvUp.setText("+" + NumberUtils.formatPrice(upNum));
            } else {
                tvUp.setTextColor(0xFF287F2A);
                tvUp.setText(NumberUtils.formatPrice(upNum));
            }

            if (percent > 0) {
                tvUppercent.setTextColor(0xFFA43128);
                tvUppercent.setText("+" + NumberUtils.formatPrice(percent) + "%");
            } else {
                tvUppercent.setTextColor(0xFF287F2A);
                tvUppercent.setText(NumberUtils.formatPrice(percent) + "%");
            }
            // The day's volume is held as a string and must parse as a number, or
            // Double.parseDouble throws NumberFormatException.
            double vol = Double.parseDouble(priceInfo.getVolume());
            if (vol < 10000) {
                tvVolume.setText((int) vol + "手");
            } else {
                tvVolume.setText(NumberUtils.formatPrice(vol / 10000) + "万手");
            }
            tvNow.invalidate();
            tvUp.invalidate();
            tvUppercent.invalidate();
            tvVolume.invalidate();
        }
    }
    
    /**
     * 绘制Y轴两侧价格指示文字的背景
     */
    private void drawLineBac(PointInfo p) {
        Paint paint = new Paint();
        paint.setColor(0xFF303131);
        paint.setAntiAlias(true);
        // 30 px bands behind the crosshair's price and percent labels, covering the left and right
        // margins.
        canvas.drawRect(0, p.getValueY() - 15, leftMargin, p.getValueY() + 15, paint);
        canvas.drawRect(this.getWidth() - rightMargin, p.getValueY() - 15, this.getWidth(), p.getValueY() + 15, paint);
    }

    /**
     * 绘制时间指示框背景
     * 
     * @param startX 时间文字开始点X坐标
     */
    private void drawTimeBacRec(float startX, PointInfo p) {
        Paint paint = new Paint();
        paint.setColor(0xFF303131);
        paint.setAntiAlias(true);
        // Draws the time box in the header strip, from y = -5 to legendHight - 5.
        canvas.drawRect(startX - 20, -5, startX + 60, legendHight - 5, paint);
    }

    /**
     * 清理canvas
     */
    private void clearCavas() {
        // Drawing a full frame repaints the background first, which removes the crosshair.
        canvas = surfaceHolder.lockCanvas();
        this.drawData(0);
        surfaceHolder.unlockCanvasAndPost(canvas);
    }
    
    public ArrayList getMinuteInfoList() {
        return minuteInfoList;
    }
    
    /**
     * The list is kept as given, not copied. Every element must be a MinuteInfo, because each read
     * casts to it.
     */
    public void setMinuteInfoList(ArrayList minuteInfoList) {
        this.minuteInfoList = minuteInfoList;
    }
    
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }
    
    /**
     * Needed before any draw: drawYData, drawLegend and drawValume all read it.
     */
    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
    
    public String getDate() {
        return date;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }
    
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }
    
    public TextView getTvNow() {
        return tvNow;
    }
    
    /**
     * The header views are only written during touches, by changeData and reSetData.
     */
    public void setTvNow(TextView tvNow) {
        this.tvNow = tvNow;
    }
    
    public TextView getTvUp() {
        return tvUp;
    }
    
    public void setTvUp(TextView tvUp) {
        this.tvUp = tvUp;
    }
    
    public TextView getTvUppercent() {
        return tvUppercent;
    }
    
    public void setTvUppercent(TextView tvUppercent) {
        this.tvUppercent = tvUppercent;
    }
    
    public TextView getTvVolume() {
        return tvVolume;
    }
    
    public void setTvVolume(TextView tvVolume) {
        this.tvVolume = tvVolume;
    }

}
