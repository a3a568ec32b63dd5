/*
 * Runs ClearActivity's three-stage scan over two seeded processes and this app. The test waits for
 * it to start GroupListActivity and close itself, then checks every stage icon, the scanned memory
 * entries and the shown size.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 7, scan screen: ClearActivity scans memory, cache and packages, then opens
 * GroupListActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class ScanScreenTest {

	@Test
	public void scansThreeStagesThenOpensTheCleanList() {
		// reset(60) and the two runs give the scan two processes besides this app. ncbeans is
		// static and outlives earlier tests, so it is emptied first.
		ShadowRunningProcesses.reset(60);
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 20000);
		ShadowRunningProcesses.run("com.example.chat", "Chat", 302, 12000);
		ClearActivity.ncbeans.clear();
		// The icons' animations start on the main thread; the scan thread touches no views.
		ClearActivity activity = Robolectric.buildActivity(ClearActivity.class).setup().get();
		final Intent[] started = new Intent[1];
		ShadowRunningProcesses.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		// Runs what the scan posted to the main thread before the icons are checked.
		ShadowLooper.idleMainLooper();

		assertEquals(GroupListActivity.class.getName(), started[0].getComponent().getClassName());
		ShadowRunningProcesses.idleUntil(activity::isFinishing);
		for (int id : new int[] { R.id.clear_neicun_progress_img, R.id.clear_huancun_progress_img, R.id.clear_apk_progress_img }) {
			ImageView icon = (ImageView) activity.findViewById(id);
			// Each stage's icon ends on scan_icon_over, which shows all three stages finished.
			assertEquals(R.drawable.scan_icon_over, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// This app, Maps and Chat.
		assertEquals(3, ClearActivity.ncbeans.size());
		// 32000 is 20000 + 12000: the two processes' figures summed, without the 1.5 factor the
		// clean list uses.
		assertEquals("32000", ((TextView) activity.findViewById(R.id.clear_main_rubshsize_tv)).getText().toString());
	}
}
