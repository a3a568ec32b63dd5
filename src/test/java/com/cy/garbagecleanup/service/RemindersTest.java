/*
 * Checks MainService's three reminders: low space, junk and rarely used apps. Storage sizes come
 * from ShadowStatFs, running processes from ShadowRunningProcesses and app use from the AppOpenLog
 * table. Each reminder's last-tip time in St's preferences decides whether its quiet period is
 * over, and -1 clears it. Notifications are found by id and read by inflating their content view.
 */
package com.cy.garbagecleanup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.DbCleanUp;
import com.cy.common.St;
import com.cy.garbagecleanup.ShadowRunningProcesses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Job 29: the low-space, junk and rarely-used reminders post when their switch is on and their
 * quiet period is over, and not again inside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class RemindersTest {
	/**
	 * Notification ids passed to NotificationManager.getNotification to find each reminder.
	 */
	private static final int LOW_SPACE = 19172437, JUNK = 19172438, NOT_OFTEN = 19172436;
	private Application app;
	private NotificationManager nm;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Marks external storage as mounted for every test, as a device with a card would report
		// it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void startReciverActionsPostTheThreeReminders() {
		// 100 MB free of 8192 MB is under the 512 MB limit, so the low-space reminder is due.
		storage(8192, 100);
		ShadowRunningProcesses.reset(60);
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 20480);
		// The logged app's install time and last-open time are both eight days back.
		long eightDaysAgo = System.currentTimeMillis() - 8 * 24 * 3600 * 1000L;
		DbCleanUp.execSQL("DELETE FROM AppOpenLog", new Object[0]); // the database outlives earlier tests
		DbCleanUp.execSQL("INSERT INTO AppOpenLog(pkgname,appname,appsize,installtime,lasttime,opencount) VALUES(?,?,?,?,?,?)",
				new Object[] { "com.example.old", "Old Game", "12.5", String.valueOf(eightDaysAgo), String.valueOf(eightDaysAgo), "1" });
		// A last-tip time of -1 puts each reminder outside its quiet period.
		for (String key : new String[] { "lowspace_lasttip", "junk_lasttip", "notoften_lasttip" }) {
			St.shareSetToTime(app, key, -1);
		}
		// Each broadcast makes a receiver start MainService. The captured intent is replayed into
		// a built service so its extras reach onStartCommand.
		for (String action : new String[] { "com.cy.garbagecleanup.notilowspace.start", "com.cy.garbagecleanup.notijunk.start",
				"com.cy.garbagecleanup.notinotoften.start" }) {
			app.sendBroadcast(new Intent(action));
			ShadowLooper.idleMainLooper();
			Intent start = shadowOf(app).getNextStartedService();
			Robolectric.buildService(MainService.class, start).create().startCommand(0, 1);
		}
		// The junk reminder is the one awaited, since it depends on the process and cache figures.
		ShadowRunningProcesses.idleUntil(() -> shadowOf(nm).getNotification(JUNK) != null);
		assertEquals("Only 100 MB of storage left. Tap to clean up.", message(LOW_SPACE));
		// 20480 KB scaled by 1.5, and the hundredths of the stored cache figure
		double junk = 30 + St.shareGetInt(app, MainService.hcSizeShareKey) / 100d;
		// 20480 * 1.5 = 30720 KB, exactly 30 MB; a stored figure of 57 would give 30.57.
		assertEquals(String.format("%.2f MB of junk found. Tap to clean up.", junk), message(JUNK));
		assertTrue(message(NOT_OFTEN), message(NOT_OFTEN).contains("such as Old Game"));
	}

	@Test
	public void lowSpaceFollowsSizesQuietPeriodAndSwitch() {
		St.shareSetToTime(app, "lowspace_lasttip", -1);
		storage(8192, 600); // 4 GB or more warns only under 512 MB
		checkLowSpace();
		assertNull(shadowOf(nm).getNotification(LOW_SPACE));
		// 300 of 2048 MB is about 14.6 %, under the 20 % line, so this time the reminder posts.
		storage(2048, 300); // smaller storage warns under 20 %
		checkLowSpace();
		assertEquals("Only 300 MB of storage left. Tap to clean up.", message(LOW_SPACE));
		// Cancelling removes the notification, so a null below means nothing new was posted.
		nm.cancelAll();
		checkLowSpace(); // inside the three quiet days
		assertNull(shadowOf(nm).getNotification(LOW_SPACE));
		// The quiet period is cleared again, so only the switch, turned off next, can keep the
		// reminder away.
		St.shareSetToTime(app, "lowspace_lasttip", -1);
		St.shareSetBoolean(app, MainService.lowspaceShareKey, false);
		checkLowSpace();
		assertNull(shadowOf(nm).getNotification(LOW_SPACE));
	}

	private void checkLowSpace() {
		// notitype 1 is the extra this helper uses to run the low-space check.
		Robolectric.buildService(MainService.class, new Intent(app, MainService.class).putExtra("notitype", 1)).create()
				.startCommand(0, 1);
	}

	private static void storage(int totalMb, int freeMb) {
		// ShadowStatFs counts 4096-byte blocks, so 256 blocks make one MB; 100 MB becomes 25600
		// blocks. Free and available are given the same count.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), totalMb * 256, freeMb * 256, freeMb * 256);
	}

	private String message(int id) {
		Notification n = shadowOf(nm).getNotification(id);
		// Inflates the RemoteViews into a throwaway parent to read the message text.
		return ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_msg)).getText()
				.toString();
	}
}
