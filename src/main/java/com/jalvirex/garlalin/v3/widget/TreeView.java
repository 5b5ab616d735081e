package com.jalvirex.garlalin.v3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表旁的时间轴：一条竖线，每个可见条目的中线处画一个圆点和该条的时间。
 */
public class TreeView extends View {

	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private List<String[]> positionList = new ArrayList<String[]>();

	public TreeView(Context context) {
		this(context, null);
	}

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 4 * density;
		linePaint.setColor(Color.parseColor("#e84f4c"));
		linePaint.setStrokeWidth(density);
		textPaint.setColor(Color.parseColor("#37425f"));
		textPaint.setTextSize(10 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * @param positionList 每项为 {窗口内x, 窗口内y（条目中线）, 时间}
	 */
	public void setPositionList(List<String[]> positionList) {
		this.positionList = positionList;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getWidth() / 2f;
		canvas.drawLine(x, 0, x, getHeight(), linePaint);
		int[] location = new int[2];
		getLocationInWindow(location);
		for (String[] position : positionList) {
			float y = Integer.parseInt(position[1]) - location[1];
			canvas.drawCircle(x, y, radius, linePaint);
			if (position[2] != null) {
				canvas.drawText(position[2], x, y - radius * 2, textPaint);
			}
		}
	}
}
