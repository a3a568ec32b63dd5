/*
 * Two callbacks, one per button area, neither taking arguments.
 */
package com.cy.garbagecleanup.view;

/**
 * Clicks on the left (back) and right buttons of TopBar.
 */
public interface TopBarClickListener {
	void leftBtnClick();

	void rightBtnClick();
}
