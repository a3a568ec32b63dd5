/*
 * Two argument-free calls, so the host alone decides how the overlay looks.
 */
package com.cy.garbagecleanup.callback;

/**
 * Lets a part show or hide its host's loading overlay.
 */
public interface MyFragmentCallBack {
	void showProgress();

	void hideProgress();
}
