/*
 * Draws a ring in two passes, the back colour all the way round and then the front colour
 * clockwise from the top over percent of the circle; toPercent sets the value and asks for a
 * redraw.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.memory.R;

/**
 * 百分比圆环: a full ring whose front arc shows percent (0 to 100), starting at the top.
 */
public class RoundStatusRang extends View {

	private float roundWidth;
	private int percent;
	private Paint paint;
	private RectF round;
	private int roundFrontColor = Color.argb(0xFF, 0xEB, 0xF1, 0xF5);
	private int roundBackColor = Color.argb(0xFF, 0x4F, 0x84, 0xAA);

	public RoundStatusRang(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundStatusRang);
		// Width from the roundrang_width attribute, 0 when it isn't set.
		roundWidth = a.getDimension(R.styleable.RoundStatusRang_roundrang_width, 0.0f);
		a.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = roundWidth / 2;
		// Inset by half the stroke so the stroke stays inside the view. Built on the first draw
		// and kept, so it holds the size the view had then.
		if (round == null)
			round = new RectF(half, half, getWidth() - half, getHeight() - half);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundBackColor);
		canvas.drawArc(round, 0, 360, false, paint);
		paint.setColor(roundFrontColor);
		// -90 degrees is the top; 25 percent sweeps 90 degrees.
		canvas.drawArc(round, -90, 360.0f * percent / 100, false, paint);
	}

	/**
	 * 立即转到该百分比（限制在0到100）
	 */
	public void toPercent(float _percent) {
		// Truncates after clamping: 42.9 becomes 42.
		percent = _percent > 100 ? 100 : _percent < 0 ? 0 : (int) _percent;
		invalidate();
	}

	/**
	 * 获取整形的百分比
	 */
	public int getPercent() {
		return percent;
	}
}
