package com.cy.garbagecleanup.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.app.memory.R;
import com.cy.common.St;

/**
 * Draws a filled pie wedge that starts at 134 degrees and sweeps `angle` degrees. Its bounds are
 * taken from the view passed to the two-argument constructor, or from itself when inflated.
 */
public class IndexCircleView extends View
{

	private RectF					mRectF;
	private Paint					mPaint;
	private Canvas					mCanvas;
	private int						heightMeasureSpec;
	private int						widthMeasureSpec;
	private int						angle;
	private View					view;
	private Context					context;

	public IndexCircleView(Context context, View view)
	{
		super(context);
		this.view = view;
		init(context);
	}

	public IndexCircleView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.view = this;
		init(context);
	}

	public IndexCircleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.view = this;
		init(context);

	}

	private void init(Context context)
	{
		this.context = context;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(context.getResources().getColor(R.color.index_circle_green));
		mRectF = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

	}

	public void setAngle(int angle)
	{
		// Input 1 to 100 maps onto 0 to 270 degrees, so 50 gives 135. Anything outside that range
		// becomes 0 and draws nothing.
		if (angle >= 1 && angle <= 100)
			this.angle = (int) (angle * 2.7);
		else
		{
			Log.e("adfasdf", "angle\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			this.angle = 0;
		}
		// onDraw draws the new angle; the canvas of the last draw is no longer valid.
		if (mCanvas != null && mRectF != null && mPaint != null)
			invalidate();
		else
			Log.e("aaaaa", "canvas" + mCanvas + "mrectf" + mRectF + "mpaint" + mPaint);

	}

	@SuppressLint({ "DrawAllocation", "NewApi" })
	@Override
	protected void onDraw(Canvas canvas)
	{

		super.onDraw(canvas);
		this.mCanvas = canvas;
		// The wedge is inset 30 dp on the left and right of the companion view, and moved 7 dp
		// down at both top and bottom.
		mRectF = new RectF(view.getLeft() + St.Dp2Px(context, 30),
				view.getTop() + St.Dp2Px(context, 7), view.getRight() - St.Dp2Px(context, 30),
				view.getBottom() + St.Dp2Px(context, 7));
		mPaint = new Paint();

		mPaint.setColor(context.getResources().getColor(R.color.index_circle_green));

		mCanvas.drawArc(mRectF, 134, angle, true, mPaint);
	}
}
