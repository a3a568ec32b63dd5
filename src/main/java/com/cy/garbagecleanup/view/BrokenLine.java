/*
 * Draws a thin two-segment line. The first segment runs along the top or bottom edge from a chosen
 * corner for a fraction of the width. The second runs diagonally from there to the opposite
 * corner. The corner and the fraction are read once from the BrokenLine styleable attributes when
 * the view is built, and the points are worked out again from the current size on each draw.
 */
package com.cy.garbagecleanup.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.app.memory.R;

@SuppressLint("ResourceAsColor")
public class BrokenLine extends View {
	private int corner;// 1 右上角 2左下角 3右下角 0左上角
	private float percent;// 前程百分比
	private Point startPoint;// 起点
	private Point middlePoint;// 转折点
	private Point endPoint;// 结束点
	private int width;// 宽度
	private int height;// 高度
	Paint paint = new Paint();

	public BrokenLine(Context context) {
		super(context);
		init(context, null);
	}

	public BrokenLine(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context, attributeSet);
	}

	public BrokenLine(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init(context, attributeSet);
	}

	private void init(Context context, AttributeSet attributeSet) {
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BrokenLine);
		// Attribute 0 read as a fraction with base 1 and default 0, then clamped to 0..1, so a
		// value of 150% becomes 1.
		float percent_float = typedArray.getFraction(0, 1, 1, 0);
		percent = percent_float < 0 ? 0 : (percent_float > 1 ? 1 : percent_float);
		// Attribute 1 picks the corner. The default and any value other than 1, 2 or 3 take the
		// top-left branch.
		corner = typedArray.getInteger(1, 0);
		typedArray.recycle();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The size is read at draw time, so the line follows layout changes.
		width = getWidth();
		height = getHeight();
		paint.setStrokeWidth(2);
		paint.setColor(getResources().getColor(R.color.brokenline));
		paint.setAntiAlias(true);

		switch (corner) {
		case 1:
			// 右上角
			startPoint = new Point(width - 1, 1);
			// Example: a width of 101, percent 0.25 and corner 1 give start (100,1) and middle
			// (75,1), since 100 * 0.75 = 75.
			middlePoint = new Point((int) ((width - 1) * (1 - percent)), 1);
			break;
		case 2:
			// 左下角
			startPoint = new Point(1, height - 1);
			middlePoint = new Point((int) ((width - 1) * percent), height - 1);
			break;
		case 3:
			// 右下角
			startPoint = new Point(width - 1, height - 1);
			middlePoint = new Point((int) ((width - 1) * (1 - percent)), height - 1);
			break;
		default:
			// 左上角
			startPoint = new Point(1, 1);
			middlePoint = new Point((int) ((width - 1) * percent), 1);
			break;

		}
		// The end point is the corner diagonally opposite the start: a start of (100,1) gives (1,
		// height-1), and a start of (1,1) gives (width-1, height-1).
		endPoint = new Point(startPoint.x > 1 ? 1 : width - 1, startPoint.y > 1 ? 1 : height - 1);

		canvas.drawLine(startPoint.x, startPoint.y, middlePoint.x, middlePoint.y, paint);
		canvas.drawLine(middlePoint.x, middlePoint.y, endPoint.x, endPoint.y, paint);

	}
}
