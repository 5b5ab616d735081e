/*
 * Draws a candlestick chart above a volume bar chart, with optional overlay lines, on the grid
 * laid out by TwoXYGridChartView. Each onDraw sets the grid width from displayNumber and
 * recomputes value ranges, which always happens for volume and happens for candles only when
 * autoCalcValueRange is on. It then builds axis titles for both quadrants, lets the superclass
 * draw, and paints volume bars, candles and lines on top. Volume uses the window of displayNumber
 * entries starting at displayFrom, while candle ranges and titles use maxSticksNum entries of
 * stickData, and every candle in stickData is drawn. Candle and volume axis rounding share the
 * inherited latitudeNum field, so the order of the range calculations matters.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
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
import cn.limc.androidcharts.entity.OHLCEntity;
import cn.limc.androidcharts.entity.StickEntity;

import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class KLineChartView extends TwoXYGridChartView {

    // data for 2 axis
    protected IChartData volStickData;
    /**
     * Candle entries, read as IMeasurable for the range scan and as OHLCEntity for drawing; the
     * range scan and the x-axis titles need at least maxSticksNum entries.
     */
    protected IChartData stickData;
    /**
     * Raw list whose elements are cast to LineEntity, each holding DateValueEntity points; a null
     * or empty list skips line drawing.
     */
    private List linesData;

    // max value of volume
    protected double volMaxValue;
    // min value of volume
    protected double volMinValue;
    // min value of candle
    protected double minValue;
    // max value of candle
    protected double maxValue;
    // the max count of candle
    protected int maxSticksNum;

    // position of data will be display
    protected int displayFrom = DEFAULT_DISPLAY_FROM;
    // displayNumber
    protected int displayNumber = DEFAULT_DISPLAY_NUMBER;
    // the minDisplayNumber
    protected int minDisplayNumber = DEFAULT_MIN_DISPLAY_NUMBER;
    // the baseLine of zooming
    protected int zoomBaseLine = DEFAULT_ZOOM_BASE_LINE;
    // flag of AutoCalcValueRange
    protected boolean autoCalcValueRange = DEFAULT_AUTO_CALC_VALUE_RANGE;
    // space between two sticks
    protected int stickSpacing = DEFAULT_STICK_SPACING;

    /**
     * Volume bar width from the latest drawVolSticks call, quadrant width / defaultNumber -
     * stickSpacing, e.g. 600 / 100 - 3 = 3; onTouchEvent reads it to center the crosshair.
     */
    private float stickWidth;
    public static final int DEFAULT_STICK_SPACING = 3;
    /**
     * Number of equal slots the quadrant width is split into; every per-stick width divides by it,
     * so a larger value gives narrower sticks.
     */
    private int defaultNumber = 100;
    // default border color of positive stick
    public static final int DEFAULT_POSITIVE_STICK_BORDER_COLOR = 0xFFFF4433;
    // default fill color of positive stick
    public static final int DEFAULT_POSITIVE_STICK_FILL_COLOR = 0xFFD70B17;
    // default border color of negative stick
    public static final int DEFAULT_NEGATIVE_STICK_BORDER_COLOR = 0xFFFF4433;
    // default fill color of negative stick
    public static final int DEFAULT_NEGATIVE_STICK_FILL_COLOR = 0xFF339900;
    // default color of the line on the central of the stick which been no
    // height
    public static final int DEFAULT_CROSS_STAR_COLOR = 0xFFCCCCCC;
    // the style of colored stick
    public static final int DEFAULT_COLORED_STICK_STYLE = KLineChartView.DEFAULT_COLORED_STICK_STYLE_NO_BORDER;
    // the default style of stick without border
    public static final int DEFAULT_COLORED_STICK_STYLE_NO_BORDER = 1;
    // the default style of stick with border
    public static final int DEFAULT_COLORED_STICK_STYLE_WITH_BORDER = 0;
    // default border color of sticks
    public static final int DEFAULT_STICK_BORDER_COLOR = 0xFFFF0000;
    // default fill color of sticks
    public static final int DEFAULT_STICK_FILL_COLOR = 0xFFFF0000;

    public static final int DEFAULT_DISPLAY_FROM = 0;
    public static final int DEFAULT_DISPLAY_NUMBER = 100;
    public static final int DEFAULT_MIN_DISPLAY_NUMBER = 20;
    /**
     * The qualified name lets this refer to a constant declared further down; being a compile-time
     * constant it resolves to 0 here.
     */
    public static final int DEFAULT_ZOOM_BASE_LINE = KLineChartView.ZOOM_BASE_LINE_CENTER;
    public static final boolean DEFAULT_AUTO_CALC_VALUE_RANGE = true;

    // base lines of zooming: center, left side, right side
    public static final int ZOOM_BASE_LINE_CENTER = 0;
    public static final int ZOOM_BASE_LINE_LEFT = 1;
    public static final int ZOOM_BASE_LINE_RIGHT = 2;
    private int positiveStickBorderColor = DEFAULT_POSITIVE_STICK_BORDER_COLOR;
    private int positiveStickFillColor = DEFAULT_POSITIVE_STICK_FILL_COLOR;
    private int negativeStickBorderColor = DEFAULT_NEGATIVE_STICK_BORDER_COLOR;
    private int negativeStickFillColor = DEFAULT_NEGATIVE_STICK_FILL_COLOR;
    private int crossStarColor = DEFAULT_CROSS_STAR_COLOR;
    // the style of stick
    private int coloredStickStyle = DEFAULT_COLORED_STICK_STYLE;
    // default border color of sticks
    private int stickBorderColor = DEFAULT_STICK_BORDER_COLOR;
    // default fill color of sticks
    private int stickFillColor = DEFAULT_STICK_FILL_COLOR;

    /**
     * None of the constructors sets anything beyond the field initializers; each only passes its
     * arguments to the superclass.
     */
    public KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public KLineChartView(Context context) {
        super(context);

    }

    /**
     * The grid width is displayNumber slots of width / defaultNumber, e.g. 600 / 100 * 50 = 300
     * for 50 displayed sticks, and it is set before the axes are laid out because title placement
     * depends on it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        /*
         * Assign sticks width. The width must be assigned before the re-layout
         * the axis
         */
        super.setWidthLength(getStickDataQuadrantPaddingWidth() / defaultNumber
                * displayNumber);
        /*
         * Calc Value Range must execute before num. of axis drawn. For
         * Vol(Up),Vol(Down).
         */
        if (autoCalcValueRange) {
            // The volume range is computed before the candle range, so its axis rounding uses
            // whatever latitudeNum the previous candle calculation left; initVolAxisY below runs
            // it again after calcCandleValueRange has set latitudeNum.
            calcValueRange();
            calcCandleValueRange();
        }

        // initVolAxisY recalculates the volume range even when autoCalcValueRange is off, so
        // volume bounds set from outside do not survive a draw.
        initVolAxisY();
        initVolAxisX();
        initAxisX();
        initAxisY();

        // Sticks and lines are drawn after the superclass call so they paint over whatever it
        // draws on the same canvas.
        super.onDraw(canvas);

        drawVolSticks(canvas);
        drawCandleSticks(canvas);

        if (linesData != null && linesData.size() != 0) {
            drawLines(canvas);
        }
    }

    /**
     * x axis vertical title
     */
    protected void initVolAxisX() {
        // Titles come from the displayed volume window: one per longitude line plus one for the
        // last displayed entry, e.g. longitudeNum 4 and displayNumber 100 give offsets 0, 25, 50,
        // 75 and 99, each shifted by displayFrom.
        List titleX = new ArrayList();
        if (volStickData != null && volStickData.size() > 0) {
            float step = (float) displayNumber / getLongitudeNum();
            for (int i = 0; i < getLongitudeNum(); i++) {
                int _index = (int) Math.floor(i * step);
                // Keeps the sampled offset inside the window when the step rounding lands past its
                // end.
                if (_index > displayNumber - 1) {
                    _index = displayNumber - 1;
                }
                _index += displayFrom;
                IStickEntity entity = (IStickEntity) volStickData.get(_index);
                // substring(4) keeps everything after the first four characters of the date, e.g.
                // 12345678 becomes 5678, so each date must print with more than four characters.
                titleX.add(String.valueOf(entity.getDate()).substring(4));
            }
            // The closing title is the last displayed entry, so displayFrom + displayNumber must
            // not exceed volStickData.size().
            IStickEntity entity = (IStickEntity) volStickData.get(displayFrom
                    + displayNumber - 1);
            titleX.add(String.valueOf(entity.getDate()).substring(4));
        }
        super.setVolLongitudeTitles(titleX);
    }

    /**
     * get selected index
     * 
     */
    public int getSelectedIndex() {
        // Returns -1 without a touch point; otherwise maps the touch x to a displayed slot and
        // then to an absolute data index.
        int index = 0;

        if (super.getTouchPoint() == null) {
            index = -1;
        } else {
            // The graduate value times displayNumber is floored and clamped to 0..displayNumber-1,
            // e.g. 0.505 * 100 = 50.5 gives 50, and with displayFrom 20 the result is 70.
            index = (int) Math.floor(super.getAxisXGraduate(super.getTouchPoint().x) * displayNumber);
            if (index >= displayNumber) {
                index = displayNumber - 1;
            } else if (index < 0) {
                index = 0;
            }
            index += displayFrom;
        }

        return index;
    }

    /**
     * x axis vertical title
     */
    protected void initAxisX() {
        List titleX = new ArrayList();
        if (stickData != null && stickData.size() > 0) {
            // Samples stickData from index 0 regardless of axisYPosition, spreading maxSticksNum
            // entries over the longitude lines, e.g. 100 sticks over 4 lines give indices 0, 25,
            // 50 and 75.
            float step = (float) maxSticksNum / getLongitudeNum();
            for (int i = 0; i < getLongitudeNum(); i++) {
                int _index = (int) Math.floor(i * step);
                if (_index > maxSticksNum - 1) {
                    _index = maxSticksNum - 1;

                }
                // The first title is left blank, so the leftmost grid line carries no date.
                if (i == 0) {
                    titleX.add("");
                } else {
                    IStickEntity entity = (IStickEntity) stickData.get(_index);
                    String date = String.valueOf(entity.getDate());
                    // Formats the first six characters as four, a dash, then two, e.g. 12345678
                    // becomes 1234-56; each date must print with at least six characters.
                    titleX.add(date.substring(0, 4) + "-"
                            + date.substring(4, 6));
                }

            }
            // The closing title is entry maxSticksNum - 1, which must exist in stickData.
            IStickEntity entity = (IStickEntity) stickData
                    .get(maxSticksNum - 1);
            String date = String.valueOf(entity.getDate());
            titleX.add(date.substring(0, 4) + "-" + date.substring(4, 6));
        }
        super.setCandleLongitudeTitles(titleX);
    }

    /**
     * y axis horizontal title
     */
    protected void initAxisY() {
        List titleY = new ArrayList();

        String result;
        float step;
        // The initial 10000 is always replaced: titles are shown in units of 100000000 when
        // maxValue exceeds that, otherwise unscaled.
        float num = 10000;
        if (maxValue > 100000000) {
            num = 100000000;
        } else {
            num = 1;
        }
        // Each latitude title is minValue plus i steps, e.g. min 100, max 500 and latitudeNum 4
        // give step 100 and titles 100, 200, 300, 400, then 500 from maxValue.
        step = (float) ((maxValue - minValue) / getLatitudeNum() / num);

        for (int i = 0; i < getLatitudeNum(); i++) {
            result = String.valueOf(FormatUtils.formatPrice(minValue / num + i
                    * (step)));
            // Formatted text of six or more characters is cut at the decimal point, so such text
            // must contain a dot or substring fails on index -1.
            if (result.length() >= 6) {
                result = result.substring(0, result.indexOf("."));
            }
            titleY.add(result);
        }

        result = String.valueOf(FormatUtils.formatPrice(maxValue / num));
        if (result.length() >= 6) {
            result = result.substring(0, result.indexOf("."));
        }
        titleY.add(result);
        super.setCandleLatitudeTitles(titleY);
    }

    /**
     * Returns only the spaces that pad amount to the superclass's maximum latitude title length,
     * e.g. max 8 and 12.5 give four spaces; returns an empty string when amount is already that
     * long or longer.
     */
    private String spacesNum(String amount) {
        String str = "";
        if (amount.length() < super.getLatitudeMaxTitleLength()) {
            for (int i = 0; i < super.getLatitudeMaxTitleLength()
                    - amount.length(); i++) {
                str += " ";
            }
        }
        return str;
    }

    /**
     * y axis horizontal line. vol data.
     */
    protected void initVolAxisY() {
        // The volume axis has just two titles, a unit mark and the padded maximum, so only
        // volMaxValue matters here.
        calcValueRange();

        List titleY = new ArrayList();
        String maxValueMark;
        String maxValueText;

        // The scale follows volMaxValue: above 100000000 it is divided by 100000000, above 10000
        // by 10000, else shown as is, each with its own mark, e.g. 250000 shows as 25 with the
        // 10000 mark.
        if (volMaxValue > 100000000) {
            maxValueMark = "  亿手";
            String str = spacesNum(FormatUtils.formatPriceTrimmed(volMaxValue
                    / 100000000));
            maxValueText = str + FormatUtils.formatPriceTrimmed(volMaxValue / 100000000);
        } else if (volMaxValue > 10000) {
            String str = spacesNum(FormatUtils.formatPriceTrimmed(volMaxValue / 10000));
            maxValueMark = "  万手";
            // Logs the padding length and text next to the mark length, which helps check title
            // alignment; it changes no state.
            DebugLog.d("str", str.length() + "---" + str + "---"
                    + "万手".length());
            maxValueText = str + FormatUtils.formatPriceTrimmed(volMaxValue / 10000);
        } else {
        	String str = spacesNum(FormatUtils.formatPriceTrimmed(volMaxValue));
            maxValueMark = "   手";
            maxValueText = str + FormatUtils.formatPriceTrimmed(volMaxValue);
        }

        // 求出Y轴的值
        titleY.add(maxValueMark);
        titleY.add(maxValueText);

        super.setVolLatitudeTitles(titleY);
    }

    /**
     * calculate value range except padding
     */
    protected void calcCandleDataValueRange() {
        IMeasurable measurableBase;
        // When axisYPosition is 4 the scan starts at index 0 and walks forward, otherwise it
        // starts at the last entry and walks backward, matching the direction the candles are
        // drawn in.
        if (axisYPosition == 4) {
            measurableBase = (IMeasurable) stickData.get(0);
        } else {
            measurableBase = (IMeasurable) stickData.get(stickData.size() - 1);
        }

        double minValueLocal = Double.MAX_VALUE;
        double maxValueLocal = Double.MIN_VALUE;

        // A seed whose high and low are both zero is skipped, leaving the extremes at
        // Double.MAX_VALUE and Double.MIN_VALUE for the loop to replace.
        if (!(measurableBase.getHigh() == 0 && measurableBase.getLow() == 0)) {
            maxValueLocal = measurableBase.getHigh();
            minValueLocal = measurableBase.getLow();
        }

        // 求出最大值及最小值
        for (int i = 0; i < maxSticksNum; i++) {
            IMeasurable measurableTemp;
            if (axisYPosition == 4) {
                measurableTemp = (IMeasurable) stickData.get(i);
            } else {
                // Indexing backward from the end covers the newest maxSticksNum entries, so
                // stickData.size() must be at least maxSticksNum.
                measurableTemp = (IMeasurable) stickData.get(stickData.size() - 1 - i);
            }

            if (measurableTemp.getLow() < minValueLocal) {
                minValueLocal = measurableTemp.getLow();
            }

            if (measurableTemp.getHigh() > maxValueLocal) {
                maxValueLocal = measurableTemp.getHigh();
            }
        }

        // Displayed overlay lines are folded into the range so they stay inside the quadrant.
        // linesData may be null, and each displayed line needs at least maxSticksNum points.
        for (int j = 0; linesData != null && j < linesData.size(); j++) {
            LineEntity lineData = (LineEntity) linesData.get(j);
            if (lineData != null && lineData.isDisplay()) {
                List lineDataValue = lineData.getLineData();
                if (lineDataValue != null) {
                    DateValueEntity lineMeasurableTemp = null;
                    for (int k = 0; k < maxSticksNum; k++) {
                        if (axisYPosition == 4) {
                            lineMeasurableTemp = lineData
                                    .getLineData().get(k);
                        } else {
                            lineMeasurableTemp = lineData
                                    .getLineData()
                                    .get(
                                            lineDataValue.size() - 1
                                                    - k);
                        }
                        if (lineMeasurableTemp.getValue() < minValueLocal) {
                            minValueLocal = lineMeasurableTemp.getValue();
                        }
                        if (lineMeasurableTemp.getValue() > maxValueLocal) {
                            maxValueLocal = lineMeasurableTemp.getValue();
                        }
                    }
                }
            }
        }

        // 设置数据
        maxValue = maxValueLocal;
        minValue = minValueLocal;
    }

    /**
     * calculate value range with padding
     * 
     */
    protected void calcCandleValueRangePaddingZero() {
        // Widens the candle range by one of three cases compared on the long-truncated bounds:
        // distinct, equal, or max below min, which resets both to 0.
        double interval = maxValue - minValue;
        if ((long) maxValue > (long) minValue) {
            // A narrow range above 1 is widened by one unit each side and truncated, e.g. 57.3 and
            // 51.2 become 58 and 50.
            if (interval < 10 && minValue > 1) {
                maxValue = (long) (maxValue + 1);
                minValue = (long) (minValue - 1);
            } else {
                // Wider ranges get ten percent each side, e.g. 200 and 100 become 210 and 90; a
                // negative minimum is clamped to 0.
                maxValue = (long) (maxValue + interval * 0.1);
                minValue = (long) (minValue - interval * 0.1);
                if (minValue < 0) {
                    minValue = 0;
                }
            }
        } else if ((long) maxValue == (long) minValue) {
            // Equal truncated bounds are widened by one order of magnitude below the value, e.g.
            // 50.7 and 50.2 become 60.7 and 40.2; values at or below 1 or above 100000000 are left
            // unchanged.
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
     * calculate value range for formatting axis;
     */
    protected void calcCandleValueRangeFormatForAxis() {
        long step = 1;
        // Rounds the per-line step up to a readable size. The leading digit of range / latitudeNum
        // is raised by one and lowered by half when the second digit is below 5, e.g. range 370
        // and 4 lines give quotient 92 and step 9.5 * 10 = 95.
        long qutient = (long) (maxValue - minValue) / latitudeNum;
        String strQutient = String.valueOf(qutient);
        float firstNum = Integer.parseInt(String.valueOf(strQutient.charAt(0)));
        firstNum = firstNum + 1;

        // A single-digit quotient keeps step 1, e.g. range 6 over 3 lines stays exactly divisible
        // and unchanged.
        if (firstNum > 0 && strQutient.length() > 1) {
            // second num
            float secondNum = Integer.parseInt(String.valueOf(strQutient
                    .charAt(1)));
            if (secondNum < 5) {
                firstNum = firstNum - 0.5f;
            }
            step = (long) (firstNum * (Math.pow(10, strQutient.length() - 1)));
        }
        // maxValue is raised so the range becomes a whole number of latitudeNum * step, e.g. 370 %
        // 380 = 370 adds 10 to the truncated maxValue.
        if (latitudeNum > 0 && ((long) (maxValue - minValue)) % (latitudeNum * step) != 0) {
            maxValue = (long) maxValue + (latitudeNum * step)
                    - ((long) (maxValue - minValue)) % (step * latitudeNum);
        }
    }

    /**
     * calculate value range.
     */
    protected void calcCandleValueRange() {
        if (stickData != null && stickData.size() > 0) {
            // calculate value range, padding it only when it is flat.
            calcCandleDataValueRange();
            // Padding applies only when every scanned high and low is the same value, which would
            // otherwise leave a zero-height range.
            if (maxValue == minValue) {
                calcCandleValueRangePaddingZero();
            }
        } else {
            maxValue = 0;
            minValue = 0;
        }

        // latitudeNum follows the span: 12 or more gives 4 lines, 6 to under 12 gives 3, anything
        // smaller gives 2, so the formatting step below never divides by zero.
        if (maxValue - minValue >= 12) {
            latitudeNum = 4;
        } else if (maxValue - minValue >= 6) {
            latitudeNum = 3;
        } else {
            latitudeNum = 2;
        }
        // format the valueRange for axis step
        calcCandleValueRangeFormatForAxis();
    }

    /**
     * calculate value range.
     */
    protected void calcValueRange() {
        // A null list zeroes the range and skips axis formatting; an empty list zeroes it but
        // still formats, where quotient 0 gives step 1 and leaves 0..0 unchanged.
        if (volStickData == null) {
            volMaxValue = 0;
            volMinValue = 0;
        } else {
            if (volStickData.size() > 0) {
                // calculate value range has padding.
                calcDataValueRange();
                // Unlike the candle range, the volume range is always padded, e.g. 0..5000 becomes
                // 0..5500 with the negative minimum clamped to 0.
                calcValueRangePaddingZero();
            } else {
                volMaxValue = 0;
                volMinValue = 0;
            }
            // format the valueRange for axis step
            calcValueRangeFormatForAxis();
        }

    }

    /**
     * calculate value range except padding
     */
    protected void calcDataValueRange() {
        // The seed is the first displayed entry. The scan covers only the
        // displayed window, which must lie inside volStickData.
        IMeasurable measurableBase = (IMeasurable) volStickData.get(displayFrom);

        double minValueLocal = Double.MAX_VALUE;
        double maxValueLocal = Double.MIN_VALUE;

        if (!(measurableBase.getHigh() == 0 && measurableBase.getLow() == 0)) {
            maxValueLocal = measurableBase.getHigh();
            minValueLocal = measurableBase.getLow();
        }

        // 求出最大值及最小值
        for (int i = displayFrom; i < (displayFrom + displayNumber); i++) {
            // Each displayed entry's high and low widen the range, so only the visible window
            // decides the volume scale.
            IMeasurable measurableTemp = (IMeasurable) volStickData.get(i);
            if (measurableTemp.getLow() < minValueLocal) {
                minValueLocal = measurableTemp.getLow();
            }

            if (measurableTemp.getHigh() > maxValueLocal) {
                maxValueLocal = measurableTemp.getHigh();
            }
        }

        // 设置数据
        volMaxValue = maxValueLocal;
        volMinValue = minValueLocal;
    }

    /**
     * calculate value range with padding
     * 
     */
    protected void calcValueRangePaddingZero() {
        // Same three-case padding as calcCandleValueRangePaddingZero, applied to the volume
        // bounds.
        double interval = volMaxValue - volMinValue;
        if ((long) volMaxValue > (long) volMinValue) {
            if (interval < 10 && volMinValue > 1) {
                volMaxValue = (long) (volMaxValue + 1);
                volMinValue = (long) (volMinValue - 1);
            } else {
                volMaxValue = (long) (volMaxValue + interval * 0.1);
                volMinValue = (long) (volMinValue - interval * 0.1);
                if (volMinValue < 0) {
                    volMinValue = 0;
                }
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
     * calculate value range for formatting axis;
     */
    protected void calcValueRangeFormatForAxis() {
        long step = 1;
        // Uses the shared latitudeNum, so the volume maximum is rounded to a multiple of the
        // candle chart's line count, e.g. 5500 over 4 lines gives quotient 1375, step 10 * 1000 =
        // 10000, and 5500 becomes 40000.
        long qutient = (long) (volMaxValue - volMinValue) / latitudeNum;
        String strQutient = String.valueOf(qutient);
        float firstNum = Integer.parseInt(String.valueOf(strQutient.charAt(0)));
        firstNum = firstNum + 1;

        if (firstNum > 0 && strQutient.length() > 1) {
            // second num
            float secondNum = Integer.parseInt(String.valueOf(strQutient
                    .charAt(1)));
            if (secondNum < 5) {
                firstNum = firstNum - 0.5f;
            }
            step = (long) (firstNum * (Math.pow(10, strQutient.length() - 1)));
        }
        if (latitudeNum > 0 && ((long) (volMaxValue - volMinValue)) % (latitudeNum * step) != 0) {
            volMaxValue = (long) volMaxValue + (latitudeNum * step)
                    - ((long) (volMaxValue - volMinValue)) % (step * latitudeNum);
        }
    }

    /**
     * draw sticks
     * 
     * @param canvas
     */
    protected void drawCandleSticks(Canvas canvas) {
        // Every entry in stickData is drawn, not just a displayed window, one slot of width /
        // defaultNumber each.
        if (stickData == null || stickData.size() <= 0) {
            return;
        }
        Paint positivePen = new Paint();
        positivePen.setColor(positiveStickFillColor);
        Paint negativePen = new Paint();
        negativePen.setColor(negativeStickFillColor);
        Paint crossPen = new Paint();
        crossPen.setColor(crossStarColor);

        // Body width leaves stickSpacing free in each slot, e.g. 600 / 100 - 3 = 3.
        float candleWidth = getDataQuadrantPaddingWidth() / defaultNumber
                - stickSpacing;
        float x, y1, y2, y3, y4;

        // When axisYPosition is 4 candles run left to right from index 0; otherwise they run right
        // to left from the last entry, anchored at the right edge.
        if (axisYPosition == 4) {
            x = getDataQuadrantPaddingStartX();
            OHLCEntity tempEntity;
            for (int i = 0; i < stickData.size(); i++) {
                tempEntity = (OHLCEntity) stickData.get(i);
                // Maps a price into the candle quadrant with maxValue at the top, e.g. min 100,
                // max 200, height 300 and startY 20 put 150 at (1 - 0.5) * 300 + 20 = 170.
                y1 = (float) ((1 - ((tempEntity.getOpen() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                y2 = (float) ((1 - ((tempEntity.getHigh() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                y3 = (float) ((1 - ((tempEntity.getLow() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                y4 = (float) ((1 - ((tempEntity.getClose() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                // A rising candle fills from the close y down to the open y; a falling one from
                // open to close; the wick runs from high to low through the body center.
                if (tempEntity.getOpen() < tempEntity.getClose()) {
                    // Bodies narrower than 2 pixels are skipped and only the wick line is drawn.
                    if (candleWidth >= 2) {
                        canvas.drawRect(x, y4, x + candleWidth, y1,
                                positivePen);
                    }
                    canvas.drawLine(x + candleWidth / 2, y2, x + candleWidth / 2, y3,
                            positivePen);
                } else if (tempEntity.getOpen() > tempEntity.getClose()) {
                    if (candleWidth >= 2) {
                        canvas.drawRect(x, y1, x + candleWidth, y4,
                                negativePen);
                    }
                    canvas.drawLine(x + candleWidth / 2, y2, x + candleWidth / 2, y3,
                            negativePen);
                } else {
                    // With open equal to close, y1 equals y4, so this draws a flat line across the
                    // body width in crossStarColor.
                    if (candleWidth >= 2) {
                        canvas.drawLine(x, y4, x + candleWidth, y1,
                                crossPen);
                    }
                    canvas.drawLine(x + candleWidth / 2, y2, x + candleWidth / 2, y3,
                            crossPen);
                }
                // Each candle advances one slot, candleWidth + stickSpacing, which equals width /
                // defaultNumber.
                x = stickSpacing + x + candleWidth;
            }
        } else {
            // Starts one body width left of the padded right edge so the last candle ends at that
            // edge.
            x = getDataQuadrantPaddingEndX() - candleWidth;
            OHLCEntity tempEntity;
            for (int i = stickData.size() - 1; i >= 0; i--) {
                tempEntity = (OHLCEntity) stickData.get(i);
                y1 = (float) ((1 - ((tempEntity.getOpen() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                y2 = (float) ((1 - ((tempEntity.getHigh() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                y3 = (float) ((1 - ((tempEntity.getLow() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                y4 = (float) ((1 - ((tempEntity.getClose() - minValue) / (maxValue - minValue))) * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                if (tempEntity.getOpen() < tempEntity.getClose()) {
                    if (candleWidth >= 2) {
                        canvas.drawRect(x, y4, x + candleWidth, y1,
                                positivePen);
                    }
                    canvas.drawLine(x + candleWidth / 2, y2, x + candleWidth / 2, y3,
                            positivePen);
                } else if (tempEntity.getOpen() > tempEntity.getClose()) {
                    if (candleWidth >= 2) {
                        canvas.drawRect(x, y1, x + candleWidth, y4,
                                negativePen);
                    }
                    canvas.drawLine(x + candleWidth / 2, y2, x + candleWidth / 2, y3,
                            negativePen);
                } else {
                    if (candleWidth >= 2) {
                        canvas.drawLine(x, y4, x + candleWidth, y1,
                                crossPen);
                    }
                    canvas.drawLine(x + candleWidth / 2, y2, x + candleWidth / 2, y3,
                            crossPen);
                }
                x = x - stickSpacing - candleWidth;
            }
        }

    }

    /**
     * draw lines on the view
     * 
     * @param canvas
     */
    protected void drawLines(Canvas canvas) {
        if (linesData == null) {
            return;
        }
        // Line width is width / defaultNumber - 1, so stepping by candleWidth + 1 gives the same
        // slot pitch as the candles.
        float candleWidth = getDataQuadrantPaddingWidth() / defaultNumber
                - 1;
        // calculate lines
        for (int j = 0; j < linesData.size(); j++) {
            LineEntity lineDs = (LineEntity) linesData.get(j);
            if (lineDs == null || !lineDs.isDisplay()) {
                continue;
            }
            List lineData = lineDs.getLineData();
            if (lineData == null) {
                continue;
            }
            // draw
            PointF startPoint = null;
            PointF stopPoint = null;
            Paint pen = new Paint();
            pen.setColor(lineDs.getLineColor());
            pen.setAntiAlias(true);
            int count = 0;
            float x, y;
            if (axisYPosition == 4) {
                // Points sit half a width into each slot, walking forward from index 0 when
                // axisYPosition is 4.
                x = getDataQuadrantPaddingStartX() + candleWidth / 2;
                for (int i = 0; i < lineData.size(); i++) {
                    // Uses the same price-to-y mapping as drawCandleSticks, so lines share the
                    // candle scale.
                    y = (float) ((1 - (((DateValueEntity) lineData.get(i)).getValue() - minValue)
                            / (maxValue - minValue)) * getCandleDataQuadrantPaddingHeight()) + getCandleDataQuadrantPaddingStartY();
                    // The first point only seeds stopPoint; each later point draws a segment from
                    // the previous one.
                    if (count > 0) {
                        startPoint = stopPoint;
                        stopPoint = new PointF(x, y);
                        canvas.drawLine(startPoint.x, startPoint.y,
                                stopPoint.x, stopPoint.y, pen);
                    } else {
                        stopPoint = new PointF(x, y);
                    }
                    // incremental
                    x = x + 1 + candleWidth;
                    // count
                    count++;
                }
            } else {
                // In the other layout points start at the right edge and walk backward, with the
                // last index seeding the first point.
                x = getDataQuadrantPaddingEndX() - candleWidth / 2;
                for (int i = lineData.size() - 1; i >= 0; i--) {
                    y = (float) ((1 - (((DateValueEntity) lineData.get(i)).getValue() - minValue)
                            / (maxValue - minValue)) * getCandleDataQuadrantPaddingHeight()) + getCandleDataQuadrantPaddingStartY();
                    // Every index below the last draws a segment to the point stored in the
                    // previous iteration.
                    if (i < lineData.size() - 1) {
                        startPoint = stopPoint;
                        stopPoint = new PointF(x, y);
                        canvas.drawLine(startPoint.x, startPoint.y,
                                stopPoint.x, stopPoint.y, pen);
                    } else {
                        stopPoint = new PointF(x, y);
                    }
                    // incremental
                    x = x - 1 - candleWidth;
                }
            }
        }
    }

    /**
     * drawSticks vol sticks
     * 
     * @param canvas
     */
    protected void drawVolSticks(Canvas canvas) {
        if (volStickData == null || volStickData.size() == 0) {
            return;
        }
        // Stored in the field so onTouchEvent can center the crosshair on the bar.
        stickWidth = getStickDataQuadrantPaddingWidth() / defaultNumber
                - stickSpacing;

        float startX = getStickDataQuadrantPaddingStartX();
        float y1, y2;
        IStickEntity tempEntity;
        // Only the displayed window is drawn, starting at the padded left edge with slot pitch
        // stickWidth + stickSpacing.
        for (int i = displayFrom; i < (displayFrom + displayNumber); i++) {
            // Each entry must be a ColoredStickEntity, whose own color paints the bar.
            tempEntity = (ColoredStickEntity) volStickData.get(i);
            // Volume high and low map into the volume quadrant with volMaxValue at the top.
            y1 = (float) ((1 - ((tempEntity.getHigh() - volMinValue) / (volMaxValue - volMinValue))) * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
            y2 = (float) ((1 - ((tempEntity.getLow() - volMinValue) / (volMaxValue - volMinValue))) * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
            Paint pen = new Paint();
            // 设置颜色
            pen.setColor(((ColoredStickEntity) tempEntity).getColor());

            // Bars narrower than 2 pixels collapse to a one-pixel vertical line at the slot start.
            if (stickWidth >= 2) {
                canvas.drawRect(startX, y1, startX + stickWidth, y2, pen);
            } else {
                canvas.drawLine(startX, y1, startX, y2, pen);
            }
            
            // incremental startX
            startX = startX + stickSpacing;
            // 确定起始点X坐标
            startX = startX + stickWidth;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        /*
         * Touches are not handled when touch response is off or the touch is
         * outside the data quadrant.
         */
        if (!isResponseTouchEvent()) {
            // Returning false leaves the event unconsumed when touch response is off.
            return false;
        }

        // Touches outside the padded data quadrant are ignored, except an UP, which still clears
        // touchPoint.
        if (e.getAction() != MotionEvent.ACTION_UP
                && (e.getX() < getDataQuadrantPaddingStartX()
                || e.getX() > getDataQuadrantPaddingEndX()
                || e.getY() < getDataQuadrantPaddingStartY()
                || e.getY() > getDataQuadrantPaddingEndY())) {
            return false;
        }
        
        PointF newTouchPoint;
        float x, y;

        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            newTouchPoint = new PointF(e.getX(), e.getY());
            // touchPoint must be set before getSelectedIndex, which reads it to find the stick.
            touchPoint = newTouchPoint;
            int selectedIndex = getSelectedIndex();
            // The x below centers the crosshair on the selected stick. For example, index 50,
            // displayNumber 100, width length 600, initX 10 and stickWidth 3 give 50 / 100 * 600 +
            // 10 + 1.5 = 311.5. displayFrom is subtracted from selectedIndex first. stickWidth is the
            // value last set by drawVolSticks, and stays 0 until volume has been drawn.
            float initX = super.getDataQuadrantStartX();
            // snap the touch to the center of the selected stick
            x = (float) (selectedIndex - displayFrom) / this.displayNumber
                    * (super.getWidthLength()) + initX + this.stickWidth / 2;
            // Only x is snapped; y stays where the finger is.
            y = e.getY();

            // Rewriting the event location lets refreshVerticalLine see the snapped x rather than
            // the raw touch.
            e.setLocation(x, y);
            newTouchPoint = new PointF(e.getX(), e.getY());
            touchPoint = newTouchPoint;

            super.refreshVerticalLine(e);
            super.notifyEventAll(this);

            break;
        case MotionEvent.ACTION_UP:
            // Clearing touchPoint makes getSelectedIndex return -1 until the next touch.
            touchPoint = null;
            super.invalidate();
            super.notifyEventAll(this);

            break;
        }
        // Any action inside the quadrant reports handled, including actions the switch does not
        // list, which change nothing.
        return true;
    }

    /**
     * The sender is cast to KLineChartView, so only charts of this class may be passed; after the
     * superclass handles it, this view rebroadcasts to its own listeners.
     */
    @Override
    public void notifyEvent(TwoXYGridChartView evnetChartView) {
        KLineChartView evnetLineChartView = (KLineChartView) evnetChartView;
        super.notifyEvent(evnetChartView);

        super.notifyEventAll(this);
    }

    public int getColoredStickStyle() {
        return coloredStickStyle;
    }

    /**
     * set the coloredStickStyle
     * 
     * @param coloredStickStyle
     */
    public void setColoredStickStyle(int coloredStickStyle) {
        this.coloredStickStyle = coloredStickStyle;
    }

    /**
     * push data. add data stickEntity and update the view
     * 
     * @param stickEntity
     */
    public void pushData(StickEntity stickEntity) {
        // A null entity is ignored; otherwise the data is appended before postInvalidate, which
        // Android allows from any thread, schedules the redraw.
        if (stickEntity != null) {
            addData(stickEntity);
            // postInvalidate() and addData must not change order
            postInvalidate();
        }
    }

    /**
     * add data stickEntity without updating the view. raises the volume max
     * value when the new entity is higher
     * 
     * @param stickEntity
     */
    public void addData(IStickEntity stickEntity) {
        if (stickEntity != null) {
            volStickData.add(stickEntity);
            // new max value
            if (volMaxValue < stickEntity.getHigh()) {
                // The new high is truncated, cut to whole hundreds and raised by 100, e.g. 1234.5
                // becomes 1300; volStickData must already be set, and the next onDraw recalculates
                // this maximum anyway.
                volMaxValue = (int) stickEntity.getHigh() / 100 * 100 + 100;
            }
        }
    }

    /**
     * @return the displayFrom
     */
    public int getDisplayFrom() {
        return displayFrom;
    }

    /**
     * @param displayFrom
     *            the displayFrom to set
     */
    public void setDisplayFrom(int displayFrom) {
        // Not checked: displayFrom + displayNumber must stay within volStickData, which the volume
        // range, bars and titles index directly.
        this.displayFrom = displayFrom;
    }

    @Override
    public int getDisplayNumber() {
        return displayNumber;
    }

    @Override
    public void setDisplayNumber(int displayNumber) {
        // Also scales the grid width in onDraw and the touch-to-index mapping, and must keep the
        // window inside volStickData.
        this.displayNumber = displayNumber;
    }

    /**
     * @return the minDisplayNumber
     */
    public int getMinDisplayNumber() {
        return minDisplayNumber;
    }

    /**
     * set the minDisplayNumber
     * 
     * @param minDisplayNumber
     *            the minDisplayNumber to set
     */
    public void setMinDisplayNumber(int minDisplayNumber) {
        this.minDisplayNumber = minDisplayNumber;
    }

    /**
     * @return the zoomBaseLine
     */
    public int getZoomBaseLine() {
        return zoomBaseLine;
    }

    /**
     * set the baseLine of zooming
     * 
     * @param zoomBaseLine
     *            the zoomBaseLine to set
     */
    public void setZoomBaseLine(int zoomBaseLine) {
        this.zoomBaseLine = zoomBaseLine;
    }

    /**
     * @return border color of sticks
     */
    public int getStickBorderColor() {
        return stickBorderColor;
    }

    /**
     * set stickBorderColor
     * 
     * @param stickBorderColor
     */
    public void setStickBorderColor(int stickBorderColor) {
        this.stickBorderColor = stickBorderColor;
    }

    /**
     * @return fill color of sticks
     */
    public int getStickFillColor() {
        return stickFillColor;
    }

    /**
     * set stickFillColor
     * 
     * @param stickFillColor
     */
    public void setStickFillColor(int stickFillColor) {
        this.stickFillColor = stickFillColor;
    }

    public IChartData getVolStickData() {
        return volStickData;
    }

    public void setVolStickData(IChartData volStickData) {
        // Entries must be ColoredStickEntity for drawVolSticks; the range is recomputed from them
        // at the next draw.
        this.volStickData = volStickData;
    }

    /**
     * @return the maxValue
     */
    public double getVolMaxValue() {
        return volMaxValue;
    }

    /**
     * @param maxValue
     *            the maxValue to set
     */
    public void setVolMaxValue(double maxValue) {
        // Each onDraw recomputes the volume range through initVolAxisY, so a value set here holds
        // only until the next draw.
        this.volMaxValue = maxValue;
    }

    /**
     * @return the minValue
     */
    public double getVolMinValue() {
        return volMinValue;
    }

    /**
     * @param minValue
     *            the minValue to set
     */
    public void setVolMinValue(double minValue) {
        this.volMinValue = minValue;
    }

    /**
     * @return the stickSpacing
     */
    public int getStickSpacing() {
        return stickSpacing;
    }

    /**
     * @param stickSpacing
     *            the stickSpacing to set
     */
    public void setStickSpacing(int stickSpacing) {
        // Changes both the body width and the gap of candles and volume bars, since each slot is
        // width / defaultNumber.
        this.stickSpacing = stickSpacing;
    }

    public IChartData getStickData() {
        return stickData;
    }

    public void setStickData(IChartData stickData) {
        // Must hold at least maxSticksNum entries for the range scan and x-axis titles.
        this.stickData = stickData;
    }

    public List getLinesData() {
        return linesData;
    }

    public void setLinesData(List linesData) {
        // Displayed lines widen the candle range and each needs at least maxSticksNum points.
        this.linesData = linesData;
    }

    /**
     * @return max sticks number
     */
    public int getMaxSticksNum() {
        return maxSticksNum;
    }

    /**
     * set max sticks sum number
     * 
     * @param maxSticksNum
     *            the maxSticksSum to set
     */
    public void setMaxSticksNum(int maxSticksNum) {
        // Sets how many candles the range scan and x-axis titles read; it must not exceed
        // stickData or any displayed line's length.
        this.maxSticksNum = maxSticksNum;
    }

    /**
     * @return the defaultNumber
     */
    @Override
    public int getDefaultNumber() {
        return defaultNumber;
    }

    /**
     * @param defaultNumber
     *            the defaultNumber to set
     */
    @Override
    public void setDefaultNumber(int defaultNumber) {
        // The divisor behind every per-stick width and the grid width, so it changes the candle,
        // line and volume slot pitch together.
        this.defaultNumber = defaultNumber;
    }
}
