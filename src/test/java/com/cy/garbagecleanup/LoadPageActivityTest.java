/*
 * Builds LoadPageActivity and waits until it starts another activity. It checks that at least 2 s
 * of real time passed and that the target is MainActivity, then waits until the page is finishing.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the welcome page goes on to the home screen after 2 s and closes. */
@RunWith(RobolectricTestRunner.class)
public class LoadPageActivityTest {

	@Test
	public void opensHomeAfterTwoSeconds() {
		// Taken before setup, so the measured delay covers the page's whole life.
		long start = System.currentTimeMillis();
		LoadPageActivity page = Robolectric.buildActivity(LoadPageActivity.class).setup().get();

		Intent[] next = new Intent[1];
		ShadowRunningProcesses.idleUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
		assertTrue("started before 2 s", System.currentTimeMillis() - start >= 2000);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		ShadowRunningProcesses.idleUntil(page::isFinishing);
	}
}
