/*
 * Records two events, one through DataStatistics.onEvent and one through St.onEvent, plus an
 * activity's start and stop, then checks the path column of the onevent rows and the growth of
 * EasyTracker's sent and activities lists.
 */
package com.cy.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cy.garbagecleanup.OnEventActivity;
import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 34: events and screen starts/stops land in the onevent table and the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataStatisticsTest {

	@Test
	public void eventsLandInTableAndAnalytics() {
		// These lists are static and may already hold entries from earlier tests, so only their
		// growth is asserted.
		int sent = EasyTracker.sent.size();
		int screens = EasyTracker.activities.size();
		DataStatistics.onEvent(RuntimeEnvironment.getApplication(), "clean");
		St.onEvent(RuntimeEnvironment.getApplication(), "float", "tap", "memory", 42L);
		Robolectric.buildActivity(OnEventActivity.class).setup().stop();

		List<String> paths = new ArrayList<String>();
		for (Json row : DataStatistics.getAllOnEvent()) {
			paths.add(row.getString("path"));
		}
		// The expected paths show the format: the event name after 点击, and St's parts joined
		// without separators, so float, tap, memory, 42 become floattapmemory42; the activity row
		// uses its class name.
		assertTrue(paths.toString(), paths.contains("点击clean") && paths.contains("点击floattapmemory42")
				&& paths.contains("com.cy.garbagecleanup.OnEventActivity"));
		// Two sends from the two onEvent calls, and two activity entries from the start and the
		// stop.
		assertEquals(sent + 2, EasyTracker.sent.size());
		assertEquals(screens + 2, EasyTracker.activities.size());
	}
}
