/*
 * Sets the default time zone so the local hour is 17, backdates the stored first-open time by
 * eight days, and sends ACTION_CLOSE_SYSTEM_DIALOGS so a receiver starts NotifacationService. The
 * service's worker thread is interrupted to end its wait early. After that the tip must be posted
 * and the stored time replaced. The zone is JVM-wide, so it is saved and restored around the test.
 */
package com.cy.garbagecleanup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cy.common.St;
import com.cy.garbagecleanup.ShadowRunningProcesses;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Job 32: seven days after the program was first opened, between 16 and 18 h, NotifacationService
 * posts the tip and starts counting again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifacationServiceTest {
	/**
	 * Captured when the test object is built, before the test changes it.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void postsTipAfterSevenDaysInTheAfternoon() {
		// The clock input: a time zone where it is 17 h now.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset in hours is the distance from the UTC hour to 17, folded into -12..11, and
		// the +36 keeps the left operand non-negative. With a UTC hour of 3, (17 - 3 + 36) % 24 -
		// 12 = -10, and 3 - 10 wraps to 17 of the day before. With 20 the offset is -3, and 20 - 3
		// = 17.
		TimeZone.setDefault(new SimpleTimeZone(((17 - utcHour + 36) % 24 - 12) * 3600 * 1000, "Afternoon"));
		Application app = RuntimeEnvironment.getApplication();
		// recorded when the program was first opened
		assertNotEquals("-1", St.getDefaultSP(app).getString("opentime", "-1"));
		// Formatted with St's own date format so the stored value has the form the app writes;
		// eight days is past the seven-day mark.
		String eightDaysAgo = St.getSimpleDateFormat().format(new Date(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L));
		St.getDefaultSP(app).edit().putString("opentime", eightDaysAgo).commit();
		// The system closes its dialogs (the home key, say): the receiver starts the service.
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(NotifacationService.class.getName(), started.getComponent().getClassName());
		NotifacationService service = Robolectric.buildService(NotifacationService.class, started).create().get();
		// The check runs when the 15-minute wait ends; an interrupt ends it now.
		((Thread) ReflectionHelpers.getField(service, "thread")).interrupt();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both must hold: the tip is posted, and opentime no longer holds the backdated value,
		// which is how the count starts again.
		ShadowRunningProcesses.idleUntil(() -> shadowOf(nm).size() == 1
				&& !eightDaysAgo.equals(St.getDefaultSP(app).getString("opentime", "")));
		Notification tip = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Time for a clean", shadowOf(tip).getContentTitle().toString());
		// The junk figure must be a three-digit number from 100 to 199.
		assertTrue(shadowOf(tip).getContentText().toString().matches("About 1\\d\\d MB of junk .* about \\d+ seconds\\."));
	}
}
