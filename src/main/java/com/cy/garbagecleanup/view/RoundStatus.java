/*
 * Draws a ring gauge 270 degrees long starting at 135 degrees: a background track, a foreground
 * arc sized by percent, and round caps at the ends. percent is kept in tenths of a percent, from 0
 * to 1000. runAnimation and toPercent queue target values and start a Handler loop that moves
 * percent one step toward the queue head on each tick and redraws. onDraw runs the percent-change
 * callback after each draw and restarts the loop if no tick is pending. Once the queue is empty
 * the loop stops and runs the end callback; getPercent reports the value plus the span offset in
 * whole percent.
 */
package com.cy.garbagecleanup.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.app.memory.R;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 圆圈百分比控件
 */
public class RoundStatus extends View {

	/**
	 * Offset in whole percent, applied only when the value is reported, never when drawing.
	 */
	int _span;
	float _roundWidth;
	int percent;
	Paint ballPaint;

	RectF roundBig;
	Paint paint;

	/**
	 * 画布
	 */
	Canvas canvas;

	Handler mHandler;

	/**
	 * 是否开始
	 */
	boolean mStarted;

	/**
	 * 动画结束回调
	 */
	Runnable runnable;

	/**
	 * 百分比变化回调
	 */
	Runnable percentChange;

	/**
	 * 百分比队列
	 */
	Queue<Integer> queue = new LinkedList<Integer>();

	/**
	 * 移动的小球
	 */
	float ballRadius, ballCenterX, ballCenterY;

	/**
	 * 百分比背景颜色
	 */
	int roundFrontColor = Color.argb(0xFF, 0xEB, 0xF1, 0xF5);
	int roundBackColor = Color.argb(0xFF, 0x4F, 0x84, 0xAA);

	/**
	 * 延迟时间
	 */
	long delayMillis = 20;
	/**
	 * 变化速度
	 */
	int step = 10;

	/**
	 * Degrees, with 0 pointing right and angles growing clockwise because canvas y grows downward,
	 * so the track runs from lower left over the top to lower right.
	 */
	private float maxDirection = 270.0f;
	private float startDirection = 135.0f;

	private Context _context;

	public RoundStatus(Context context) {
		super(context);
		init(context, null);
	}

	public RoundStatus(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RoundStatus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundStatus);
		// Stroke width from attribute index 0, default 0; the cap balls get half of it as radius,
		// so they are as wide as the stroke.
		_roundWidth = a.getDimension(0, 0.0f);
		_context = context;
		ballRadius = _roundWidth / 2.0f;

		a.recycle();

