/*
 * Draws a candlestick chart with volume bars and 5, 10 and 20 moving-average lines for a list of
 * ChartItem rows, on two stacked SurfaceViews: the lower one holds the grid, axis labels and touch
 * read-out, and the upper transparent one holds the candles, volume bars and averages. setData
 * supplies the list and shows its last rate * 50 items. Every touch event then updates the cursor
 * item, sets isClear and calls draw, which runs calcuAllArgs before drawScale and drawKLineAndVol
 * because both read the scales it computes. One-finger drags reach onScroll through the
 * GestureDetector and pan the window, while two-finger pinches halve or double rate within 1 to 8.
 * After each candle drawing a set CallBack is notified, which also lets displayMe show the view.
 */
package com.jalvirex.garlalin.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;

import java.util.List;

public class KChartView extends FrameLayout implements GestureDetector.OnGestureListener{
	private float oldDist = 0; // 双指缩放原始距离
	/**
	 * Holds "zoom" from a second finger going down until one pinch step changes rate, so each
	 * pinch changes rate at most once.
	 */
	private String type = ""; // 双指缩放to变量
	private CallBack callBack;

	/**
	 * calcuAllArgs rebuilds the window as [center + w/2 - w, center + w/2) from this value, so
	 * anything that moves the window must update it as well.
	 */
	private int centerItemIndex;// 中心点所在索引
	private int rightItemIndex;// 最右点所在索引
	private float maxPri, minPri; // 当前k线显示的金额最大值

	private float maxVol, minVol; // 当前k线显示的交易量最大值

	private float xLength, yLength; // X、Y轴坐标轴长宽

	private float pixPerPri, pixPerVol; // 每单位金额所占的像素值、每单位交易量所占像素值

	private float itemWidth, itemCenterDis; // 每个元组所占宽度，每个元组中心点间距离

	private PointF pointZero; // 坐标轴原点
	private ChartItem curItem; // 当前数据点
	private int itemCount, // 元组数量
	pointItemIndex; // 光标所在index

	/**
	 * Full data list; it stays null until setData or a data constructor runs, and windowSize,
	 * calcuAllArgs and onScroll all read it.
	 */
	private List allItems;
	private GestureDetector detector;
	List _items; // 全部元组数据（当前显示）
	ChartStyle _conf; // 图表的配置信息

	String stkCode;
	String stkName;

	/**
	 * Zoom level: the window holds rate * 50 items, and the pinch code keeps rate at 1, 2, 4 or 8.
	 */
	private int rate = 1;

	/**
	 * True while a finger is down or moving; drawScale then draws the cursor line and item
	 * read-out instead of the price labels.
	 */
	private Boolean isNoticeShowBoolean = new Boolean(false);

	private SurfaceView scaleView = null; // 背景层
	private SurfaceView kLineAndVolView = null; // K线与成交量层
	private SurfaceHolder scaleHolder = null;
	private SurfaceHolder kLineAndVolHolder = null;
	/**
	 * Set by touches and updateItems so that drawKLineAndVol wipes the transparent layer before
	 * drawing; that method clears the flag again.
	 */
	private boolean isClear;
	/**
	 * 是否显示
	 */
	private boolean isShow = false;
	private String dateLineType;

	/**
	 * The three layout constructors only build the surfaces, so setData must supply the list
	 * before any touch or draw, because allItems is still null.
	 */
	public KChartView(Context context) {
		super(context);
		initView(context);
	}

	public KChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public KChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public KChartView(Context context, List items, String stkCode, String stkName) {
		super(context);
		initView(context);
		initData(items, stkCode, stkName, null);
	}

	public KChartView(Context context, List items, String stkCode,
			String stkName, ChartStyle conf) {
		super(context);
		initView(context);
		initData(items, stkCode, stkName, conf);
	}

	public boolean isClear() {
		return isClear;
	}

