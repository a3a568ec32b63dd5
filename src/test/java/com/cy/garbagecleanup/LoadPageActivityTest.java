package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
	public void opensHomeAfterTwoSeconds() throws InterruptedException {
		long start = System.currentTimeMillis();
		LoadPageActivity page = Robolectric.buildActivity(LoadPageActivity.class).setup().get();

		long deadline = System.currentTimeMillis() + 10000;
		Intent next = shadowOf(page).getNextStartedActivity();
		while (next == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			next = shadowOf(page).getNextStartedActivity();
		}
		assertNotNull("MainActivity not started", next);
		assertTrue("started before 2 s", System.currentTimeMillis() - start >= 2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		for (int i = 0; i < 100 && !page.isFinishing(); i++) {
			Thread.sleep(10);
		}
		assertTrue(page.isFinishing());
	}
}
