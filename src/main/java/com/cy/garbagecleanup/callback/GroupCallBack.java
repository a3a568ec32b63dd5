/*
 * Listener for GroupListView: showAlwaysGroup takes a size, hideGroup a top position, and
 * showGroup the GroupView to show.
 */
package com.cy.garbagecleanup.callback;

import com.cy.garbagecleanup.view.GroupView;

/**
 * Header and always-shown group events of GroupListView.
 */
public interface GroupCallBack {
	void pushHeader();

	void showAlwaysGroup(int size);

	void hideAlwaysGroup();

	void hideGroup(int top);

	void showGroup(GroupView groupView);
}
