/*
 * A bare View with the three standard constructors; it adds no drawing, measuring or input
 * handling beyond what View does.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DeskTopView extends View{

	public DeskTopView(Context context) {
		super(context);
	}
	public DeskTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DeskTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
