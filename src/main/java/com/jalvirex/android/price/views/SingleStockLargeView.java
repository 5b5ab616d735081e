/*
 * Draws an intraday price chart on a SurfaceView: an upper panel with the per-minute price line,
 * its fill and the average line on a five-level scale, a lower panel of per-minute volume bars, a
 * legend row, and a crosshair that follows the finger. Every draw method paints into the shared
 * canvas field, so a pass must run between lockCanvas and unlockCanvasAndPost, which
 * drawTimeSharingPlan, drawIndicator and clearCavas do around drawData. initData recomputes layout
 * sizes from the view size at the start of each pass. Earlier steps leave the price levels and the
 * volume range in fields that later steps read. Callers supply priceInfo, minuteInfoList, date and
 * four TextViews through setters, and tingPaiState switches to a flat chart and turns off touch
 * handling.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PointInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.NumberUtils;
import com.jalvirex.android.price.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SurfaceHolder.Callback only to draw once when the surface is created; size changes
 * and destruction are ignored.
 */
public class SingleStockLargeView extends SurfaceView implements
        SurfaceHolder.Callback {
    private static final int VIEW_BG_COLOR = 0xFFF6F6F6;
    private static final int BORDER_COLOR = 0xFF888888;
    private static final int Y_TITLE_RED = 0xFFFD2D11;
    private static final int Y_TITLE_GREEN = 0xFF287F2A;
    private static final int Y_TITLE_GRAY = 0xFF888888;
    private static final int AVERAGE_PRICE_LINE_COLOR = 0xFFF4BE04;
    private static final int PRICE_LINE_COLOR = 0xFF0066FF;
    private static final int FILL_COLOR = 0x773399FF;
    private static final int VALUME_RED = 0xFFCF211D;
    private static final int VALUME_GREEN = 0xFF177738;
    /**
     * Dashes of 3 px on and 3 px off with a phase of 1, shared by every dashed grid line through
     * dashEffect.
     */
    public static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(
            new float[] { 3, 3, 3, 3 }, 1);
    private static final float DEFAULT_LINE_WIDTH = 2f;
    private static final float DEFAULT_LEFT_MARGIN = 80f;
    private static final float DEFAULT_RIGHT_MARGIN = 80f;
    private static final float DEFAULT_YLTEXT_MARGIN = 10f;
    private static final float DEFAULT_YLINE_TOP_MARGIN = 8f;
    private static final float DEFAULT_YTTEXT_MARGIN = 13f;
    private static final float DEFAULT_XTEXT_TOP_MARGIN = 36f;
    private static final int DEFAULT_LEGENDHIGHT = 30;
    private static final int DEFAULT_NOW_TEXT_WIDTH = 120;
    private static final int DEFAULT_NOW_LEGEND_WIDTH = 30;
    private static final int DEFAULT_AVERAGE_TEXT_WIDTH = 120;
    private static final int DEFAULT_AVERAGE_LEGEND_WIDTH = 30;
    private static final float DEFAULT_LEGENDRADIUS = 7;
    private static final float DEFAULT_LEGEND_TOP_MARGIN = 8;
    private static final float DEFAULT_TEXT_RIGHT_BORDER_MARGIN = 10;
    private static final int DEFAULT_UNIT = 1;

    private static final float DEFAULT_FILL_LINE_BLANK = 1f;
    private static final int DEFAULT_INDICATOR_TEXT_WIDTH = 50;

    /**
     * Percent change of the day's high from getYesterday; diefu below is the same for the low.
     * Both are set only in drawYData.
     */
    private double zhangfu;
    private double diefu;
    /**
     * Whichever of zhangfu and diefu has the larger magnitude, with its sign kept; it sets the
     * half-height of the symmetric scale.
     */
    private double maxChangeRate;
    /**
     * Volume range for the bars, set by getMaxVolume and getMinVolume during drawTurnoverData;
     * with an empty minute list both keep their previous values.
     */
    private double maxVolumeNum;
    private double minVolumeNum;
    /**
     * Prices at the top, second, fourth and bottom grid lines; the middle line is getYesterday
     * itself, so there is no priceLevel3. drawPriceLine, drawAveragePriceLine and drawYlineValue
     * read them.
     */
    private double priceLevel1;
    private double priceLevel2;
    private double priceLevel4;
    private double priceLevel5;
    /**
     * Percent labels for the same five grid lines from top to bottom; percentLevel3 is set to 0 on
     * every path.
     */
    private double percentLevel1;
    private double percentLevel2;
    private double percentLevel3;
    private double percentLevel4;
    private double percentLevel5;

    private PathEffect dashEffect = DEFAULT_DASH_EFFECT;

    /**
     * Height and width of the volume panel, which sits flush against the bottom edge of the view;
     * set by initData.
     */
    private float bRecHeight;
    private float bRecWidth;
    private int textSize = 18;

    private String date;

    /**
     * Height and width of the price panel, whose top border is at legendHight; set by initData
     * from the view size.
     */
    private float topRecHeight;
    private float topRecWidth;
    /**
     * Number of x slots that the price and average lines divide topRecWidth into; with more
     * minutes than this, the later points land right of the border.
     */
    private int maxPointNum = 240;

    private float leftMargin = DEFAULT_LEFT_MARGIN;
    private float rightMargin = DEFAULT_RIGHT_MARGIN;

    private float yLTextMargin = DEFAULT_YLTEXT_MARGIN;
    private float yLineTopMargin = DEFAULT_YLINE_TOP_MARGIN;
    private float yTTextMargin = DEFAULT_YTTEXT_MARGIN;

    /**
     * Divisor applied to volumes in drawValume and drawTurnoverData; at 1 the volumes are used as
     * they are.
     */
    private int unit = DEFAULT_UNIT;
    /**
     * Divisor for the volume axis label in drawTurnoverData.
     */
    private float scale = 1.4f;
    /**
     * Number of bar slots across the volume panel; it equals maxPointNum, and bRecWidth equals
     * topRecWidth, so each bar falls under its price point.
     */
    private int maxStickDataNum = 240;

    /**
     * Baseline of the time labels under the price panel, 36 px below its bottom border.
     */
    private float xBTextMargin;
    /**
     * xLineBlank is a quarter of the panel width, the spacing of the vertical grid lines.
     * yLineBlank is a quarter of the band between the top and bottom horizontal grid lines.
     */
    private float xLineBlank;
    private float yLineBlank;
    /**
     * x of the right-hand percent labels, 10 px right of the right border.
     */
    private float yRTextMargin;

    /**
     * Height of the legend row above the price panel; every y in the price panel is offset by it.
     */
    private int legendHight = DEFAULT_LEGENDHIGHT;
    private int averageTextWidth = DEFAULT_AVERAGE_TEXT_WIDTH;
    private int nowTextWidth = DEFAULT_NOW_TEXT_WIDTH;
    private int averageLegendWidth = DEFAULT_AVERAGE_LEGEND_WIDTH;
    private int nowLegendWidth = DEFAULT_NOW_LEGEND_WIDTH;

    private float lengendRadius = DEFAULT_LEGENDRADIUS;
    private float lengendTopMargin = DEFAULT_LEGEND_TOP_MARGIN;
    private int startMinute = 570;
    private int circleRadius = 6;

    /**
     * Half of this is subtracted from the crosshair x, so the time label sits roughly centered on
     * the vertical line.
     */
    private int indicatorTextWidth = DEFAULT_INDICATOR_TEXT_WIDTH;

    /**
     * Supplies the base price getYesterday for every percentage, plus high, low, now and volume.
     * drawYData and reSetData check it for null, but drawLegend and drawValume read it directly.
     */
    private PriceInfo priceInfo;
    /**
     * Raw list whose elements are cast to MinuteInfo, one per minute in drawing order.
     */
    private ArrayList minuteInfoList;
    /**
     * PointInfo entries (screen x, y and the MinuteInfo) rebuilt by each drawPriceLine call;
     * drawFill and drawIndicator read it, so they see only the latest pass.
     */
    private ArrayList pointInfoList;
    /**
     * Set only by the two-argument constructor or setSurfaceHolder; drawTimeSharingPlan does
     * nothing while it is null.
     */
    private SurfaceHolder surfaceHolder;

    /**
     * TextViews outside this view, updated while the crosshair moves and reset on release. They
     * must be set before touch input, because changeData and reSetData use them without checks.
     */
    private TextView tvNow;
    private TextView tvUp;
    private TextView tvUppercent;
    private TextView tvVolume;

    /**
     * Vertical step between fill strokes in drawFill; it is truncated to int there and used as a
     * divisor, so it must stay at least 1.
     */
    private float fillLineBlank = DEFAULT_FILL_LINE_BLANK;

    private boolean isFinish = true;
    /**
     * Canvas of the current pass, obtained by lockCanvas in the caller; the draw methods rely on
     * it being locked when they run.
     */
    private Canvas canvas;

    /**
     * Last touch position; drawIndicator uses currentX to pick the point under the finger.
     */
    private float currentX;
    private float currentY;

    private double keduVolume;

    private boolean tingPaiState;

    /**
     * Only this constructor fetches the holder and registers the callback, so a view built with
     * either of the other two draws only after setSurfaceHolder and an explicit
     * drawTimeSharingPlan call.
     */
    public SingleStockLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

        setFocusable(true);
    }

    public SingleStockLargeView(Context context) {
        super(context);
    }

    public SingleStockLargeView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Left empty, so a change in size does not redraw; the next touch or drawTimeSharingPlan call
     * lays out for the new size.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Draws the first frame as soon as the surface exists, using whatever data the setters
        // have supplied by then.
        drawTimeSharingPlan();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Public entry for a full redraw with the legend; callers invoke it after changing data,
     * because the setters do not redraw.
     */
    public void drawTimeSharingPlan() {
        if (surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();
            drawData(0);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * flag 0 includes the legend and 1 leaves the legend row free; only drawNomalFenShi reads it.
     * Any exception ends the pass at the failing step and is logged, and the caller still posts
     * the partly drawn canvas.
     */
    private void drawData(int flag) {
        try {
            if (tingPaiState) {
                drawTingPaiFenShi();
            } else {
                drawNomalFenShi(flag);
            }
        } catch (Exception e) {
            Logger.info(getClass(), "画分时图异常!");
        }
    }

    /**
     * Order matters here. initData sets the sizes every later step uses, and drawYData sets
     * priceLevel1..priceLevel5 before any price is mapped. drawTurnoverData sets maxVolumeNum and
     * minVolumeNum before drawValume, and drawPriceLine fills pointInfoList before drawFill. flag 0
     * draws the legend; drawIndicator passes 1, which leaves the legend row free for the time label.
     */
    private void drawNomalFenShi(int flag) {
        initData();
        drawSurfaceViewBg();
        if (flag == 0)
            drawLegend();
        drawBorder();
        drawYData();
        drawXData();
        drawYDataLine();
        drawYThreeDataLine();
        drawXDataLine();
        drawTimeShare();
        drawTurnoverData();
        drawPriceLine();
        drawFill();
        drawAveragePriceLine();
        drawValume();
    }

    /**
     * Draws both panel frames, the grid and flat lines on the middle grid row with gray labels. It
     * skips drawYData, the legend, the fill and the volume bars, so no minute or volume data is
     * read.
     */
    private void drawTingPaiFenShi() {
        initData();
        drawSurfaceViewBg();
        drawBorder();
        drawXData();
        drawYDataLine();
        drawYThreeDataLine();
        drawXDataLine();
        drawTimeShare();
        drawTingPaiPrice();
        drawTingPaiAverage();
        drawTingBaiData();
    }

    /**
     * Recomputes layout from the current view size on every pass. Example for a 1080 x 800 view:
     * topRecWidth 920, topRecHeight 496, yRTextMargin 1010, xLineBlank 230, yLineBlank (496 - 16)
     * / 4 = 120, xBTextMargin 562, bRecHeight 160.
     */
    public void initData() {
        topRecWidth = getWidth() - leftMargin - rightMargin;
        topRecHeight = getHeight() * 0.62f;
        yRTextMargin = getWidth() - rightMargin + DEFAULT_TEXT_RIGHT_BORDER_MARGIN;
        xLineBlank = topRecWidth / 4;
        // The grid band is inset by yLineTopMargin at the top and bottom. With the numbers above,
        // the horizontal lines sit at y 38, 158, 278, 398 and 518, while the border runs from 30
        // to 526.
        yLineBlank = (topRecHeight - yLineTopMargin * 2) / 4;
        xBTextMargin = topRecHeight + legendHight + DEFAULT_XTEXT_TOP_MARGIN;
        bRecHeight = getHeight() * 0.2f;
        bRecWidth = topRecWidth;
    }

    /**
     * Fills the whole view first so the previous frame is covered, since each pass repaints
     * everything on the locked canvas.
     */
    public void drawSurfaceViewBg() {
        Paint paint = new Paint();
        paint.setColor(VIEW_BG_COLOR);
        paint.setAntiAlias(true);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Lays out the legend row from right to left. The average label is right-aligned to the right
     * border, and its dot sits averageLegendWidth / 2 to its left. The current price label ends
     * averageLegendWidth left of the average label and has its own dot. Dots are at y
     * lengendTopMargin, and text baselines are at legendHight / 2, which is 15 by integer
     * division.
     */
    private void drawLegend() {
        Paint paint = new Paint();
        paint.setColor(Y_TITLE_GRAY);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // The date string is formatted by TimeUtils.toDashedDate and drawn at the left margin.
        canvas.drawText(TimeUtils.toDashedDate(date), leftMargin,
                legendHight / 2, paint);

        String averagePrice;
        // The average shown is the last minute's; with a null or empty list the label reads 0.00.
        if (minuteInfoList != null && minuteInfoList.size() > 0) {
            int index = minuteInfoList.size() - 1;
            averagePrice = NumberUtils.formatPrice(((MinuteInfo) minuteInfoList
                    .get(index)).getAvgPrice());
        } else {
            averagePrice = "0.00";
        }
        float averageTextX = getWidth() - rightMargin
                - paint.measureText(" 均线 " + averagePrice);
        canvas.drawText(" 均线 " + averagePrice, getWidth() -
                rightMargin - paint.measureText(" 均线 " + averagePrice), legendHight / 2, paint);
        Paint averagePaint = new Paint();
        averagePaint.setColor(AVERAGE_PRICE_LINE_COLOR);
        averagePaint.setAntiAlias(true);
        canvas.drawCircle(averageTextX - averageLegendWidth / 2,
                lengendTopMargin, lengendRadius, averagePaint);
        // priceInfo is read here without a null check; a null value throws, and drawData's catch
        // then skips every later step of the pass.
        String now = NumberUtils.formatPrice(priceInfo.getNow());
        float nowTextX = averageTextX - averageLegendWidth
                - paint.measureText(" 分时 " + now);
        canvas.drawText(" 分时 " + now, averageTextX - averageLegendWidth
                - paint.measureText(" 分时 " + now), legendHight / 2, paint);
        Paint nowPaint = new Paint();
        nowPaint.setColor(PRICE_LINE_COLOR);
        nowPaint.setAntiAlias(true);
        canvas.drawCircle(nowTextX - nowLegendWidth / 2, lengendTopMargin,
                lengendRadius, nowPaint);
    }

    /**
     * Frames the price panel from legendHight down to legendHight + topRecHeight, between the side
     * margins.
     */
    public void drawBorder() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin, legendHight, getWidth() - rightMargin,
                legendHight, paint);
        canvas.drawLine(getWidth() - rightMargin, legendHight, getWidth()
                - rightMargin, topRecHeight + legendHight, paint);
        canvas.drawLine(leftMargin, topRecHeight + legendHight, getWidth()
                - rightMargin, topRecHeight + legendHight, paint);
        canvas.drawLine(leftMargin, legendHight, leftMargin, topRecHeight
                + legendHight, paint);
    }

    /**
     * Computes the price levels priceLevel1..priceLevel5 and the percentages
     * percentLevel1..percentLevel5 from priceInfo, then draws their labels. When priceInfo is null
     * it does nothing, and the levels from the previous pass remain. drawPriceLine and
     * drawAveragePriceLine read priceLevel1 and priceLevel5, so this must run before them.
     */
    public void drawYData() {
        if (priceInfo != null) {
            zhangfu = (priceInfo.getHigh() - priceInfo.getYesterday())
                    / priceInfo.getYesterday() * 100;
            diefu = (priceInfo.getLow() - priceInfo.getYesterday())
                    / priceInfo.getYesterday() * 100;
            // Taking the larger magnitude of the day's rise or fall and mirroring it makes the
            // scale symmetric, which keeps yesterday's close on the middle grid line. Example:
            // yesterday 10, high 10.5 and low 9.8 give zhangfu 5 and diefu -2.
            // percentLevel1..percentLevel5 are then 5, 2.5, 0, -2.5, -5, and priceLevel1,
            // priceLevel2, priceLevel4, priceLevel5 are 10.5, 10.25, 9.75, 9.5.
            if (Math.abs(zhangfu) > Math.abs(diefu)) {
                maxChangeRate = zhangfu;
            } else {
                maxChangeRate = diefu;
            }

            // When maxChangeRate is 0 (high and low both equal getYesterday), the else branch runs
            // and every percentage becomes 0. All four price levels then equal the base price, and
            // the line mapping falls back to the middle row.
            if (maxChangeRate > 0) {
                percentLevel1 = maxChangeRate;
                percentLevel2 = percentLevel1 / 2;
                percentLevel3 = 0;
                percentLevel4 = -percentLevel2;
                percentLevel5 = -percentLevel1;
            } else {
                // Example of this branch: base 10, high 10.1 and low 9.6 give zhangfu 1 and diefu
                // -4, so percentLevel1 through percentLevel5 are 4, 2, 0, -2, -4.
                percentLevel5 = maxChangeRate;
                percentLevel4 = percentLevel5 / 2;
                percentLevel3 = 0;
                percentLevel2 = Math.abs(percentLevel4);
                percentLevel1 = Math.abs(percentLevel5);
            }

            // Each price level is the base price moved by its percentage, so priceLevel2 and
            // priceLevel4 are equally far from the base.
            priceLevel1 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel1
                    / 100;
            priceLevel2 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel2
                    / 100;
            priceLevel4 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel4
                    / 100;
            priceLevel5 = priceInfo.getYesterday() + priceInfo.getYesterday() * percentLevel5
                    / 100;
            drawYlineValue();
        }
    }

    /**
     * Writes each price on the left and its percentage on the right, with baselines measured from
     * the top border. With legendHight 30, yTTextMargin 13 and yLineBlank 120, the baselines are y
     * 43, 163, 283, 403 and 523, each 5 px below its grid line.
     */
    private void drawYlineValue(){
        // With tingPaiState, all labels are gray; otherwise the two upper rows are red, the middle
        // row gray and the two lower rows green.
        if(tingPaiState){
            Paint paint = new Paint();
            paint.setColor(BORDER_COLOR);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);

            canvas.drawText(NumberUtils.formatPrice(priceLevel1), yLTextMargin,
                    yTTextMargin + legendHight, paint);
            canvas.drawText(NumberUtils.formatPrice(priceLevel2), yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank, paint);
            // The middle row shows getYesterday directly, since no priceLevel3 field exists.
            canvas.drawText(NumberUtils.formatPrice(priceInfo.getYesterday()),
                    yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 2, paint);
            canvas.drawText(NumberUtils.formatPrice(priceLevel4), yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(NumberUtils.formatPrice(priceLevel5), yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 4, paint);

            canvas.drawText(NumberUtils.formatPrice(percentLevel1) + "%", yRTextMargin,
                    yTTextMargin + legendHight, paint);
            canvas.drawText(NumberUtils.formatPrice(percentLevel2) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank, paint);
            canvas.drawText(NumberUtils.formatPrice(percentLevel3) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 2, paint);
            canvas.drawText(NumberUtils.formatPrice(percentLevel4) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(NumberUtils.formatPrice(percentLevel5) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 4, paint);
        }else{
            Paint paint = new Paint();
            paint.setColor(Y_TITLE_RED);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);

            canvas.drawText(NumberUtils.formatPrice(priceLevel1), yLTextMargin,
                    yTTextMargin + legendHight, paint);
            canvas.drawText(NumberUtils.formatPrice(priceLevel2), yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank, paint);
            paint.setColor(Y_TITLE_GRAY);
            canvas.drawText(NumberUtils.formatPrice(priceInfo.getYesterday()),
                    yLTextMargin, yTTextMargin + legendHight + yLineBlank * 2,
                    paint);
            paint.setColor(Y_TITLE_GREEN);
            canvas.drawText(NumberUtils.formatPrice(priceLevel4), yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(NumberUtils.formatPrice(priceLevel5), yLTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 4, paint);

            paint.setColor(Y_TITLE_RED);
            canvas.drawText(NumberUtils.formatPrice(percentLevel1) + "%", yRTextMargin,
                    yTTextMargin + legendHight, paint);
            canvas.drawText(NumberUtils.formatPrice(percentLevel2) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank, paint);
            paint.setColor(Y_TITLE_GRAY);
            canvas.drawText(NumberUtils.formatPrice(percentLevel3) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 2, paint);
            paint.setColor(Y_TITLE_GREEN);
            canvas.drawText(NumberUtils.formatPrice(percentLevel4) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(NumberUtils.formatPrice(percentLevel5) + "%", yRTextMargin,
                    yTTextMargin + legendHight + yLineBlank * 4, paint);
        }
    }

    /**
     * Time labels are fixed strings placed at the five vertical grid positions. The fixed pixel
     * offsets pull each later label left so it roughly centers on its line, and the last one ends
     * inside the right border.
     */
    public void drawXData() {
        Paint paint = new Paint();
        paint.setColor(Y_TITLE_GRAY);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        canvas.drawText("09:30", leftMargin, xBTextMargin, paint);
        canvas.drawText("10:30", leftMargin + xLineBlank - 20, xBTextMargin,
                paint);
        canvas.drawText("11:30/13:00", leftMargin + xLineBlank * 2 - 44,
                xBTextMargin, paint);
        canvas.drawText("14:00", leftMargin + xLineBlank * 3 - 20,
                xBTextMargin, paint);
        canvas.drawText("15:00", leftMargin + xLineBlank * 4 - 40,
                xBTextMargin, paint);
    }

    /**
     * Draws the dashed horizontal lines at grid rows 0, 1, 3 and 4; drawYThreeDataLine draws row 2
     * with a thicker stroke.
     */
    public void drawYDataLine() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight, getWidth()
                - rightMargin, yLineTopMargin + legendHight, paint);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank,
                getWidth() - rightMargin, yLineTopMargin + legendHight
                + yLineBlank, paint);
        canvas.drawLine(leftMargin,
                yLineTopMargin + legendHight + yLineBlank * 3, getWidth()
                        - rightMargin, yLineTopMargin + legendHight
                        + yLineBlank * 3, paint);
        canvas.drawLine(leftMargin,
                yLineTopMargin + legendHight + yLineBlank * 4, getWidth()
                        - rightMargin, yLineTopMargin + legendHight
                        + yLineBlank * 4, paint);
    }

    public void drawYThreeDataLine() {
        Paint paint = new Paint();
        paint.setStrokeWidth(1.5f);
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        canvas.drawLine(leftMargin,
                yLineTopMargin + legendHight + yLineBlank * 2, getWidth()
                        - rightMargin, yLineTopMargin + legendHight
                        + yLineBlank * 2, paint);
    }

    /**
     * Dashed vertical lines at one, two and three quarters of the price panel width; drawBorder
     * supplies the outer edges.
     */
    public void drawXDataLine() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        canvas.drawLine(leftMargin + xLineBlank, legendHight, leftMargin
                        + xLineBlank, topRecHeight + legendHight, paint);
        canvas.drawLine(leftMargin + xLineBlank * 2, legendHight, leftMargin
                        + xLineBlank * 2, topRecHeight + legendHight, paint);
        canvas.drawLine(leftMargin + xLineBlank * 3, legendHight, leftMargin
                        + xLineBlank * 3, topRecHeight + legendHight, paint);
    }

    /**
     * Connects one point per minute and records each as a PointInfo for drawFill and
     * drawIndicator; the first point gets a flat lead-in from the left border.
     */
    public void drawPriceLine() {
        if (minuteInfoList != null) {
            Paint paint = new Paint();// 实例化画笔
            paint.setColor(PRICE_LINE_COLOR);
            paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            // xBlank is the slot width minus a 1 px gap, and x advances by xBlank + 1 per minute.
            // With topRecWidth 920 and 240 slots, xBlank is about 2.83 and the step about 3.83, so
            // point 0 lands near x 81.4 and point 239 near 997.6, just inside the right border at
            // 1000.
            float xBlank = topRecWidth / maxPointNum - 1;
            float startX = leftMargin + xBlank / 2;
            PointF pt = null;
            // Replaced on every call, so pointInfoList matches the minuteInfoList of the latest
            // pass.
            pointInfoList = new ArrayList();
            for (int i = 0; i < minuteInfoList.size(); i++) {
                MinuteInfo minuteInfo = (MinuteInfo) minuteInfoList.get(i);
                // 计算出该点的y值
                double range = priceLevel1 - priceLevel5;
                float valueY = (float) ((1 - (range == 0 ? 0.5 : (minuteInfo.getNow() - priceLevel5)
                        / range)) * (topRecHeight - yLineTopMargin * 2))
                        + yLineTopMargin + legendHight;
                // The y value above maps a price linearly into the band from priceLevel5 (bottom
                // grid line) to priceLevel1 (top grid line). Example: priceLevel1 10.5, priceLevel5
                // 9.5 and a band 480 px tall put a price of 10.25 at 1 - 0.75 = 0.25, which is
                // 120 px below the top grid line.
                // These two checks clamp prices outside priceLevel5..priceLevel1 onto the band.
                if (valueY < (yLineTopMargin + legendHight)) {
                    valueY = yLineTopMargin + legendHight;
                }
                if (valueY > (yLineTopMargin + legendHight + yLineBlank * 4)) {
                    valueY = yLineTopMargin + legendHight + yLineBlank * 4;
                }
                if (i == 0) {
                    canvas.drawLine(leftMargin, valueY, startX, valueY, paint);
                } else if (i > 0) {
                    canvas.drawLine(pt.x, pt.y, startX, valueY, paint);
                }
                pt = new PointF(startX, valueY);// 点
                PointInfo pointInfo = new PointInfo(pt.x, pt.y, minuteInfo);
                pointInfoList.add(pointInfo);
                startX = 1 + startX + xBlank;
            }
        }
    }

    /**
     * Fills under the price line with 1 px horizontal strokes. Each stroke spans the x range
     * between two neighbouring points and reaches up to the higher of the two, so the fill forms
     * steps of rectangles rather than following the slope.
     */
    private void drawFill() {
        if (pointInfoList != null && pointInfoList.size() > 0) {
            Paint paint = new Paint();
            paint.setColor(FILL_COLOR);
            paint.setAntiAlias(true);
            /**
             * 填充方法，画横线，从一个点的高度降到最底下
             */
            float bottom = legendHight + topRecHeight;// 底部的y坐标
            for (int i = 0; i < pointInfoList.size() - 1; i++) {
                PointInfo point1 = (PointInfo) pointInfoList.get(i);
                PointInfo point2 = (PointInfo) pointInfoList.get(i + 1);
                float startX = point1.getStartX();
                float startY = point1.getValueY();
                float stopX = point2.getStartX();
                float stopY = point2.getValueY();
                float minY = startY > stopY ? stopY : startY;
                // The int cast applies to bottom - minY before dividing. Example: bottom 526 and
                // minY 300.6 give (int) 225.4 = 225, with strokes from y 525 up to 301. j starts
                // at 1, so nothing is drawn on the bottom border itself.
                int loop = (int) (bottom - minY) / (int) fillLineBlank;
                for (int j = 1; j < loop; j++) {
                    float Y = bottom - fillLineBlank * j;
                    canvas.drawLine(startX, Y, stopX, Y, paint);
                }
            }
        }
    }

    /**
     * Collapses the scale so every price level equals getYesterday and every percentage is 0; with
     * a null priceInfo the previous values stay.
     */
    private void initTingPai(){
        if(priceInfo != null){
            maxChangeRate = percentLevel1 = percentLevel2  = percentLevel3  = percentLevel4  = percentLevel5 = 0;

            priceLevel1 = priceInfo.getYesterday();
            priceLevel2 = priceInfo.getYesterday();
            priceLevel4 = priceInfo.getYesterday();
            priceLevel5 = priceInfo.getYesterday();
        }
    }

    /**
     * Draws the price line as a full-width horizontal line on the middle grid row;
     * drawTingPaiAverage then draws the average color over the same y.
     */
    private void drawTingPaiPrice(){
        initTingPai();
        Paint paint = new Paint();
        paint.setColor(PRICE_LINE_COLOR);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin,
                yLineTopMargin + legendHight + yLineBlank * 2, getWidth() - rightMargin,
                yLineTopMargin + legendHight + yLineBlank * 2, paint);
    }

    private void drawTingPaiAverage(){
        initTingPai();
        Paint paint = new Paint();
        paint.setColor(AVERAGE_PRICE_LINE_COLOR);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin,
                yLineTopMargin + legendHight + yLineBlank * 2, getWidth() - rightMargin,
                yLineTopMargin + legendHight + yLineBlank * 2, paint);
    }

    /**
     * Labels the collapsed scale; drawYlineValue sees tingPaiState and uses gray for every row.
     */
    public void drawTingBaiData(){
        initTingPai();
        drawYlineValue();
    }
    /**
     * 画平均价格线
     */
    public void drawAveragePriceLine() {
        Paint paint = new Paint();
        paint.setColor(AVERAGE_PRICE_LINE_COLOR);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        // Uses the same x spacing as drawPriceLine, so the average point for minute i shares its x
        // with price point i.
        float xBlank = topRecWidth / maxPointNum - 1;
        float startX = leftMargin + xBlank / 2;

        PointF pt = null;
        if (minuteInfoList != null) {
            for (int i = 0; i < minuteInfoList.size(); i++) {
                MinuteInfo minuteInfo = (MinuteInfo) minuteInfoList.get(i);
                double average = minuteInfo.getAvgPrice();
                // Minutes with an average of 0 or less are skipped, but x still advances for them
                // so the line stays aligned with the price line.
                if (average > 0) {
                    // 计算出该点的y值
                    double range = priceLevel1 - priceLevel5;
                    float valueY = (float) ((1 - (range == 0 ? 0.5 : (average - priceLevel5) / range)) * (topRecHeight - yLineTopMargin * 2))
                            + yLineTopMargin + legendHight;
                    if (valueY < (yLineTopMargin + legendHight)) {
                        valueY = yLineTopMargin + legendHight;
                    }
                    if (valueY > (yLineTopMargin + legendHight + yLineBlank * 4)) {
                        valueY = yLineTopMargin + legendHight + yLineBlank * 4;
                    }

                    // pt stays null until the first positive average, so the flat lead-in from the
                    // left border is drawn to the first valid minute, which may lie well right of
                    // the border.
                    if (pt == null) {
                        canvas.drawLine(leftMargin, valueY, startX, valueY, paint);
                    } else {
                        canvas.drawLine(pt.x, pt.y, startX, valueY, paint);
                    }
                    pt = new PointF(startX, valueY);// 点
                }
                startX = 1 + startX + xBlank;
            }
        }
    }

    /**
     * 画柱形图
     */
    public void drawValume() {
        // 计算出柱状图的柱宽
        float yBlank = bRecWidth / maxStickDataNum - 1;
        // The bar width yBlank is the slot bRecWidth / maxStickDataNum minus a 1 px gap. Bars
        // start 1 px right of the left border and advance by yBlank + 1, so with 920 px and 240
        // slots each bar is about 2.83 px wide.
        float startX = leftMargin + 1;

        float baseY;

        Paint paint = new Paint();
        if (minuteInfoList != null) {
            for (int i = 0; i < minuteInfoList.size(); i++) {
                MinuteInfo minuteInfo = (MinuteInfo) minuteInfoList.get(i);
                double volumeNum = minuteInfo.getVolume() / unit;
                minVolumeNum = minVolumeNum / unit;
                // Bars are scaled from minVolumeNum, which is 0 after getMinVolume, up to
                // maxVolumeNum: the largest volume reaches the panel top at getHeight() -
                // bRecHeight. Example: max 8000 and volume 2000, with bRecHeight 160 on an 800 px
                // view, give 800 - 160 + 0.75 * 160 = 760, so the bar spans y 760 to 800.
                float barValue = (float) ((1 - (volumeNum - minVolumeNum) / (maxVolumeNum - minVolumeNum)) * bRecHeight)
                        + getHeight() - bRecHeight;

                // Only the top is clamped, so no bar rises above the panel.
                if (barValue < getHeight() - bRecHeight) {
                    barValue = getHeight() - bRecHeight;
                }
                baseY = getHeight();

                double baseNum;

                // Bar color compares each minute's price with the previous minute's, and the first
                // minute's price with getYesterday: equal or higher is red, lower is green.
                if (i == 0) {
                    baseNum = priceInfo.getYesterday();
                } else {
                    baseNum = ((MinuteInfo) minuteInfoList.get(i - 1)).getNow();
                }

                if (minuteInfo.getNow() >= baseNum) {
                    paint.setColor(VALUME_RED);
                } else if (minuteInfo.getNow() < baseNum) {
                    paint.setColor(VALUME_GREEN);
                }
                // Bars narrower than 2 px are drawn as single lines instead of rectangles.
                if (yBlank >= 2) {
                    canvas.drawRect(startX, Math.abs(barValue), startX + yBlank, Math.abs(baseY), paint);
                } else {
                    canvas.drawLine(startX, Math.abs(barValue), startX, Math.abs(baseY), paint);
                }
                startX = startX + 1 + yBlank;
            }
        }
    }

    /**
     * Frames the volume panel at the bottom 20% of the view and splits it with solid lines at the
     * same three quarter positions as the price panel grid.
     */
    public void drawTimeShare() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin, getHeight() - bRecHeight, getWidth()
                - rightMargin, getHeight() - bRecHeight, paint);
        canvas.drawLine(leftMargin, getHeight(),
                getWidth() - rightMargin, getHeight(), paint);
        canvas.drawLine(leftMargin, getHeight() - bRecHeight, leftMargin,
                getHeight(), paint);
        canvas.drawLine(getWidth() - rightMargin, getHeight() - bRecHeight,
                getWidth() - rightMargin, getHeight(), paint);
        canvas.drawLine(leftMargin + xLineBlank, getHeight() - bRecHeight,
                leftMargin + xLineBlank, getHeight(), paint);
        canvas.drawLine(leftMargin + xLineBlank * 2, getHeight() - bRecHeight,
                leftMargin + xLineBlank * 2, getHeight(), paint);
        canvas.drawLine(leftMargin + xLineBlank * 3, getHeight() - bRecHeight,
                leftMargin + xLineBlank * 3, getHeight(), paint);
    }

    /**
     * Sets maxVolumeNum and minVolumeNum, which drawValume needs, and labels the top of the volume
     * axis with maxVolumeNum / 10000 / scale. Example: a maximum of 56000 gives 56000 / 10000 /
     * 1.4 = 4.0. The unit text sits 5 px above the bottom edge.
     */
    private void drawTurnoverData() {
        Paint paint = new Paint();
        paint.setColor(Y_TITLE_GRAY);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        getMaxVolume();
        getMinVolume();
        keduVolume = (maxVolumeNum / unit) / scale;
        double wanshou = (maxVolumeNum / 10000) / scale;
        canvas.drawText(NumberUtils.formatPrice(wanshou), yLTextMargin,
                getHeight() - bRecHeight + 14, paint);
        canvas.drawText("万手", yLTextMargin + 2, getHeight() - 5, paint);
    }

    private void drawTingPaiValue(){
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        canvas.drawText("0", yLTextMargin,getHeight() - bRecHeight + 14, paint);
        canvas.drawText("手", yLTextMargin + 2, getHeight() - 5, paint);
    }

    /**
     * Collects the volumes and takes the largest; with exactly one minute it reads that minute
     * directly, and with none maxVolumeNum keeps its previous value.
     */
    private void getMaxVolume() {
        List l = new ArrayList();
        if (minuteInfoList != null) {
            for (Object o : minuteInfoList) {
                MinuteInfo m = (MinuteInfo) o;
                l.add(m.getVolume());
            }
        }
        if (l.size() > 1) {
            maxVolumeNum = (Double) Collections.max(l);
        } else if (l.size() == 1) {
            maxVolumeNum = ((MinuteInfo) minuteInfoList.get(0)).getVolume();
        }

    }

    /**
     * Sets minVolumeNum to 0 whenever there is at least one minute, so the bars are scaled from
     * zero; with no minutes it keeps its previous value.
     */
    private void getMinVolume() {
        List l = new ArrayList();
        if (minuteInfoList != null) {
            for (Object o : minuteInfoList) {
                MinuteInfo m = (MinuteInfo) o;
                l.add(m.getVolume());
            }
        }
        if (l.size() > 1) {
            minVolumeNum = 0.0;
        } else if (l.size() == 1) {
            minVolumeNum = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!tingPaiState) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    currentX = x;
                    currentY = y;
                    drawIndicator();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isFinish) ;
                    currentX = x;
                    currentY = y;
                    drawIndicator();
                    break;
                case MotionEvent.ACTION_UP:
                    clearCavas();
                    reSetData();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    clearCavas();
                    reSetData();
                    break;
            }
        }
        return true;
    }

    private long mFirstClick;
    private long mLastClick;
    private int mCount;
    private int mFirstId;

    private void doDoubleClick() {
        if (mFirstClick != 0 && mFirstId != 0) {
            if (System.currentTimeMillis() - mFirstClick > 300) {
                mCount = 0;
                mFirstId = 0;
            }

        }
        mCount++;
        if (mCount == 1) {
            mFirstClick = System.currentTimeMillis();
            mFirstId = this.getId();

        } else if (mCount == 2) {
            mLastClick = System.currentTimeMillis();
            // 两次点击小于300ms 也就是连续点击
            if (mLastClick - mFirstClick < 300) {
                BigStockChartActivity bigStockChartActivity = (BigStockChartActivity) getContext();
                bigStockChartActivity.finish();
            }
        }
    }

    /**
     * Redraws the whole chart with flag 1, leaving the legend row free for the time label, then
     * overlays the crosshair on the same locked canvas. Because drawPriceLine runs inside
     * drawData, pointInfoList is rebuilt before the index lookup.
     */
    private void drawIndicator() {
        canvas = surfaceHolder.lockCanvas();
        drawData(1);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setTextSize(textSize);
        float xBlank = topRecWidth / maxPointNum - 1;
        // Converts the touch x to a point index: the distance from the left border divided by
        // the step xBlank + 1. The minute of the point at that index is the one matched. Only a
        // point whose MinuteInfo minute equals the result gets the crosshair and updates the text
        // views; when none matches, no crosshair is drawn.
        int index = (int) ((currentX - leftMargin) / (xBlank + 1));
        // Example: with leftMargin 80 and a step of about 3.83, a touch at x 200 gives (int) (120
        // / 3.83) = 31. The cast truncates toward zero, so touches up to one step left of the
        // border still give index 0; further left, or past the last point, the minute is -1.
        int minute = pointInfoList != null && index >= 0 && index < pointInfoList.size()
                ? ((PointInfo) pointInfoList.get(index)).getMinuteInfo().getMinute() : -1;
        if (pointInfoList != null && pointInfoList.size() > 0) {
            for (Object o : pointInfoList) {
                PointInfo pointInfo = (PointInfo) o;
                // Every point whose minute equals the chosen one is marked, so repeated minutes in
                // the list would each get a crosshair.
                if (pointInfo.getMinuteInfo().getMinute() == minute) {
                    // The vertical line runs from the legend row to the bottom of the view,
                    // crossing the volume panel; the horizontal line spans the price panel at the
                    // point's y.
                    canvas.drawLine(pointInfo.getStartX(), legendHight,
                            pointInfo.getStartX(), getHeight(), paint);
                    canvas.drawLine(leftMargin, pointInfo.getValueY(),
                            getWidth() - rightMargin, pointInfo.getValueY(),
                            paint);
                    canvas.drawText(NumberUtils.formatPrice(pointInfo.getMinuteInfo().getNow()), yLTextMargin, pointInfo.getValueY() + yTTextMargin / 2, paint);
                    // The right-hand label is the point's price as a percentage change from
                    // getYesterday.
                    canvas.drawText(NumberUtils.formatPrice((pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100) + "%", yRTextMargin, pointInfo.getValueY() + yTTextMargin / 2, paint);
                    // The circle color replaces black, so the paint is set back to black before
                    // the time label is drawn.
                    paint.setColor(0xFFC8F2F2);
                    canvas.drawCircle(pointInfo.getStartX(), pointInfo.getValueY(), circleRadius, paint);
                    String text = TimeUtils.formatMinutes(pointInfo.getMinuteInfo().getMinute());
                    float x = pointInfo.getStartX() - indicatorTextWidth / 2;
                    paint.setColor(Color.BLACK);
                    // The time label baseline is legendHight / 2 + 5, which is 20 with the default
                    // height.
                    canvas.drawText(text, x, legendHight / 2 + 5, paint);
                    changeData(pointInfo);
                }
            }
        }
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    /**
     * Shows one minute's figures in the external TextViews. gap1 is the percent change and gap2
     * the absolute change from getYesterday. Above zero, both get a plus sign and the red color;
     * zero or below gets the green color and no added sign.
     */
    private void changeData(PointInfo pi) {
        tvNow.setText(NumberUtils.formatPrice(pi.getMinuteInfo().getNow()));
        double gap1 = (pi.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
        double gap2 = pi.getMinuteInfo().getNow() - priceInfo.getYesterday();
        if (gap1 > 0) {
            tvUp.setTextColor(0xFFA43128);
            tvUp.setText("+" + NumberUtils.formatPrice(gap2));
        } else {
            tvUp.setTextColor(0xFF287F2A);
            tvUp.setText(NumberUtils.formatPrice(gap2));
        }
        if (gap1 > 0) {
            tvUppercent.setTextColor(0xFFA43128);
            tvUppercent.setText("+" + NumberUtils.formatPrice(gap1) + "%");
        } else {
            tvUppercent.setTextColor(0xFF287F2A);
            tvUppercent.setText(NumberUtils.formatPrice(gap1) + "%");
        }
        // Volumes under 10000 are shown as a truncated integer with the 手 suffix; larger ones are
        // divided by 10000 and shown with the 万手 suffix. Example: 25300 becomes formatPrice(2.53)
        // followed by 万手.
        double volume = pi.getMinuteInfo().getVolume();
        if (volume < 10000) {
            tvVolume.setText((int) volume + "手");
        } else {
            tvVolume.setText(NumberUtils.formatPrice(volume / 10000) + "万手");
        }
        tvNow.invalidate();
        tvUp.invalidate();
        tvUppercent.invalidate();
        tvVolume.invalidate();
    }

    /**
     * Restores the TextViews to the whole day's figures from priceInfo with the same sign and
     * color rules as changeData; it does nothing when priceInfo is null.
     */
    private void reSetData() {
        if (priceInfo != null) {
            tvNow.setText(NumberUtils.formatPrice(priceInfo.getNow()));
            double gap1 = (priceInfo.getNow() - priceInfo.getYesterday())
                    / priceInfo.getYesterday() * 100;
            double gap2 = priceInfo.getNow() - priceInfo.getYesterday();
            if (gap1 > 0) {
                tvUp.setTextColor(0xFFA43128);
                tvUp.setText("+" + NumberUtils.formatPrice(gap2));
            } else {
                tvUp.setTextColor(0xFF287F2A);
                tvUp.setText(NumberUtils.formatPrice(gap2));
            }
            if (gap1 > 0) {
                tvUppercent.setTextColor(0xFFA43128);
                tvUppercent.setText("+" + NumberUtils.formatPrice(gap1) + "%");
            } else {
                tvUppercent.setTextColor(0xFF287F2A);
                tvUppercent.setText(NumberUtils.formatPrice(gap1) + "%");
            }
            // The day's volume arrives as a String and is parsed here, so a non-numeric value
            // throws NumberFormatException.
            double volume = Double.parseDouble(priceInfo.getVolume());
            if (volume < 10000) {
                tvVolume.setText((int) volume + "手");
            } else {
                tvVolume.setText(NumberUtils.formatPrice(volume / 10000) + "万手");
            }
            tvNow.invalidate();
            tvUp.invalidate();
            tvUppercent.invalidate();
            tvVolume.invalidate();
        }
    }

    private void drawLineBac(PointInfo pi) {
        Paint paint = new Paint();
        paint.setColor(0xFF303131);
        paint.setAntiAlias(true);
        canvas.drawRect(0, pi.getValueY() - 15,
                leftMargin, pi.getValueY() + 15, paint);
        canvas.drawRect(getWidth() - rightMargin, pi.getValueY() - 15,
                getWidth(), pi.getValueY() + 15, paint);
    }

    private void drawTimeBacRec(float x, PointInfo pi) {
        Paint paint = new Paint();
        paint.setColor(0xFF303131);
        paint.setAntiAlias(true);
        canvas.drawRect(x - 20, -5, x + 60, legendHight - 5, paint);
    }

    /**
     * Redraws the chart with flag 0 and no crosshair, which removes the indicator when the finger
     * lifts.
     */
    private void clearCavas() {
        canvas = surfaceHolder.lockCanvas();
        drawData(0);
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    public ArrayList getMinuteInfoList() {
        return minuteInfoList;
    }

    /**
     * Stores the list without redrawing; the elements must be MinuteInfo in minute order, and the
     * chart changes only on the next draw pass.
     */
    public void setMinuteInfoList(ArrayList minuteInfoList) {
        this.minuteInfoList = minuteInfoList;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * No redraw happens here; call drawTimeSharingPlan afterwards to show the new figures.
     */
    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getDate() {
        return date;
    }

    /**
     * The value is passed through TimeUtils.toDashedDate when the legend is drawn.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Replacing the holder does not register this view as its callback; only the two-argument
     * constructor does that.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public TextView getTvNow() {
        return tvNow;
    }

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

    public boolean isTingPaiState() {
        return tingPaiState;
    }

    /**
     * Switches both the drawing path and touch handling; takes effect on the next draw pass or
     * touch event.
     */
    public void setTingPaiState(boolean tingPaiState) {
        this.tingPaiState = tingPaiState;
    }
}
