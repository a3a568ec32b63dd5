/*
 * Checks the rocket shortcut: AnimationActivity, started with source bounds, kills two fake
 * processes at once, moves the ring percent down from 60 to 40 and shows a toast of the freed MB.
 * A second start within the repeat window shows the "again" toast instead of cleaning. Started
 * without source bounds, the activity finishes right away.
 */
package com.cy.garbagecleanup.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.ShadowRunningProcesses;
import com.cy.garbagecleanup.view.RoundStatusRang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/**
 * Job 10, rocket shortcut: AnimationActivity started from the home-screen shortcut (with its
 * source bounds) kills the background processes, runs the ring down and up to the new percent
 * and tells the freed MB; a second tap within 20 s gets the "again" toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class RocketShortcutTest {

	/**
	 * Source bounds stand for the tapped icon; the second test shows the activity finishes without
	 * them.
	 */
	private static Intent shortcutTap() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimationActivity.class);
		intent.setSourceBounds(new Rect(20, 300, 116, 396));
		return intent;
	}

	@Test
	public void cleansAndTellsTheFreedMemoryThenAgain() {
		ShadowRunningProcesses.reset(60);
		long total = St.getTotalMemory();
		// Two processes that free 10% of the memory when killed.
		int kb = (int) (total / 1024 / 20);
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, kb);
		ShadowRunningProcesses.run("com.example.chat", "Chat", 302, kb);

		AnimationActivity activity = Robolectric.buildActivity(AnimationActivity.class, shortcutTap()).setup().get();
		assertEquals(Arrays.asList("com.example.maps", "com.example.chat"), ShadowRunningProcesses.killed);
		RoundStatusRang ring = (RoundStatusRang) activity.findViewById(R.id.clean_icon);
		// Starts at the 60% in use, within 1 point.
		assertEquals(59, ring.getPercent(), 1);
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		// After 400 ms the ring has counted down below 50%, and the text follows it.
		assertTrue("counts down", ring.getPercent() < 50);
		assertEquals(ring.getPercent() + "%", ((TextView) activity.findViewById(R.id.text_head_rocket)).getText().toString());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// The new use is 50%, shown as 80% of it just after a clean: 40%.
		assertTrue(ring.getPercent() >= 40 && ring.getPercent() <= 41);
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.matches("Freed [0-9.]+ MB of memory"));
		// Expects 20% of total in MB, the drop from 60% to the 40% shown; a 4 GB total gives
		// 819.2.
		assertEquals(20f * total / 100 / 1024 / 1024, Float.parseFloat(toast.replaceAll("[^0-9.]", "")), 0.05);
		assertTrue(activity.isFinishing());

		// Started again right after the first clean, so it falls inside the 20 s limit.
		Robolectric.buildActivity(AnimationActivity.class, shortcutTap()).setup();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(activity.getString(R.string.notification_more_toast_again), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutSourceBoundsItFinishes() {
		// Only create runs; with no source bounds the activity finishes during it.
		AnimationActivity activity = Robolectric.buildActivity(AnimationActivity.class).create().get();
		assertTrue(activity.isFinishing());
	}
}
