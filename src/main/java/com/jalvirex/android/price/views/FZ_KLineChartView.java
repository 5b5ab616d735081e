/*
 * Draws a candlestick price chart in the upper area and one lower indicator area, either MACD
 * sticks and lines or volume bars, on top of the TwoXYGridChartView grid. Each onDraw sets the
 * scroll width, can recompute three value ranges into fields, builds axis titles from them, lets
 * the base class paint the grid, and then draws candles, overlay lines and the lower chart. The
 * range fields link the calculation methods to the drawing methods, so the ranges must be computed
 * before anything is drawn. Volume and MACD data are read through the window displayFrom to
 * displayFrom + displayNumber. Candles are drawn from all of stickData. Touches are snapped to a
 * stick index, and linked charts are notified.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.limc.androidcharts.entity.ColoredStickEntity;
import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.IChartData;
import cn.limc.androidcharts.entity.IMeasurable;
import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.entity.MACDEntity;
import cn.limc.androidcharts.entity.OHLCEntity;
import cn.limc.androidcharts.entity.StickEntity;

import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FZ_KLineChartView extends TwoXYGridChartView {

    /**
     * Overlay lines, each a LineEntity drawn over the candles. Displayed entries also widen the
     * candle range in calcCandleDataValueRange, which reads maxSticksNum points from each of them.
     */
    private List linesData;

    /**
     * Set by drawVolSticks on each volume draw and read by onTouchEvent to centre the snapped
     * touch point. It stays 0 until a volume draw has run.
     */
    private float stickWidth;

    /**
     * Candle data, read as OHLCEntity for drawing, IMeasurable for the range and IStickEntity for
     * the axis dates.
     */
    protected IChartData stickData;
    /**
     * MACDEntity list for the lower chart, indexed through the displayFrom/displayNumber window.
     * setStickData also replaces it.
     */
    private List macdData;

    /**
     * Price range that maps candle and overlay values onto the candle quadrant height.
     * calcCandleValueRange writes it, and drawing divides by maxValue - minValue.
     */
    protected double maxValue;
    protected double minValue;

    /**
     * Number of candles scanned for the range and spread over the X titles. It must not exceed
     * stickData.size() or the size of any displayed line, because get() is called up to index
     * maxSticksNum - 1.
     */
    protected int maxSticksNum;

    /**
     * First index of the window into volume and MACD data. It is not checked against the data
     * size.
     */
    protected int displayFrom = DEFAULT_DISPLAY_FROM;

    public static final int DEFAULT_DISPLAY_FROM = 0;

    /**
     * Number of items in the window. It scales the drawn width in onDraw and converts touch
     * fractions into indices.
     */
    protected int displayNumber = DEFAULT_DISPLAY_NUMBER;

    public static final int DEFAULT_DISPLAY_NUMBER = 100;

    /**
     * Only stored and returned by its accessors in this class.
     */
    protected int minDisplayNumber = DEFAULT_MIN_DISPLAY_NUMBER;

    public static final int DEFAULT_MIN_DISPLAY_NUMBER = 20;

    protected int zoomBaseLine = DEFAULT_ZOOM_BASE_LINE;

    public static final int DEFAULT_ZOOM_BASE_LINE = FZ_KLineChartView.ZOOM_BASE_LINE_CENTER;

    public static final int ZOOM_BASE_LINE_CENTER = 0;

    public static final int ZOOM_BASE_LINE_LEFT = 1;

    public static final int ZOOM_BASE_LINE_RIGHT = 2;

    /**
     * When false, onDraw skips all three range calculations and draws with whatever values the
     * range fields already hold, for example values from setVolMaxValue.
     */
    protected boolean autoCalcValueRange = DEFAULT_AUTO_CALC_VALUE_RANGE;

    public static final boolean DEFAULT_AUTO_CALC_VALUE_RANGE = true;

    /**
     * Pixel gap that is subtracted from each slot width and added back when moving to the next
     * stick.
     */
    protected int stickSpacing = DEFAULT_STICK_SPACING;

    public static final int DEFAULT_STICK_SPACING = 1;

    /**
     * Volume sticks, cast to ColoredStickEntity when drawn. addData appends to it directly, so it
     * must be set before data is pushed.
     */
    protected IChartData volStickData;

    /**
     * Volume range used by drawVolSticks to map stick high and low onto the lower quadrant.
     */
    protected double volMaxValue;
    protected double volMinValue;

    /**
     * MACD range for the lower quadrant. It is updated only when macdData is non-empty; otherwise
     * it keeps its previous values.
     */
    protected double maxMACDValue;
    protected double minMACDValue;

    /**
     * Selects which lower chart onDraw draws. It is private and assigned only here, so onDraw
     * takes the MACD branch.
     */
    private int currentBottomChartType = BOTTOM_CHART_TYPE_MACD;

    /**
     * Number of equal slots the quadrant width is split into when sizing candles and volume
     * sticks. It is a divisor, so it must not be zero.
     */
    private int defaultNumber = DEFAULT_DISPLAY_NUMBER;

    private int positiveStickBorderColor = DEFAULT_POSITIVE_STICK_BORDER_COLOR;

    /**
     * Fill used for candles whose close is above their open.
     */
    private int positiveStickFillColor = DEFAULT_POSITIVE_STICK_FILL_COLOR;
    private int negativeStickBorderColor = DEFAULT_NEGATIVE_STICK_BORDER_COLOR;
    /**
     * Fill used for candles whose close is below their open.
     */
    private int negativeStickFillColor = DEFAULT_NEGATIVE_STICK_FILL_COLOR;

    /**
     * Colour for candles whose open equals their close.
     */
    private int crossStarColor = DEFAULT_CROSS_STAR_COLOR;
    /**
     * Only stored and returned by its accessors in this class.
     */
    private int coloredStickStyle = DEFAULT_COLORED_STICK_STYLE;

    /**
     * Only stored and returned by its accessors in this class.
     */
    private int stickBorderColor = DEFAULT_STICK_BORDER_COLOR;

    private int stickFillColor = DEFAULT_STICK_FILL_COLOR;

    /**
     * Colour of MACD sticks with a value above zero.
     */
    private int positiveStickColor = DEFAULT_POSITIVE_STICK_COLOR;

    /**
     * Colour of MACD sticks with a value below zero.
     */
    private int negativeStickColor = DEFAULT_NEGATIVE_STICK_COLOR;

    /**
     * Colour of the MACD polyline drawn when macdDisplayType is MACD_DISPLAY_TYPE_LINE.
     */
    private int macdLineColor = DEFAULT_MACD_LINE_COLOR;

    private int diffLineColor = DEFAULT_DIFF_LINE_COLOR;

    private int deaLineColor = DEFAULT_DEA_LINE_COLOR;

    /**
     * Chooses how drawMACDSticks renders values: filled sticks, a single polyline, or thin centred
     * sticks.
     */
    private int macdDisplayType = DEFAULT_MACD_DISPLAY_TYPE;

    /**
     * The lower chart types are the values 1, 2 and 4, but onDraw compares them with ==, so only
     * one type is drawn at a time.
     */
    public static final int BOTTOM_CHART_TYPE_VOLUME = 1;

    public static final int BOTTOM_CHART_TYPE_KDJ = 2;

    public static final int BOTTOM_CHART_TYPE_MACD = 4;

    public static final int DEFAULT_COLORED_STICK_STYLE_WITH_BORDER = 0;

    public static final int DEFAULT_COLORED_STICK_STYLE_NO_BORDER = 1;

    public static final int DEFAULT_COLORED_STICK_STYLE = DEFAULT_COLORED_STICK_STYLE_NO_BORDER;

    /**
     * With STICK, drawMACDSticks draws filled rectangles, or lines when narrow. LINE switches to
     * drawMACDLine. LINE_STICK draws a thin stick centred in each slot.
     */
    public static final int MACD_DISPLAY_TYPE_STICK = 1;

    public static final int MACD_DISPLAY_TYPE_LINE = 2;

    public static final int MACD_DISPLAY_TYPE_LINE_STICK = 4;

    public static final int DEFAULT_MACD_DISPLAY_TYPE = MACD_DISPLAY_TYPE_LINE_STICK;

    public static final int DEFAULT_STICK_BORDER_COLOR = Color.RED;

    public static final int DEFAULT_STICK_FILL_COLOR = Color.RED;

    public static final int DEFAULT_POSITIVE_STICK_COLOR = Color.RED;

    public static final int DEFAULT_NEGATIVE_STICK_COLOR = Color.BLUE;

    public static final int DEFAULT_MACD_LINE_COLOR = Color.RED;

    public static final int DEFAULT_DIFF_LINE_COLOR = Color.WHITE;

    public static final int DEFAULT_DEA_LINE_COLOR = Color.YELLOW;

    /**
     * ARGB literals with full alpha; both border and fill are used for rising candles.
     */
    public static final int DEFAULT_POSITIVE_STICK_BORDER_COLOR = 0xffff4433;

    public static final int DEFAULT_POSITIVE_STICK_FILL_COLOR = 0xffff4433;

    public static final int DEFAULT_NEGATIVE_STICK_BORDER_COLOR = 0xffff4433;
    /**
     * Only the fill colours are applied in drawCandleSticks; border colours are only stored.
     */
    public static final int DEFAULT_NEGATIVE_STICK_FILL_COLOR = 0xff32a632;

    public static final int DEFAULT_CROSS_STAR_COLOR = Color.LTGRAY;

    /**
     * Used when the view is created from code; all state keeps its field defaults.
     */
    public FZ_KLineChartView(Context context) {
        super(context);
    }

    /**
     * Used for layout inflation; the attributes are handed to the base class unchanged.
     */
    public FZ_KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as the two-argument form, with a default style resource passed through.
     */
    public FZ_KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draw order matters: ranges, then titles, then the grid, then data, so titles match the
     * ranges and the data paints over the grid.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable width scales with the window size, for example a padding width of 300 with
        // defaultNumber 100 and displayNumber 60 gives 3 × 60 = 180. onTouchEvent reads this width
        // back through getWidthLength.
        super.setWidthLength((getStickDataQuadrantPaddingWidth() / defaultNumber) * displayNumber);

        if (autoCalcValueRange) {
            // Volume formatting runs first and divides by latitudeNum, so it uses the value left
            // by the previous candle pass. initVolAxisY runs it again later, after
            // calcCandleValueRange has set latitudeNum.
            calcValueRange();
            calcCandleValueRange();
            calcMACDValueRange();
        }

        // Titles are built from the ranges computed just above, so they must come after them.
        initAxisX();
        initAxisY();

        // The base class paints the grid and titles here, before the data is drawn over them.
        super.onDraw(canvas);

        drawCandleSticks(canvas);
        // Overlays are skipped when the list is null or empty.
        if (linesData != null && linesData.size() != 0)
            drawLines(canvas);

        // The KDJ type draws nothing in the lower area.
        if (BOTTOM_CHART_TYPE_KDJ == currentBottomChartType) {
            // KDJ 暂不绘制
        } else if (BOTTOM_CHART_TYPE_MACD == currentBottomChartType) {
            drawMACDSticks(canvas);
            drawMACDLinesData(canvas);
        } else if (BOTTOM_CHART_TYPE_VOLUME == currentBottomChartType) {

            // initVolAxisY recomputes the volume range before the vertical titles are built, so
            // the sticks and titles agree.
            initVolAxisY();
            initVolAxisX();
            drawVolSticks(canvas);
        }

    }

    /**
     * 初始化VolDraw X坐标轴的值
     */
    protected void initVolAxisX() {
        int index;
        List longitudeTitles = new ArrayList();
        if (volStickData != null && volStickData.size() > 0) {
            float longitudeSpace = (float) displayNumber / getLongitudeNum();
            for (int i = 0; i < getLongitudeNum(); i++) {
                // Flooring the fractional step gives evenly spread offsets. The clamp keeps the
                // last computed offset inside the window.
                index = (int) Math.floor(i * longitudeSpace);
                if (index > displayNumber - 1) {
                    index = displayNumber - 1;
                }
                index += displayFrom;

                // Date strings shorter than four characters make substring throw.
                longitudeTitles.add(String.valueOf(((IStickEntity) volStickData.get(index)).getDate()).substring(4));
            }
            // The closing label always names the last item in the window, not the next computed
            // step.
            longitudeTitles
                    .add(String.valueOf(((IStickEntity) volStickData.get(displayFrom + displayNumber - 1)).getDate())
                            .substring(4));
        }
        // With no volume data, an empty title list is still set so that stale labels are cleared.
        super.setVolLongitudeTitles(longitudeTitles);
    }

    /**
     * Converts the current touch into a data index. It returns -1 when there is no touch point.
     */
    public int getSelectedIndex() {
        int touchOffset, touchPointIndex = -1;
        if (super.getTouchPoint() == null)
            return touchPointIndex;
        else {
            // The base-class fraction for x is multiplied by displayNumber and floored. For
            // example, 0.456 × 100 gives offset 45, and the result is clamped to 0 through
            // displayNumber - 1.
            touchOffset = (int) Math
                    .floor(super.getAxisXGraduate(super.getTouchPoint().x) * displayNumber);
            if (touchOffset >= displayNumber)
                touchOffset = displayNumber - 1;
            else if (touchOffset < 0)
                touchOffset = 0;

            // Offsets are relative to the window, so displayFrom turns them into indices into the
            // full data.
            return displayFrom + touchOffset;
        }

    }

    /**
     * Builds candle X titles across maxSticksNum candles. The first slot is blank and the others
     * show the first four characters of the date, a dash and the next two. For example, with
     * maxSticksNum 60 and three longitudes the step is 20, so indices 20, 40 and finally 59 get
     * labels.
     */
    protected void initAxisX() {
        int index;
        List longitudeTitles = new ArrayList();
        if (stickData != null && stickData.size() > 0) {
            float longitudeSpace = (float) maxSticksNum / getLongitudeNum();
            for (int i = 0; i < getLongitudeNum(); i++) {
                index = (int) Math.floor(i * longitudeSpace);
                if (index > maxSticksNum - 1)
                    index = maxSticksNum - 1;
                if (i == 0)
                    longitudeTitles.add("");
                else {
                    // Reads stickData by index, so maxSticksNum must not exceed its size. Dates
                    // shorter than six characters make substring throw.
                    String date = String.valueOf(((IStickEntity) stickData.get(index)).getDate());
                    longitudeTitles.add(date.substring(0, 4) + "-" + date.substring(4, 6));
                }
            }

            // The last title always uses the candle at maxSticksNum - 1.
            String date = String.valueOf(((IStickEntity) stickData.get(maxSticksNum - 1)).getDate());
            longitudeTitles.add(date.substring(0, 4) + "-" + date.substring(4, 6));
        }
        super.setCandleLongitudeTitles(longitudeTitles);
    }

    /**
     * 保留Y轴数字
     */
    protected void initAxisY() {
        // The initial 10000 is always overwritten: the divisor becomes 100000000 above that value
        // and 1 otherwise.
        int price = 10000;

        List latitudeTitles = new ArrayList();
        if (maxValue > 100000000) {
            price = 100000000;
        } else
            price = 1;
        // The step is computed in already-divided units so that min / price + i × step lines up
        // with the divided top title.
        float latitudeSpace = (float) ((maxValue - minValue) / getLatitudeNum() / price);
        String str;
        for (int i = 0; i < getLatitudeNum(); i++) {
            // Text of six or more characters is cut at the decimal point. If formatPrice returns
            // no '.', indexOf gives -1 and substring throws.
            str = String.valueOf(FormatUtils.formatPrice(minValue / price + i * latitudeSpace));
            if (str.length() >= 6)
                str = str.substring(0, str.indexOf("."));
            latitudeTitles.add(str);
        }
        // 最高刻度
        str = String.valueOf(FormatUtils.formatPrice(maxValue / price));
        if (str.length() >= 6)
            str = str.substring(0, str.indexOf("."));
        latitudeTitles.add(str);

        super.setCandleLatitudeTitles(latitudeTitles);
    }

    /**
     * Returns the spaces needed to pad str up to getLatitudeMaxTitleLength(). For example, a
     * maximum of 6 and "12.5" give two spaces, and text already at or past the maximum gets none.
     */
    private String spacesNum(String str) {
        String spaces = "";
        if (str.length() < super.getLatitudeMaxTitleLength()) {
            for (int i = 0; i < (super.getLatitudeMaxTitleLength() - str.length()); i++)
                spaces += " ";
        }
        return spaces;
    }

    /**
     * 初始化VolDraw Y坐标轴的值
     */
    protected void initVolAxisY() {
        String strAxis = "";
        String strSpace = "";
        String strUnit;
        // The range is recomputed here because onDraw's earlier call may have used a latitudeNum
        // left from the previous frame.
        calcValueRange();
        List latitudeTitles = new ArrayList();
        if (volMaxValue > 100000000) {
            strSpace = spacesNum(FormatUtils.formatPriceTrimmed(volMaxValue / 100000000));
            strAxis = strSpace + FormatUtils.formatPriceTrimmed(volMaxValue / 100000000);
            strUnit = "  亿手";
        } else if (volMaxValue > 10000.0) {
            strSpace = spacesNum(FormatUtils.formatPriceTrimmed(volMaxValue / 10000.0));
            // Debug output only; it does not change the titles.
            DebugLog.d("str", strSpace.length() + "---" + strSpace + "---" + "万手".length());
            strAxis = strSpace + FormatUtils.formatPriceTrimmed(volMaxValue / 10000.0);
            strUnit = "  万手";
        } else {
            strSpace = spacesNum(FormatUtils.formatPriceTrimmed(volMaxValue));
            strAxis = strSpace + FormatUtils.formatPriceTrimmed(volMaxValue);
            strUnit = "   手";
        }
        latitudeTitles.add(strUnit);
        latitudeTitles.add(strAxis);
        super.setVolLatitudeTitles(latitudeTitles);
    }

    /**
     * Scans maxSticksNum candles plus every displayed overlay line for the lowest and highest
     * values. When axisYPosition is 4 it scans from index 0; otherwise it scans from the end of
     * each list backwards.
     */
    protected void calcCandleDataValueRange() {
        double maxValue = 0.0;
        double minValue = 0.0;
        IMeasurable firstEntity = null;

        if (super.axisYPosition == 4) {
            firstEntity = (IMeasurable) stickData.get(0);
        } else {
            firstEntity = (IMeasurable) stickData.get(stickData.size() - 1);
        }

        // A seed with both values 0 is replaced by Double.MIN_VALUE, the smallest positive double,
        // and by Double.MAX_VALUE, so the first scanned entity overwrites both.
        if (firstEntity.getHigh() == 0 && firstEntity.getLow() == 0) {
            maxValue = Double.MIN_VALUE;
            minValue = Double.MAX_VALUE;
        } else {
            maxValue = firstEntity.getHigh();
            minValue = firstEntity.getLow();
        }
        IMeasurable entity;
        // The seed entity is visited again here, which does no harm because comparisons are
        // strict.
        for (int i = 0; i < maxSticksNum; i++) {
            if (super.axisYPosition == 4) {
                entity = (IMeasurable) stickData.get(i);
            } else {
                entity = (IMeasurable) stickData.get(stickData.size() - 1 - i);
            }
            if (entity.getLow() < minValue) {
                minValue = entity.getLow();
            }
            if (entity.getHigh() > maxValue) {
                maxValue = entity.getHigh();
            }
        }

        LineEntity lineEntity;
        List lineData;
        DateValueEntity dateValue;
        // linesData must be non-null, because size() is called without a check. Each displayed
        // line needs at least maxSticksNum points.
        for (int i = 0; i < linesData.size(); i++) {
            lineEntity = (LineEntity) linesData.get(i);
            if (lineEntity != null && lineEntity.isDisplay()) {
                lineData = lineEntity.getLineData();
                if (lineData != null) {
                    for (int j = 0; j < maxSticksNum; j++) {
                        if (super.axisYPosition == 4) {
                            dateValue = lineEntity.getLineData().get(j);
                        } else {
                            // Counting from the end of each line keeps its points aligned with the
                            // candles read from the end of stickData.
                            dateValue = lineEntity.getLineData().get(lineData.size() - 1 - j);
                        }
                        if (dateValue.getValue() < minValue) {
                            minValue = dateValue.getValue();
                        }
                        if (dateValue.getValue() > maxValue) {
                            maxValue = dateValue.getValue();
                        }
                    }
                }
            }
        }

        // The results are written only after both scans, so drawing never sees a partly scanned
        // range.
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    /**
     * Widens the candle range. When the integer parts differ and the range is under 10 with min
     * above 1, both ends move by 1. Otherwise both move by 10% and are truncated, with min floored
     * at 0, so 100..200 becomes 90..210. Equal integer parts move by a power of ten below max's
     * decade, so 50..50 becomes 40..60. Values of 1 or less, or above 100000000, are left as they
     * are. A max whose integer part is below min's resets both to 0.
     */
    protected void calcCandleValueRangePaddingZero() {
        if ((long) maxValue > (long) minValue) {
            if (maxValue - minValue < 10 && minValue > 1) {
                maxValue = (long) (maxValue + 1);
                minValue = (long) (minValue - 1);
            } else {
                double range = maxValue - minValue;
                maxValue = (long) (maxValue + 0.1 * range);
                minValue = (long) (minValue - 0.1 * range);
                if (minValue < 0)
                    minValue = 0;
            }
        } else if ((long) maxValue == (long) minValue) {
            if (maxValue <= 10 && maxValue > 1) {
                maxValue = maxValue + 1;
                minValue = minValue - 1;
            } else if (maxValue <= 100 && maxValue > 10) {
                maxValue = maxValue + 10;
                minValue = minValue - 10;
            } else if (maxValue <= 1000 && maxValue > 100) {
                maxValue = maxValue + 100;
                minValue = minValue - 100;
            } else if (maxValue <= 10000 && maxValue > 1000) {
                maxValue = maxValue + 1000;
                minValue = minValue - 1000;
            } else if (maxValue <= 100000 && maxValue > 10000) {
                maxValue = maxValue + 10000;
                minValue = minValue - 10000;
            } else if (maxValue <= 1000000 && maxValue > 100000) {
                maxValue = maxValue + 100000;
                minValue = minValue - 100000;
            } else if (maxValue <= 10000000 && maxValue > 1000000) {
                maxValue = maxValue + 1000000;
                minValue = minValue - 1000000;
            } else if (maxValue <= 100000000 && maxValue > 10000000) {
                maxValue = maxValue + 10000000;
                minValue = minValue - 10000000;
            }
        } else {
            maxValue = 0;
            minValue = 0;
        }
    }

    /**
     * 为值域构建刻度。<br>
     * 使MaxValue和MinValue对齐
     */
    protected void calcCandleValueRangeFormatForAxis() {
        long tmp = 1;
        long diff = 1;

        // 获得值域和计算刻度数的差额
        diff = (long) (maxValue - minValue) / latitudeNum;

        // 取得最高有效位
        float digit = Integer.parseInt(String.valueOf(String.valueOf(diff).charAt(0)));
        // A single-digit diff skips the rounding below and uses a step of 1. For example, 0..10
        // with four latitudes gives 10 % 4 = 2, so maxValue becomes 10 + 4 - 2 = 12.
        digit += 1;

        // 将刻度调整为一个整数
        if (digit > 0 && String.valueOf(diff).length() > 1) {
            if (Integer.parseInt(String.valueOf(String.valueOf(diff).charAt(1))) < 5)
                digit -= 0.5f;

            // The step is the rounded leading digit times the diff's power of ten, for example 3.5
            // × 10^2 = 350.
            tmp = (long) (Math.pow(10, String.valueOf(diff).length() - 1) * digit);
        } else
            tmp = 1;

        // 重新计算最高刻度值
        if (latitudeNum > 0 && (long) (maxValue - minValue) % (latitudeNum * tmp) != 0) {
            // The (long) casts truncate, so maxValue ends up a whole number. An evenly dividing
            // range is left unchanged.
            maxValue = (long) maxValue + latitudeNum * tmp - (long) (maxValue - minValue) % (tmp * latitudeNum);
        }
    }

    /**
     * 计算数据范围
     */
    protected void calcCandleValueRange() {

        // latitudeNum must be non-zero before calcCandleValueRangeFormatForAxis runs, because that
        // method divides by it first; every branch below sets 2 to 4.
        if (stickData != null && stickData.size() > 0) {
            calcCandleDataValueRange();
        } else {
            this.maxValue = 0;
            this.minValue = 0;
        }

        // 根据值域确定刻度数
        if (maxValue - minValue >= 12)
            latitudeNum = 4;
        else if (maxValue - minValue >= 6)
            latitudeNum = 3;
        else
            latitudeNum = 2;
        // 使值域与刻度对齐
        calcCandleValueRangeFormatForAxis();
    }

    /**
     * 计算成交量(VolDraw)的数据范围
     */
    protected void calcValueRange() {
        if (volStickData == null) {
            volMaxValue = 0;
            volMinValue = 0;
            return;
        } else {
            if (volStickData.size() > 0) {
                calcDataValueRange();
                // Padding widens the raw volume extremes before formatting rounds the top up to a
                // whole step.
                calcValueRangePaddingZero();
            } else {
                volMaxValue = 0;
                volMinValue = 0;
            }
            calcValueRangeFormatForAxis();
        }
    }

    /**
     * 计算数据范围
     */
    protected void calcDataValueRange() {
        double maxValue = 0.0;
        double minValue = 0.0;
        IMeasurable firstEntity = (IMeasurable) volStickData.get(displayFrom);

        // The same zero-seed rule applies as for candles: the seeds are replaced by the first
        // entity scanned.
        if (firstEntity.getHigh() == 0 && firstEntity.getLow() == 0) {
            maxValue = Double.MIN_VALUE;
            minValue = Double.MAX_VALUE;
        } else {
            maxValue = firstEntity.getHigh();
            minValue = firstEntity.getLow();
        }
        IMeasurable entity;
        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            entity = (IMeasurable) volStickData.get(i);
            if (entity.getLow() < minValue) {
                minValue = entity.getLow();
            }
            if (entity.getHigh() > maxValue) {
                maxValue = entity.getHigh();
            }
        }

        this.volMaxValue = maxValue;
        this.volMinValue = minValue;
    }

    /**
     * 扩展数据范围
     */
    protected void calcValueRangePaddingZero() {
        if ((long) volMaxValue > (long) volMinValue) {
            if (volMaxValue - volMinValue < 10 && volMinValue > 1) {
                volMaxValue = (long) (volMaxValue + 1);
                volMinValue = (long) (volMinValue - 1);
            } else {
                double range = volMaxValue - volMinValue;
                volMaxValue = (long) (volMaxValue + 0.1 * range);
                volMinValue = (long) (volMinValue - 0.1 * range);
                if (volMinValue < 0)
                    volMinValue = 0;
            }
        } else if ((long) volMaxValue == (long) volMinValue) {
            if (volMaxValue <= 10 && volMaxValue > 1) {
                volMaxValue = volMaxValue + 1;
                volMinValue = volMinValue - 1;
            } else if (volMaxValue <= 100 && volMaxValue > 10) {
                volMaxValue = volMaxValue + 10;
                volMinValue = volMinValue - 10;
            } else if (volMaxValue <= 1000 && volMaxValue > 100) {
                volMaxValue = volMaxValue + 100;
                volMinValue = volMinValue - 100;
            } else if (volMaxValue <= 10000 && volMaxValue > 1000) {
                volMaxValue = volMaxValue + 1000;
                volMinValue = volMinValue - 1000;
            } else if (volMaxValue <= 100000 && volMaxValue > 10000) {
                volMaxValue = volMaxValue + 10000;
                volMinValue = volMinValue - 10000;
            } else if (volMaxValue <= 1000000 && volMaxValue > 100000) {
                volMaxValue = volMaxValue + 100000;
                volMinValue = volMinValue - 100000;
            } else if (volMaxValue <= 10000000 && volMaxValue > 1000000) {
                volMaxValue = volMaxValue + 1000000;
                volMinValue = volMinValue - 1000000;
            } else if (volMaxValue <= 100000000 && volMaxValue > 10000000) {
                volMaxValue = volMaxValue + 10000000;
                volMinValue = volMinValue - 10000000;
            }
        } else {
            volMaxValue = 0;
            volMinValue = 0;
        }
    }

    /**
     * 为值域构建刻度。<br>
     * 使MaxValue和MinValue对齐
     */
    protected void calcValueRangeFormatForAxis() {
        long tmp = 1;
        long diff = 1;

        // 获得值域和计算刻度数的差额
        diff = (long) (volMaxValue - volMinValue) / latitudeNum;

        // 取得最高有效位
        float digit = Integer.parseInt(String.valueOf(String.valueOf(diff).charAt(0)));
        digit += 1;

        // 将刻度调整为一个整数
        if (digit > 0 && String.valueOf(diff).length() > 1) {
            if (Integer.parseInt(String.valueOf(String.valueOf(diff).charAt(1))) < 5)
                digit -= 0.5f;

            tmp = (long) (Math.pow(10, String.valueOf(diff).length() - 1) * digit);
        } else
            tmp = 1;

        // 重新计算最高刻度值
        if (latitudeNum > 0 && (long) (volMaxValue - volMinValue) % (latitudeNum * tmp) != 0) {
            volMaxValue = (long) volMaxValue + latitudeNum * tmp - (long) (volMaxValue - volMinValue)
                    % (tmp * latitudeNum);
        }
    }

    /**
     * 画出K线
     * 
     * @param canvas
     */
    protected void drawCandleSticks(Canvas canvas) {
        if (stickData != null && stickData.size() > 0) {

            Paint pricePaint = new Paint();
            // Paints are created on every draw call, so colour setters take effect on the next
            // frame.
            pricePaint.setColor(positiveStickFillColor);

            // 下跌使用的画笔
            Paint goDownPaint = new Paint();
            goDownPaint.setColor(negativeStickFillColor);

            Paint crossStarPaint = new Paint();
            crossStarPaint.setColor(crossStarColor);

            OHLCEntity stickEntity;
            float stickTop = 0;
            float stickBottom = 0;
            float lineTop = 0;
            float lineBottom = 0;
            float left = 0;
            // 单个棒的实际宽度
            float widthLength = (getDataQuadrantPaddingWidth() / defaultNumber) - stickSpacing;
            // When axisYPosition is 4, candles run left to right from index 0. Otherwise the last
            // candle sits at the right edge and earlier ones step leftwards.
            if (super.axisYPosition == 4) {
                left = getDataQuadrantPaddingStartX();
                for (int i = 0; i < stickData.size(); i++) {
                    stickEntity = (OHLCEntity) stickData.get(i);

                    // 开盘价
                    stickTop = (float) ((1 - (stickEntity.getOpen() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // 最高价
                    lineTop = (float) ((1 - (stickEntity.getHigh() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // 最低价
                    lineBottom = (float) ((1 - (stickEntity.getLow() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // 收盘价
                    stickBottom = (float) ((1 - (stickEntity.getClose() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // Rising candles use the close as the rectangle's top edge. Falling candles
                    // swap the edges so the rectangle's top is always the smaller y.
                    if (stickEntity.getOpen() < stickEntity.getClose()) {

                        // 宽度不小于2时绘制实体矩形
                        if (widthLength >= 2.0f) {
                            canvas.drawRect(left, stickBottom, left + widthLength, stickTop, pricePaint);
                        }
                        canvas.drawLine(left + widthLength / 2, lineTop, left + widthLength / 2, lineBottom, pricePaint);

                    } else if (stickEntity.getOpen() > stickEntity.getClose()) {

                        if (widthLength >= 2.0f)
                            canvas.drawRect(left, stickTop, left + widthLength, stickBottom, goDownPaint);
                        canvas.drawLine(left + widthLength / 2, lineTop, left + widthLength / 2, lineBottom, goDownPaint);
                    } else {
                        // When open equals close, both y values match, so this draws a horizontal
                        // tick instead of a body.
                        if (widthLength >= 2.0f)
                            canvas.drawLine(left, stickBottom, left + widthLength, stickTop, crossStarPaint);
                        canvas.drawLine(left + widthLength / 2, lineTop, left + widthLength / 2, lineBottom, crossStarPaint);
                    }

                    // The step of width plus spacing matches the slot size, so stickSpacing
                    // separates neighbouring bodies.
                    left = left + stickSpacing + widthLength;
                }
            } else {
                // The right-to-left layout starts one slot in from the right padding edge so the
                // last candle fits inside it.
                left = getDataQuadrantPaddingEndX() - widthLength;
                for (int i = stickData.size() - 1; i >= 0; i--) {

                    stickEntity = (OHLCEntity) stickData.get(i);
                    // 开盘价
                    stickTop = (float) ((1 - (stickEntity.getOpen() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // 最高价
                    lineTop = (float) ((1 - (stickEntity.getHigh() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // 最低价
                    lineBottom = (float) ((1 - (stickEntity.getLow() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // 收盘价
                    stickBottom = (float) ((1 - (stickEntity.getClose() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    if (stickEntity.getOpen() < stickEntity.getClose()) {

                        if (widthLength >= 2.0f)
                            canvas.drawRect(left, stickBottom, left + widthLength, stickTop, pricePaint);
                        canvas.drawLine(left + widthLength / 2, lineTop, left + widthLength / 2, lineBottom, pricePaint);
                    } else if (stickEntity.getOpen() > stickEntity.getClose()) {

                        if (widthLength >= 2.0f)
                            canvas.drawRect(left, stickTop, left + widthLength, stickBottom, goDownPaint);
                        canvas.drawLine(left + widthLength / 2, lineTop, left + widthLength / 2, lineBottom, goDownPaint);
                    } else {
                        if (widthLength >= 2.0f)
                            canvas.drawLine(left, stickBottom, left + widthLength, stickTop, crossStarPaint);
                        canvas.drawLine(left + widthLength / 2, lineTop, left + widthLength / 2, lineBottom, crossStarPaint);
                    }
                    // 从右向左
                    left = left - stickSpacing - widthLength;
                }
            }
        }
    }

    /**
     * 画线
     * 
     * @param canvas
     */
    protected void drawLines(Canvas canvas) {
        if (linesData != null) {
            LineEntity lineEntity;
            List lineData;
            DateValueEntity dateValueEntity;
            float axisX = 0;
            float axisY = 0;
            float widthLength = (getDataQuadrantPaddingWidth() / defaultNumber) - 1;
            PointF prePoint = null, point = null;
            for (int i = 0; i < linesData.size(); i++) {
                lineEntity = (LineEntity) linesData.get(i);
                if (lineEntity != null && lineEntity.isDisplay()) {
                    lineData = lineEntity.getLineData();
                    if (lineData != null) {
                        Paint paint = new Paint();
                        paint.setColor(lineEntity.getLineColor());
                        paint.setAntiAlias(true);
                        if (axisYPosition == 4) {

                            axisX = getDataQuadrantPaddingStartX() + widthLength / 2;
                            for (int j = 0; j < lineData.size(); j++) {
                                dateValueEntity = (DateValueEntity) lineData.get(j);
                                axisY = (float) ((1 - (dateValueEntity.getValue() - minValue) / (maxValue - minValue))
                                        * getCandleDataQuadrantPaddingHeight()) + getCandleDataQuadrantPaddingStartY();
                                // The first point only records its position. Each later point
                                // connects back to it, so prePoint carried over from a previous
                                // line is never drawn from.
                                if (j > 0) {
                                    canvas.drawLine(prePoint.x, prePoint.y, axisX, axisY, paint);
                                }
                                point = new PointF(axisX, axisY);
                                prePoint = point;
                                axisX = axisX + 1 + widthLength;
                            }
                        } else {
                            // In right-to-left mode the newest point is placed at the right edge
                            // and the x position moves left for older points.
                            axisX = getDataQuadrantPaddingEndX() - widthLength / 2;
                            for (int j = lineData.size() - 1; j >= 0; j--) {
                                dateValueEntity = (DateValueEntity) lineData.get(j);
                                axisY = (float) ((1 - (dateValueEntity.getValue() - minValue) / (maxValue - minValue))
                                        * getCandleDataQuadrantPaddingHeight()) + getCandleDataQuadrantPaddingStartY();
                                if (j < lineData.size() - 1) {
                                    canvas.drawLine(prePoint.x, prePoint.y, axisX, axisY, paint);
                                }
                                point = new PointF(axisX, axisY);
                                prePoint = point;
                                axisX = axisX - 1 - widthLength;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 画VOl的棒状图
     * 
     * @param canvas
     */
    protected void drawVolSticks(Canvas canvas) {
        if (volStickData == null || volStickData.size() == 0)
            return;

        stickWidth = (getStickDataQuadrantPaddingWidth() / defaultNumber) - stickSpacing;
        float left = getStickDataQuadrantPaddingStartX();
        Paint paint = new Paint();

        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            ColoredStickEntity entity = (ColoredStickEntity) volStickData.get(i);
            // top
            float top = (float) ((1 - (entity.getHigh() - volMinValue) / (volMaxValue - volMinValue))
                    * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
            // bottom
            float bottom = (float) ((1 - (entity.getLow() - volMinValue) / (volMaxValue - volMinValue))
                    * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
            paint.setColor(entity.getColor());
            // 在不小于2dp用实心矩形,否则通过一条线
            if (stickWidth >= 2.0f) {
                canvas.drawRect(left, top, left + stickWidth, bottom, paint);
            } else {
                canvas.drawLine(left, top, left, bottom, paint);
            }
            left = left + stickSpacing + stickWidth;
        }
    }

    /**
     * Only touches inside the data quadrant's padded bounds are handled, and they return true.
     * Touches outside return false so they can reach other handlers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean rebol = false;

        if (super.isResponseTouchEvent() && !(event.getX() < getDataQuadrantPaddingStartX())
                && !(event.getX() > getDataQuadrantPaddingEndX()) && !(event.getY() < getDataQuadrantPaddingStartY())
                && !(event.getY() > getDataQuadrantPaddingEndY())) {
            switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The raw touch point must be set first, because getSelectedIndex reads it.
                super.touchPoint = new PointF(event.getX(), event.getY());
                // 找出选中点
                int touchPointIndex = getSelectedIndex();

                float left = super.getDataQuadrantStartX();
                // 基于原始数据,最后选择的触摸点位置
                left = left + (touchPointIndex - displayFrom) / (float) displayNumber * super.getWidthLength() + stickWidth / 2;
                // The event is moved to the snapped x before refreshVerticalLine receives it.
                event.setLocation(left, event.getY());
                // 基于原始数据,最后选择的触摸点位置
                super.touchPoint = new PointF(left, event.getY());
                super.refreshVerticalLine(event);
                super.notifyEventAll(this);
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the point on release removes the marker once the view is invalidated.
                super.touchPoint = null;
                super.invalidate();// 刷新
                super.notifyEventAll(this);
                break;
            default:
                break;
            }

            rebol = true;
        }

        return rebol;
    }

    /**
     * Finds the MACD range across the window from each entity's getHigh and getLow. The fields
     * keep their old values when there is no data.
     */
    protected void calcMACDValueRange() {
        if (macdData != null && macdData.size() > 0) {
            IMeasurable entity = (IMeasurable) macdData.get(displayFrom);
            // Comparing with Double.MIN_VALUE keeps the seed maximum at or above the smallest
            // positive double. The MAX_VALUE comparison never changes the seed minimum.
            double maxValue = Math.max(entity.getHigh(), Double.MIN_VALUE);
            double minValue = Math.min(entity.getLow(), Double.MAX_VALUE);
            for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
                entity = (IMeasurable) macdData.get(i);
                maxValue = Math.max(entity.getHigh(), maxValue);
                minValue = Math.min(entity.getLow(), minValue);
            }
            this.maxMACDValue = maxValue;
            this.minMACDValue = minValue;
        }
    }

    /**
     * 画MACD柱
     * 
     * @param canvas
     */
    protected void drawMACDSticks(Canvas canvas) {
        if (macdData == null || macdData.size() <= 0) {
            return;
        }

        // The line type draws only the MACD polyline and skips all sticks.
        if (MACD_DISPLAY_TYPE_LINE == macdDisplayType) {
            drawMACDLine(canvas);
            return;
        }

        // 一个矩形的宽
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // MACD slots divide by displayNumber, while candles and volume divide by defaultNumber.
        float width = (getStickDataQuadrantPaddingWidth() / displayNumber) - stickSpacing;
        float left = getStickDataQuadrantPaddingStartX();

        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            MACDEntity entity = (MACDEntity) macdData.get(i);
            // Zero values draw nothing and skip the step to the next slot.
            if (entity.getMacd() == 0) {
                continue;
            }
            float high, low;
            if (entity.getMacd() > 0) {
                paint.setColor(positiveStickColor);
                high = (float) ((1 - (entity.getMacd() - minMACDValue) / (maxMACDValue - minMACDValue))
                        * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
                // Positive bars span from the value's y down to the zero line. Negative bars span
                // from the zero line down to the value's y.
                low = (float) ((1 - (0 - minMACDValue) / (maxMACDValue - minMACDValue))
                        * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
            } else {
                paint.setColor(negativeStickColor);
                high = (float) ((1 - (0 - minMACDValue) / (maxMACDValue - minMACDValue)) * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
                low = (float) ((1 - (entity.getMacd() - minMACDValue) / (maxMACDValue - minMACDValue))
                        * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
            }
            // Logs the coordinates of every bar on every frame.
            DebugLog.d("BaseChart", "MACD          highY: " + high + "     lowY:  " + low);
            // 根据棒的尺寸绘制一个实心矩形
            if (macdDisplayType == MACD_DISPLAY_TYPE_STICK) {
                if (width >= 2.0f) {
                    canvas.drawRect(left, high, left + width, low, paint);
                } else {
                    // 宽度小于2时只绘制一条线
                    canvas.drawLine(left, high, left, low, paint);
                }
            } else if (macdDisplayType == MACD_DISPLAY_TYPE_LINE_STICK) {
                // 线柱模式在中间绘制一条竖线
                canvas.drawLine(left + width / 2, high, left + width / 2, low, paint);
            }
            // 下一根柱的位置
            left = left + stickSpacing + width;
        }
    }

    /**
     * Draws the DIFF polyline through the window at slot centres. The slot width is the padding
     * width / displayNumber - 1 and each step is that width + 1.
     */
    protected void drawDiffLine(Canvas canvas) {
        if (macdData == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(diffLineColor);
        float width = (getStickDataQuadrantPaddingWidth() / displayNumber) - 1;
        float left = getStickDataQuadrantPaddingStartX() + (width / 2);

        PointF prePoint = null;
        PointF point = null;
        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            MACDEntity entity = (MACDEntity) macdData.get(i);
            float macd = (float) ((1 - (entity.getDiff() - minMACDValue) / (maxMACDValue - minMACDValue))
                    * getStickDataQuadrantPaddingHeight()) + getStickDataQuadrantPaddingStartY();
            // 从第二个点起与前一个点连线
            if (i > displayFrom) {
                canvas.drawLine(prePoint.x, prePoint.y, left, macd, paint);
            }
            point = new PointF(left, macd);
            prePoint = point;
            left = left + 1 + width;
        }
    }

    /**
     * Draws the DEA polyline with the same geometry as drawDiffLine. It has no null check and
     * relies on drawMACDLinesData having checked macdData.
     */
    protected void drawDeaLine(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(deaLineColor);
        float width = (getStickDataQuadrantPaddingWidth() / displayNumber) - 1;
        float left = getStickDataQuadrantPaddingStartX() + (width / 2);

        PointF prePoint = null;
        PointF point = null;
        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            MACDEntity entity = (MACDEntity) macdData.get(i);
            float macd = (float) ((1 - (entity.getDea() - minMACDValue) / (maxMACDValue - minMACDValue))
                    * getStickDataQuadrantPaddingHeight()) + getStickDataQuadrantPaddingStartY();
            // 从第二个点起与前一个点连线
            if (i > displayFrom) {
                canvas.drawLine(prePoint.x, prePoint.y, left, macd, paint);
            }

            point = new PointF(left, macd);
            prePoint = point;
            left = left + 1 + width;
        }
    }

    /**
     * Draws the MACD values as a polyline. It is reached from drawMACDSticks after that method's
     * null and empty check.
     */
    protected void drawMACDLine(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(macdLineColor);
        float width = (getStickDataQuadrantPaddingWidth() / displayNumber) - 1;
        float left = getStickDataQuadrantPaddingStartX() + (width / 2);

        PointF prePoint = null;
        PointF point = null;
        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            MACDEntity entity = (MACDEntity) macdData.get(i);
            float macd = (float) ((1 - (entity.getMacd() - minMACDValue) / (maxMACDValue - minMACDValue))
                    * getStickDataQuadrantPaddingHeight()) + getStickDataQuadrantPaddingStartY();
            // 从第二个点起与前一个点连线
            if (i > displayFrom) {
                canvas.drawLine(prePoint.x, prePoint.y, left, macd, paint);
            }
            point = new PointF(left, macd);
            prePoint = point;
            left = left + 1 + width;
        }
    }

    /**
     * DEA is drawn before DIFF, so DIFF paints over it where they cross.
     */
    protected void drawMACDLinesData(Canvas canvas) {
        if (macdData != null && macdData.size() > 0) {
            drawDeaLine(canvas);
            drawDiffLine(canvas);
        }
    }

    public int getPositiveStickColor() {
        return positiveStickColor;
    }

    public void setPositiveStickColor(int positiveStickColor) {
        this.positiveStickColor = positiveStickColor;
    }

    public int getNegativeStickColor() {
        return negativeStickColor;
    }

    public void setNegativeStickColor(int negativeStickColor) {
        this.negativeStickColor = negativeStickColor;
    }

    public int getMacdLineColor() {
        return macdLineColor;
    }

    public void setMacdLineColor(int macdLineColor) {
        this.macdLineColor = macdLineColor;
    }

    public int getDiffLineColor() {
        return diffLineColor;
    }

    public void setDiffLineColor(int diffLineColor) {
        this.diffLineColor = diffLineColor;
    }

    public int getDeaLineColor() {
        return deaLineColor;
    }

    public void setDeaLineColor(int deaLineColor) {
        this.deaLineColor = deaLineColor;
    }

    public int getMacdDisplayType() {
        return macdDisplayType;
    }

    public void setMacdDisplayType(int macdDisplayType) {
        this.macdDisplayType = macdDisplayType;
    }

    /**
     * The sender is cast to FZ_KLineChartView, so any other TwoXYGridChartView sender throws
     * ClassCastException. The event is then forwarded on with this view as its source.
     */
    @Override
    public void notifyEvent(TwoXYGridChartView eventFrom) {
        FZ_KLineChartView kLine = (FZ_KLineChartView) eventFrom;
        super.notifyEvent(kLine);
        super.notifyEventAll(this);
    }

    public int getColoredStickStyle() {
        return coloredStickStyle;
    }

    public void setColoredStickStyle(int coloredStickStyle) {
        this.coloredStickStyle = coloredStickStyle;
    }

    /**
     * 推入成交量数据并刷新
     */
    public void pushData(StickEntity stick) {
        if (stick == null)
            return;
        addData(stick);
        super.postInvalidate();
    }

    /**
     * 添加成交量数据
     */
    public void addData(IStickEntity stick) {
        if (stick == null)
            return;
        volStickData.add(stick);

        if (volMaxValue < stick.getHigh()) {
            volMaxValue = (int) stick.getHigh() / 100 * 100 + 100;
        }
    }

    public int getDisplayFrom() {
        return displayFrom;
    }

    /**
     * The value is not bounded. displayFrom + displayNumber must stay within the volume and MACD
     * data, which are indexed directly.
     */
    public void setDisplayFrom(int displayFrom) {
        this.displayFrom = displayFrom;
    }

    @Override
    public int getDisplayNumber() {
        return displayNumber;
    }

    /**
     * It must be positive, because widths and touch offsets divide by it and the window loops run
     * to displayFrom + displayNumber.
     */
    @Override
    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public int getMinDisplayNumber() {
        return minDisplayNumber;
    }

    public void setMinDisplayNumber(int minDisplayNumber) {
        this.minDisplayNumber = minDisplayNumber;
    }

    public int getZoomBaseLine() {
        return zoomBaseLine;
    }

    public void setZoomBaseLine(int zoomBaseLine) {
        this.zoomBaseLine = zoomBaseLine;
    }

    public int getStickBorderColor() {
        return stickBorderColor;
    }

    public void setStickBorderColor(int stickBorderColor) {
        this.stickBorderColor = stickBorderColor;
    }

    public int getStickFillColor() {
        return stickFillColor;
    }

    public void setStickFillColor(int stickFillColor) {
        this.stickFillColor = stickFillColor;
    }

    public IChartData getVolStickData() {
        return volStickData;
    }

    /**
     * The value is stored as given. It can be null, which the drawing and range methods treat as
     * no volume chart.
     */
    public void setVolStickData(IChartData stickData) {
        this.volStickData = stickData;
    }

    public double getVolMaxValue() {
        return volMaxValue;
    }

    /**
     * It only lasts until the next onDraw unless autoCalcValueRange is false, because
     * calcValueRange rewrites it.
     */
    public void setVolMaxValue(double maxValue) {
        this.volMaxValue = maxValue;
    }

    public double getVolMinValue() {
        return volMinValue;
    }

    public void setVolMinValue(double minValue) {
        this.volMinValue = minValue;
    }

    public int getStickSpacing() {
        return stickSpacing;
    }

    public void setStickSpacing(int stickSpacing) {
        this.stickSpacing = stickSpacing;
    }

    public IChartData getStickData() {
        return stickData;
    }

    /**
     * After storing stickData, this replaces macdData with a list built here, so setMacdStickData
     * must be called after this method to supply other MACD values.
     */
    public void setStickData(IChartData stickData) {
        this.stickData = stickData;

        // Logs the MACD list as it was before the replacement below.
        DebugLog.d("BaseChart", "MACD: " + macdData);
        // Each entry passes four values to the MACDEntity constructor in its declared parameter
        // order.
        List<MACDEntity> macd_demo = new ArrayList<MACDEntity>();
        macd_demo.add(new MACDEntity(46934d, 7297d, -79272d, 20130604));
        macd_demo.add(new MACDEntity(30276d, -36354d, -133260d, 20130605));
        macd_demo.add(new MACDEntity(7002d, -86094d, -186192d, 20130606));
        macd_demo.add(new MACDEntity(436047d, 766428d, 660762d, 20130912));
        macd_demo.add(new MACDEntity(518140d, 846512d, 656744d, 20130913));
        macd_demo.add(new MACDEntity(587733d, 866105d, 556742d, 20130916));
        macd_demo.add(new MACDEntity(633973d, 818935d, 369922d, 20130917));
        macd_demo.add(new MACDEntity(664420d, 786208d, 243574d, 20130918));
        macd_demo.add(new MACDEntity(684729d, 765966d, 162472d, 20130923));
        macd_demo.add(new MACDEntity(690156d, 711862d, 43412d, 20130924));
        macd_demo.add(new MACDEntity(683918d, 658968d, -49900d, 20130925));
        macd_demo.add(new MACDEntity(659406d, 561356d, -196100d, 20130926));
        macd_demo.add(new MACDEntity(624338d, 484066d, -280542d, 20130927));
        macd_demo.add(new MACDEntity(580676d, 406029d, -349294d, 20130930));
        macd_demo.add(new MACDEntity(534827d, 351430d, -366792d, 20131008));
        macd_demo.add(new MACDEntity(489429d, 307839d, -363180d, 20131009));
        macd_demo.add(new MACDEntity(440952d, 247044d, -387816d, 20131010));
        macd_demo.add(new MACDEntity(401175d, 242068d, -318214d, 20131011));
        macd_demo.add(new MACDEntity(363874d, 214670d, -298408d, 20131014));
        macd_demo.add(new MACDEntity(326379d, 176398d, -299960d, 20131015));
        macd_demo.add(new MACDEntity(286793d, 128449d, -316686d, 20131016));
        macd_demo.add(new MACDEntity(245882d, 82239d, -327286d, 20131017));
        macd_demo.add(new MACDEntity(206682d, 49883d, -313598d, 20131018));
        macd_demo.add(new MACDEntity(173968d, 43110d, -261714d, 20131021));
        macd_demo.add(new MACDEntity(143606d, 22156d, -242898d, 20131022));
        macd_demo.add(new MACDEntity(117418d, 12666d, -209504d, 20131023));
        macd_demo.add(new MACDEntity(94313d, 1895d, -184836d, 20131024));

        macd_demo.add(new MACDEntity(-191570d, -316130d, -249118d, 20130619));
        macd_demo.add(new MACDEntity(-227264d, -370042d, -285554d, 20130620));
        macd_demo.add(new MACDEntity(-265658d, -419232d, -307148d, 20130621));
        macd_demo.add(new MACDEntity(-315250d, -513620d, -396738d, 20130624));
        macd_demo.add(new MACDEntity(-364077d, -559382d, -390610d, 20130625));
        macd_demo.add(new MACDEntity(-409512d, -591253d, -363482d, 20130626));
        macd_demo.add(new MACDEntity(-447752d, -600711d, -305918d, 20130627));
        macd_demo.add(new MACDEntity(-472075d, -569366d, -194582d, 20130628));
        macd_demo.add(new MACDEntity(-487079d, -547095d, -120032d, 20130701));
        macd_demo.add(new MACDEntity(-494664d, -525007d, -60684d, 20130702));
        macd_demo.add(new MACDEntity(-497830d, -510493d, -25324d, 20130703));
        macd_demo.add(new MACDEntity(-495648d, -486922d, 17452d, 20130704));
        macd_demo.add(new MACDEntity(-489260d, -463704d, 51110d, 20130705));
        macd_demo.add(new MACDEntity(-482644d, -456183d, 52922d, 20130708));
        macd_demo.add(new MACDEntity(-474974d, -444294d, 61358d, 20130709));
        macd_demo.add(new MACDEntity(-462931d, -414760d, 96342d, 20130710));
        macd_demo.add(new MACDEntity(-435758d, -327065d, 217386d, 20130711));
        macd_demo.add(new MACDEntity(-405436d, -284146d, 242578d, 20130712));
        macd_demo.add(new MACDEntity(-372688d, -241698d, 261980d, 20130715));
        macd_demo.add(new MACDEntity(-339607d, -207282d, 264648d, 20130716));
        macd_demo.add(new MACDEntity(-308713d, -185136d, 247154d, 20130717));
        macd_demo.add(new MACDEntity(-284094d, -185617d, 196952d, 20130718));
        macd_demo.add(new MACDEntity(-266763d, -197441d, 138644d, 20130719));
        macd_demo.add(new MACDEntity(-255578d, -210836d, 89482d, 20130722));
        macd_demo.add(new MACDEntity(-245216d, -203771d, 82890d, 20130723));
        macd_demo.add(new MACDEntity(-237590d, -207082d, 61014d, 20130724));
        macd_demo.add(new MACDEntity(-231216d, -205721d, 50988d, 20130725));
        macd_demo.add(new MACDEntity(-226232d, -206298d, 39866d, 20130726));
        macd_demo.add(new MACDEntity(-225535d, -222748d, 5574d, 20130729));
        macd_demo.add(new MACDEntity(-225452d, -225119d, 664d, 20130730));
        macd_demo.add(new MACDEntity(-224925d, -222817d, 4216d, 20130731));
        macd_demo.add(new MACDEntity(-221561d, -208103d, 26914d, 20130801));
        macd_demo.add(new MACDEntity(-216249d, -195002d, 42494d, 20130802));
        macd_demo.add(new MACDEntity(-208226d, -176133d, 64184d, 20130805));
        macd_demo.add(new MACDEntity(-198928d, -161735d, 74384d, 20130806));
        macd_demo.add(new MACDEntity(-189184d, -150208d, 77950d, 20130807));
        macd_demo.add(new MACDEntity(-179559d, -141060d, 76998d, 20130808));
        macd_demo.add(new MACDEntity(-169785d, -130690d, 78190d, 20130809));
        macd_demo.add(new MACDEntity(-155257d, -97144d, 116224d, 20130812));
        macd_demo.add(new MACDEntity(-136401d, -60980d, 150842d, 20130813));
        macd_demo.add(new MACDEntity(-117266d, -40726d, 153080d, 20130814));
        macd_demo.add(new MACDEntity(-100128d, -31573d, 137108d, 20130815));
        macd_demo.add(new MACDEntity(-83475d, -16862d, 133224d, 20130816));
        macd_demo.add(new MACDEntity(-65575d, 6022d, 143196d, 20130819));
        macd_demo.add(new MACDEntity(-46726d, 28670d, 150792d, 20130820));
        macd_demo.add(new MACDEntity(-29120d, 41301d, 140844d, 20130821));
        macd_demo.add(new MACDEntity(-13310d, 49929d, 126480d, 20130822));
        macd_demo.add(new MACDEntity(256d, 54524d, 108536d, 20130823));
        macd_demo.add(new MACDEntity(16811d, 83030d, 132438d, 20130826));
        macd_demo.add(new MACDEntity(37683d, 121170d, 166974d, 20130827));
        macd_demo.add(new MACDEntity(436047d, 766428d, 660762d, 20130912));
        macd_demo.add(new MACDEntity(518140d, 846512d, 656744d, 20130913));
        macd_demo.add(new MACDEntity(587733d, 866105d, 556742d, 20130916));
        macd_demo.add(new MACDEntity(633973d, 818935d, 369922d, 20130917));
        macd_demo.add(new MACDEntity(664420d, 786208d, 243574d, 20130918));
        macd_demo.add(new MACDEntity(684729d, 765966d, 162472d, 20130923));
        macd_demo.add(new MACDEntity(690156d, 711862d, 43412d, 20130924));
        macd_demo.add(new MACDEntity(683918d, 658968d, -49900d, 20130925));
        macd_demo.add(new MACDEntity(659406d, 561356d, -196100d, 20130926));
        macd_demo.add(new MACDEntity(624338d, 484066d, -280542d, 20130927));
        macd_demo.add(new MACDEntity(580676d, 406029d, -349294d, 20130930));
        macd_demo.add(new MACDEntity(534827d, 351430d, -366792d, 20131008));
        macd_demo.add(new MACDEntity(489429d, 307839d, -363180d, 20131009));
        macd_demo.add(new MACDEntity(440952d, 247044d, -387816d, 20131010));
        macd_demo.add(new MACDEntity(401175d, 242068d, -318214d, 20131011));
        macd_demo.add(new MACDEntity(363874d, 214670d, -298408d, 20131014));
        macd_demo.add(new MACDEntity(326379d, 176398d, -299960d, 20131015));
        macd_demo.add(new MACDEntity(286793d, 128449d, -316686d, 20131016));
        macd_demo.add(new MACDEntity(245882d, 82239d, -327286d, 20131017));
        macd_demo.add(new MACDEntity(206682d, 49883d, -313598d, 20131018));
        macd_demo.add(new MACDEntity(173968d, 43110d, -261714d, 20131021));
        macd_demo.add(new MACDEntity(143606d, 22156d, -242898d, 20131022));
        macd_demo.add(new MACDEntity(117418d, 12666d, -209504d, 20131023));
        macd_demo.add(new MACDEntity(94313d, 1895d, -184836d, 20131024));
        macd_demo.add(new MACDEntity(75573d, 614d, -149918d, 20131025));
        macd_demo.add(new MACDEntity(61656d, 5986d, -111340d, 20131028));
        macd_demo.add(new MACDEntity(56615d, 36451d, -40328d, 20131029));
        macd_demo.add(new MACDEntity(59027d, 68679d, 19302d, 20131030));
        macd_demo.add(new MACDEntity(61703d, 72405d, 21404d, 20131031));
        macd_demo.add(new MACDEntity(65698d, 81679d, 31960d, 20131101));
        macd_demo.add(new MACDEntity(68247d, 78442d, 20388d, 20131104));
        macd_demo.add(new MACDEntity(-29120d, 41301d, 140844d, 20130821));
        macd_demo.add(new MACDEntity(-13310d, 49929d, 126480d, 20130822));
        macd_demo.add(new MACDEntity(256d, 54524d, 108536d, 20130823));
        macd_demo.add(new MACDEntity(16811d, 83030d, 132438d, 20130826));
        macd_demo.add(new MACDEntity(37683d, 121170d, 166974d, 20130827));
        macd_demo.add(new MACDEntity(60878d, 153659d, 185562d, 20130828));
        macd_demo.add(new MACDEntity(82898d, 170981d, 176164d, 20130829));
        macd_demo.add(new MACDEntity(103956d, 188187d, 168462d, 20130830));
        macd_demo.add(new MACDEntity(122751d, 197928d, 150354d, 20130902));
        macd_demo.add(new MACDEntity(140776d, 212877d, 144202d, 20130903));
        macd_demo.add(new MACDEntity(157851d, 226152d, 136600d, 20130904));
        macd_demo.add(new MACDEntity(172916d, 233177d, 120520d, 20130905));
        macd_demo.add(new MACDEntity(192558d, 271124d, 157132d, 20130906));
        macd_demo.add(new MACDEntity(228915d, 374346d, 290860d, 20130909));
        macd_demo.add(new MACDEntity(287203d, 520353d, 466300d, 20130910));
        macd_demo.add(new MACDEntity(353452d, 618446d, 529988d, 20130911));
        macd_demo.add(new MACDEntity(436047d, 766428d, 660762d, 20130912));
        macd_demo.add(new MACDEntity(624338d, 484066d, -280542d, 20130927));
        macd_demo.add(new MACDEntity(580676d, 406029d, -349294d, 20130930));
        macd_demo.add(new MACDEntity(534827d, 351430d, -366792d, 20131008));
        macd_demo.add(new MACDEntity(489429d, 307839d, -363180d, 20131009));
        macd_demo.add(new MACDEntity(440952d, 247044d, -387816d, 20131010));
        macd_demo.add(new MACDEntity(401175d, 242068d, -318214d, 20131011));
        macd_demo.add(new MACDEntity(363874d, 214670d, -298408d, 20131014));
        macd_demo.add(new MACDEntity(326379d, 176398d, -299960d, 20131015));
        macd_demo.add(new MACDEntity(286793d, 128449d, -316686d, 20131016));
        macd_demo.add(new MACDEntity(245882d, 82239d, -327286d, 20131017));
        macd_demo.add(new MACDEntity(206682d, 49883d, -313598d, 20131018));
        macd_demo.add(new MACDEntity(173968d, 43110d, -261714d, 20131021));
        macd_demo.add(new MACDEntity(143606d, 22156d, -242898d, 20131022));
        macd_demo.add(new MACDEntity(117418d, 12666d, -209504d, 20131023));
        macd_demo.add(new MACDEntity(94313d, 1895d, -184836d, 20131024));
        // The new list becomes the MACD source for the next frame and overrides any earlier
        // setMacdStickData call.
        this.macdData = macd_demo;
    }

    public List getLinesData() {
        return linesData;
    }

    /**
     * The list should contain LineEntity items; each is cast when the range is calculated and when
     * drawing.
     */
    public void setLinesData(List linesData) {
        this.linesData = linesData;
    }

    public int getMaxSticksNum() {
        return maxSticksNum;
    }

    /**
     * It must be at most stickData.size() and at most the size of each displayed line, or the
     * range scan reads past their ends.
     */
    public void setMaxSticksNum(int maxSticksNum) {
        this.maxSticksNum = maxSticksNum;
    }

    @Override
    public int getDefaultNumber() {
        return defaultNumber;
    }

    /**
     * A non-zero value is required, because candle, overlay and volume slot widths all divide by
     * it.
     */
    @Override
    public void setDefaultNumber(int defaultNumber) {
        this.defaultNumber = defaultNumber;
    }

    public List getMacdStickData() {
        return macdData;
    }

    /**
     * The list should contain MACDEntity items covering displayFrom + displayNumber entries. A
     * later setStickData call replaces it.
     */
    public void setMacdStickData(List macdStickData) {
        this.macdData = macdStickData;
    }

}