		// Each message 0 moves percent one step toward the head of the queue, then redraws and
		// schedules itself again. When the queue is empty it stops and runs the end callback.
		// onDraw also sends 0 while an animation runs and no tick is pending.
		mHandler = new Handler() {
			@Override
			@SuppressLint("HandlerLeak")
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					if (canNotChangeAngleByQueue()) {

						mStarted = false;
						if (runnable != null)
							runnable.run();

					} else {
						if (mStarted)
							invalidate();
						mHandler.sendEmptyMessageDelayed(0, delayMillis);
					}
				}
			}
		};
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas _canvas) {
		super.onDraw(_canvas);
		this.canvas = _canvas;
		reDraw();
		// 百分比变化 Runnable
		if (percentChange != null)
			percentChange.run();

		// The hasMessages check keeps at most one tick pending, so draws do not start parallel
		// loops.
		if (mStarted && !mHandler.hasMessages(0))
			mHandler.sendEmptyMessage(0);
	}

	private int getSpannedPercent() {
		// E.g. percent 455 with span 3 gives 485, then clamped into 0..1000.
		int spanned = percent + _span * 10;
		if (spanned > 1000)
			spanned = 1000;
		else if (spanned < 0)
			spanned = 0;
		return spanned;

	}

	private void reDraw() {
		if (percent != 0) {

			// Integer arithmetic, e.g. percent 455 gives 270 * 455 / 1000 = 122 degrees.
			int rAngle = (int) maxDirection * percent / 1000;

			// Inset by the stroke width on every side so the thick stroke stays inside the view;
			// built on the first draw with a nonzero percent, when the view has a size.
			if (roundBig == null)
				roundBig = new RectF(_roundWidth, _roundWidth,
						getWidth() - _roundWidth, getHeight() - _roundWidth);

			if (paint == null) {
				paint = new Paint();
				paint.setAntiAlias(true); // 消除锯齿
			}
			if (ballPaint == null) {
				ballPaint = new Paint();
				ballPaint.setAntiAlias(true);
			}

			if (ballCenterX == 0 || ballCenterY == 0) {
				ballCenterX = getWidth() / 2;
				ballCenterY = getHeight() / 2;
			}

			paint.setStyle(Paint.Style.STROKE); // 绘制空心圆

			paint.setStrokeWidth(_roundWidth);
			paint.setColor(roundBackColor);

			// 画背景
			canvas.drawArc(roundBig, startDirection, maxDirection, false, paint); // 绘制圆弧

			// Background caps go on both ends of the full track; the front caps drawn next cover
			// the start and mark the current end.
			drawBall(canvas, roundBackColor, startDirection);
			drawBall(canvas, roundBackColor, startDirection + maxDirection);

			paint.setColor(roundFrontColor);
			// 画球

			drawBall(canvas, roundFrontColor, startDirection);
			drawBall(canvas, roundFrontColor, startDirection + rAngle);

			// 画前景
			canvas.drawArc(roundBig, startDirection, rAngle, false, paint); // 绘制圆弧
		}
	}

	private void drawBall(Canvas canvas, int ballColor, float direction) {

		ballPaint.setColor(ballColor);

		// Places the ball on a circle of radius centre minus stroke width plus 0.75, e.g. in a 200
		// px square with width 20, at 135 degrees x = 100 + 80.75 × cos 135° ≈ 42.9 and y ≈ 157.1.
		float x = ballCenterX
				+ (ballCenterX - _roundWidth + 0.75f)
				* (float) Math.cos(direction * 3.14159 / 180.0d);
		float y = ballCenterY
				+ (ballCenterY - _roundWidth + 0.75f)
				* (float) Math.sin(direction * 3.14159 / 180.0d);

		RectF ballRectF = new RectF(x - ballRadius, y - ballRadius, x
				+ ballRadius, y + ballRadius);
		// A full 360-degree sweep with useCenter true fills a disc.
		canvas.drawArc(ballRectF, 0, 360.0f, true, ballPaint);
	}

	/**
	 * 根据队列转化速度 转动角度
	 */
	private boolean canNotChangeAngleByQueue() {
		if (queue.isEmpty())
			return true;
		// Only peeks at the head; it is removed on the tick after percent reaches it, so each
		// target costs one extra tick.
		Integer toPercent = (Integer) queue.toArray()[0];

		if (percent == toPercent) {
			queue.remove();
			return false;
		} else {
			// Steps never overshoot, e.g. from 995 toward 1000 with step 10 the value lands on
			// 1000.
			if (percent > toPercent)
				percent = percent - step > toPercent ? percent - step
						: toPercent;
			else
				percent = percent + step < toPercent ? percent + step
						: toPercent;
			return false;
		}
	}

	/**
	 * 运行动画
	 */
	public void runAnimation(float endPercent, Runnable mRunnable,
			Runnable percChange) {
		// Replaces any earlier callbacks; only the latest caller is notified.
		runnable = mRunnable;
		percentChange = percChange;
		mStarted = true;
		step = 1;
		delayMillis = 300;
		// percent itself is kept, so the gauge first walks down to the queued 0 before climbing to
		// the target.
		queue.clear();
		// Restarts from 0 and climbs one tenth of a percent every 300 ms.
		queue.add(0);
		queue.add(formatPercent(endPercent));
		mHandler.sendEmptyMessageDelayed(0, delayMillis);
	}

	/**
	 * 格式话百分比
	 */
	private int formatPercent(float number) {
		// The int cast binds to number before the multiply, so 45.7 becomes 450; values above 100
		// give 1000 and negatives give 0.
		return 10 * number > 1000 ? 1000 : number < 0 ? 0 : (int) number * 10;
	}

	/**
	 * 设置百分比偏移
	 */
	public void setSpan(int span) {
		_span = span;
	}

	public void toPercent(float _percent, boolean rightNow, Runnable mRunnable,
			Runnable percChange) {
		runnable = mRunnable;
		percentChange = percChange;
		mStarted = true;
		step = 1;
		delayMillis = 10;

		// rightNow jumps straight to the target and drops pending targets; otherwise the target is
		// reached after all earlier ones.
		if (rightNow) {
			percent = formatPercent(_percent);
			queue.clear();
		}

		queue.add(formatPercent(_percent));
		mHandler.sendEmptyMessageDelayed(0, delayMillis);

	}

	/**
	 * 获取整形的百分比
	 */
	public int getPercent() {
		// Integer division, e.g. 485 gives 48.
		return getSpannedPercent() / 10;
	}

}
