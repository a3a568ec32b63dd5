/*
 * Takes no arguments, so the listener learns only that an animation ended, not which one.
 */
package com.cy.garbagecleanup.callback;

/**
 * A view's animation has ended.
 */
public interface ViewAnimationCallBack {
	void AnimationEnd();
}
