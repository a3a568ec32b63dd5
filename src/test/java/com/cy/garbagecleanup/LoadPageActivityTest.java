package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
		assertNull(shadowOf(page).getNextStartedActivity());
		assertFalse(page.isFinishing());

		Intent next = null;
		while (next == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			next = shadowOf(page).getNextStartedActivity();
		}
		assertNotNull("MainActivity not started", next);
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		for (int i = 0; i < 100 && !page.isFinishing(); i++) {
			Thread.sleep(10);
		}
		assertTrue(page.isFinishing());
	}
}
