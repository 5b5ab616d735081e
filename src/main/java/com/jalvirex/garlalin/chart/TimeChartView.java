/*
 * Draws an intraday price chart around one reference price on two stacked SurfaceViews. The lower
 * surface holds the frame, grid, scale labels and a touch readout. A transparent surface on top of
 * it holds the price line, the average line and the volume bars. Callers supply a List of
 * SignalPoint items and the reference price through a constructor, setData, updateItems or
 * updateLastPrice. The update methods and touch handling all go through draw, which first runs
 * calcuAllArgs to fill the shared layout fields and then paints both surfaces from them.
 * drawPriceLine notifies a registered CallBack and marks the view as shown, which displayMe
 * requires before it makes the view visible.
 */
package com.jalvirex.garlalin.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;

import java.text.NumberFormat;
import java.util.List;

public class TimeChartView extends FrameLayout {
	/**
	 * Lower surface, repainted by drawScale: background, frame, grid lines, scale text and the
	 * touch readout.
	 */
	private SurfaceView scaleView = null;
	/**
	 * Upper surface, kept on top and transparent, so the curves and volume bars from drawPriceLine
	 * overlay the scale surface.
	 */
	private SurfaceView priceLineView = null;

	private SurfaceHolder scaleHolder = null;
	private SurfaceHolder priceLineHolder = null;

	private Context context = null;
	
	/**
	 * Notified after drawPriceLine or drawPriceLineTwoDay posts its frame; when null, no
	 * notification is sent.
	 */
	private CallBack callBack;
	/**
	 * Set only by drawPriceLine, and only when a callback is present; displayMe keeps the view
	 * GONE until it is true.
	 */
	private boolean isShow = false;

	/**
	 * Style holding margins, colors, sizes, tickRatio and fillRatio; fillRatio is the share of the
	 * plot height given to volume.
	 */
	IndexChartStyle _conf;
	private float maxPri;
	private float minPri;
	private float maxVol;// 最大量
	private float yLength;// y轴长度
	private float xLength;// x轴长度
	/**
	 * Pixels per price unit and per volume unit, both set by calcuAllArgs.
	 */
	private float pixPerPri;
	private float pixPerVol;
	/**
	 * Left edge of the plot, on the line between the price area above and the volume area below;
	 * price and volume y values are measured from it.
	 */
	private PointF pointZero;
	/**
	 * Items are read as SignalPoint: type is the minute of the day, value the price, extra the
	 * average price, lower the volume and upper the figure shown under 成交额.
	 */
	List _items;
	/**
	 * Reference price: drawn as a horizontal line, kept at the vertical middle of the price area,
	 * and used as the base of every percentage.
	 */
	float originPri;

	/**
	 * 两条竖线之间的距离。
	 */
	private float itemCenterDis;
	/**
	 * Copy of _items.size() taken at the last calcuAllArgs; touch handling uses it, so it can lag
	 * behind a list that was replaced since then.
	 */
	private int itemCount;

	String stkCode;
	String stkName;
	/**
	 * 价格坐标的最大涨跌幅比例
	 */
	float realPriMaxScale;

	/**
	 * Item shown in the touch readout; it falls back to the last item and is not cleared when the
	 * list changes.
	 */
	private SignalPoint curItem;
	/**
	 * True while a finger is down or moving; drawScale then draws the readout instead of the price
	 * labels.
	 */
	private Boolean showNotice = new Boolean(false);

	public TimeChartView(Context context) {
		super(context);
		initView(context);
	}

	public TimeChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TimeChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Builds the view and stores the data without drawing; a null style is replaced by a default
	 * IndexChartStyle.
	 */
	public TimeChartView(Context context, List items, float lastPrice,
			IndexChartStyle conf, String stockcode, String StockName) {
		super(context);
		initView(context);
		initData(items, lastPrice, conf, stockcode, StockName);

	}

	public TimeChartView(Context context, List items, float lastPrice,
			String stockcode, String StockName) {
		super(context);

		initView(context);
		initData(items, lastPrice, null, stockcode, StockName);

	}

	private void initData(List items, float lastPrice, IndexChartStyle conf,
			String stockcode, String StockName) {
		_items = items;
		originPri = lastPrice;
		_conf = conf;
		stkCode = stockcode;
		stkName = StockName;
		if (_conf == null)
			_conf = new IndexChartStyle();
	}

