/*
 * Single-method listener; the argument is a long, so totals beyond the int range pass through.
 */
package com.cy.garbagecleanup.callback;

/**
 * The checked size of a list changed.
 */
public interface ExpandableListCallBack {
	void SizeUpdate(long size);
}
