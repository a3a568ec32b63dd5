/*
 * Drives MemoryCleanUp and FilesCleanUp against an activity that is also their ICleanupOperate
 * callback, then checks which callbacks arrived, in what order and with what values. Process state
 * comes from ShadowRunningProcesses, whose static lists are set before each run and read
 * afterwards. FilesCleanUp's reports are paced by advancing the main looper's clock.
 */
package com.cy.garbagecleanup.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cy.garbagecleanup.ICleanupOperate;
import com.cy.garbagecleanup.ShadowRunningProcesses;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 13, cleanup helpers: MemoryCleanUp and FilesCleanUp report through the caller's
 * ICleanupOperate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class CleanupHelpersTest {

	/** A screen that cleans and records what it is told. */
	public static class CleaningActivity extends Activity implements ICleanupOperate {
		/**
		 * Every callback appends a tag here, so the list records both which reports came and their
		 * order.
		 */
		final List<String> reports = new ArrayList<String>();
		String[] processes;
		/**
		 * The -1 starting values mark a value never reported, which no assertion expecting zero or
		 * more can take for a real result.
		 */
		float memory = -1;
		float cache = -1;
		int battery = -1;

		/**
		 * Not recorded, so no assertion depends on whether or when done() is called.
		 */
		@Override
		public void done() {
		}

		@Override
		public void processDone(int count, String[] processNames) {
			reports.add("process " + count);
			processes = processNames;
		}

		@Override
		public void memoryDone(float size) {
			reports.add("memory");
			memory = size;
		}

		@Override
		public void batteryDone(int minutes) {
			reports.add("battery");
			battery = minutes;
		}

		@Override
		public void cacheClearDone(float size) {
			reports.add("cache");
			cache = size;
		}
	}

	@Test
	public void memoryCleanUpKillsAndReportsCountNamesAndBytes() {
		ShadowRunningProcesses.reset(60);
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 20000);
		ShadowRunningProcesses.run("com.example.chat", "Chat", 302, 12000);
		CleaningActivity activity = Robolectric.buildActivity(CleaningActivity.class).setup().get();
		new MemoryCleanUp().CleanUp(activity);
		// The memory report is the last one expected, so once it is in, the process report has
		// come as well.
		ShadowRunningProcesses.idleUntil(() -> activity.reports.contains("memory"));

		assertEquals(Arrays.asList("process 2", "memory"), activity.reports);
		assertEquals(Arrays.asList("Maps", "Chat"), Arrays.asList(activity.processes));
		// The killed list follows the run order. The memory figure is the two last run arguments
		// summed and scaled by 1024: (20000 + 12000) * 1024 = 32768000.
		assertEquals(Arrays.asList("com.example.maps", "com.example.chat"), ShadowRunningProcesses.killed);
		// the processes' own memory, in bytes
		assertEquals((20000 + 12000) * 1024f, activity.memory, 0);

		// With no process running there is nothing to report but zero.
		ShadowRunningProcesses.stopAll();
		// memory still holds 32768000 from the first run, so the zero checked below can only come
		// from the second report. The list is cleared so the order is checked afresh.
		activity.reports.clear();
		new MemoryCleanUp().CleanUp(activity);
		ShadowRunningProcesses.idleUntil(() -> activity.reports.contains("memory"));
		assertEquals(Arrays.asList("process 0", "memory"), activity.reports);
		assertEquals(0f, activity.memory, 0);
	}

	@Test
	public void filesCleanUpReportsCacheThenBattery() {
		CleaningActivity activity = Robolectric.buildActivity(CleaningActivity.class).setup().get();
		new FilesCleanUp().CleanUp(activity);
		// One second of looper time must bring the cache report but not yet the battery one; the
		// next second brings the battery report.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(Arrays.asList("cache"), activity.reports);
		// The cache figure must be a whole multiple of 1000000 below 100000000, for example
		// 42000000.
		assertTrue(activity.cache >= 0 && activity.cache < 100000000f && activity.cache % 1000000f == 0);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(Arrays.asList("cache", "battery"), activity.reports);
		assertEquals(15, activity.battery);
	}
}
