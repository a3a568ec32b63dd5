/*
 * RelativeLayout with its three standard constructors forwarded unchanged, so subclasses can be
 * built in code, from XML, or from XML with a default style.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base of the group list rows (GroupView, GroupItemView), which inflate their layouts into it.
 */
public class GroupRootView extends RelativeLayout {

	public GroupRootView(Context context) {
		super(context);
	}

	public GroupRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
