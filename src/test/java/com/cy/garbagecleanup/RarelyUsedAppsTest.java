/*
 * Checks the app-open monitor and the search for unused apps. Three apps are installed and seeded
 * into AppOpenLog, and one of them is made the top task. The test then finds the monitor's thread
 * among the JVM's threads, wakes it and waits for that app's open count. The two other apps must
 * come back from getAppbefore7day. The thread is stopped through its static isRunning flag, and
 * the count order must be numeric.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.cy.common.DbCleanUp;
import com.cy.common.Json;
import com.cy.garbagecleanup.control.NotoftenControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Job 18: the app-open monitor counts opens in AppOpenLog; apps unused for 7 days are found. */
@RunWith(RobolectricTestRunner.class)
public class RarelyUsedAppsTest {

	@Test
	public void opensOfTheTopAppAreCountedAndTheOthersAreFoundUnusedFor7Days() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DbCleanUp.execSQL("DELETE FROM AppOpenLog", new Object[0]); // the database outlives earlier tests
		// Install times of 1, 2 and 3 lie far before any 7-day cutoff, so each app counts as
		// unused unless it is opened.
		AppTestFiles.installApp("com.test.used", "Used App", 2 << 20, 1);
		AppTestFiles.installApp("com.test.idle", "Idle App", 3 << 20, 2);
		AppTestFiles.installApp("com.test.asleep", "Asleep App", 4 << 20, 3);
		// the first-run seeding of AppOpenLog that the application does on start
		NotoftenControl.InitApp(app);
		// Only com.test.used is in front, so only its count should rise.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName("com.test.used", "com.test.used.Main");
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(top));

		// Threads that existed before the call are excluded, so the search finds only the one
		// AppOpenMonitor starts.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		NotoftenControl.AppOpenMonitor(app);
		Thread monitor = null;
		// the new thread shows NotoftenControl in its stack once it runs
		for (int wait = 0; monitor == null && wait < 1000; wait++) {
			// Polls every 10 ms, up to 1000 times (about 10 s), since the new thread may not have
			// reached NotoftenControl code yet.
			Thread.sleep(10);
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(thread) && thread.getStackTrace().length > 0
						&& Arrays.toString(thread.getStackTrace()).contains("NotoftenControl")) {
					monitor = thread;
				}
			}
		}
		assertNotNull(monitor);
		// the monitor polls once a minute; an interrupt ends the wait early
		monitor.interrupt();
		// The count is stored as text, so it is compared with "1".
		ShadowRunningProcesses.idleUntil(() -> "1".equals(DbCleanUp.getFirst(
				"select opencount from AppOpenLog where pkgname=?", new String[] { "com.test.used" })));

		// Used App was opened and is left out; the two apps never opened remain.
		Json[] unused = DbCleanUp.getAppbefore7day(app.getPackageName());
		Set<String> names = new HashSet<String>();
		for (Json json : unused) {
			names.add(json.getString("appname"));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Idle App", "Asleep App")), names);

		// stop the monitor thread: it ends after its next poll
		Field running = NotoftenControl.class.getDeclaredField("isRunning");
		running.setAccessible(true);
		running.set(null, false);
		monitor.interrupt();
		monitor.join(10000);
		// isRunning is static, so it is set back to true once the thread has ended. This leaves
		// the class as later code expects to find it.
		running.set(null, true);
		assertFalse(monitor.isAlive());

		// the least opened comes first, counted as numbers: 9 opens before 10
		DbCleanUp.execSQL("update AppOpenLog set opencount=? where pkgname=?", new Object[] { "10", "com.test.idle" });
		DbCleanUp.execSQL("update AppOpenLog set opencount=? where pkgname=?", new Object[] { "9", "com.test.asleep" });
		// As text, "10" sorts before "9", which would put Idle App first. Asleep App coming first
		// shows the order is numeric.
		assertEquals("Asleep App", DbCleanUp.getAppbefore7day(app.getPackageName())[0].getString("appname"));
	}
}