	public void setClear(boolean clear) {
		isClear = clear;
	}

	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
	}

	/**
	 * Inflates k_chart into this view and registers one ChartSurfaceCallback on both holders.
	 */
	private void initView(Context context) {
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.k_chart, this, true);
		scaleView = (SurfaceView) layout.findViewById(R.id.kChart_Scale_view);
		kLineAndVolView = (SurfaceView) layout
				.findViewById(R.id.kChart_priceLine_view);

		scaleHolder = scaleView.getHolder();
		kLineAndVolHolder = kLineAndVolView.getHolder();
		setBackgroundColor(Color.WHITE);
		SurfaceHolder.Callback sh = new ChartSurfaceCallback(this);
		// 设置surfaceView 背景透明
		kLineAndVolView.setZOrderOnTop(true);
		// Without the transparent format, the top layer would cover the grid that scaleView draws
		// below it.
		kLineAndVolHolder.setFormat(PixelFormat.TRANSPARENT);

		// 添加接听器
		scaleHolder.addCallback(sh);
		kLineAndVolHolder.addCallback(sh);
	}
	private void initData(List items, String stkCode, String stkName,
			ChartStyle conf) {
		this.allItems = items;
		rightItemIndex = allItems.size();
		// The visible window is the last rate * 50 items, or the whole list when it is shorter,
		// ending at rightItemIndex (exclusive).
		this._items = allItems.subList(rightItemIndex - windowSize(),
				rightItemIndex);
		// Example: with 120 items and rate 1, the window is [70, 120) and centerItemIndex is 95.
		this.centerItemIndex = rightItemIndex - windowSize() / 2;

		// The detector passes single-finger gestures to this class's listener methods, chiefly
		// onScroll.
		detector = new GestureDetector(this);

		this.stkCode = stkCode;
		this.stkName = stkName;
		this._conf = conf;
		if (_conf == null)
			_conf = new ChartStyle(); // 默认配置
	}
	
	public void setData(List items, String stkCode, String stkName) {
		initData(items, stkCode, stkName, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getPointerCount() == 1) {
			detector.onTouchEvent(event);
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			isNoticeShowBoolean = true;
			break;

		case MotionEvent.ACTION_UP:
			// Clearing oldDist keeps a later move from being compared against the last gesture's
			// finger distance.
			oldDist = 0;
			isNoticeShowBoolean = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			isNoticeShowBoolean = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (type.equals("zoom") && oldDist != 0
					&& event.getPointerCount() == 2) {
				// 双指拖动
				float dist1 = spacing(event);
				// Fingers spread by more than 10 px zoom in by halving rate, so fewer and wider
				// candles show; integer halving of 1 gives 0, which the clamp raises back to 1.
				if (dist1 - oldDist > 10) {
					// 动作完成，重置
					type = "";
					rate /= 2;
					if (rate <= 1) {
						rate = 1;
					}
				}
				// Fingers closed by more than 10 px zoom out by doubling rate, but only when the
				// list fills the doubled window. For example, rate 2 needs at least 400 items to
				// become 4.
				if (dist1 + 10 < oldDist) {
					// 动作完成，重置
					type = "";
					if (allItems.size() >= rate * 2 * 50) {
						rate *= 2;
					}
					if (rate >= 8) {
						rate = 8;
					}
				}
			}
			isNoticeShowBoolean = true;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			type = "zoom";
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		}
		// Runs for every action, so the cursor follows the finger even when no pinch step happens;
		// it uses pointZero and itemCenterDis from the previous calcuAllArgs.
		updateNotice(event.getX());
		isClear = true;
		draw();
		return true;
	}

	/**
	 * 计算双指距离
	 */
	private float spacing(MotionEvent event) {
		// Distance between pointers 0 and 1; both callers reach it only when at least two pointers
		// are down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private void updateNotice(float xValue) {
		if (_items.size() > 0) {
			// A touch left or right of the plot leaves curItem and pointItemIndex unchanged.
			if (xValue <= this.pointZero.x || xValue > pointZero.x + xLength)
				return;
			// 1-based slot number from the x offset. It is clamped to 1..itemCount, so index - 1 is
			// a valid list position whenever _items is not empty.
			int index = (int) ((xValue - pointZero.x) / itemCenterDis) + 1;
			if (index == 0) {
				index = 1;
			}
			// With 30 items and rate 1 there are 50 slots, so a touch in slots 31 to 50 selects
			// the last item.
			if (index > this.itemCount) {
				index = this.itemCount;
			}
			try {
				this.curItem = (ChartItem) _items.get(index - 1);
				this.pointItemIndex = index - 1;
			} catch (Exception e) {
			}

		}
	}

	/**
	 * calcuAllArgs must run first, because both drawing steps read the window, scales and
	 * pointZero it sets.
	 */
	protected void draw() {
		try {
			calcuAllArgs(); // 计算所有参数
			drawScale(scaleHolder); // 画背景，坐标轴与标签
			drawKLineAndVol(kLineAndVolHolder); // 画折线图
		} catch (Exception e) {
		}
	}

	/**
	 * 计算所有显示、标签数据、位置等
	 */
	private void calcuAllArgs() {
		// Shrinks rate when the list has become shorter, for example after updateItems: with 120
		// items, rate 4 drops to 2.
		while (rate > 1 && allItems.size() < rate * 50) {
			rate /= 2;
		}
		// If the window's right edge passes the list end, the window is pinned to the end.
		// Example: windowSize 50, centerItemIndex 100 and 120 items give 125 > 120, so the window
		// becomes [70, 120) and centerItemIndex becomes 95.
		if (centerItemIndex + windowSize() / 2 > allItems.size()) {
			_items = allItems.subList(allItems.size() - windowSize(),
					allItems.size());
			rightItemIndex = allItems.size();
			centerItemIndex = allItems.size() - windowSize() / 2;
		} else if (centerItemIndex + windowSize() / 2 - windowSize() < 0) {
			_items = allItems.subList(0, windowSize());
			rightItemIndex = windowSize();
			centerItemIndex = windowSize() - windowSize() / 2;
		} else {
			_items = allItems.subList(centerItemIndex + windowSize() / 2 - windowSize(),
					centerItemIndex + windowSize() / 2);
			rightItemIndex = centerItemIndex + windowSize() / 2;
		}
		itemCount = _items.size();
		// Until a touch picks an item, the read-out uses the last visible item.
		if (curItem == null && itemCount > 0) {
			curItem = (ChartItem) _items.get(itemCount - 1); // 当前价格
		}

		xLength = getWidth() - _conf.marginLeft // 坐标轴宽
				- _conf.lineWidth; // 右边距
		yLength = getHeight() - _conf.marginTop - _conf.marginBottom;
		// pointZero lies on the line that splits the price area above, (1 - fillRatio) of yLength
		// high, from the volume area below, fillRatio of yLength high.
		pointZero = new PointF(_conf.marginLeft, _conf.marginTop + yLength
				* (1 - _conf.fillRatio)); // 坐标轴原点
		ChartItem item;
		// Float.MIN_VALUE is the smallest positive float, so a maximum stays at it only when no
		// item exceeds it, as in an empty window; it then falls back to 100 below.
		maxPri = Float.MIN_VALUE;
		minPri = Float.MAX_VALUE;
		maxVol = Float.MIN_VALUE;
		minVol = Float.MAX_VALUE;
		for (int i = 0; i < itemCount; ++i) {
			item = (ChartItem) _items.get(i);
			maxPri = item.high > maxPri ? item.high : maxPri;
			minPri = item.low < minPri ? item.low : minPri;
			maxVol = item.volume > maxVol ? item.volume : maxVol;
			minVol = item.volume < minVol ? item.volume : minVol;
		}
		maxPri = (maxPri == Float.MIN_VALUE ? 100 : maxPri);
		minPri = (minPri == Float.MAX_VALUE ? 0 : minPri);
		maxVol = (maxVol == Float.MIN_VALUE ? 100 : maxVol);
		minVol = (minVol == Float.MAX_VALUE ? 0 : minVol);
		// A flat range would make the divisor of pixPerVol or pixPerPri zero, so the lower bound
		// drops to 0 and the values sit at the top of their area.
		if (maxVol == minVol) {
			minVol = 0;
		}
		if (maxPri == minPri) {
			minPri = 0;
		}
		// There are at least rate * 50 slots, so a short list keeps the normal candle width and
		// leaves the right side empty. Example: xLength 500, rate 1 and 30 items give 50 slots,
		// itemCenterDis 10 and itemWidth 8.
		int yCount = itemCount <= rate * 50 ? rate * 50 : itemCount; // 竖线数量
		this.itemCenterDis = 1.0f * xLength / yCount;
		this.itemWidth = 0.8f * itemCenterDis;
		// Price-area height divided by the price range: with 300 px and prices from 10 to 20, each
		// price unit spans 30 px.
		this.pixPerPri = yLength * (1.0f - _conf.fillRatio) / (maxPri - minPri);
		this.pixPerVol = yLength * _conf.fillRatio / (maxVol - minVol);
	}

	private void drawScale(SurfaceHolder holder) {
		Canvas canvas = holder.lockCanvas();
		// The whole lower surface is repainted on every draw, so nothing from the previous frame
		// remains.
		canvas.drawColor(_conf.backgroundColor); // 清除上一次残留

		Paint paint = new Paint(); // 画笔
		paint.setAntiAlias(true); // 使用抗锯齿功能
		paint.setColor(_conf.gridColor); // 线条颜色
		paint.setStyle(Paint.Style.STROKE); // 空心效果
		paint.setStrokeWidth(_conf.strokeWidth); // 线宽
		Path path = new Path();
		// Outlines the plot area, then draws the line at pointZero.y that splits the price and
		// volume areas.
		path.moveTo(_conf.marginLeft, _conf.marginTop);
		path.lineTo(_conf.marginLeft, _conf.marginTop + yLength);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop + yLength);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop);
		path.lineTo(_conf.marginLeft, _conf.marginTop);
		path.close();
		path.moveTo(pointZero.x, pointZero.y);
		path.lineTo(pointZero.x + xLength, pointZero.y);
		path.close();
		canvas.drawPath(path, paint);

		path.reset();
		// 画分割线
		paint.setColor(_conf.riseColor); // 线条颜色
		paint.setStrokeWidth(_conf.dividerWidth); // 线宽
		paint.setPathEffect(new DashPathEffect(new float[] { 5,
				5, 5, 5 }, 1)); // 虚线效果
		// The dashed lines at one, two and three quarters of the price area match the labels at
		// min + 3/4, 2/4 and 1/4 of the range drawn in the else branch. The fourth line marks the
		// middle of the volume area.
		path.moveTo(_conf.marginLeft, _conf.marginTop + yLength
				* (1 - _conf.fillRatio) * 1 / 4);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop + yLength
				* (1 - _conf.fillRatio) * 1 / 4);
		path.close();
		path.moveTo(_conf.marginLeft, _conf.marginTop + yLength
				* (1 - _conf.fillRatio) * 2 / 4);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop + yLength
				* (1 - _conf.fillRatio) * 2 / 4);
		path.close();
		path.moveTo(_conf.marginLeft, _conf.marginTop + yLength
				* (1 - _conf.fillRatio) * 3 / 4);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop + yLength
				* (1 - _conf.fillRatio) * 3 / 4);
		path.close();
		path.moveTo(_conf.marginLeft, _conf.marginTop + yLength - yLength
				* _conf.fillRatio / 2);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop + yLength
				- yLength * _conf.fillRatio / 2);
		path.close();
		canvas.drawPath(path, paint);
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(_conf.borderColor); // 提示文字颜色
		paint.setStrokeWidth(_conf.strokeWidth);
		paint.setTextSize(_conf.textSize);
		// getYbyVol places maxVol on the separator and minVol on the bottom edge. Adding half the
		// text size lowers each label's baseline so the text is centred on its level.
		canvas.drawText(getVolByFloat(maxVol),
				_conf.marginLeft - 60, getYbyVol(maxVol) 
						+ (1.0f * _conf.textSize) / 2, paint);
		canvas.drawText(getVolByFloat((maxVol + minVol) / 2.0f),
				_conf.marginLeft - 60, getYbyVol((maxVol + minVol) / 2.0f) 
						+ (1.0f * _conf.textSize) / 2, paint);
		canvas.drawText(getVolByFloat(minVol),
				_conf.marginLeft - 60, getYbyVol(minVol) 
						+ (1.0f * _conf.textSize) / 2, paint);
		if (isNoticeShowBoolean && curItem != null) {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(_conf.axisColor); // 提示文字颜色
			paint.setTextSize(_conf.textSize);
			paint.setStrokeWidth(_conf.dividerWidth);
			Path path1 = new Path();
			// The cursor is a vertical line through the centre of the touched slot.
			path1.moveTo(getXbyIndex(pointItemIndex), _conf.marginTop);
			path1.lineTo(getXbyIndex(pointItemIndex), _conf.marginTop + yLength);
			canvas.drawPath(path1, paint);
			paint.setTextSize(15);
			// The three average values run across the top, each 100 px to the right of the
			// previous one, in the same colours as their lines in drawKLineAndVol.
			float flag = _conf.marginLeft;
			paint.setColor(_conf.textColor);
			canvas.drawText("MA5:" + getStrByFloat(curItem.ma5), flag,
					_conf.marginTop + 15, paint);
			flag = flag + 100;
			paint.setColor(_conf.averageColor);
			canvas.drawText("MA10:" + getStrByFloat(curItem.ma10), flag,
					_conf.marginTop + 15, paint);
			flag = flag + 100;
			paint.setColor(_conf.crossColor);
			canvas.drawText("MA20:" + getStrByFloat(curItem.ma20), flag,
					_conf.marginTop + 15, paint);
			paint.setColor(_conf.axisColor); // 提示文字颜色
			paint.setTextSize(_conf.textSize);
			canvas.drawText("VOLUME: " + getVolByFloat(curItem.volume),
					pointZero.x + 3, pointZero.y + _conf.textSize, paint);
			// In the left read-out column, captions take the even rows and values the odd rows
			// below them, each row textSize + 10 high. The date in row 1 is shifted 10 px further
			// left.
			canvas.drawText("日期", _conf.marginLeft - 60, _conf.marginTop + 10
					+ (_conf.textSize + 10) * 0, paint);
			canvas.drawText(curItem.date, _conf.marginLeft - 70, _conf.marginTop
					+ 10 + (_conf.textSize + 10) * 1, paint);
			canvas.drawText("开盘", _conf.marginLeft - 60, _conf.marginTop + 10
					+ (_conf.textSize + 10) * 2, paint);
			canvas.drawText("收盘", _conf.marginLeft - 60, _conf.marginTop + 10
					+ (_conf.textSize + 10) * 4, paint);
			canvas.drawText("最高", _conf.marginLeft - 60, _conf.marginTop + 10
					+ (_conf.textSize + 10) * 6, paint);
			canvas.drawText("最低", _conf.marginLeft - 60, _conf.marginTop + 10
					+ (_conf.textSize + 10) * 8, paint);
			canvas.drawText("涨跌幅", _conf.marginLeft - 60, _conf.marginTop + 10
					+ (_conf.textSize + 10) * 10, paint);

			// Open, close and change are red when the close is at or above the open and green
			// otherwise. High and low are each coloured by comparing them with the open.
			if (curItem.close >= curItem.open) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			canvas.drawText(getStrByFloat(curItem.open), _conf.marginLeft - 60,
					_conf.marginTop + 10 + (_conf.textSize + 10) * 3, paint);

			canvas.drawText(getStrByFloat(curItem.close), _conf.marginLeft - 60,
					_conf.marginTop + 10 + (_conf.textSize + 10) * 5, paint);

			// Change relative to the open: an open of 10 and a close of 10.5 give "5.00%".
			canvas.drawText(
					getPercentByFloat((curItem.close - curItem.open) / curItem.open),
					_conf.marginLeft - 60, _conf.marginTop + 10
							+ (_conf.textSize + 10) * 11, paint);
			if (curItem.high >= curItem.open) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			canvas.drawText(getStrByFloat(curItem.high), _conf.marginLeft - 60,
					_conf.marginTop + 10 + (_conf.textSize + 10) * 7, paint);

			if (curItem.low >= curItem.open) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			canvas.drawText(getStrByFloat(curItem.low), _conf.marginLeft - 60,
					_conf.marginTop + 10 + (_conf.textSize + 10) * 9, paint);

		} else {
			paint.setColor(_conf.axisColor); // 提示文字颜色
			// Without a touch, price labels are drawn at the max, three quarters, half, one
			// quarter and min of the range. Adding 7 lowers each baseline below its line, while
			// the min label is raised by 7 so it stays inside the price area.
			canvas.drawText(getStrByFloat(maxPri), _conf.marginLeft - 60,
					getYbyPrice(maxPri) + 7, paint);
			canvas.drawText(getStrByFloat(minPri + (maxPri - minPri) * 3 / 4),
					_conf.marginLeft - 60,
					getYbyPrice(minPri + (maxPri - minPri) * 3 / 4) + 7,
					paint);
			canvas.drawText(getStrByFloat(minPri + (maxPri - minPri) * 2 / 4),
					_conf.marginLeft - 60,
					getYbyPrice(minPri + (maxPri - minPri) * 2 / 4) + 7,
					paint);
			canvas.drawText(getStrByFloat(minPri + (maxPri - minPri) * 1 / 4),
					_conf.marginLeft - 60,
					getYbyPrice(minPri + (maxPri - minPri) * 1 / 4) + 7,
					paint);
			canvas.drawText(getStrByFloat(minPri), _conf.marginLeft - 60,
					getYbyPrice(minPri) - 7, paint);
		}
		holder.unlockCanvasAndPost(canvas);
	}
	
	public void setCallBack(CallBack callBack){
		this.callBack = callBack;
	}
	
	private void drawKLineAndVol(SurfaceHolder holder) {
		Canvas canvas = holder.lockCanvas();
		// The top surface keeps its old pixels unless isClear is set, so earlier candles would
		// otherwise remain under a moved window.
		if (isClear) {
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			isClear = false;
		}
		Paint paint = new Paint(); // 画笔
		Path path = new Path();
		paint.setAntiAlias(true); // 使用抗锯齿功能
		paint.setStyle(Paint.Style.STROKE); // 空心效果
		paint.setStrokeWidth(_conf.zoomScale); // 线宽
		ChartItem item;
		float lastX_MA5 = 0, lastX_MA10 = 0, lastX_MA20 = 0, lastY_MA5 = 0, lastY_MA10 = 0, lastY_MA20 = 0;
		for (int i = 0; i < itemCount; ++i) {
			item = (ChartItem) _items.get(i);
			// 根据涨跌设置画笔色
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// Falling items are green and the rest red. Each rectangle takes the higher price as
			// its top, because higher prices have smaller y values.
			if (item.close < item.open) {
				paint.setColor(Color.argb(255, 36, 129, 31)); // 线条颜色
				// 画条形
				float l = getXbyIndex(i) - itemWidth / 2;
				canvas.drawRect(l, getYbyPrice(item.open),
						l + itemWidth,
						getYbyPrice(item.close), paint);
			} else {
				paint.setColor(Color.RED); // 线条颜色
				// 画条形
				float l = getXbyIndex(i) - itemWidth / 2;
				canvas.drawRect(l, getYbyPrice(item.close),
						l + itemWidth,
						getYbyPrice(item.open), paint);
			}

			// 画K线
			path.moveTo(getXbyIndex(i),
					getYbyPrice(item.high));
			path.lineTo(getXbyIndex(i),
					getYbyPrice(item.low));
			path.close();
			canvas.drawPath(path, paint);
			path.reset();
			// 画交易量
			float l = getXbyIndex(i) - itemWidth / 2;
			canvas.drawRect(l, getYbyVol(item.volume), l
					+ itemWidth, _conf.marginTop + yLength,
					paint);

			paint.setStrokeWidth(_conf.zoomScale); // 线宽
			// 画均线
			if (i == 0) {
				lastX_MA5 = getXbyIndex(i);
				lastY_MA5 = getYbyPrice(item.ma5);
				lastX_MA10 = getXbyIndex(i);
				lastY_MA10 = getYbyPrice(item.ma10);
				lastX_MA20 = getXbyIndex(i);
				lastY_MA20 = getYbyPrice(item.ma20);
			} else {
				paint.setColor(_conf.textColor); // 线条颜色
				canvas.drawLine(lastX_MA5, lastY_MA5,
						getXbyIndex(i),
						getYbyPrice(item.ma5), paint);
				paint.setColor(_conf.averageColor); // 线条颜色
				canvas.drawLine(lastX_MA10, lastY_MA10,
						getXbyIndex(i),
						getYbyPrice(item.ma10), paint);
				paint.setColor(_conf.crossColor); // 线条颜色
				canvas.drawLine(lastX_MA20, lastY_MA20,
						getXbyIndex(i),
						getYbyPrice(item.ma20), paint);
				lastX_MA5 = getXbyIndex(i);
				lastY_MA5 = getYbyPrice(item.ma5);
				lastX_MA10 = getXbyIndex(i);
				lastY_MA10 = getYbyPrice(item.ma10);
				lastX_MA20 = getXbyIndex(i);
				lastY_MA20 = getYbyPrice(item.ma20);
			}
		}
		holder.unlockCanvasAndPost(canvas);
		// isShow becomes true only when a callback is set, and displayMe checks it.
		if (this.callBack != null) {
			isShow = true;
			this.callBack.handler(this);
		}
	}

	/**
	 * Makes the view visible only when touchType is true and a frame has been drawn with a
	 * callback set; otherwise it is set to GONE.
	 */
	public void displayMe(boolean touchType) {
		if (touchType && isShow) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}

	}

	/**
	 * Number of items in the visible window, never more than the list holds.
	 */
	private int windowSize() {
		return Math.min(rate * 50, allItems.size());
	}

	private float getXbyIndex(int itemIndex) {
		// Centre of a slot: with pointZero.x 80 and itemCenterDis 10, index 0 lies at 85 and index
		// 3 at 115.
		return pointZero.x + this.itemCenterDis / 2 + this.itemCenterDis
				* itemIndex;
	};

	private float getYbyPrice(float pri) {
		// minPri maps to pointZero.y, and each unit of price above it moves the point up by
		// pixPerPri px.
		return pointZero.y - this.pixPerPri * (pri - minPri);
	};

	private float getYbyVol(float vol) {
		// maxVol maps to pointZero.y and minVol to the bottom of the volume area.
		return pointZero.y + yLength * _conf.fillRatio - (vol - minVol)
				* this.pixPerVol;
	};

	private String getPercentByFloat(float d) {
		return String.format("%.2f", d * 100) + "%";
	}

	/**
	 * Scales large numbers into 万 (ten thousand) or 亿 (hundred million) units: 25000 gives
	 * "2.50万", 3000000 gives "300万", 1500 gives "1500" and 12.5 gives "12.50".
	 */
	private String getStrByFloat(float f) {
		String s = new String();
		if (f >= 100000000)
			s = String.format("%.2f", f / 100000000) + "亿";
		else if (f >= 1000000)
			s = String.format("%.0f", f / 10000) + "万";
		else if (f >= 10000)
			s = String.format("%.2f", f / 10000) + "万";
		else if (f >= 1000)
			s = String.format("%.0f", f);
		else
			s = String.format("%.2f", f);
		return s;
	}

	/**
	 * Uses the same tiers as getStrByFloat, except that values under 10000 are shown as whole
	 * numbers.
	 */
	private String getVolByFloat(float f) {
		String s = new String();
		if (f >= 100000000)
			s = String.format("%.2f", f / 100000000) + "亿";
		else if (f >= 1000000)
			s = String.format("%.0f", f / 10000) + "万";
		else if (f >= 10000)
			s = String.format("%.2f", f / 10000) + "万";
		else
			s = String.format("%.0f", f);
		return s;
	}

	/**
	 * Replaces the list but keeps centerItemIndex and rate; the call to draw then lets
	 * calcuAllArgs shrink rate and pin the window into the new list.
	 */
	public void updateItems(List datas) {
		this.allItems = datas;
		isClear = true;
		draw();
	}

	public void setTop() {
		scaleView.setZOrderOnTop(true);
		kLineAndVolView.setZOrderOnTop(true);
	}
	
	public void setSurfaceVisibility(int visibility) {
		scaleView.setVisibility(visibility);
		kLineAndVolView.setVisibility(visibility);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// distanceX is the previous x minus the new x, so a drag to the right is negative and
		// shows earlier items. The division truncates toward zero, so a call that moves less than
		// one slot width leaves the window unchanged.
		int d = (int) (distanceX / itemCenterDis);
		int startIndex;
		if (d < 0) {
			d = Math.abs(d);
			// rightItemIndex stays within [windowSize(), allItems.size()], so the subList stays in
			// range. centerItemIndex is updated too, because calcuAllArgs rebuilds the window from
			// it when onTouchEvent redraws.
			if (rightItemIndex - d >= windowSize()) {
				rightItemIndex = rightItemIndex - d;
			} else {
				rightItemIndex = windowSize();
			}
			_items = allItems.subList(rightItemIndex - windowSize(), rightItemIndex);
			centerItemIndex = rightItemIndex - windowSize() / 2;
			startIndex = rightItemIndex - windowSize();
			int i = (int) ((e2.getX() - pointZero.x) / itemCenterDis) + startIndex;
		} else if (d > 0) {
			// Dragging left shows later items and stops when the window's right edge reaches the
			// list end.
			if (rightItemIndex + d <= allItems.size()) {
				rightItemIndex = rightItemIndex + d;
			} else {
				rightItemIndex = allItems.size();
			}
			_items = allItems.subList(rightItemIndex - windowSize(), rightItemIndex);
			centerItemIndex = rightItemIndex - windowSize() / 2;
		}
		// The new window is shown by the redraw that onTouchEvent performs after the detector
		// returns.
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {

	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
