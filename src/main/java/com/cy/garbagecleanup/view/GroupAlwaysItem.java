/*
 * Inflates group_always_item into itself; the only constructor takes an AttributeSet, the form the
 * layout inflater calls when the view appears in XML.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.app.memory.R;

/**
 * The fixed summary item above the grouped list of the clean result screen.
 */
public class GroupAlwaysItem extends RelativeLayout {

	public GroupAlwaysItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.group_always_item, this);
	}
}