	/**
	 * Inflates R.layout.ts_chart into this frame and looks up both surfaces by id, so that layout
	 * must contain SurfaceViews with these ids.
	 */
	private void initView(Context context) {
		this.context = context;
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.ts_chart, this, true);
		scaleView = (SurfaceView) rootView
				.findViewById(R.id.timeChart_Scale_view);
		priceLineView = (SurfaceView) rootView
				.findViewById(R.id.timeChart_priceLine_view);

		scaleHolder = scaleView.getHolder();
		priceLineHolder = priceLineView.getHolder();

		setBackgroundColor(Color.WHITE);
		
		// The same callback object is registered on both holders below.
		SurfaceCallback surfaceCallback = new SurfaceCallback(this);

		// Placing the price surface above the window with a transparent format lets its cleared
		// pixels show the scale surface underneath.
		priceLineView.setZOrderOnTop(true);
		priceLineHolder.setFormat(PixelFormat.TRANSPARENT);
		scaleHolder.addCallback(surfaceCallback);
		priceLineHolder.addCallback(surfaceCallback);
	}

	/**
	 * Unlike the constructors, this always resets the style to a default IndexChartStyle, dropping
	 * any style given earlier, and it does not redraw.
	 */
	public void setData(List items, float lastPrice, String stockcode,
			String StockName) {
		_items = items;
		originPri = lastPrice;
		_conf = new IndexChartStyle();
		stkCode = stockcode;
		stkName = StockName;

	}

	/**
	 * Returning true consumes the gesture, so MOVE and UP events keep arriving; each event moves
	 * the readout to the touched x and redraws.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// itemCount is 0 before the first calcuAllArgs, so get(-1) throws and the event is refused
		// by returning false.
		if (curItem == null && _items.size() > 0) {
			try {
				curItem = (SignalPoint) _items.get(itemCount - 1);
			} catch (Exception ex) {
				return false;
			}
		}
		switch (event.getAction()) {
		case (MotionEvent.ACTION_DOWN):
			showNotice = true;
			break;
		case (MotionEvent.ACTION_MOVE):
			showNotice = true;
			break;
		// Releasing or cancelling hides the readout; the redraw below then brings back the price
		// labels.
		case (MotionEvent.ACTION_UP):
			showNotice = false;
			break;
		case (MotionEvent.ACTION_CANCEL):
			showNotice = false;
			break;
		}
		float x = event.getX();
		updateNotice(x);
		return true;
	}

	/**
	 * Maps a touch x to one of the plot's minute columns and redraws; touches left of or beyond
	 * the plot only redraw, leaving curItem unchanged.
	 */
	private void updateNotice(float x) {
		// 客户区被划分为很多个竖线，共240个格子。

		if (_items.size() <= 0)
			return;
		if (x <= pointZero.x) {
			draw();
			return;
		}

		if (x > pointZero.x + xLength) {
			draw();
			return;
		}

		// 1-based column number, used as a list index (pos - 1). The picked item matches the
		// touched minute only when items run one per minute from the first column.
		int pos = (int) ((x - pointZero.x) / itemCenterDis) + 1;

		// It is clamped to 1 so the index stays at least 0, and to itemCount below so it never
		// passes the last item.
		if (pos == 0) {
			pos = 1;
		}
		if (pos > this.itemCount) {
			pos = itemCount;
		}
		// For example, with xLength 480 each column is 2 px, so x = pointZero.x + 61 gives pos 31
		// and item index 30. With itemCount 0, pos becomes 0 and get(-1) throws, as does an index
		// past a list shortened since the last calcuAllArgs; in both cases the touch is ignored
		// without a redraw.
		try {
			curItem = (SignalPoint) _items.get(pos - 1);
		} catch (Exception ex) {
			return;
		}
		draw();
	}

	/**
	 * calcuAllArgs must run first because both painters read the scales it fills. Any exception
	 * aborts the frame silently, including the case where lockCanvas returns null because a
	 * surface is not yet created.
	 */
	protected void draw() {
		try {
			calcuAllArgs();
			drawScale(scaleHolder);
			drawPriceLine(priceLineHolder);
		} catch (Exception ex) {

		}

	}

	/** 计算坐标轴和刻度所需的参数 */
	protected void calcuAllArgs() {
		// Refreshes itemCount and defaults curItem to the last item, so the readout has something
		// to show.
		itemCount = _items.size();
		if (curItem == null && itemCount > 0) {
			curItem = (SignalPoint) _items.get(itemCount - 1);
		}
		// Plot width leaves marginLeft on the left and _conf.chartHeight on the right, where
		// drawScale puts the percentage labels; plot height leaves marginTop and marginBottom.
		xLength = getWidth() - _conf.marginLeft - _conf.chartHeight;
		yLength = getHeight() - _conf.marginTop - _conf.marginBottom;

		// The price area spans the top (1 - fillRatio) of the plot height, and the volume area
		// fills the rest below pointZero.y.
		pointZero = new PointF(_conf.marginLeft, _conf.marginTop + yLength
				* (1 - _conf.fillRatio));

		// 按百分比取值
		maxPri = originPri * (_conf.tickRatio + 1);
		minPri = originPri * (1 - _conf.tickRatio);
		maxVol = 0;

		// Widens the starting ±tickRatio band around originPri to cover every item's price, and
		// finds the largest volume.
		for (int n = 0; n < itemCount; n++) {
			SignalPoint item = (SignalPoint) _items.get(n);
			maxPri = (item.getValue() > maxPri) ? item.getValue() : maxPri;
			minPri = (item.getValue() < minPri) ? item.getValue() : minPri;
			maxVol = (item.getLower() > maxVol) ? item.getLower() : maxVol;
		}
		// The half-range is the largest of tickRatio, the rise to maxPri and the fall to minPri.
		// Both bounds are then rebuilt symmetrically, so originPri stays in the middle. For
		// example, originPri 10, tickRatio 0.01 and prices from 9.9 to 10.3 give a ratio of 0.03,
		// so the axis runs from 9.7 to 10.3.
		realPriMaxScale = _conf.tickRatio;
		realPriMaxScale = (realPriMaxScale > (maxPri / originPri - 1)) ? realPriMaxScale
				: (maxPri / originPri - 1);
		realPriMaxScale = (realPriMaxScale > (originPri / minPri - 1)) ? realPriMaxScale
				: (originPri / minPri - 1);
		maxPri = originPri * (realPriMaxScale + 1);
		minPri = originPri * (1 - realPriMaxScale);
		// A zero volume is replaced by 1, so pixPerVol stays finite and flat data sits at the
		// bottom of the volume area.
		if (maxVol == 0)
			maxVol = 1;

		// The width always holds 240 minute columns, however many items there are.
		itemCenterDis = xLength * 1f / 240f;
		// 计算坐标系单位
		pixPerPri = yLength * (1 - _conf.fillRatio) / (maxPri - minPri);
		// 成交量区域占总长度的fillRatio比例
		pixPerVol = yLength * _conf.fillRatio / maxVol;

	}

	/** 描绘坐标轴、网格和刻度文字 */
	protected void drawScale(SurfaceHolder holder) {
		Canvas canvas = holder.lockCanvas();// 锁定Canvas对象
		canvas.drawColor(_conf.backgroundColor);// 背景色
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 反锯齿
		paint.setColor(_conf.axisColor);
		paint.setStyle(Paint.Style.STROKE);// 设定是否空心
		paint.setStrokeWidth(_conf.lineWidth);
		Path path = new Path();
		// 外边框
		path.moveTo(_conf.marginLeft, _conf.marginTop);
		path.lineTo(_conf.marginLeft, _conf.marginTop + yLength);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop + yLength);
		path.lineTo(_conf.marginLeft + xLength, _conf.marginTop);
		path.lineTo(_conf.marginLeft, _conf.marginTop);
		path.close();
		// x轴
		path.moveTo(pointZero.x, pointZero.y);
		path.lineTo(pointZero.x + xLength, pointZero.y);
		path.close();

		// 昨收横线
		path.moveTo(pointZero.x, getYFromPrice(originPri));
		path.lineTo(pointZero.x + xLength, getYFromPrice(originPri));
		path.close();
		// The frame, the price/volume divider and the reference line share the axis paint and one
		// drawPath call; the path is then reset for the grid.
		canvas.drawPath(path, paint);
		path.reset();
		// 画横线
		paint.setColor(_conf.gridColor);
		paint.setStrokeWidth(_conf.dividerWidth);
		paint.setStyle(Paint.Style.STROKE);// 设定是否空心
		// Three grid lines above and three below the reference line split each half of the price
		// range into quarters.
		path.moveTo(pointZero.x, getYFromPrice(originPri + (maxPri - originPri)
				* 3 / 4));
		path.lineTo(pointZero.x + xLength,
				getYFromPrice(originPri + (maxPri - originPri) * 3 / 4));
		path.close();
		path.moveTo(pointZero.x, getYFromPrice(originPri + (maxPri - originPri)
				* 2 / 4));
		path.lineTo(pointZero.x + xLength,
				getYFromPrice(originPri + (maxPri - originPri) * 2 / 4));
		path.close();
		path.moveTo(pointZero.x, getYFromPrice(originPri + (maxPri - originPri)
				* 1 / 4));
		path.lineTo(pointZero.x + xLength,
				getYFromPrice(originPri + (maxPri - originPri) * 1 / 4));
		path.close();
		path.moveTo(pointZero.x, getYFromPrice(originPri - (originPri - minPri)
				* 3 / 4));
		path.lineTo(pointZero.x + xLength,
				getYFromPrice(originPri - (originPri - minPri) * 3 / 4));
		path.close();
		path.moveTo(pointZero.x, getYFromPrice(originPri - (originPri - minPri)
				* 2 / 4));
		path.lineTo(pointZero.x + xLength,
				getYFromPrice(originPri - (originPri - minPri) * 2 / 4));
		path.close();
		path.moveTo(pointZero.x, getYFromPrice(originPri - (originPri - minPri)
				* 1 / 4));
		path.lineTo(pointZero.x + xLength,
				getYFromPrice(originPri - (originPri - minPri) * 1 / 4));
		path.close();

		// Three more lines split the volume area into quarters.
		path.moveTo(pointZero.x, pointZero.y + yLength * _conf.fillRatio * 1
				/ 4);
		path.lineTo(pointZero.x + xLength, pointZero.y + yLength
				* _conf.fillRatio * 1 / 4);
		path.close();

		path.moveTo(pointZero.x, pointZero.y + yLength * _conf.fillRatio * 2
				/ 4);
		path.lineTo(pointZero.x + xLength, pointZero.y + yLength
				* _conf.fillRatio * 2 / 4);
		path.close();

		path.moveTo(pointZero.x, pointZero.y + yLength * _conf.fillRatio * 3
				/ 4);
		path.lineTo(pointZero.x + xLength, pointZero.y + yLength
				* _conf.fillRatio * 3 / 4);
		path.close();

		// Vertical grid lines at each half hour, given as minutes of the day: 600 is 10:00, and
		// 690 is 11:30, which getXFromTimeOneDay places at the middle of the plot, where the
		// afternoon from 780 also begins.
		int[] timePos = { 600, 630, 660, 690, 810, 840, 870 };

		for (int i = 0; i < timePos.length; i++) {
			path.moveTo(getXFromTimeOneDay(timePos[i]), _conf.marginTop);
			path.lineTo(getXFromTimeOneDay(timePos[i]), _conf.marginTop
					+ yLength);
			path.close();
		}

		canvas.drawPath(path, paint);

		// Percentage labels sit right of the plot: red at the top and halfway up, green at the
		// bottom and halfway down. The lower labels print without a minus sign because they reuse
		// the positive ratio.
		paint.setTextSize(_conf.textSize);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);// 设定是否空心
		canvas.drawText(getPercentByFloat(realPriMaxScale), _conf.marginLeft
				+ xLength, getYFromPrice(originPri + (maxPri - originPri) * 4
				/ 4)
				+ _conf.textSize / 2f, paint);
		canvas.drawText(getPercentByFloat(realPriMaxScale * 2 / 4),
				_conf.marginLeft + xLength, getYFromPrice(originPri
						+ (maxPri - originPri) * 2 / 4)
						+ _conf.textSize / 2f, paint);
		paint.setColor(Color.GREEN);
		canvas.drawText(getPercentByFloat(realPriMaxScale), _conf.marginLeft
				+ xLength, getYFromPrice(originPri - (originPri - minPri) * 4
				/ 4)
				+ _conf.textSize / 2f, paint);
		canvas.drawText(getPercentByFloat(realPriMaxScale * 2 / 4),
				_conf.marginLeft + xLength, getYFromPrice(originPri
						- (originPri - minPri) * 2 / 4)
						+ _conf.textSize / 2f, paint);
		// Volume labels sit left of the plot: maxVol just under the divider, and half of it at the
		// middle of the volume area.
		paint.setColor(_conf.ma2Color);
		canvas.drawText(getVolByFloat(maxVol), pointZero.x - 65, pointZero.y
				+ _conf.textSize / 2f + _conf.textSize, paint);
		canvas.drawText(getVolByFloat(maxVol / 2), pointZero.x - 65, pointZero.y
				+ yLength * _conf.fillRatio / 2 + _conf.textSize / 2f, paint);

		// While touching, a vertical line marks curItem and a column of label/value rows fills the
		// left margin.
		if (showNotice == true && curItem != null) {
			// ************************************
			// 画选中线
			// ************************************
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(_conf.fallColor);
			paint.setTextSize(_conf.textSize);

			Path path2 = new Path();
			path2.moveTo(getXFromTimeOneDay(curItem.type), _conf.marginTop);
			path2.lineTo(getXFromTimeOneDay(curItem.type), _conf.marginTop
					+ yLength);
			canvas.drawPath(path2, paint);

			// ************************************
			// 画告示栏文字
			// ************************************
			Rect r = new Rect();
			// The height of one glyph sets the row step: each row moves down by that height plus
			// 10 px.
			paint.getTextBounds("是", 0, 1, r);

			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(_conf.textColor);
			paint.setTextSize(_conf.textSize);
			float y = 10 + _conf.marginTop;
			// Price, average price and change are all colored by comparing the price with
			// originPri: red at or above it, green below.
			Boolean _isUp = new Boolean(curItem.value >= originPri);
			canvas.drawText("时间", _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			// Minutes are zero padded. For example, type 575 prints "9:35" and type 545 prints
			// "9:05".
			canvas.drawText(String.format("%d:%02d", curItem.type / 60,
					curItem.type % 60), _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			canvas.drawText("价位", _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			if (_isUp)
				paint.setColor(Color.RED);
			else
				paint.setColor(Color.GREEN);
			canvas.drawText(getStrByFloat(curItem.value), _conf.marginLeft - 65,
					y, paint);
			paint.setColor(_conf.textColor);
			y += r.height() + 10;
			canvas.drawText("均价", _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			if (_isUp)
				paint.setColor(Color.RED);
			else
				paint.setColor(Color.GREEN);
			canvas.drawText(getStrByFloat(curItem.extra), _conf.marginLeft - 65,
					y, paint);
			paint.setColor(_conf.textColor);
			y += r.height() + 10;
			canvas.drawText("成交量", _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			canvas.drawText(getStrWithUnitByFloat(curItem.lower), _conf.marginLeft - 65,
					y, paint);

			y += r.height() + 10;
			canvas.drawText("成交额", _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			canvas.drawText(getStrWithUnitByFloat(curItem.upper), _conf.marginLeft - 65,
					y, paint);
			
			
			y += r.height() + 10;
			canvas.drawText("涨跌幅", _conf.marginLeft - 65, y, paint);
			y += r.height() + 10;
			if (_isUp)
				paint.setColor(Color.RED);
			else
				paint.setColor(Color.GREEN);
			// For example, price 10.3 against originPri 10 prints "3.00%", and price 9.7 prints
			// "-3.00%".
			canvas.drawText(
					getPercentByFloat((curItem.value - originPri)
							/ originPri), _conf.marginLeft - 65, y, paint);
			paint.setColor(_conf.textColor);

		} else {
			// Without a touch, five price labels sit in the left margin: at the top, halfway up,
			// at the reference line in white, halfway down and at the bottom.
			paint.setTextSize(_conf.textSize);
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);// 设定是否空心
			canvas.drawText(getStrByFloat(originPri + (maxPri - originPri) * 4
					/ 4), _conf.marginLeft - 65, getYFromPrice(originPri
					+ (maxPri - originPri) * 4 / 4)
					+ _conf.textSize / 2f, paint);
			canvas.drawText(getStrByFloat(originPri + (maxPri - originPri) * 2
					/ 4), _conf.marginLeft - 65, getYFromPrice(originPri
					+ (maxPri - originPri) * 2 / 4)
					+ _conf.textSize / 2f, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(getStrByFloat(originPri), _conf.marginLeft - 65,
					getYFromPrice(originPri) + _conf.textSize / 2f, paint);
			paint.setColor(Color.GREEN);
			canvas.drawText(getStrByFloat(originPri - (originPri - minPri) * 4
					/ 4), _conf.marginLeft - 65, getYFromPrice(originPri
					- (originPri - minPri) * 4 / 4)
					+ _conf.textSize / 2f, paint);
			canvas.drawText(getStrByFloat(originPri - (originPri - minPri) * 2
					/ 4), _conf.marginLeft - 65, getYFromPrice(originPri
					- (originPri - minPri) * 2 / 4)
					+ _conf.textSize / 2f, paint);
		}
		holder.unlockCanvasAndPost(canvas);
	}

	/**
	 * 描绘价格线
	 * 
	 * @param holder
	 */
	protected void drawPriceLine(SurfaceHolder holder) {
		// Clearing with PorterDuff CLEAR wipes the previous frame to full transparency, so only
		// the new curves cover the scale surface.
		Canvas canvas = holder.lockCanvas();// 锁定Canvas对象
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 反锯齿
		paint.setColor(_conf.fallColor);
		paint.setStyle(Paint.Style.STROKE);// 设定是否空心
		paint.setStrokeWidth(1);

		Paint paintMA = new Paint();
		paintMA.setAntiAlias(true); // 反锯齿
		paintMA.setColor(_conf.maColor);
		paintMA.setStyle(Paint.Style.STROKE);// 设定是否空心
		paintMA.setStrokeWidth(1);

		Paint paintVol = new Paint();
		paintVol.setAntiAlias(true); // 反锯齿
		paintVol.setColor(_conf.ma2Color);
		paintVol.setStyle(Paint.Style.STROKE);// 设定是否空心
		paintVol.setStrokeWidth(1);
		float lastX1 = 0, lastY1 = 0;// 今日曲线上次点坐标
		float lastX2 = 0, lastY2 = 0;// 均价曲线上次点坐标

		Path path = new Path();
		// Each item after the first draws segments from the previous item's points, so items must
		// be in time order for the lines to run left to right.
		for (int i = 0; i < itemCount; i++) {
			SignalPoint item = (SignalPoint) _items.get(i);

			if (i == 0) {
				lastX1 = getXFromTimeOneDay(item.type);
				lastY1 = getYFromPrice(item.value);// 现价
				lastX2 = getXFromTimeOneDay(item.type);
				lastY2 = getYFromPrice(item.extra);
			} else {
				canvas.drawLine(lastX1, lastY1, getXFromTimeOneDay(item.type),
						getYFromPrice(item.value), paint);
				canvas.drawLine(lastX2, lastY2, getXFromTimeOneDay(item.type),
						getYFromPrice(item.extra), paintMA);
				lastX1 = getXFromTimeOneDay(item.type);
				lastY1 = getYFromPrice(item.value);
				lastX2 = getXFromTimeOneDay(item.type);
				lastY2 = getYFromPrice(item.extra);
			}

			// Each item also adds a volume bar rising from the plot bottom to its volume height.
			path.moveTo(getXFromTimeOneDay(item.type), _conf.marginTop + yLength);
			path.lineTo(getXFromTimeOneDay(item.type), getYFromVol(item.lower));
		}
		canvas.drawPath(path, paintVol);
		holder.unlockCanvasAndPost(canvas);// 结束锁定画图，并提交改变。
		// isShow is set before the handler runs, so a displayMe(true) call made from the handler
		// already shows the view.
		if(callBack!=null){
			isShow=true;
			callBack.handler(this);
		}
		

	}
	
	public void setCallBack(CallBack callBack){
		this.callBack=callBack;
	}
	
	/**
	 * Shows the view only when top is true and drawPriceLine has posted a frame with a callback
	 * set; every other case hides it with GONE.
	 */
	public  void displayMe(boolean top){
		
		if(top&&isShow){
			setVisibility(View.VISIBLE);
		}else {setVisibility(View.GONE);}
		
	}

	/**
	 * 描绘价格线
	 * 
	 * @param holder
	 */
	protected void drawPriceLineTwoDay(SurfaceHolder holder) {
		// Draws the same items as drawPriceLine, but with x from getXFromTimeTwoDay; unlike
		// drawPriceLine, it leaves isShow unchanged.
		Canvas canvas = holder.lockCanvas();// 锁定Canvas对象
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 反锯齿
		paint.setColor(_conf.fallColor);
		paint.setStyle(Paint.Style.STROKE);// 设定是否空心
		paint.setStrokeWidth(1);

		Paint paintMA = new Paint();
		paintMA.setAntiAlias(true); // 反锯齿
		paintMA.setColor(_conf.maColor);
		paintMA.setStyle(Paint.Style.STROKE);// 设定是否空心
		paintMA.setStrokeWidth(1);

		Paint paintVol = new Paint();
		paintVol.setAntiAlias(true); // 反锯齿
		paintVol.setColor(_conf.ma2Color);
		paintVol.setStyle(Paint.Style.STROKE);// 设定是否空心
		paintVol.setStrokeWidth(1);
		float lastX1 = 0, lastY1 = 0;// 今日曲线上次点坐标
		float lastX2 = 0, lastY2 = 0;// 均价曲线上次点坐标

		Path path = new Path();
		for (int i = 0; i < itemCount; i++) {
			SignalPoint item = (SignalPoint) _items.get(i);

			if (i == 0) {
				lastX1 = getXFromTimeTwoDay(item.type);
				lastY1 = getYFromPrice(item.value);// 现价
				lastX2 = getXFromTimeTwoDay(item.type);
				lastY2 = getYFromPrice(item.extra);
			} else {
				canvas.drawLine(lastX1, lastY1, getXFromTimeTwoDay(item.type),
						getYFromPrice(item.value), paint);
				canvas.drawLine(lastX2, lastY2, getXFromTimeTwoDay(item.type),
						getYFromPrice(item.extra), paintMA);
				lastX1 = getXFromTimeTwoDay(item.type);
				lastY1 = getYFromPrice(item.value);
				lastX2 = getXFromTimeTwoDay(item.type);
				lastY2 = getYFromPrice(item.extra);
			}

			path.moveTo(getXFromTimeTwoDay(item.type), _conf.marginTop
					+ yLength);
			path.lineTo(getXFromTimeTwoDay(item.type), getYFromVol(item.lower));
		}
		canvas.drawPath(path, paintVol);
		holder.unlockCanvasAndPost(canvas);// 结束锁定画图，并提交改变。
		if(callBack!=null){
			callBack.handler(this);
		}

	}

	/**
	 * Maps minPri to pointZero.y and maxPri to marginTop. For example, with a 300 px price area
	 * and a 9.7 to 10.3 range, 10.0 lands 150 px above pointZero.y.
	 */
	private float getYFromPrice(float price) {
		return pointZero.y - (price - minPri) * pixPerPri;
	}

	/**
	 * Turns a minute of the day into x: minutes 570 to 690 fill the left half column by column and
	 * 780 to 900 the right half, so 600 lands 30 columns in and 810 lands 30 columns past the
	 * middle. Minutes 691 to 779 stay at column 119, and any other minute falls on the left edge.
	 */
	private float getXFromTimeOneDay(int type) {
		float x = pointZero.x;
		int pos = 0;
		if (type >= 570 && type <= 690) // 930-1130
		{
			pos = type - 570;
		} else if (type >= 780 && type <= 900) // 1300-1500
		{
			x += xLength / 2;
			pos = type - 780;
		} else if (type >= 689 && type < 780) {
			pos = 119;
		}
		x += pos * itemCenterDis;
		return x;

	}

	/**
	 * Halves each column and starts the afternoon at a quarter of the width, so a whole session
	 * fits in the left half of the plot; for example, 810 lands at xLength/4 plus 15 full columns.
	 */
	private float getXFromTimeTwoDay(int type) {
		float x = pointZero.x;
		int pos = 0;
		if (type >= 570 && type <= 690) // 930-1130
		{
			pos = type - 570;
		} else if (type >= 780 && type <= 900) // 1300-1500
		{
			x += (xLength / 2 / 2);
			pos = type - 780;
		} else if (type >= 689 && type < 780) {
			pos = 119;
		}
		x += pos * itemCenterDis / 2;
		return x;

	}

	/**
	 * Computes the same x as getXFromTimeOneDay.
	 */
	private float getXFromTimeThreeDay(int type) {
		float x = pointZero.x;
		int pos = 0;
		if (type >= 570 && type <= 690) // 930-1130
		{
			pos = type - 570;
		} else if (type >= 780 && type <= 900) // 1300-1500
		{
			x += xLength / 2;
			pos = type - 780;
		} else if (type >= 689 && type < 780) {
			pos = 119;
		}
		x += pos * itemCenterDis;
		return x;

	}

	/**
	 * Maps volume 0 to the plot bottom and maxVol to pointZero.y.
	 */
	private float getYFromVol(float vol) {
		return pointZero.y + yLength * _conf.fillRatio - pixPerVol * vol;
	}

	/**
	 * 把浮点型以百分比格式输出
	 * 
	 * @param value
	 */
	private String getPercentByFloat(float value) {
		// For example, 0.0325 prints "3.25%".
		return String.format("%.2f%%", value * 100);
	}

	/**
	 * Uses the default locale's number format with at most one decimal, so 12345.67 prints as
	 * 12,345.7 in an English locale.
	 */
	private String getStrByFloat(float value) {
		NumberFormat f = NumberFormat.getNumberInstance();
		f.setMaximumFractionDigits(1);
		return f.format(value);
	}

	/**
	 * Scales by 亿 (100000000) or 万 (10000) above fixed thresholds: 123456789 prints "1.23亿",
	 * 2500000 prints "250万", 45678 prints "4.57万", 5000 prints "5000" and 12.5 prints "12.50".
	 */
	private String getStrWithUnitByFloat(float _nVolume) {
		{
			String r = new String();
			if (_nVolume >= 100000000) // 亿
			{
				r = String.format("%.2f亿", _nVolume / 100000000);
			} else if (_nVolume >= 1000000) // 万
			{
				r = String.format("%.0f万", _nVolume / 10000);
			} else if (_nVolume >= 10000) // 万
			{
				r = String.format("%.2f万", _nVolume / 10000);
			} else if (_nVolume >= 1000)
			{
				r = String.format("%.0f", _nVolume);
			} else {
				r = String.format("%.2f", _nVolume);
			}
			return r;
		}

	}

	/**
	 * 把成交量以亿、万为单位格式输出
	 * 
	 * @param _nVolume
	 */
	private String getVolByFloat(float _nVolume) {
		{
			String r = new String();
			// Same thresholds as getStrWithUnitByFloat, except values below 10000 always print with no
			// decimals.
			if (_nVolume >= 100000000) // 亿
			{
				r = String.format("%.2f亿", _nVolume / 100000000);
			} else if (_nVolume >= 1000000) // 万
			{
				r = String.format("%.0f万", _nVolume / 10000);
			} else if (_nVolume >= 10000) // 万
			{
				r = String.format("%.2f万", _nVolume / 10000);
			} else {
				r = String.format("%.0f", _nVolume);
			}
			return r;
		}

	}
	
	/**
	 * Replaces the list and redraws at once; curItem is not reset, so the readout keeps the
	 * previously chosen item until the next touch.
	 */
	public void updateItems(List msgList) {
		_items = msgList;
		draw();
	}

	/**
	 * Changes the reference price, which recenters the price axis and every percentage, and then
	 * redraws.
	 */
	public void updateLastPrice(float lastPrice) {
		originPri = lastPrice;

		draw();
	}
	

	/**
	 * Puts both surfaces above the window, while initView raises only the price surface.
	 */
	public void setTop(){
		scaleView.setZOrderOnTop(true);
		priceLineView.setZOrderOnTop(true);
	}
	
	/**
	 * Changes only the two surfaces, not this frame, whose own visibility displayMe controls.
	 */
	public void setSurfaceVisibility(int visibility){
		scaleView.setVisibility(visibility);
		priceLineView.setVisibility(visibility);		
	}
}
