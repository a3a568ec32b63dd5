/*
 * View base that keeps its constructor context and, on every size change, converts the new pixel
 * size to dp for subclasses to draw with.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the drawn views: keeps the context and the view size in dp (viewWidth, viewHeight),
 * taken from the laid-out size.
 */
public class MyRootView extends View {
	protected Context context;
	protected int viewWidth;
	protected int viewHeight;

	public MyRootView(Context context) {
		super(context);
		this.context = context;
	}

	public MyRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float density = context.getResources().getDisplayMetrics().density;
		// Pixels over density, rounded: 720 px at density 2.0 gives 360 dp. Both stay 0 until the
		// first layout.
		viewWidth = (int) (w / density + 0.5f);
		viewHeight = (int) (h / density + 0.5f);
	}
}
