/*
 * Static helper that loads the endless rotation animation from R.anim.infinite_rotate for a given
 * context.
 */
package com.cy.garbagecleanup.control;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.memory.R;

public class AnimationHelper {

	/** A new endless rotation on each call, so each icon gets its own. */
	public static Animation getRotateAnim(Context context) {
		return AnimationUtils.loadAnimation(context, R.anim.infinite_rotate);
	}
}
