/*
 * Every screen that extends this class reports itself to DataStatistics after the framework's own
 * onStart and onStop, so each visible period is counted.
 */
package com.cy.garbagecleanup;

import android.app.Activity;

import com.cy.common.DataStatistics;

/**
 * Base of every screen: records each screen's start and stop in the statistics.
 */
public class RootActivity extends Activity {

	@Override
	protected void onStart() {
		super.onStart();
		DataStatistics.onActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		DataStatistics.onActivityStop(this);
	}
}
